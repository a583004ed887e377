// Stand-in for the navigation SDK's MVP view contract.
package mvp;

public interface BaseView<T> {
}

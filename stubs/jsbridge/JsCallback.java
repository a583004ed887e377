// Stand-in for the JS bridge's callback to the page.
package jsbridge;

public interface JsCallback {
    void onCallBack(Object... args);
}

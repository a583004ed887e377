// Stand-in for the SDK logging library's logger hook type.
package logging;

public interface LoggerDelegate {
}

// Stands for the location SDK's log sink.
package locapi;

public interface Logger {
    void log(String msg);

    void info(String msg);
}

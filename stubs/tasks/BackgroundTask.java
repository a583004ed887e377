// Stand-in for the SDK's background task: run() on a new thread.
package tasks;

public abstract class BackgroundTask implements Runnable {
    public void start() {
        new Thread(this, getClass().getName()).start();
    }
}

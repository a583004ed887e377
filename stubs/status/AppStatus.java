// Stands for the host's app-status service: whether the app is active (in use); active unless set.
package status;

public class AppStatus {
    private static final AppStatus instance = new AppStatus();
    private volatile boolean active = true;

    public static AppStatus getInstance() {
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

// Stands for the location SDK's BT-location relay contract (its implementation is the app's).
package locapi;

import java.util.Map;

public interface LocTransfer {
    void start();

    void stop();

    void addBtListener(BtListener listener);

    void removeBtListener(BtListener listener);

    void addLocListener(LocListener listener);

    void removeLocListener(LocListener listener);

    void onStateChanged(int state);

    void setLocData(int type, Map<String, String> data);

    void setBtData(int type, Map<String, String> data);

    void setLogger(Logger logger);
}

// Stands for the location SDK's BT side of the relay.
package locapi;

import java.util.Map;

public interface BtListener {
    void onStart();

    void onStop();

    void onStateChanged(int state);

    void onLocData(int type, Map<String, String> data);
}

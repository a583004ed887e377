// Stands for the location SDK's location side of the relay.
package locapi;

import java.util.Map;

public interface LocListener {
    void onBtData(int type, Map<String, String> data);
}

// Stand-in for the navigation SDK's binary route (de)serialisation contract.
package codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface RouteIo {
    void readExtra(DataInputStream stream) throws Exception;

    void writeTo(DataOutputStream stream) throws Exception;
}

// Stand-in for the device-identity SDK: one random id per process.
package identity;

import java.util.UUID;

public final class SuuidUtil {
    private static final String SUUID = UUID.randomUUID().toString();

    public static String getSuuid() {
        return SUUID;
    }
}

/*
 * Plain holder for one guidance segment: its entry and exit points with their indexes, label,
 * state, type, mode, timestamp, speed, lane and level. All fields are public and unchecked, and
 * the constants give the expected mode and type codes.
 */
package route.guidance;

import com.didi.map.core.point.GeoPoint;

public class GuidanceState {
    public static final int MODE_ACTIVE = 1;
    /**
     * Mode codes run from 0 to 2, and type codes are 0, 1, 3 and 4; nothing here rejects other
     * ints.
     */
    public static final int MODE_IDLE = 0;
    public static final int MODE_PAUSED = 2;
    public static final int TYPE_ACTIVE = 1;
    public static final int TYPE_DONE = 3;
    public static final int TYPE_ERROR = 4;
    public static final int TYPE_IDLE = 0;

    public GeoPoint entryPoint;
    public int entryIndex;
    public GeoPoint exitPoint;
    public int exitIndex;
    public int state;
    public String label;
    public int type;
    public int mode;
    public long timestamp;
    public int speed;
    public int lane;
    public int level;
}

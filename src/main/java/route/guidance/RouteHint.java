/*
 * Route hint carrying a description and a kind code; RouteStep.equals compares hints by their
 * inherited sequence and by equals.
 */
package route.guidance;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import codec.RouteIo;

public class RouteHint extends RouteItem implements RouteIo {
    public static final int KIND_ARROW = 1;
    public static final int KIND_CAMERA = 3;
    public static final int KIND_LANE = 4;
    public static final int KIND_SIGN = 2;
    public String description;
    /**
     * Starts at 0, which matches none of the four KIND_ values, so an unset hint stands apart.
     */
    public int kind = 0;

    @Override
    public void readExtra(DataInputStream stream) throws Exception {
    }

    @Override
    public void writeTo(DataOutputStream stream) throws Exception {
    }
}

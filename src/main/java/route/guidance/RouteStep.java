/*
 * Holds one guidance step of a route: fixed instruction labels, hint, lane, alert and signal
 * lists, road and exit names, toll data and an attached RouteInfo. setTollType keeps the toll code
 * and its display text together, while writing tollType directly leaves tollText unchanged. equals
 * decides sameness from the scalar naming fields plus, where both steps carry them, the nextSteps
 * and subSteps hint lists, compared position by position.
 */
package route.guidance;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import routing.LaneInfo;
import routing.RouteAlert;
import routing.RouteInfo;
import routing.RouteSignal;

public class RouteStep extends RouteBase {
    public static final String ENTER_MIDDLE_FORK = "进入中间岔路";
    public static final String ENTER_ROUNDABOUT = "进入环岛";
    public static final String ENTER_LEFT_FORK = "进入左岔路";
    public static final String ENTER_MAIN_ROAD = "进入主路";
    public static final String ENTER_SIDE_ROAD = "进入辅路";
    public static final String ENTER_RIGHT_FORK = "进入右岔路";
    public static final String EXIT_ROUNDABOUT = "出环岛";
    public static final String EXIT_MAIN_ROAD = "出主路";
    public static final String TURN_RIGHT = "右转";
    public static final String TURN_LEFT = "左转";
    public static final String TURN_LEFT_AROUND = "左转调头";
    public static final String TURN_RIGHT_BACK = "右后转";
    public static final String TURN_LEFT_BACK = "左后转";
    public static final String TURN_SLIGHT_LEFT = "偏左转";
    public static final String BEAR_RIGHT = "偏右转";
    public static final String GO_STRAIGHT = "直行";
    public static final String DRIVE_LEFT_FRONT = "向左前方行驶";
    public static final String DRIVE_LEFT_REAR = "向左后方行驶";
    public static final String DRIVE_RIGHT_FRONT = "向右前方行驶";
    public static final String DRIVE_RIGHT_REAR = "向右后方行驶";
    public static final String KEEP_LEFT = "靠左";
    public static final String KEEP_RIGHT = "靠右";
    public static final String START_POINT = "起点";
    public static final String VIA_POINT = "途经点";
    public static final String END_POINT = "终点";
    public static final int KIND_NONE = 0;
    public static final int KIND_PRIMARY = 1;
    public static final int KIND_SECONDARY = 2;
    public ArrayList<RouteHint> branches;
    public ArrayList<RouteHint> nextSteps;
    public ArrayList<RouteHint> subSteps;
    public ArrayList<LaneInfo> leftLanes;
    public ArrayList<LaneInfo> rightLanes;
    public ArrayList<RouteAlert> alerts;
    public ArrayList<RouteSignal> routeSigns;
    public int roadType;
    public int angle;
    public int tollType = 0;
    public String tollText = "";
    /**
     * extraText, exitName, entryName and roadName start empty rather than null because equals
     * calls equals on the other step's copies of them without a null check.
     */
    public String extraText = "";
    public boolean highSpeed = false;
    public String exitName = "";
    public String entryName = "";
    public String roadName = "";
    public String directionName;
    public String guideText;
    public int priority;
    public RouteInfo routeInfo;

    @Override
    public void readExtra(DataInputStream stream) throws Exception {
    }

    @Override
    public void writeTo(DataOutputStream stream) throws Exception {
    }

    public void readDetails(DataInputStream stream) throws Exception {
    }

    /**
     * Stores the code and derives tollText from it. setTollType(2) stores 2 with the
     * partial-section label, while setTollType(0) or setTollType(5) stores the code and clears the
     * text to empty.
     */
    public void setTollType(int tollType) {
        this.tollType = tollType;
        if (tollType == 1) {
            this.tollText = "全路段收费";
        } else if (tollType == 2) {
            this.tollText = "部分路段收费";
        } else {
            this.tollText = "";
        }
    }

    @Override
    public boolean equals(Object o) {
        // For null or a non-RouteStep, the inherited equals decides.
        if (o == null || !(o instanceof RouteStep)) {
            return super.equals(o);
        }
        RouteStep rs = (RouteStep) o;
        // A difference in toll type, road type, sequence, road name, extra text, entry or exit
        // name, or stepKey ends the comparison. tollText, priority, angle, highSpeed, branches,
        // lanes, alerts, signs and routeInfo are never consulted.
        if (rs.tollType != this.tollType || rs.roadType != this.roadType || rs.sequence != this.sequence || !rs.roadName.equals(this.roadName) || !rs.extraText.equals(this.extraText) || !rs.entryName.equals(this.entryName) || !rs.exitName.equals(this.exitName) || !rs.stepKey.equals(this.stepKey)) {
            return false;
        }
        // Step lists are only compared when both sides have them.
        if (!(rs.nextSteps == null || this.nextSteps == null)) {
            if (rs.nextSteps.size() != this.nextSteps.size()) {
                return false;
            }
            for (int i = 0; i < rs.nextSteps.size(); i++) {
                RouteHint spa = rs.nextSteps.get(i);
                RouteHint spb = this.nextSteps.get(i);
                // Two null entries count as a match and a single null is a mismatch. Otherwise
                // both the sequences and the hints themselves must be equal: hints at index 1 with
                // equal sequences but unequal by equals make the steps differ.
                if ((spa != null || spb != null) && (spa == null || spb == null || !spa.sequence.equals(spb.sequence) || !spa.equals(spb))) {
                    return false;
                }
            }
        }
        // Same rules as for nextSteps, applied to subSteps.
        if (!(rs.subSteps == null || this.subSteps == null)) {
            if (rs.subSteps.size() != this.subSteps.size()) {
                return false;
            }
            for (int i = 0; i < rs.subSteps.size(); i++) {
                RouteHint spa = rs.subSteps.get(i);
                RouteHint spb = this.subSteps.get(i);
                if ((spa != null || spb != null) && (spa == null || spb == null || !spa.sequence.equals(spb.sequence) || !spa.equals(spb))) {
                    return false;
                }
            }
        }
        // Reached only when every scalar check passed and every list present on both sides
        // matched.
        return true;
    }

    /**
     * Stores the reference as given, and getRouteInfo hands back that same object, or null until
     * it is set.
     */
    public void setRouteInfo(RouteInfo routeInfo) {
        this.routeInfo = routeInfo;
    }

    public RouteInfo getRouteInfo() {
        return this.routeInfo;
    }

}

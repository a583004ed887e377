/*
 * String names for the navigation scenes, one constant per scene; each value is its constant name
 * with the first letter capitalised, except sfcTravelDetailScene, whose value takes a different
 * form.
 */
package s8;

public final class SceneNames {

    public static final String sendOffScene = "SendOffScene";
    public static final String prospectTripScene = "ProspectTripScene";
    public static final String sendOffExScene = "SendOffExScene";
    public static final String waitScene = "WaitScene";
    public static final String prospectWaitScene = "ProspectWaitScene";
    public static final String playOrderScene = "PlayOrderScene";
    public static final String carPoolWaitScene = "CarPoolWaitScene";
    public static final String carPoolTripScene = "CarPoolTripScene";
    public static final String pickUpScene = "PickUpScene";
    public static final String selfNavScene = "SelfNavScene";
    public static final String sfcTravelDetailScene= "HHSfcTravelDetail";
}

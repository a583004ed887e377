package navigation;

/** A GPS point handed to the navigation SDK. */
public class StartPoint {
}

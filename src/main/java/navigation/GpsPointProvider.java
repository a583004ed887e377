/*
 * Supplies a single StartPoint on demand to callers that need a GPS position.
 */
package navigation;

public interface GpsPointProvider {
    StartPoint getPoint();
}

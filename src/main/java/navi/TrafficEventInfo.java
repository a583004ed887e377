/*
 * Plain holder for one traffic event: its type, location, timestamp and detail text.
 */
package navi;

public class TrafficEventInfo {
    public String eventType;
    public String location;
    public long timestamp;
    public String detail;
}

package mapmarker;

/** The data of one POI marker on the map. */
public class MapMarkerInfo {
}

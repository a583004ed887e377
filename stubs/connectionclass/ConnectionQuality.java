// Stands for the connection-class library's bandwidth quality levels.
package connectionclass;

public enum ConnectionQuality {
    UNKNOWN, POOR, MODERATE, GOOD, EXCELLENT
}

package navigation;

/**
 * 轨迹点采样类
 *
 */
public class TrackSample {
    /**
     * 采样点纬度
     */
    public double lat = 0d;
    /**
     * 采样点经度
     */
    public double lng = 0d;
    /**
     * 采样点索引
     */
    public int index;
}

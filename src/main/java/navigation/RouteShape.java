package navigation;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NavigationNodeDescriptor;

import java.util.List;

/**
 * 用于设置自定义的路线
 *
 */
public interface RouteShape {

    /**
     * 获取所有路线的点集
     */
    List<LatLng> getRoutePoints();

    /**
     * 获取该路线上面的所有的途经点
     */
    List<NavigationNodeDescriptor> getWayPoints();

}

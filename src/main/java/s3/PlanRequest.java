/*
 * Contract for a route plan request: it reports a size, serializes to bytes and throws
 * NavigationPlanException on failure, or encodes to a string with optional driver route
 * parameters.
 */
package s3;

import androidx.annotation.Nullable;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface PlanRequest {
    int VALUE_ZERO = 0;
    int VALUE_ONE = 1;

    /**
     * 序列化为Bytes数组
     * @return 字节数组
     * @throws NavigationPlanException 序列化失败时抛出
     */
    byte[] toByteArray() throws NavigationPlanException;


    int getSize();

    String encode(boolean canUseByte, int extraInfo, @Nullable DriverRouteParamReq request) throws Error;
}

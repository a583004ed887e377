/*
 * Describes an order as seen by the rest of the app, merging the SDK's IM order and service order
 * contracts with status flags, trip details (start, end and waypoint places, passenger count,
 * remark) and the order id. It also declares 1 and 0 as enabled and disabled flag values and 1 as
 * a default mode. It has only abstract query methods, so implementations supply every value.
 */
package app.order;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

public interface OrderInfo extends IMServiceProvider.ImOrder, OrderServiceProvider.Order {
    int ENABLED = 1;
    int DISABLED = 0;
    int DEFAULT_MODE = 1;

    boolean isBoarded();

    boolean isDirect();

    boolean isShared();

    boolean isPriority();

    String getStatusText();

    MapServiceProvider.Poi getEndPoi();

    boolean isServing();

    boolean isFinished();

    boolean isCancelled();

    boolean isPrePaid();

    @Override
    int getCarType();

    int getServiceLevel();

    boolean isOnRoute();

    boolean isRated();

    boolean isScheduled();

    boolean isNeedPay();

    boolean isUrgent();

    @Override
    int getTripType();

    int getPassengerCount();

    String getRemark();

    List<MapServiceProvider.Poi> getWaypoints();

    boolean isSelfDriving();

    boolean isCarpool();

    boolean isInsured();

    MapServiceProvider.Poi getStartPoi();

    boolean isValid();

    boolean isLocked();

    boolean isDeleted();

    boolean isReady();

    String getOrderId();
}

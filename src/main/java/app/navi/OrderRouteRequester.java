/*
 * Turns a RouteRequestParam into a serialized protobuf RouteReq, posts it asynchronously to the
 * route URL, and converts the parsed RouteRes into a one-element list of navigation routes.
 * requestRoute chains the steps in order: buildRequestBytes, then the callback's onStart, then the
 * post. The network callback then parses the response and reports either routes or an error text
 * through onResult. The class holds no state, and every member is static.
 */
package app.navi;

import android.text.TextUtils;

import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RouteRequestParam;

import java.util.ArrayList;

import guidance.GuidanceRoute;
import navigation.NavRoute;
import navigation.RouteSearcher;
import app.navurl.NavUrls;
import order_route_api_proto.Basic;
import order_route_api_proto.RouteService;
import traffic.TrafficSection;

public class OrderRouteRequester {
    public static byte[] buildRequestBytes(RouteRequestParam requestParam) {
        // Rejects the request with null when the parameter, either endpoint, either endpoint name
        // or the token is missing, where TextUtils.isEmpty treats both null and "" as empty. Every
        // other optional text field below is normalised instead of rejected.
        if (requestParam == null || requestParam.getStartPoint() == null ||
                requestParam.getEndPoint() == null ||
                TextUtils.isEmpty(requestParam.getStartPoint().getName()) ||
                TextUtils.isEmpty(requestParam.getEndPoint().getName()) ||
                TextUtils.isEmpty(requestParam.getToken())) {
            return null;
        }

        RouteService.RouteReq.Builder routeReqBuilder = RouteService.RouteReq.newBuilder();
        Basic.DoublePoint.Builder startPointBuilder = Basic.DoublePoint.newBuilder();

        startPointBuilder.setLat(requestParam.getStartPoint().getLat());
        startPointBuilder.setLng(requestParam.getStartPoint().getLng());
        startPointBuilder.setName(requestParam.getStartPoint().getName());
        // Generated protobuf setters throw NullPointerException on null strings, so an absent uid
        // or choose flag is replaced with "" rather than passed through. The same pattern repeats
        // for the destination, the order id and the caller id.
        if (TextUtils.isEmpty(requestParam.getStartPoint().getUid())) {
            startPointBuilder.setUID("");
        } else {
            startPointBuilder.setUID(requestParam.getStartPoint().getUid());
        }
        if (TextUtils.isEmpty(requestParam.getStartPoint().getChooseFlag())) {
            startPointBuilder.setChooseFlag("");
        } else {
            startPointBuilder.setChooseFlag(requestParam.getStartPoint().getChooseFlag());
        }
        routeReqBuilder.setStartPoint(startPointBuilder.build());

        Basic.DoublePoint.Builder endPointBuilder = Basic.DoublePoint.newBuilder();
        endPointBuilder.setLat(requestParam.getEndPoint().getLat());
        endPointBuilder.setLng(requestParam.getEndPoint().getLng());
        endPointBuilder.setName(requestParam.getEndPoint().getName());
        if (TextUtils.isEmpty(requestParam.getEndPoint().getUid())) {
            endPointBuilder.setUID("");
        } else {
            endPointBuilder.setUID(requestParam.getEndPoint().getUid());
        }
        if (TextUtils.isEmpty(requestParam.getEndPoint().getChooseFlag())) {
            endPointBuilder.setChooseFlag("");
        } else {
            endPointBuilder.setChooseFlag(requestParam.getEndPoint().getChooseFlag());
        }
        routeReqBuilder.setDestPoint(endPointBuilder.build());

        if (TextUtils.isEmpty(requestParam.getOrderId())) {
            routeReqBuilder.setOrderId("");
        } else {
            routeReqBuilder.setOrderId(requestParam.getOrderId());
        }
        routeReqBuilder.setDriverId(requestParam.getDriverId());
        routeReqBuilder.setBizType(requestParam.getBizType());
        routeReqBuilder.setOrderStage(requestParam.getOrderStage());
        if (TextUtils.isEmpty(requestParam.getCallerId())) {
            routeReqBuilder.setCallerId("");
        } else {
            routeReqBuilder.setCallerId(requestParam.getCallerId());
        }
        routeReqBuilder.setToken(requestParam.getToken());
        // The timestamp is taken when the bytes are built, not when the post is sent.
        routeReqBuilder.setTimestamp(HWSystem.currentTime());
        routeReqBuilder.setMapType("didi");
        routeReqBuilder.setPassengerId(requestParam.getPassengerId());
        routeReqBuilder.setNeedTraffic(requestParam.isNeedTraffic());
        routeReqBuilder.setPsgPhone(requestParam.getPsgPhone());

        // A zero expected route id is treated as absent and the field is left unset, so the
        // receiver sees the protobuf default. For example, getExpectedRouteId() returning 0 adds
        // nothing, while 42 sets the field to 42.
        if (requestParam.getExpectedRouteId() != 0) {
            routeReqBuilder.setExpectedRouteId(requestParam.getExpectedRouteId());
        }

        return routeReqBuilder.build().toByteArray();
    }

    /**
     * Delegates to toRouteList and returns its raw ArrayList, which is null when the response or
     * its geo list is null.
     */
    public static ArrayList convertRoutes(RouteService.RouteRes routeRes) {
        return toRouteList(routeRes);
    }

    /**
     * Posts the route request; the callback receives the parsed routes or an error text.
     */
    public static void requestRoute(final RouteRequestParam requestParam,
                                    final RouteSearcher.SearchCallback callback) {
        // A null result means validation failed. It is reported synchronously through onResult
        // with a fixed message, and onStart is never called on this path.
        byte[] data = buildRequestBytes(requestParam);
        if (data == null) {
            callback.onResult(null, "getReqData return null",
                    null
            );
            return;
        }

        AsyncNetUtils.Callback requestCallback = new AsyncNetUtils.Callback() {
            @Override
            public void onSuccess(byte[] bytes) {
                // Parsing and conversion share one try block, so a malformed payload or any
                // exception thrown during conversion reaches the caller as onResult(null,
                // e.toString(), null).
                try {
                    RouteService.RouteRes routeRes = RouteService.RouteRes.parseFrom(bytes);
                    if (callback != null) {
                        callback.onResult(OrderRouteRequester.
                                        convertRoutes(routeRes), "",
                                null
                        );
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onResult(null, e.toString(),
                                null
                        );
                    }
                }
            }

            @Override
            public void onFailed(int responseCode, Exception e) {
                if (callback != null) {
                    // The network failure is reported as the response code turned into text, for
                    // example 500 becomes "500", and the exception itself is not forwarded.
                    callback.onResult(null, "" + responseCode, null);
                }
            }
        };

        String url = NavUrls.routeUrl;
        // onStart is called before the post is issued, so the callback sees its start notice ahead
        // of any result.
        callback.onStart();
        AsyncNetUtils.doPost(url, data, requestCallback);
    }

    public static ArrayList<NavRoute> toRouteList(RouteService.RouteRes routeRes) {
        // Returns null rather than an empty list when there is no response or no geo list, so
        // callers must check for null.
        if (routeRes == null || routeRes.getGeoList() == null) {
            return null;
        }
        GuidanceRoute guidanceRoute = new GuidanceRoute(routeRes.getEta(),
                routeRes.getDistance()
        );
        // The numeric route id from the response is stored as its decimal string, for example 123
        // becomes "123".
        guidanceRoute.setRouteId(String.valueOf(routeRes.getRouteId()));
        guidanceRoute.ret = routeRes.getRet();

        // Geo points are copied in response order, so a traffic section's start and end indexes
        // refer to positions in this points list.
        for (int i = 0; i < routeRes.getGeoCount(); i++) {
            Basic.DoublePoint doublePoint = routeRes.getGeo(i);
            LatLng latLng = new LatLng(
                    doublePoint.getLat(),
                    doublePoint.getLng()
            );
            guidanceRoute.points.add(latLng);
        }
        // Each traffic section is stored twice: as a TrafficSection object in trafficItems and as
        // three ints appended to trafficData. For example, sections (status 1, indexes 0 to 5) and
        // (status 3, indexes 5 to 9) give trafficData [1, 0, 5, 3, 5, 9].
        if (routeRes.getTrafficList() != null && routeRes.getTrafficCount() > 0) {
            for (int i = 0; i < routeRes.getTrafficCount(); i++) {
                Basic.TrafficItem trafficItem = routeRes.getTraffic(i);
                TrafficSection trafficStatus = new TrafficSection();
                trafficStatus.status = trafficItem.getStatus();
                trafficStatus.startPoint = new LatLng(
                        trafficItem.getStartPoint().getLat(),
                        trafficItem.getStartPoint().getLng()
                );
                trafficStatus.endPoint = new LatLng(
                        trafficItem.getEndPoint().getLat(),
                        trafficItem.getEndPoint().getLng()
                );
                trafficStatus.startIndex = trafficItem.getStartIndex();
                trafficStatus.endIndex = trafficItem.getEndIndex();
                guidanceRoute.trafficItems.add(trafficStatus);
                // flattened as status, start index, end index per traffic section
                guidanceRoute.trafficData.add(trafficStatus.status);
                guidanceRoute.trafficData.add(trafficStatus.startIndex);
                guidanceRoute.trafficData.add(trafficStatus.endIndex);
            }
        }
        // The result always holds exactly one route. It wraps the GuidanceRoute in a NaviRoute,
        // which must be a NavRoute subtype for the add to compile.
        ArrayList<NavRoute> routeList = new ArrayList<NavRoute>();
        routeList.add(new NaviRoute(guidanceRoute));
        return routeList;
    }
}

// Stand-in for the route service's protobuf-generated request and response, encoded in the
// protobuf wire format with the Wire runtime.
package order_route_api_proto;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteService {
    private RouteService() {
    }

    public static final class RouteReq {
        private Basic.DoublePoint startPoint;
        private Basic.DoublePoint destPoint;
        private String orderId = "";
        private long driverId;
        private int bizType;
        private int orderStage;
        private String callerId = "";
        private String token = "";
        private long timestamp;
        private String mapType = "";
        private long passengerId;
        private boolean needTraffic;
        private String psgPhone = "";
        private Long expectedRouteId;

        /**
         * Both points are null when never set; protobuf-java's getters return the default instance
         * instead.
         */
        public Basic.DoublePoint getStartPoint() { return startPoint; }
        public Basic.DoublePoint getDestPoint() { return destPoint; }
        public String getOrderId() { return orderId; }
        public long getDriverId() { return driverId; }
        public int getBizType() { return bizType; }
        public int getOrderStage() { return orderStage; }
        public String getCallerId() { return callerId; }
        public String getToken() { return token; }
        public long getTimestamp() { return timestamp; }
        public String getMapType() { return mapType; }
        public long getPassengerId() { return passengerId; }
        public boolean getNeedTraffic() { return needTraffic; }
        public String getPsgPhone() { return psgPhone; }
        public boolean hasExpectedRouteId() { return expectedRouteId != null; }
        public long getExpectedRouteId() { return expectedRouteId == null ? 0L : expectedRouteId; }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return Basic.encode(w -> {
                Basic.writeMessage(w, 1, startPoint == null ? null : startPoint.toByteArray());
                Basic.writeMessage(w, 2, destPoint == null ? null : destPoint.toByteArray());
                ProtoAdapter.STRING.encodeWithTag(w, 3, orderId);
                ProtoAdapter.INT64.encodeWithTag(w, 4, driverId);
                ProtoAdapter.INT32.encodeWithTag(w, 5, bizType);
                ProtoAdapter.INT32.encodeWithTag(w, 6, orderStage);
                ProtoAdapter.STRING.encodeWithTag(w, 7, callerId);
                ProtoAdapter.STRING.encodeWithTag(w, 8, token);
                ProtoAdapter.INT64.encodeWithTag(w, 9, timestamp);
                ProtoAdapter.STRING.encodeWithTag(w, 10, mapType);
                ProtoAdapter.INT64.encodeWithTag(w, 11, passengerId);
                ProtoAdapter.BOOL.encodeWithTag(w, 12, needTraffic);
                ProtoAdapter.STRING.encodeWithTag(w, 13, psgPhone);
                if (expectedRouteId != null) ProtoAdapter.INT64.encodeWithTag(w, 14, expectedRouteId);
            });
        }

        public static RouteReq parseFrom(byte[] data) throws IOException {
            RouteReq q = new RouteReq();
            Basic.decode(data, (tag, r) -> {
                switch (tag) {
                    case 1: q.startPoint = Basic.DoublePoint.parseFrom(Basic.readMessage(r)); return true;
                    case 2: q.destPoint = Basic.DoublePoint.parseFrom(Basic.readMessage(r)); return true;
                    case 3: q.orderId = ProtoAdapter.STRING.decode(r); return true;
                    case 4: q.driverId = ProtoAdapter.INT64.decode(r); return true;
                    case 5: q.bizType = ProtoAdapter.INT32.decode(r); return true;
                    case 6: q.orderStage = ProtoAdapter.INT32.decode(r); return true;
                    case 7: q.callerId = ProtoAdapter.STRING.decode(r); return true;
                    case 8: q.token = ProtoAdapter.STRING.decode(r); return true;
                    case 9: q.timestamp = ProtoAdapter.INT64.decode(r); return true;
                    case 10: q.mapType = ProtoAdapter.STRING.decode(r); return true;
                    case 11: q.passengerId = ProtoAdapter.INT64.decode(r); return true;
                    case 12: q.needTraffic = ProtoAdapter.BOOL.decode(r); return true;
                    case 13: q.psgPhone = ProtoAdapter.STRING.decode(r); return true;
                    case 14: q.expectedRouteId = ProtoAdapter.INT64.decode(r); return true;
                    default: return false;
                }
            });
            return q;
        }

        public static final class Builder {
            private final RouteReq q = new RouteReq();

            /**
             * A null point is kept and encoded as absent, so the built request reads it back as
             * null; protobuf-java's setter throws NullPointerException.
             */
            public Builder setStartPoint(Basic.DoublePoint v) { q.startPoint = v; return this; }
            public Builder setDestPoint(Basic.DoublePoint v) { q.destPoint = v; return this; }
            public Builder setOrderId(String v) { q.orderId = Basic.nonNull(v); return this; }
            public Builder setDriverId(long v) { q.driverId = v; return this; }
            public Builder setBizType(int v) { q.bizType = v; return this; }
            public Builder setOrderStage(int v) { q.orderStage = v; return this; }
            public Builder setCallerId(String v) { q.callerId = Basic.nonNull(v); return this; }
            public Builder setToken(String v) { q.token = Basic.nonNull(v); return this; }
            public Builder setTimestamp(long v) { q.timestamp = v; return this; }
            public Builder setMapType(String v) { q.mapType = Basic.nonNull(v); return this; }
            public Builder setPassengerId(long v) { q.passengerId = v; return this; }
            public Builder setNeedTraffic(boolean v) { q.needTraffic = v; return this; }
            public Builder setPsgPhone(String v) { q.psgPhone = Basic.nonNull(v); return this; }
            public Builder setExpectedRouteId(long v) { q.expectedRouteId = v; return this; }

            public RouteReq build() {
                return Basic.copy(q.toByteArray(), RouteReq::parseFrom);
            }
        }
    }

    public static final class RouteRes {
        private final List<Basic.DoublePoint> geo = new ArrayList<>();
        private int eta;
        private int distance;
        private long routeId;
        private int ret;
        private final List<Basic.TrafficItem> traffic = new ArrayList<>();

        public List<Basic.DoublePoint> getGeoList() { return Collections.unmodifiableList(geo); }
        public int getGeoCount() { return geo.size(); }
        public Basic.DoublePoint getGeo(int i) { return geo.get(i); }
        public int getEta() { return eta; }
        public int getDistance() { return distance; }
        public long getRouteId() { return routeId; }
        public int getRet() { return ret; }
        public List<Basic.TrafficItem> getTrafficList() { return Collections.unmodifiableList(traffic); }
        public int getTrafficCount() { return traffic.size(); }
        public Basic.TrafficItem getTraffic(int i) { return traffic.get(i); }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return Basic.encode(w -> {
                for (Basic.DoublePoint p : geo) Basic.writeMessage(w, 1, p.toByteArray());
                ProtoAdapter.INT32.encodeWithTag(w, 2, eta);
                ProtoAdapter.INT32.encodeWithTag(w, 3, distance);
                ProtoAdapter.INT64.encodeWithTag(w, 4, routeId);
                ProtoAdapter.INT32.encodeWithTag(w, 5, ret);
                for (Basic.TrafficItem t : traffic) Basic.writeMessage(w, 6, t.toByteArray());
            });
        }

        public static RouteRes parseFrom(byte[] data) throws IOException {
            RouteRes s = new RouteRes();
            Basic.decode(data, (tag, r) -> {
                switch (tag) {
                    case 1: s.geo.add(Basic.DoublePoint.parseFrom(Basic.readMessage(r))); return true;
                    case 2: s.eta = ProtoAdapter.INT32.decode(r); return true;
                    case 3: s.distance = ProtoAdapter.INT32.decode(r); return true;
                    case 4: s.routeId = ProtoAdapter.INT64.decode(r); return true;
                    case 5: s.ret = ProtoAdapter.INT32.decode(r); return true;
                    case 6: s.traffic.add(Basic.TrafficItem.parseFrom(Basic.readMessage(r))); return true;
                    default: return false;
                }
            });
            return s;
        }

        public static final class Builder {
            private final RouteRes s = new RouteRes();

            /**
             * A null point is accepted and fails only when build encodes it; protobuf-java's adder
             * throws NullPointerException at once.
             */
            public Builder addGeo(Basic.DoublePoint v) { s.geo.add(v); return this; }
            public Builder setEta(int v) { s.eta = v; return this; }
            public Builder setDistance(int v) { s.distance = v; return this; }
            public Builder setRouteId(long v) { s.routeId = v; return this; }
            public Builder setRet(int v) { s.ret = v; return this; }
            public Builder addTraffic(Basic.TrafficItem v) { s.traffic.add(v); return this; }

            public RouteRes build() {
                return Basic.copy(s.toByteArray(), RouteRes::parseFrom);
            }
        }
    }
}

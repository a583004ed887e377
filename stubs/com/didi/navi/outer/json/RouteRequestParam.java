// Stand-in for the navigation SDK's route request parameters: the two points and the order facts.
package com.didi.navi.outer.json;

public class RouteRequestParam {
    public static class Point {
        public String name;
        public double lat;
        public double lng;
        public String uid;
        public String chooseFlag;

        public Point(String name, double lat, double lng) {
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }

        public String getName() { return name; }
        public double getLat() { return lat; }
        public double getLng() { return lng; }
        public String getUid() { return uid; }
        public String getChooseFlag() { return chooseFlag; }
    }

    public Point startPoint;
    public Point endPoint;
    public String token;
    public String orderId;
    public long driverId;
    public int bizType;
    public int orderStage;
    public String callerId;
    public long passengerId;
    public boolean needTraffic;
    public String psgPhone = "";
    public long expectedRouteId;

    public Point getStartPoint() { return startPoint; }
    public Point getEndPoint() { return endPoint; }
    public String getToken() { return token; }
    public String getOrderId() { return orderId; }
    public long getDriverId() { return driverId; }
    public int getBizType() { return bizType; }
    public int getOrderStage() { return orderStage; }
    public String getCallerId() { return callerId; }
    public long getPassengerId() { return passengerId; }
    public boolean isNeedTraffic() { return needTraffic; }
    public String getPsgPhone() { return psgPhone; }
    public long getExpectedRouteId() { return expectedRouteId; }
}

package navigation;

/**
 * Single-method callback that hands over one RouteResult per notification.
 */
public interface RouteCallback {
    /**
     * 被通知的路线
     *
     * @param routeInfo
     */
    void accept(RouteResult routeInfo);
}

package navi;

import com.didi.hawaii.net.NetUtil;

public class NaviNetUtil {
    // Returns the response body, or null when no response was received.
    public static byte[] post(String url, byte[] body) throws Exception {
        // NetUtil exceptions reach the caller; a null result only means no response object came
        // back.
        NetUtil.NetResponse response = NetUtil.doPost(url, body);
        return response == null ? null : response.bytResponse;
    }

    /**
     * Follows the same null rule as post.
     */
    public static byte[] get(String url) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(url);
        return response == null ? null : response.bytResponse;
    }
}

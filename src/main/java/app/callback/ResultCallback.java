/*
 * Delivers a result object and a completion response whose code starts at -2 until it is set.
 */
package app.callback;

public interface ResultCallback {
    void onResult(re.ResultInfo response);
    void onComplete(Response response);

    class Response {
        public int code = -2;
        public String message;
        public byte[] data;
    }
}

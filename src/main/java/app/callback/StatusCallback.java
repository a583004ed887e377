/*
 * Receives indexed status strings, plain messages and coded status details.
 */
package app.callback;

public interface StatusCallback {
    void onStatus(int index, String status);
    void onMessage(String message);
    void onStatusDetail(int code, String msg, String status);
}

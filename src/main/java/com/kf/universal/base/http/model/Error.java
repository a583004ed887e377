/*
 * Carries the numeric code and message of a failure to PayServiceCallback.onFail.
 */
package com.kf.universal.base.http.model;

public class Error {
    public int code;
    public String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}

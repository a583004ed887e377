/*
 * Reply envelope whose data stays raw JSON for each caller to map to its own type.
 */
package com.kf.universal.base.http.model;

/** The pay API's reply: errno, errmsg, and data as JSON. */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public com.google.gson.JsonElement data;
}

/*
 * Holds a push payload, with read-only getters and a toString for logging.
 */
package com.peltelin.driver.order_serving.push;

/** Payload of DMC push 991008: the order ids it concerns, its code and the dialog JSON. */
public class CommonDialogDmcResultMsg {
    private String content = "";
    private int code;
    private String json;

    public String getContent() {
        // Never returns null; a null field gives "".
        return content != null ? content : "";
    }

    public int getCode() {
        return code;
    }

    public String getJson() {
        return json;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null content shows as null here.
        return "CommonDialogDmcResultMsg{content=" + content + ", code=" + code + ", json=" + json + "}";
    }
}

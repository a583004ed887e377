/*
 * Read-only push payload; type reads 0 and text reads null when never set, and toString prints
 * both for logs.
 */
package com.peltelin.driver.order_serving.push;

/** Payload of DMC push 991010: the type and the floating bar's text. */
public class RecommendPsgDmcMsg {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "RecommendPsgDmcMsg{type=" + type + ", text=" + text + "}";
    }
}

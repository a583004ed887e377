/*
 * Describes an error dialog as data: a message and two buttons, each pairing a label with the
 * click listener it runs; either button may be left null.
 */
package com.kf.universal.pay.biz.model;

import android.view.View;

/** An error to show: its message and the buttons it offers. */
public class ErrorMessage {
    public String message;
    public Button cancelBtn;
    public Button confirmBtn;

    public static class Button {
        public String text;
        public View.OnClickListener listener;

        public Button(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}

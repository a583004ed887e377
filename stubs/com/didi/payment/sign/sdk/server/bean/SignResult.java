// Stands for the payment sign SDK's sign reply: the page where the user signs.
package com.didi.payment.sign.sdk.server.bean;

public class SignResult {
    public String signUrl;
}

package com.didi.thirdpartylogin.base.model;

/** The result a login channel hands to ThirdPartyLoginListener.onResult. */
public class ThirdPartyLoginResp {
}

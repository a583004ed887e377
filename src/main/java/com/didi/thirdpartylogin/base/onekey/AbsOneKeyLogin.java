/*
 * Hands the identifier to the AbsThirdPartyLoginBase constructor and adds no behaviour of its own.
 */
package com.didi.thirdpartylogin.base.onekey;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;

/** A one-key (phone number) login channel. */
public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {
    public AbsOneKeyLogin(String identifier) {
        super(identifier);
    }
}

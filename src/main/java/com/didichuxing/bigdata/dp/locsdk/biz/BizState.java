/*
 * Names the three business states passed to BizStateListener.
 */
package com.didichuxing.bigdata.dp.locsdk.biz;

public enum BizState {
    IDLE, WAITING, SERVING
}

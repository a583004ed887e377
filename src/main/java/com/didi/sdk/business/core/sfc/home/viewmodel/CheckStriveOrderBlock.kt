/*
 * Asks SFCHomeBiz whether order oid can be grabbed, reporting true or false through
 * checkResultBlock.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

/**
 * 检查是否可以抢单
 */
suspend fun checkStriveOrderBlock(oid: String, checkResultBlock: (canStrive: Boolean) -> Unit) {
    SFCHomeBiz.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
}

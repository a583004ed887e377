/*
 * Lets callers build message view holders, which may be null; the given Callback receives MsgCount
 * updates.
 */
package com.didi.sdk.business.core.msg.api.config

import android.view.ViewGroup
import msgcount.MsgCount

interface ViewHolderFactory {

    interface Callback {

        fun onMsgCount(msgCount: MsgCount)

    }

    fun createViewHolder(parent: ViewGroup, viewType: Int, callBack: Callback): MsgViewHolder?

}

package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType

/** The DMC messages of the HH line. */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner(MsgType.kMsgTypeHhDmcPush.value)

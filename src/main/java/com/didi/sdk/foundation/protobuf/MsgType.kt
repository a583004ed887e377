package com.didi.sdk.foundation.protobuf

import com.squareup.wire.WireEnum

/** Push message types of the app's long link. */
enum class MsgType(override val value: Int) : WireEnum {
    /** Common pushes of the KF line, handed to every CommonPushReceiver. */
    kMsgTypeCommonPush(0x0300),
    /** Common pushes of the HH line. */
    kMsgTypeHhCommonPush(0x0301),
    /** DMC messages of the KF line: JSON {"msg_type": n, "data": {...}}. */
    kMsgTypeDmcPush(0x0302),
    /** DMC messages of the HH line. */
    kMsgTypeHhDmcPush(0x0303),
    /** "Order paid": a DriverMsgPayReq. */
    kMsgTypeDriverMsgPayReq(0x0304),
    /** Marketing messages of the HH line: a JSON object. */
    kMsgTypeHhMarketingMsg(0x0305);
}

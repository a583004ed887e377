/*
 * Error with code 1 for abnormal lane-line data; timestamp set at construction.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

@Keep
class FLPLaneLineDataError : DLocationError(1, "车道线数据异常")

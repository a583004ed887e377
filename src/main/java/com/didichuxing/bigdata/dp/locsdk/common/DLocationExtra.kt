/*
 * Empty marker interface, kept from shrinking, that declares no members for implementers.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

@Keep
interface DLocationExtra

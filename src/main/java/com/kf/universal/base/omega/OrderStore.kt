/*
 * One shared, mutable slot that stays null until something stores the order.
 */
package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams

/** The order being paid, for the analytics attributes. */
object OrderStore {
    var payParams: UniversalPayParams? = null
}

/*
 * Returns a fixed list of order tab types for the order page, holding only HH_SELECTOR.
 */
package orderselector

import com.didi.sdk.business.core.orderselector.constants.OrderTabType

/**
 * 抢单页面所支持的业务类型
 */
class OrderTabs {
    companion object {
        fun tabs(): List<OrderTabType> {
            return listOf(OrderTabType.HH_SELECTOR)
        }
    }
}

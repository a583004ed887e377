/*
 * Holds an immutable pairing of request scene and operation type for order selection.
 */
package orderselector2

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

class OrderSelectorParams (
    val requestScene: RequestScene,
    val operationType: OperationType
)

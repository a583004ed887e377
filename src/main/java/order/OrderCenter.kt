/*
 * Keeps one process-wide store, reached through getInstance, that maps order ids to untyped order
 * objects; the ConcurrentHashMap lets any thread put, remove or look up orders without extra
 * locking, and findOrder returns null for an unknown id.
 */
package order

import java.util.concurrent.ConcurrentHashMap

/** The app's local order center: its store of the driver's known orders by order id. */
class OrderCenter private constructor() {
    private val store = OrderStore()

    fun getOrderStore(): OrderStore = store

    class OrderStore {
        private val orders = ConcurrentHashMap<String, Any>()

        fun putOrder(oid: String, order: Any) {
            // Replaces any order already held under the same id.
            orders[oid] = order
        }

        fun removeOrder(oid: String) {
            orders.remove(oid)
        }

        fun findOrder(oid: String): Any? = orders[oid]
    }

    companion object {
        private val instance = OrderCenter()

        @JvmStatic
        fun getInstance(): OrderCenter = instance
    }
}

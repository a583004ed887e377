/*
 * Exposes one eagerly created SingletonHolder as a static INSTANCE marked HybridExport; the
 * private constructor allows no other instances.
 */
package app.holder

import base.SingletonBase
import hybrid.HybridExport

class SingletonHolder private constructor() : SingletonBase {
    companion object {
        @HybridExport
        @JvmStatic
        val INSTANCE: SingletonHolder = SingletonHolder()
    }
}

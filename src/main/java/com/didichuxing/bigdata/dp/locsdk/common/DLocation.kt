/*
 * Holds a coordinate pair plus extras, each stored under the name of its class.
 */
package com.didichuxing.bigdata.dp.locsdk.common

/** A location put out by a DLocationPlugin, with the extras of the plugin, keyed by class name. */
open class DLocation(var latitude: Double = 0.0, var longitude: Double = 0.0) {
    val dLocationExtraMap: MutableMap<String, Any?> = HashMap()

    /**
     * Null when nothing is stored under that name or the stored value is of another type, so there
     * is no ClassCastException.
     */
    fun <T> getDLocationExtra(clazz: Class<T>): T? = dLocationExtraMap[clazz.name]?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }

    override fun toString() = "DLocation($latitude, $longitude)"
}

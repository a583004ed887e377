/*
 * Maps names exported to JavaScript onto the class and reflective Method that implement them. The
 * map is filled lazily from the given classes on first use, and findClass, findMethod, findEntry
 * and methodNames all read that shared cache.
 */
package ub

import java.lang.reflect.Method
import org.json.JSONArray

class JsModule(val ExportModuleName: String, private val clzSet: Set<Class<*>>) {

    private val mClzMethods = mutableMapOf<String, Pair<Class<*>, Method>>()

    fun findClass(methodName: String): Class<*>? {
        // If no class exports anything, the map stays empty, so each lookup scans again.
        if (mClzMethods.isEmpty()) scan()
        return mClzMethods[methodName]?.first
    }

    // Collects every method of the registered classes that carries the export annotation, keyed by each exported name
    private fun scan() {
        clzSet.forEach { domainClz ->
            domainClz.methods.forEach { method ->
                val methodAnnotation = method.getAnnotation(JsMethod::class.java)
                methodAnnotation?.let {
                    // A name seen twice keeps the method found last.
                    it.value.forEach {
                        mClzMethods[it] = Pair(domainClz, method)
                    }
                }
            }
        }
    }


    fun methodNames(): JSONArray {
        val json = JSONArray()
        if (mClzMethods.isEmpty()) {
            scan()
        }
        mClzMethods.keys.forEach {
            json.put(it)
        }
        return json
    }

    fun findMethod(methodName: String): Method? {
        if (mClzMethods.isEmpty()) scan()
        return mClzMethods[methodName]?.second
    }

    fun findEntry(methodName: String): Pair<Class<*>, Method>? {
        if (mClzMethods.isEmpty()) scan()
        return mClzMethods[methodName]
    }
}

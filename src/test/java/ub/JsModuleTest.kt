/*
 * Checks that JsModule finds a @JsMethod method and its class under each name the annotation
 * lists, ignores unannotated methods, and does so before methodNames() has been called.
 */
package ub

import org.junit.Assert.assertEquals
import org.junit.Test

class JsModuleTest {
    class Api {
        @JsMethod(["open", "show"])
        fun open() {}

        fun hidden() {}
    }

    @Test
    fun findersScanWithoutMethodNamesFirst() {
        val module = JsModule("ui", setOf(Api::class.java))
        assertEquals("open", module.findMethod("show")?.name)
        assertEquals(Api::class.java, module.findClass("open"))
        assertEquals(null, module.findEntry("hidden"))
        assertEquals(setOf("open", "show"), (0 until module.methodNames().length()).map { module.methodNames().getString(it) }.toSet())
    }
}

/*
 * Checks how DLocationPlugin.load picks a plugin by alias. An alias with no plugin of its own,
 * here ALIAS_GPS, yields DefaultDLocationPlugin under ALIAS_DEFAULT. ALIAS_DIDI_VDR yields the
 * plugin class registered for it, whose provider reports that same alias.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DLocationPluginTest {
    @Test
    fun unknownAliasFallsBackToTheDefaultPlugin() {
        val plugin = DLocationPlugin.load(DLocationPlugin.ALIAS_GPS)
        assertTrue(plugin is DefaultDLocationPlugin)
        assertEquals(DLocationPlugin.ALIAS_DEFAULT, plugin.serviceProvider?.alias)
    }

    @Test
    fun vdrAliasGivesTheRegisteredVdrPlugin() {
        val plugin = DLocationPlugin.load(DLocationPlugin.ALIAS_DIDI_VDR)
        assertEquals("com.didi.flp.v3.VDRLocationPlugin", plugin.javaClass.name)
        assertEquals(DLocationPlugin.ALIAS_DIDI_VDR, plugin.serviceProvider?.alias)
    }
}

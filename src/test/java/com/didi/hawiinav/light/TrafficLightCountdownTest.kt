/*
 * Covers the lookup and identity rules of TrafficLightCountdownData and the callback and state
 * handling of BaseTrafficLightCountdown. A data object is keyed by its in and out link ids and
 * selects a phase by time of day. It compares equal on its phases and version only. The countdown
 * reports its end only to a registered callback.
 */
package com.didi.hawiinav.light

import callback.TrafficLightCallback
import countdown.CountdownInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class TrafficLightCountdownTest {
    /**
     * Builds a phase running from startHour to endHour, with an optional light index.
     */
    private fun phase(start: Int, end: Int, index: Int = 0) = TrafficLightCountdownData.TrafficLightPhase().apply {
        startHour = start; endHour = end; lightIndex = index
    }

    @Test
    fun phaseLookupLinkKeyVersionAndEquality() {
        val p = phase(7, 9)
        val data = TrafficLightCountdownData().apply {
            inLinkId = 12; outLinkId = 34; phases = listOf(p); version = "1.0"; distance = 5
        }
        assertEquals("12_34", data.linkKey)
        // The argument is read as minutes of the day. 420 is 7:00 and falls in the 7–9 phase,
        // while 540 is 9:00 and falls outside it, so the end hour is excluded.
        assertSame(p, data.getPhaseAt(420))
        assertNull(data.getPhaseAt(540))
        assertTrue(data.isVersionOne)
        val other = TrafficLightCountdownData().apply { phases = listOf(phase(7, 9, index = 3)); version = "1.0"; distance = 99 }
        // other has different link ids, distance and light index, yet it is equal and has the same
        // hash code. Changing version to "1" breaks equality, and isVersionOne holds only for
        // "1.0".
        assertEquals(data, other)
        assertEquals(data.hashCode(), other.hashCode())
        other.version = "1"
        assertFalse(other.isVersionOne)
        assertFalse(data == other)
    }

    @Test
    fun activeStateAndCountdownEnd() {
        val countdown = object : BaseTrafficLightCountdown() {}
        val info = CountdownInfo()
        // Without a callback, notifyCountdownEnd returns without effect.
        countdown.notifyCountdownEnd(1, info) // no callback: nothing happens
        var got: Pair<Int, CountdownInfo>? = null
        countdown.setCallback(object : TrafficLightCallback {
            override fun onCountdownEnd(endType: Int, info: CountdownInfo) {
                got = endType to info
            }
        })
        countdown.notifyCountdownEnd(1, info)
        assertEquals(1 to info, got)
        // A fresh countdown is not active. Paused counts as active and ended does not.
        assertFalse(countdown.isActiveState)
        countdown.state = TrafficLightCountdownData.LightStateType.STATE_PAUSED
        assertTrue(countdown.isActiveState)
        countdown.state = TrafficLightCountdownData.LightStateType.STATE_END
        assertFalse(countdown.isActiveState)
    }
}

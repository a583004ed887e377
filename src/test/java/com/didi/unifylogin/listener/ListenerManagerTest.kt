/*
 * Checks ListenerManager's two kinds of storage. Login listeners go into a list that keeps each
 * add, even of the same object, and drops one entry per remove. The web view and params listeners
 * are single slots that hand back the exact object that was set.
 */
package com.didi.unifylogin.listener

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ListenerManagerTest {
    @Test
    fun queuesKeepDuplicatesAndSlotsHoldTheDelegate() {
        val l = object : LoginListeners.LoginListener {}
        ListenerManager.addLoginListener(l)
        ListenerManager.addLoginListener(l)
        assertEquals(2, ListenerManager.getLoginListeners().size)
        ListenerManager.removeLoginListener(l)
        assertEquals(1, ListenerManager.getLoginListeners().size)
        // The second remove empties the list again, because ListenerManager's list is shared and
        // outlives this test.
        ListenerManager.removeLoginListener(l)
        val w = object : LoginListeners.WebViewListener {}
        ListenerManager.setWebViewListener(w)
        assertSame(w, ListenerManager.getWebViewListener())
        val p = object : LoginListeners.GetParamsListener {}
        ListenerManager.setGetParamsListener(p)
        assertSame(p, ListenerManager.getParamsListener())
    }
}

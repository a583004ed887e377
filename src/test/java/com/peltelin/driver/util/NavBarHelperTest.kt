/*
 * Checks that NavBarHelper, after parsing a rebound link, adds a back bar to activities as they
 * come up. The bar shows the link's backText, and tapping it starts an intent for backUrl aimed at
 * packageName. Links that lack backText, or that use another host, add nothing. After reset, the
 * bar is gone on the next resume. NavBarHelper is a single shared instance, so tearDown resets it
 * between tests.
 */
package com.peltelin.driver.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.peltelin.driver.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavBarHelperTest {
    @After
    fun tearDown() = NavBarHelper.getInstance().reset()

    @Test
    fun reboundLinkAddsTheBackBarAndATapOpensTheCaller() {
        // Both backUrl and backText are present on the rebound host, which arms the bar for the
        // next activity.
        NavBarHelper.getInstance().parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse("x://rebound?backUrl=app://home&backText=Back&packageName=com.a&style=1")))
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val bar = activity.findViewById<android.view.View>(R.id.nav_back_layout)
        assertNotNull(bar)
        assertEquals("Back", bar.findViewById<TextView>(R.id.nav_back_text).text.toString())
        bar.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("app://home"), started.data)
        // The back intent is limited to the package given in the link.
        assertEquals("com.a", started.`package`)

        NavBarHelper.getInstance().reset()
        // Resuming after reset removes the bar from an activity that already had it.
        controller.pause().resume()
        assertNull(activity.findViewById(R.id.nav_back_layout))
    }

    @Test
    fun linkWithoutBackTextOrOtherHostAddsNothing() {
        NavBarHelper.getInstance().parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse("x://rebound?backUrl=app://home")))
        // A different host does not arm the bar even with backText present.
        NavBarHelper.getInstance().parseIntent(Intent(Intent.ACTION_VIEW, Uri.parse("x://other?backUrl=app://home&backText=Back")))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertNull(activity.findViewById(R.id.nav_back_layout))
    }
}

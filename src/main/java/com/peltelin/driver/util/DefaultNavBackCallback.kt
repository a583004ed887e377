/*
 * The style is ignored: every style gets the same back-bar layout, and the back text is always
 * looked up by one id.
 */
package com.peltelin.driver.util

import android.view.View
import android.widget.TextView
import com.peltelin.driver.R

/** The app's back bar for NavBarHelper: one layout, whose text view shows the back text. */
class DefaultNavBackCallback : NavBarHelper.NavBackCallback {
    override fun findNavText(style: Int, navView: View): TextView? = navView.findViewById(R.id.nav_back_text)

    override fun getLayoutId(style: Int): Int = R.layout.hh_nav_back_bar
}

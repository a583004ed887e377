/*
 * Gives each screen a vertical layout with a title bar above its inflated content, and lets the
 * screen show or hide that bar through a Config made by its Builder. onCreate must run before
 * config is assigned or a layout id is set, because both use titleBar, which onCreate creates.
 */
package com.didi.sdk.business.view

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The app's base screen: a title bar above the content that the screen sets. */
open class BaseRawActivity : Activity() {

    /** The screen's options; [Config.enabled] shows the title bar. */
    var config: Config = Config.Builder().build()
        set(value) {
            field = value
            // The property initializer does not run this setter, so the bar keeps its default
            // visibility until config is first assigned. Assigning config before onCreate throws,
            // since titleBar is not yet set.
            titleBar.visibility = if (value.enabled) View.VISIBLE else View.GONE
        }

    lateinit var titleBar: TitleBar
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar = TitleBar(this)
    }

    override fun setContentView(layoutResID: Int) {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(titleBar)
        // attachToRoot is true, so the inflated layout lands in root below the title bar. Only
        // this overload wraps content; the View overloads of setContentView are not overridden.
        layoutInflater.inflate(layoutResID, root, true)
        super.setContentView(root)
    }

    class Config private constructor(val enabled: Boolean) {
        class Builder {
            /**
             * Defaults to false, so Builder().build() gives a config that hides the title bar.
             */
            private var enabled = false

            fun setEnabled(enabled: Boolean): Builder {
                this.enabled = enabled
                return this
            }

            fun build(): Config = Config(enabled)
        }
    }

    /** A back button and the screen's title. */
    class TitleBar(activity: Activity) : LinearLayout(activity) {
        private val back = TextView(activity)
        private val title = TextView(activity)

        init {
            gravity = Gravity.CENTER_VERTICAL
            back.text = "<"
            back.textSize = 20f
            // These padding values are raw pixels, not dp.
            back.setPadding(32, 24, 32, 24)
            title.textSize = 18f
            addView(back)
            addView(title)
        }

        fun setTitleHasBack(text: String, listener: View.OnClickListener) {
            title.text = text
            // Replaces any back listener set earlier.
            back.setOnClickListener(listener)
        }
    }

    /** The title bar's back tap: closes the screen. */
    class TitleBackListener(private val activity: Activity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.finish()
        }
    }
}

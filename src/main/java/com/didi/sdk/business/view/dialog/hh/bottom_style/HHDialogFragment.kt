/*
 * Builds the whole bottom-style dialog in code from one DialogInfo, then lets subclasses reach the
 * icon and title views once both exist.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.app.DialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * The bottom-style dialog built from a DialogInfo: an icon (when the info has one), the title, the
 * content and one button per button info, which closes the dialog when it says so. Subclasses
 * style the icon and title through getIconView()/getTitleView().
 */
@Suppress("DEPRECATION")
open class HHDialogFragment(private val dialogInfo: DialogServiceProvider.DialogInfo) : DialogFragment() {
    private var iconView: ImageView? = null
    private var titleView: KfTextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = inflater.context
        // Read from the info each time the view is built.
        isCancelable = dialogInfo.cancelable
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER_HORIZONTAL }
        // Stays null when the info has no icon URL, and then no icon view is added.
        iconView = dialogInfo.iconUrl?.let { url ->
            NetImageView(ctx).also { it.loadImage(url); root.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
        }
        titleView = KfTextView(ctx).also { it.text = dialogInfo.title; root.addView(it) }
        root.addView(TextView(ctx).also { it.text = dialogInfo.content })
        // A null button list adds no buttons. A button whose info does not close on click does
        // nothing when tapped.
        dialogInfo.button?.forEach { info ->
            root.addView(TextView(ctx).also { button ->
                button.text = info.text
                button.setOnClickListener { if (info.closeOnClick) dismiss() }
            })
        }
        // Called after both views exist, with the results dropped, so an override can style the
        // views here; the icon may be null.
        getIconView()
        getTitleView()
        return root
    }

    open fun getIconView(): ImageView? = iconView

    open fun getTitleView(): KfTextView? = titleView
}

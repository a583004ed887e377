/*
 * Inflates high_refuse_status_item and resolves every child view once during construction, in
 * declaration order. Callers then read the fields instead of searching the tree again.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.widgets.NetImageView

/** View binding of layout high_refuse_status_item. */
class HighRefuseStatusItemBinding private constructor(val root: View) {
    /**
     * Each lookup is stored in a non-null Kotlin type, so a missing id throws a null-pointer
     * exception when the binding is built.
     */
    val title: TextView = root.findViewById(R.id.title)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val amount: TextView = root.findViewById(R.id.amount)
    val action: TextView = root.findViewById(R.id.action)
    /**
     * The image views are the SDK's NetImageView, not a plain ImageView.
     */
    val ivIcon: NetImageView = root.findViewById(R.id.ivIcon)
    val headImg: NetImageView = root.findViewById(R.id.headImg)
    val ivMore: ImageView = root.findViewById(R.id.ivMore)
    val clickArea: View = root.findViewById(R.id.clickArea)
    val headBackground: View = root.findViewById(R.id.headBackground)
    val singleLayout: ViewGroup = root.findViewById(R.id.singleLayout)
    val doubleLayout: ViewGroup = root.findViewById(R.id.doubleLayout)
    val sTitle: TextView = root.findViewById(R.id.sTitle)
    val sSubtitle: TextView = root.findViewById(R.id.sSubtitle)
    val sPrice: TextView = root.findViewById(R.id.sPrice)
    val sUrl: TextView = root.findViewById(R.id.sUrl)
    val d1Title: TextView = root.findViewById(R.id.d1Title)
    val d1Subtitle: TextView = root.findViewById(R.id.d1Subtitle)
    val d1Price: TextView = root.findViewById(R.id.d1Price)
    val d1Url: TextView = root.findViewById(R.id.d1Url)
    val d2Title: TextView = root.findViewById(R.id.d2Title)
    val d2Subtitle: TextView = root.findViewById(R.id.d2Subtitle)
    val d2Price: TextView = root.findViewById(R.id.d2Price)
    val d2Url: TextView = root.findViewById(R.id.d2Url)

    /**
     * This is the only way to build a binding; the view returned by the inflater becomes the root.
     * With a null parent, the root gets no layout parameters from a parent.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HighRefuseStatusItemBinding(inflater.inflate(R.layout.high_refuse_status_item, parent, attachToParent))
    }
}

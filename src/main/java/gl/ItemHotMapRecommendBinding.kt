/*
 * Inflates item_hot_map_recommend and looks up its ten child views once, when the binding is
 * built, so callers then read plain properties instead of calling findViewById again. Each lookup
 * is assigned to a non-null Kotlin type. An id missing from the layout therefore throws
 * NullPointerException at construction, and a view of another class throws ClassCastException
 * there, not when the view is first used.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.widgets.NetImageView

/** View binding of layout item_hot_map_recommend. */
class ItemHotMapRecommendBinding private constructor(val root: View) {
    val rlItem: View = root.findViewById(R.id.rl_item)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvSubtitle: TextView = root.findViewById(R.id.tv_subtitle)
    val llLabels: LinearLayout = root.findViewById(R.id.ll_labels)
    val llGuide: View = root.findViewById(R.id.ll_guide)
    val ivRfIcon: NetImageView = root.findViewById(R.id.iv_rf_icon)
    val tvGuideTag: TextView = root.findViewById(R.id.tv_guide_tag)
    val tvGuideSubText: TextView = root.findViewById(R.id.tv_guide_sub_text)
    val ivRfGuideIcon: NetImageView = root.findViewById(R.id.iv_rf_guide_icon)
    val ivArrow: View = root.findViewById(R.id.iv_arrow)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHotMapRecommendBinding =
            ItemHotMapRecommendBinding(inflater.inflate(R.layout.item_hot_map_recommend, parent, attachToParent))
    }
}

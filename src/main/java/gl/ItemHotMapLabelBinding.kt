/*
 * Wraps an inflated item_hot_map_label whose root view is the label TextView itself. The private
 * constructor leaves the static inflate as the only way to get a binding, and a root of any other
 * class fails the cast.
 */
package gl

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R

/** View binding of layout item_hot_map_label. */
class ItemHotMapLabelBinding private constructor(val root: TextView) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemHotMapLabelBinding =
            ItemHotMapLabelBinding(inflater.inflate(R.layout.item_hot_map_label, parent, attachToParent) as TextView)
    }
}

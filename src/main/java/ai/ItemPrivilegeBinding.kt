/*
 * Wraps an inflated item_privilege row and holds its three text views, so an adapter can inflate a
 * row once and then set its texts directly.
 */
package ai

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.home.R

/** View binding of layout item_privilege. */
class ItemPrivilegeBinding private constructor(val root: View) {
    /**
     * All three lookups run once, in the constructor, so later reads of the fields cost nothing.
     */
    val title: TextView = root.findViewById(R.id.title)
    val highlight: TextView = root.findViewById(R.id.highlight)
    val subtitle: TextView = root.findViewById(R.id.subtitle)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPrivilegeBinding =
            ItemPrivilegeBinding(inflater.inflate(R.layout.item_privilege, parent, attachToParent))
    }
}

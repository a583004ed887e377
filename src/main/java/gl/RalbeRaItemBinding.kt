/*
 * Inflates ralbe_ra_item and looks up its title, subtitle and button TextViews once at
 * construction. The title id is shared with ItemRalbeRaBinding, but each binding searches only
 * under its own root.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R

/** View binding of layout ralbe_ra_item. */
class RalbeRaItemBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val button: TextView = root.findViewById(R.id.button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RalbeRaItemBinding(inflater.inflate(R.layout.ralbe_ra_item, parent, attachToParent))
    }
}

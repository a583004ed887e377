/*
 * Inflates item_ralbe_ra and looks up its title, time and action TextViews once at construction. A
 * missing id throws NullPointerException there, and a view of another class throws
 * ClassCastException, not later at use.
 */
package gl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.core.statedetection.R

/** View binding of layout item_ralbe_ra. */
class ItemRalbeRaBinding private constructor(val root: View) {
    val title: TextView = root.findViewById(R.id.title)
    val time: TextView = root.findViewById(R.id.time)
    val action: TextView = root.findViewById(R.id.action)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemRalbeRaBinding(inflater.inflate(R.layout.item_ralbe_ra, parent, attachToParent))
    }
}

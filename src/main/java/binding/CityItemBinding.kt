/*
 * Holds an inflated city row and its name view; inflate builds a row from the layout and passes it
 * to bind, which looks up the name view once, and bind also wraps rows inflated elsewhere.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.peltelin.driver.R

/** View binding of layout city_item: the row and its city name. */
class CityItemBinding private constructor(val root: View, val cityName: TextView) {
    companion object {
        @JvmStatic
        fun bind(root: View): CityItemBinding = CityItemBinding(root, root.findViewById(R.id.city_name))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CityItemBinding =
            bind(inflater.inflate(R.layout.city_item, parent, attachToParent))
    }
}

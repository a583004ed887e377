/*
 * Each city row subclass implements bind to fill its views from an item, which may be null.
 */
package app.city

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the city list's rows. */
abstract class BaseCityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: ItemData?, position: Int)
}

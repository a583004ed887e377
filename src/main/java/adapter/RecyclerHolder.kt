package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that shows items of type T. */
abstract class RecyclerHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)

// Stands for the MultiType library (me.drakeet.multitype): a binder makes and binds the rows of
// one item class in a MultiTypeAdapter.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    MultiTypeAdapter adapter;

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);

    /** Binds with the payloads of a partial update; by default a full bind. */
    protected void onBindViewHolder(VH holder, T item, java.util.List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    /**
     * Gives null before the binder is registered with an adapter; MultiType throws
     * IllegalStateException here instead.
     */
    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    protected final int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }
}

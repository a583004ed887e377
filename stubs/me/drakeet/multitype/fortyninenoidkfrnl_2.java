// Stands for the MultiType library's item binder under the obfuscated name its callers use.
package me.drakeet.multitype;

import androidx.recyclerview.widget.RecyclerView;

public abstract class fortyninenoidkfrnl_2<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {
}

package app.base.common.core.list.loader;

import app.base.common.core.list.holder.ItemViewHolder;
import app.common.adapter.base.BaseRecyclerAdapter;

/**
 * A BaseRecyclerAdapter whose rows are filled by bindItem.
 */
public abstract class ItemLoader<VH extends ItemViewHolder, T> extends BaseRecyclerAdapter<VH, T> {
    public abstract void bindItem(VH holder, T obj, int position);

    @Override
    public void convert(VH holder, T item, int position) {
        bindItem(holder, item, position);
    }
}

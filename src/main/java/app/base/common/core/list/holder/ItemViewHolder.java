package app.base.common.core.list.holder;

import android.view.View;

import app.common.adapter.holder.BaseViewHolder;

/**
 * A BaseViewHolder whose row view is also named rootView.
 */
public abstract class ItemViewHolder extends BaseViewHolder {
    public View rootView;

    @Override
    public void attach(View view) {
        super.attach(view);
        rootView = view;
    }
}

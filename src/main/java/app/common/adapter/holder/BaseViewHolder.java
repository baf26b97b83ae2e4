package app.common.adapter.holder;

import android.view.View;

/**
 * One row of a BaseRecyclerAdapter: its layout comes from getLayoutId, its fields are bound by the
 * holder's _ViewBinder.
 */
public abstract class BaseViewHolder {
    public View itemView;

    public abstract int getLayoutId();

    public void attach(View view) {
        itemView = view;
    }
}

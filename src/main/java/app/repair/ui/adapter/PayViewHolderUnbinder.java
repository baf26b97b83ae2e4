/*
 * Connects a pay row's view holder to its layout: the constructor looks up the content, money and
 * pay TextViews by id through the Finder and stores them on the holder, failing if an id is
 * missing. unbind nulls those fields again.
 */
package app.repair.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.adpter.PayAdapter;

/**
 * Binds a pay row's content, money and pay texts.
 */
public class PayViewHolderUnbinder<T extends PayAdapter.PayViewHolder> implements Unbinder {
  public T target;

  public PayViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mTvContent = finder.findRequiredViewAsType(source, R.id.item_tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMoney = finder.findRequiredViewAsType(source, R.id.item_tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvPay = finder.findRequiredViewAsType(source, R.id.item_tv_pay, "field 'mTvPay'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;
    target.mTvMoney = null;
    target.mTvPay = null;

    this.target = null;
  }
}

/*
 * Binds the coin and VIP-time text views, the RecyclerView and the mTvWechatPay view of a
 * PayListActivity, and sends debounced clicks on mTvWechatPay to onClick. That view is looked up
 * once and type-checked as a TextView, so the same view serves as both field and click source.
 * unbind nulls all four fields, detaches the listener held in commitView and clears activity, so
 * it can run only once.
 */
package app.vip.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.vip.PayListActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class PayListBinding<T extends PayListActivity> implements Unbinder {
  public T activity;

  private View commitView;

  public PayListBinding(final T target, Finder finder, Object source) {
    activity = target;

    target.mTvCoin = finder.findRequiredViewAsType(source, R.id.pay_tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvVipTime = finder.findRequiredViewAsType(source, R.id.pay_tv_vip_time, "field 'mTvVipTime'", TextView.class);
    target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.pay_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View view = finder.findRequiredView(source, R.id.pay_tv_wechat_pay, "field 'mTvWechatPay' and method 'onClick'");
    target.mTvWechatPay = finder.castView(view, R.id.pay_tv_wechat_pay, "field 'mTvWechatPay'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvCoin = null;
    target.mTvVipTime = null;
    target.mRecyclerview = null;
    target.mTvWechatPay = null;

    // commitView is needed here to reach the view, because mTvWechatPay was already nulled above.
    commitView.setOnClickListener(null);
    commitView = null;

    activity = null;
  }
}

package app.binding.me.coin;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.coin.CoinRecordLoader;

/**
 * Binds one coin record row's title, time and coin views into the holder.
 */
public class CoinRecordViewHolderBinding<T extends CoinRecordLoader.CoinRecordViewHolder> implements Unbinder {
  public T target;

  public CoinRecordViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCoin = finder.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCoin = null;

    this.target = null;
  }
}

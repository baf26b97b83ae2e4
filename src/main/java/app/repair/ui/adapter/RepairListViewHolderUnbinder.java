/*
 * Connects a repair record row's view holder to its layout: the constructor finds the photo view
 * and the title and time texts by id and stores them on the holder, failing if one is missing.
 * unbind nulls them so the holder keeps no views.
 */
package app.repair.ui.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.adpter.RepairListAdapter;

/**
 * Binds a repair record row's photo, title and time.
 */
public class RepairListViewHolderUnbinder<T extends RepairListAdapter.RepairListViewHolder> implements Unbinder {
  public T target;

  public RepairListViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.imgAvatar = finder.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvTitle = null;
    target.tvTime = null;

    this.target = null;
  }
}

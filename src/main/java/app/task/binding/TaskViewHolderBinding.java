/*
 * Binds one task row. The constructor fills the TaskViewHolder's icon, title, confirm and
 * description views from source, and each lookup throws if its id is absent. unbind nulls the four
 * fields and then clears the target held in activity, so a repeat unbind throws.
 */
package app.task.binding;

import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.task.TaskAdapter;

import butterknife.internal.Finder;

public class TaskViewHolderBinding<T extends TaskAdapter.TaskViewHolder> implements Unbinder {
  public T activity;

  public TaskViewHolderBinding(T target, Finder finder, Object source) {
    activity = target;

    target.mImgIcon = finder.findRequiredViewAsType(source, R.id.item_task_img_icon, "field 'mImgIcon'", SimpleDraweeView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.item_task_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvConfirm = finder.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mImgIcon = null;
    target.mTvTitle = null;
    target.mTvConfirm = null;
    target.mTvDesc = null;

    activity = null;
  }
}

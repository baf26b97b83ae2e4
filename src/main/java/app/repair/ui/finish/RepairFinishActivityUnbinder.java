/*
 * Connects the repair result screen to its layout: the constructor finds the contrast view and
 * stores it on the activity, then routes taps on save and share to the activity's onClick through
 * debouncing listeners. unbind clears the field and both listeners.
 */
package app.repair.ui.finish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.finish.RepairFinishActivity;
import com.selvevan.photorepair.widget.ImgConTrastView;

/**
 * Binds the result screen's contrast view and routes save and share to onClick.
 */
public class RepairFinishActivityUnbinder<T extends RepairFinishActivity> implements Unbinder {
  public T target;

  /**
   * Kept so unbind can detach their listeners.
   */
  private View viewSave;
  private View viewShare;

  public RepairFinishActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mImgConTrastView = finder.findRequiredViewAsType(source, R.id.imgcontrastview, "field 'mImgConTrastView'", ImgConTrastView.class);
    View view;
    view = finder.findRequiredView(source, R.id.repair_finish_tv_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.repair_finish_tv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgConTrastView = null;

    // Removing the listeners ends the views' hold on the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    this.target = null;
  }
}

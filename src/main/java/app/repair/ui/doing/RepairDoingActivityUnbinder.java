/*
 * Connects the repair waiting screen to its layout: the constructor finds the photo, loader image,
 * progress and tips views and stores them on the activity. It then sends taps on the close and
 * back views to the activity's onClick. unbind drops the view references and detaches both
 * listeners, and may run only once.
 */
package app.repair.ui.doing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.doing.RepairDoingActivity;

/**
 * Binds the waiting screen's photo, loader, progress and tips, and routes close and back to
 * onClick.
 */
public class RepairDoingActivityUnbinder<T extends RepairDoingActivity> implements Unbinder {
  public T target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewClose;
  private View viewBack;

  public RepairDoingActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.img_photo, "field 'mImgPhoto'", SimpleDraweeView.class);
    target.mImgLoad = finder.findRequiredViewAsType(source, R.id.img_load, "field 'mImgLoad'", ImageView.class);
    target.mTvProgress = finder.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewClose = view;
    // The debouncing listener drops taps that come too closely after another, then passes the
    // tapped view on, so onClick can tell close from back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgPhoto = null;
    target.mImgLoad = null;
    target.mTvProgress = null;
    target.mTvTips = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}

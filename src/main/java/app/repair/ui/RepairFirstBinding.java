/*
 * Binds a RepairFristActivity's title, description, three example images and the ImgConTrastView,
 * and sends debounced clicks on the upload view to the activity's no-argument onClick. Every
 * lookup is required, so if the layout lacks any of these ids the constructor throws before the
 * later fields are set. unbind clears the six fields, removes the listener from the held upload
 * view, then nulls activity so that a repeat call throws.
 */
package app.repair.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.RepairFristActivity;
import com.selvevan.photorepair.widget.ImgConTrastView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class RepairFirstBinding<T extends RepairFristActivity> implements Unbinder {
  public T activity;

  private View ratingView;

  public RepairFirstBinding(final T target, Finder finder, Object source) {
    activity = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.repairfirst_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mImgExempli1 = finder.findRequiredViewAsType(source, R.id.img_exempli_1, "field 'mImgExempli1'", ImageView.class);
    target.mImgExempli2 = finder.findRequiredViewAsType(source, R.id.img_exempli_2, "field 'mImgExempli2'", ImageView.class);
    target.mImgExempli3 = finder.findRequiredViewAsType(source, R.id.img_exempli_3, "field 'mImgExempli3'", ImageView.class);
    target.mImgConTrastView = finder.findRequiredViewAsType(source, R.id.repairfirst_ly_photo, "field 'mImgConTrastView'", ImgConTrastView.class);
    // The upload view is bound only for its click and is not stored on target; ratingView holds
    // it so unbind can detach the listener.
    View view = finder.findRequiredView(source, R.id.repairfirst_tv_upload_new, "method 'onClick'");
    ratingView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has already handled,
    // so a quick double tap calls onClick once.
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
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mImgExempli1 = null;
    target.mImgExempli2 = null;
    target.mImgExempli3 = null;
    target.mImgConTrastView = null;

    // Detaching the listener drops its captured reference to target, so after unbind the view no
    // longer reaches the activity.
    ratingView.setOnClickListener(null);
    ratingView = null;

    activity = null;
  }
}

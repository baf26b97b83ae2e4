/*
 * Holds the photo view and two button views for a RepairPhotoActivity. Both buttons share a
 * handler that receives the clicked view, so the activity tells them apart by v. unbind nulls the
 * photo field, detaches each listener and clears activity, so a second call throws.
 */
package app.repair.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.RepairPhotoActivity;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

/**
 * Binds the photo view and routes both the pay-repair and repcker buttons to one onClick.
 */
public class RepairPhotoBinding<T extends RepairPhotoActivity> implements Unbinder {
  public T activity;

  private View payRepairView;

  private View freeRepairView;

  public RepairPhotoBinding(final T target, Finder finder, Object source) {
    activity = target;

    target.mImgPhoto = finder.findRequiredViewAsType(source, R.id.repair_photo_img_photo, "field 'mImgPhoto'", ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.repair_photo_tv_pay_repair, "method 'onClick'");
    payRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view is reused for the second lookup; payRepairView already holds the first, so reassigning
    // view loses nothing that unbind needs.
    view = finder.findRequiredView(source, R.id.repair_photo_tv_repcker, "method 'onClick'");
    freeRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mImgPhoto = null;

    // Both listeners are removed so that neither button keeps a path back to the activity.
    payRepairView.setOnClickListener(null);
    payRepairView = null;
    freeRepairView.setOnClickListener(null);
    freeRepairView = null;

    activity = null;
  }
}

/*
 * ButterKnife binder for VersionUpdateDialog: it stores the title, message, confirm and close
 * views in the target. Clicks on the confirm view call target.onClick(), and clicks on the close
 * view call target.onClose(). unbind() clears the fields and listeners and throws if it is called
 * twice.
 */
package dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.widget.dialog.VersionUpdateDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class VersionUpdateDialogUnbinder<T extends VersionUpdateDialog> implements Unbinder {
  public T target;

  private View okButton;

  private View closeButton;

  public VersionUpdateDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvtitle = finder.findRequiredViewAsType(source, R.id.dia_update_tv_title, "field 'mTvtitle'", TextView.class);
    target.mTvMsg = finder.findRequiredViewAsType(source, R.id.dia_update_tv_msg, "field 'mTvMsg'", TextView.class);
    View view;
    // The confirm view is looked up once, cast into mTvOk and kept in okButton; its debounced
    // click calls onClick() without passing the view.
    view = finder.findRequiredView(source, R.id.dia_update_tv_ok, "field 'mTvOk' and method 'onClick'");
    target.mTvOk = finder.castView(view, R.id.dia_update_tv_ok, "field 'mTvOk'", TextView.class);
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    // The close view is an ImageView, cast into mIvClose; its click goes to a separate handler,
    // onClose().
    view = finder.findRequiredView(source, R.id.dia_update_iv_close, "field 'mIvClose' and method 'onClose'");
    target.mIvClose = finder.castView(view, R.id.dia_update_iv_close, "field 'mIvClose'", ImageView.class);
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvtitle = null;
    target.mTvMsg = null;
    target.mTvOk = null;
    target.mIvClose = null;

    // Both listeners call the constructor's target directly, so removing them here stops clicks
    // from reaching the dialog after unbind.
    okButton.setOnClickListener(null);
    okButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;

    this.target = null;
  }
}

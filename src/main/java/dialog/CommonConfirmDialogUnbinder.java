/*
 * ButterKnife binder for CommonConfirmDialog: it stores the title, message and both button views
 * in the target and routes clicks on either button to target.onClick(v). unbind() clears the
 * fields and listeners, and it can run only once.
 */
package dialog;

import android.view.View;
import android.widget.TextView;

import com.selvevan.photorepair.R;

import butterknife.Unbinder;

import com.selvevan.photorepair.widget.dialog.CommonConfirmDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CommonConfirmDialogUnbinder<T extends CommonConfirmDialog> implements Unbinder {
  public T target;

  private View positiveButton;

  private View negativeButton;

  public CommonConfirmDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvtitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvtitle'", TextView.class);
    target.mTvMessage = finder.findRequiredViewAsType(source, R.id.message, "field 'mTvMessage'", TextView.class);
    View view;
    // Both buttons call the same onClick(v); the target tells them apart by the view it receives.
    view = finder.findRequiredView(source, R.id.btn_positive, "field 'mBtnPositive' and method 'onClick'");
    target.mBtnPositive = finder.castView(view, R.id.btn_positive, "field 'mBtnPositive'", TextView.class);
    positiveButton = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_negative, "field 'mBtnNegative' and method 'onClick'");
    target.mBtnNegative = finder.castView(view, R.id.btn_negative, "field 'mBtnNegative'", TextView.class);
    negativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvtitle = null;
    target.mTvMessage = null;
    target.mBtnPositive = null;
    target.mBtnNegative = null;

    // The listeners refer to the constructor's target rather than the field, so each one must be
    // removed here to stop clicks from reaching the dialog after unbind.
    positiveButton.setOnClickListener(null);
    positiveButton = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;

    this.target = null;
  }
}

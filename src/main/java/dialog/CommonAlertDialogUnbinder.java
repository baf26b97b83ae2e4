/*
 * ButterKnife binder for CommonAlertDialog: it binds the title, message and button views into the
 * target and sends debounced button clicks to target.onClick(). unbind() undoes both.
 */
package dialog;

import android.view.View;
import android.widget.TextView;

import com.selvevan.photorepair.R;

import butterknife.Unbinder;

import com.selvevan.photorepair.widget.dialog.CommonAlertDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CommonAlertDialogUnbinder<T extends CommonAlertDialog> implements Unbinder {
  public T target;

  private View button;

  public CommonAlertDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvtitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvtitle'", TextView.class);
    target.mTvMessage = finder.findRequiredViewAsType(source, R.id.message, "field 'mTvMessage'", TextView.class);
    View view;
    // The button is looked up once as a plain View, which is kept in button for unbinding, and is
    // then cast for the typed field.
    view = finder.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
    target.mBtn = finder.castView(view, R.id.btn, "field 'mBtn'", TextView.class);
    button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvtitle = null;
    target.mTvMessage = null;
    target.mBtn = null;

    // The listener holds a direct reference to the constructor's target, so it must be removed
    // here, or clicks would still reach the dialog after unbinding.
    button.setOnClickListener(null);
    button = null;

    this.target = null;
  }
}

/*
 * ButterKnife binder for RepairPayDialog: it stores the RecyclerView in the target and sends
 * debounced clicks on dialog_tv_clean to target.onClick(). unbind() clears both and throws on a
 * second call.
 */
package dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.widget.dialog.RepairPayDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class RepairPayDialogUnbinder<T extends RepairPayDialog> implements Unbinder {
  public T target;

  private View cleanButton;

  public RepairPayDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRecyClerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyClerview'", RecyclerView.class);
    View view;
    // Bound only as a click source; no target field receives it, and the argument-free onClick()
    // is called without the view.
    view = finder.findRequiredView(source, R.id.dialog_tv_clean, "method 'onClick'");
    cleanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyClerview = null;

    cleanButton.setOnClickListener(null);
    cleanButton = null;

    this.target = null;
  }
}

/*
 * ButterKnife binder for RepairConfirmDialog: it stores the mTvComsumeCoin and mTvCoin text views
 * and three clickable views in the target. It sends clicks on those three views and on
 * dialog_tv_clean to target.onClick(v). Each clickable view is also kept in a private field so
 * unbind() can detach its listener. unbind() throws on a second call.
 */
package dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.widget.dialog.RepairConfirmDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class RepairConfirmDialogUnbinder<T extends RepairConfirmDialog> implements Unbinder {
  public T target;

  private View repairButton;

  private View taskButton;

  private View payButton;

  private View cleanButton;

  public RepairConfirmDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvComsumeCoin = finder.findRequiredViewAsType(source, R.id.tv_comsume_coin, "field 'mTvComsumeCoin'", TextView.class);
    target.mTvCoin = finder.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    View view;
    // Each clickable view is found once, cast into its typed target field and kept in a private
    // field; all of them share the same onClick(v), which tells them apart by the view it
    // receives.
    view = finder.findRequiredView(source, R.id.tv_repari, "field 'mTvRepari' and method 'onClick'");
    target.mTvRepari = finder.castView(view, R.id.tv_repari, "field 'mTvRepari'", TextView.class);
    repairButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_task, "field 'mTvTask' and method 'onClick'");
    target.mTvTask = finder.castView(view, R.id.tv_task, "field 'mTvTask'", TextView.class);
    taskButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
    target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    payButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dialog_tv_clean is bound only for clicks; no target field receives it, so cleanButton is the
    // only reference kept to it.
    view = finder.findRequiredView(source, R.id.dialog_tv_clean, "method 'onClick'");
    cleanButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Target fields are cleared first, then every listener is removed, because each listener still
   * holds the constructor's target.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvComsumeCoin = null;
    target.mTvCoin = null;
    target.mTvRepari = null;
    target.mTvTask = null;
    target.mTvPay = null;

    repairButton.setOnClickListener(null);
    repairButton = null;
    taskButton.setOnClickListener(null);
    taskButton = null;
    payButton.setOnClickListener(null);
    payButton = null;
    cleanButton.setOnClickListener(null);
    cleanButton = null;

    this.target = null;
  }
}

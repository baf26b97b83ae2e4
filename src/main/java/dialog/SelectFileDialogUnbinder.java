/*
 * ButterKnife binder for SelectFileDialog: it stores mTvTitle and mTvPaizhao in the target and
 * routes debounced clicks on four views (dsfv_paizhao, dsfv_xiangche, dsfv_wenjian and
 * dsfv_quxiao) to target.clickView(v). Each clickable view is kept in a private field so unbind()
 * can remove its listener. unbind() can run only once.
 */
package dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.widget.dialog.SelectFileDialog;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SelectFileDialogUnbinder<T extends SelectFileDialog> implements Unbinder {
  public T target;

  private View paizhaoButton;

  private View xiangcheButton;

  private View wenjianButton;

  private View quxiaoButton;

  public SelectFileDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // dsfv_paizhao is both a target field and a click source, so its view is looked up once, cast
    // for the field, and then given the listener.
    view = finder.findRequiredView(source, R.id.dsfv_paizhao, "field 'mTvPaizhao' and method 'clickView'");
    target.mTvPaizhao = finder.castView(view, R.id.dsfv_paizhao, "field 'mTvPaizhao'", TextView.class);
    paizhaoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickView(v);
      }
    });
    // This view and the two below are click sources only, with no target field; clickView(v) tells
    // all four apart by the view it receives.
    view = finder.findRequiredView(source, R.id.dsfv_xiangche, "method 'clickView'");
    xiangcheButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dsfv_wenjian, "method 'clickView'");
    wenjianButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dsfv_quxiao, "method 'clickView'");
    quxiaoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    // Only these two fields were assigned in the constructor, so they are the only target fields
    // to clear.
    target.mTvPaizhao = null;

    // Each listener calls the constructor's target directly, so it must be removed here, or clicks
    // would still reach the dialog after unbinding.
    paizhaoButton.setOnClickListener(null);
    paizhaoButton = null;
    xiangcheButton.setOnClickListener(null);
    xiangcheButton = null;
    wenjianButton.setOnClickListener(null);
    wenjianButton = null;
    quxiaoButton.setOnClickListener(null);
    quxiaoButton = null;

    this.target = null;
  }
}

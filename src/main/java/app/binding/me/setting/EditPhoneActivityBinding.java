package app.binding.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bainuo.doctor.common.widget.CustomEditText;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.setting.EditPhoneActivity;

/**
 * Binds the change-phone screen's fields; the code button and the commit button are both click
 * sources for onViewClicked.
 */
public class EditPhoneActivityBinding<T extends EditPhoneActivity> implements Unbinder {
  public T target;

  private View viewCode;
  private View viewCommit;

  public EditPhoneActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEdPhone = finder.findRequiredViewAsType(source, R.id.edit_pwd_ed_phone, "field 'mEdPhone'", CustomEditText.class);
    target.mEdCode = finder.findRequiredViewAsType(source, R.id.edit_pwd_ed_code, "field 'mEdCode'", CustomEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.edit_pwd_tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = finder.castView(view, R.id.edit_pwd_tv_code, "field 'mTvCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_bottom_tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = finder.castView(view, R.id.common_bottom_tv_commit, "field 'mTvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdPhone = null;
    target.mEdCode = null;
    target.mTvCode = null;
    target.mTvCommit = null;

    viewCode.setOnClickListener(null);
    viewCode = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}

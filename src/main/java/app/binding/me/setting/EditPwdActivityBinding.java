package app.binding.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bainuo.doctor.common.widget.ClearEditText;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.setting.EditPwdActivity;

/**
 * Binds the three password fields and the commit button, whose click goes to onViewClicked.
 */
public class EditPwdActivityBinding<T extends EditPwdActivity> implements Unbinder {
  public T target;

  private View viewCommit;

  public EditPwdActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mEdOldPwd = finder.findRequiredViewAsType(source, R.id.edit_pwd_ed_old_pwd, "field 'mEdOldPwd'", ClearEditText.class);
    target.mEdNewpwd = finder.findRequiredViewAsType(source, R.id.edit_pwd_ed_newpwd, "field 'mEdNewpwd'", ClearEditText.class);
    target.mEdPwd = finder.findRequiredViewAsType(source, R.id.edit_pwd_ed_pwd, "field 'mEdPwd'", ClearEditText.class);
    View view;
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

    target.mEdOldPwd = null;
    target.mEdNewpwd = null;
    target.mEdPwd = null;
    target.mTvCommit = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}

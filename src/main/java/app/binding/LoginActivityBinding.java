/*
 * Wires a login screen's views to its activity. The constructor looks up each required view by
 * resource id, stores typed references in the target's fields and attaches debounced click
 * listeners that forward to the target's handlers. The six views with listeners are also kept in
 * private fields so that unbind can detach them. unbind nulls the target's view fields, removes
 * every listener and drops the target, so a second call throws.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bainuo.doctor.common.widget.ClearEditText;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.login.LoginActivity;

public class LoginActivityBinding<T extends LoginActivity> implements Unbinder {
  /**
   * This is set to null by unbind, and unbind treats null as its already-cleared flag.
   */
  public T target;

  /**
   * These are kept only so unbind can remove the listeners, including for views that have no field
   * on the target.
   */
  private View viewLogin;
  private View viewCheck;
  private View viewSendCode;
  private View viewWx;
  private View viewProtocal;
  private View viewUserProtocal;

  public LoginActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The lookup throws, naming the description string, when the id is absent from the layout; the
    // typed lookup also throws when the view's class does not match.
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.login_et_phone, "field 'mEtPhone'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.login_tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.login_tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
    // reset, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This check view calls onRegisterIcClick with no argument. Every other view here shares
    // onViewClicked, which must tell them apart by the view passed in.
    view = finder.findRequiredView(source, R.id.register_ic_check, "field 'mImgCheck' and method 'onRegisterIcClick'");
    target.mImgCheck = finder.castView(view, R.id.register_ic_check, "field 'mImgCheck'", ImageView.class);
    viewCheck = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterIcClick();
      }
    });
    target.mEdCode = finder.findRequiredViewAsType(source, R.id.login_ed_code, "field 'mEdCode'", AppCompatEditText.class);
    view = finder.findRequiredView(source, R.id.login_tv_code, "field 'mTvSendcode' and method 'onViewClicked'");
    target.mTvSendcode = finder.castView(view, R.id.login_tv_code, "field 'mTvSendcode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLyCode = finder.findRequiredViewAsType(source, R.id.login_ly_code, "field 'mLyCode'", RelativeLayout.class);
    // Views bound only to a method get no field on the target; the private reference is the only
    // handle to them.
    view = finder.findRequiredView(source, R.id.login_tv_wx, "method 'onViewClicked'");
    viewWx = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_protocal, "method 'onViewClicked'");
    viewProtocal = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_user_protocal, "method 'onViewClicked'");
    viewUserProtocal = view;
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
    // This check makes a second unbind fail before it can touch views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mTvLogin = null;
    target.mImgCheck = null;
    target.mEdCode = null;
    target.mTvSendcode = null;
    target.mLyCode = null;

    // Listeners are removed through the private references, which still hold the views after the
    // target's fields were nulled above.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewProtocal.setOnClickListener(null);
    viewProtocal = null;
    viewUserProtocal.setOnClickListener(null);
    viewUserProtocal = null;

    this.target = null;
  }
}

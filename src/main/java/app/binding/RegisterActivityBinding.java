/*
 * Connects the register screen's views to its activity. Phone, code, password, new-password,
 * title, tip and protocol-layout views go into the target's fields. Click listeners on six views
 * forward either to onViewClicked with the clicked view or to onRegisterIcClick. Each listening
 * view is also kept privately so unbind can remove its listener after the target's fields have
 * been nulled. unbind must run after construction and only once; a second call throws.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bainuo.doctor.common.widget.ClearEditText;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.login.RegisterActivity;

public class RegisterActivityBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * This is null only after unbind, and unbind uses it to detect a repeat call.
   */
  public T target;

  /**
   * These private view references outlive the target's fields during unbind, which is why removing
   * the listeners works in the order used below.
   */
  private View viewSendCode;
  private View viewRegister;
  private View viewCheck;
  private View viewBack;
  private View viewProtocal;
  private View viewUserProtocal;

  public RegisterActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another class throws at this point, with the quoted description in
    // the message.
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.register_et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtCode = finder.findRequiredViewAsType(source, R.id.register_et_code, "field 'mEtCode'", ClearEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.register_tv_sendcode, "field 'mTvSendcode' and method 'onViewClicked'");
    target.mTvSendcode = finder.castView(view, R.id.register_tv_sendcode, "field 'mTvSendcode'", TextView.class);
    viewSendCode = view;
    // Debouncing keeps a rapid double tap from calling onViewClicked twice before the main thread
    // resets the listener.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPwd = finder.findRequiredViewAsType(source, R.id.register_et_pwd, "field 'mEtPwd'", ClearEditText.class);
    view = finder.findRequiredView(source, R.id.register_tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = finder.castView(view, R.id.register_tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This check view's handler takes no argument, unlike the shared onViewClicked.
    view = finder.findRequiredView(source, R.id.register_ic_check, "field 'mImgCheck' and method 'onRegisterIcClick'");
    target.mImgCheck = finder.castView(view, R.id.register_ic_check, "field 'mImgCheck'", ImageView.class);
    viewCheck = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterIcClick();
      }
    });
    // These four views get fields but no listener, so unbind only nulls them.
    target.mLyProtocal = finder.findRequiredViewAsType(source, R.id.register_layout_protocal, "field 'mLyProtocal'", LinearLayout.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.regiter_tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdNewpwd = finder.findRequiredViewAsType(source, R.id.register_et_newpwd, "field 'mEdNewpwd'", ClearEditText.class);
    target.mTvTip = finder.findRequiredViewAsType(source, R.id.regiter_tv_tip, "field 'mTvTip'", TextView.class);
    // The back and both protocol views get a listener but no field. onViewClicked must recognise
    // them by the view it receives.
    view = finder.findRequiredView(source, R.id.register_tv_back, "method 'onViewClicked'");
    viewBack = view;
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
    // The null check ensures the view clean-up below runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvSendcode = null;
    target.mEtPwd = null;
    target.mTvRegister = null;
    target.mImgCheck = null;
    target.mLyProtocal = null;
    target.mTvTitle = null;
    target.mEdNewpwd = null;
    target.mTvTip = null;

    // Passing null detaches each debounced listener, so later clicks no longer reach the activity.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewProtocal.setOnClickListener(null);
    viewProtocal = null;
    viewUserProtocal.setOnClickListener(null);
    viewUserProtocal = null;

    // Clearing the target last arms the repeat-call check and releases the activity.
    this.target = null;
  }
}

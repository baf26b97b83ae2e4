/*
 * Connects the phone-binding screen's views to its activity. The constructor fills the avatar,
 * phone, code, confirm and code-request fields by resource id and routes clicks on the confirm,
 * code and back views to the activity's single onClick handler. That handler has to tell the views
 * apart by the clicked view. unbind clears the fields and listeners and then the target, so a
 * second call throws.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bainuo.doctor.common.widget.ClearEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.login.PhoneBindActivity;

public class PhoneBindActivityBinding<T extends PhoneBindActivity> implements Unbinder {
  /**
   * This reference is non-null from construction until unbind, and that state is what unbind
   * tests.
   */
  public T target;

  private View viewOk;
  private View viewCode;
  private View viewBack;

  public PhoneBindActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mImgAvatart = finder.findRequiredViewAsType(source, R.id.img_avatart, "field 'mImgAvatart'", SimpleDraweeView.class);
    target.mEtPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEdCode = finder.findRequiredViewAsType(source, R.id.ed_code, "field 'mEdCode'", AppCompatEditText.class);
    View view;
    // Every required lookup throws if the id is missing from the inflated layout, so a layout
    // without these views fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tv_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = finder.castView(view, R.id.login_tv_code, "field 'mTvCode'", TextView.class);
    viewCode = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view only gets a listener, with no field, so viewBack is the only reference unbind
    // can use to detach it.
    view = finder.findRequiredView(source, R.id.register_tv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throwing here prevents a repeat unbind from dereferencing the private views, which are null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgAvatart = null;
    target.mEtPhone = null;
    target.mEdCode = null;
    target.tvOk = null;
    target.mTvCode = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}

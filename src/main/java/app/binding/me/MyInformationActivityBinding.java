package app.binding.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.MyInformationActivity;

/**
 * Binds the profile screen's avatar and text fields and routes the row clicks to onViewClicked.
 * The rows have no target field; the view fields keep them so unbind can detach the listeners.
 */
public class MyInformationActivityBinding<T extends MyInformationActivity> implements Unbinder {
  public T target;

  private View viewAvatar;
  private View viewName;
  private View viewPhone;
  private View viewPwd;
  private View viewWx;
  private View viewOutLogin;
  private View viewDelete;

  public MyInformationActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mImgAvatar = finder.findRequiredViewAsType(source, R.id.myinformation_img_avatar, "field 'mImgAvatar'", SimpleDraweeView.class);
    target.mTvName = finder.findRequiredViewAsType(source, R.id.myinformation_tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = finder.findRequiredViewAsType(source, R.id.myinformation_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvWx = finder.findRequiredViewAsType(source, R.id.myinformation_tv_wx, "field 'mTvWx'", TextView.class);
    target.myinformationTvPwd = finder.findRequiredViewAsType(source, R.id.myinformation_tv_pwd, "field 'myinformationTvPwd'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.myinformation_ly_avatar, "method 'onViewClicked'");
    viewAvatar = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinformation_ly_name, "method 'onViewClicked'");
    viewName = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinformation_ly_phone, "method 'onViewClicked'");
    viewPhone = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinformation_ly_pwd, "method 'onViewClicked'");
    viewPwd = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinformation_ly_wx, "method 'onViewClicked'");
    viewWx = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myinfomation_tv_outlogin, "method 'onViewClicked'");
    viewOutLogin = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewDelete = view;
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

    target.mImgAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvWx = null;
    target.myinformationTvPwd = null;

    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPwd.setOnClickListener(null);
    viewPwd = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewOutLogin.setOnClickListener(null);
    viewOutLogin = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    this.target = null;
  }
}

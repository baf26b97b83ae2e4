package app.binding.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.MeFragment;

/**
 * Binds the me tab's header views into the fragment and routes the header clicks to onViewClicked.
 */
public class MeFragmentBinding<T extends MeFragment> implements Unbinder {
  public T target;

  private View viewAvatar;
  private View viewSetting;
  private View viewUserContent;
  private View viewPay;

  public MeFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.me_sd_avatar, "field 'mImgAvatar' and method 'onViewClicked'");
    target.mImgAvatar = finder.castView(view, R.id.me_sd_avatar, "field 'mImgAvatar'", SimpleDraweeView.class);
    viewAvatar = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = finder.findRequiredViewAsType(source, R.id.me_tv_name, "field 'mTvName'", TextView.class);
    target.mTvDepartment = finder.findRequiredViewAsType(source, R.id.me_tv_department, "field 'mTvDepartment'", TextView.class);
    target.mLyItem = finder.findRequiredViewAsType(source, R.id.me_ly_item, "field 'mLyItem'", LinearLayout.class);
    target.mTvCoinCount = finder.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'mTvCoinCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.me_tv_setting, "method 'onViewClicked'");
    viewSetting = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_ly_usercontent, "method 'onViewClicked'");
    viewUserContent = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.me_tv_pay, "method 'onViewClicked'");
    viewPay = view;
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
    target.mTvDepartment = null;
    target.mLyItem = null;
    target.mTvCoinCount = null;

    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewUserContent.setOnClickListener(null);
    viewUserContent = null;
    viewPay.setOnClickListener(null);
    viewPay = null;

    this.target = null;
  }
}

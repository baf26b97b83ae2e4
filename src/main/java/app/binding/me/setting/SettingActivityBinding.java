package app.binding.me.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.setting.SettingActivity;

/**
 * Binds the settings screen's version and WeChat labels and routes its four entries' clicks to
 * onViewClicked.
 */
public class SettingActivityBinding<T extends SettingActivity> implements Unbinder {
  public T target;

  private View viewAbout;
  private View viewVersion;
  private View viewOut;
  private View viewBindWx;

  public SettingActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvVersion = finder.findRequiredViewAsType(source, R.id.setting_tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvBindwx = finder.findRequiredViewAsType(source, R.id.setting_tv_bindwx, "field 'mTvBindwx'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.setting_tv_up_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_ly_version, "method 'onViewClicked'");
    viewVersion = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_tv_out, "method 'onViewClicked'");
    viewOut = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_ly_bindwx, "method 'onViewClicked'");
    viewBindWx = view;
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

    target.mTvVersion = null;
    target.mTvBindwx = null;

    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewOut.setOnClickListener(null);
    viewOut = null;
    viewBindWx.setOnClickListener(null);
    viewBindWx = null;

    this.target = null;
  }
}

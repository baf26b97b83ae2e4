/*
 * Binds the main screen's view pager and tab layout into the activity's fields when constructed,
 * and nulls them on unbind. No click listeners are attached, so unbind only clears fields. It then
 * drops the target, so calling it again throws.
 */
package app.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bainuo.doctor.common.widget.IndexViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.main.MainActivity;

public class MainActivityBinding<T extends MainActivity> implements Unbinder {
  public T target;

  public MainActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Either lookup throws if the layout lacks the id or the view's class differs.
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", IndexViewPager.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.index_tablayout, "field 'mTabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mTabLayout = null;

    this.target = null;
  }
}

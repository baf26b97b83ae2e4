/*
 * Fills a VipHolderView's mTvTitle, mTvContent, mTvHot, mImgSelect and mLyContent fields from
 * source, each through a required lookup that throws when its id is missing. unbind nulls the five
 * fields and then activity. There are no listeners to detach, and a second unbind throws because
 * activity is already null.
 */
package app.vip.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.me.vip.VipAdapter;

import butterknife.internal.Finder;

public class VipHolderBinding<T extends VipAdapter.VipHolderView> implements Unbinder {
  public T activity;

  public VipHolderBinding(T target, Finder finder, Object source) {
    activity = target;

    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvHot = finder.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mImgSelect = finder.findRequiredViewAsType(source, R.id.img_select, "field 'mImgSelect'", ImageView.class);
    target.mLyContent = finder.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvHot = null;
    target.mImgSelect = null;
    target.mLyContent = null;

    activity = null;
  }
}

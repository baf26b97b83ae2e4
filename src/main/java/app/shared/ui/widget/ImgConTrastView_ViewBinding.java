/*
 * Connects an ImgConTrastView to its own layout: the constructor finds the LineView, the two
 * ImageViews, the line ImageView and the RelativeLayout content area by id. It assigns each to a
 * field on the view, and any lookup fails if its id is missing. unbind nulls those fields once.
 */
package app.shared.ui.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selvevan.photorepair.R;
import com.selvevan.photorepair.widget.ImgConTrastView;
import com.selvevan.photorepair.widget.LineView;

/**
 * Binds the contrast view's line, its two images, the line image and the content area.
 */
public class ImgConTrastView_ViewBinding<T extends ImgConTrastView> implements Unbinder {
  public T target;

  public ImgConTrastView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLyLineview = finder.findRequiredViewAsType(source, R.id.ly_lineview, "field 'mLyLineview'", LineView.class);
    target.mImgXiufuqian = finder.findRequiredViewAsType(source, R.id.img_xiufuqian, "field 'mImgXiufuqian'", ImageView.class);
    target.mImgXiufuhou = finder.findRequiredViewAsType(source, R.id.img_xiufuhou, "field 'mImgXiufuhou'", ImageView.class);
    target.mImageLine = finder.findRequiredViewAsType(source, R.id.image_line, "field 'mImageLine'", ImageView.class);
    target.mLyContent = finder.findRequiredViewAsType(source, R.id.ly_content, "field 'mLyContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields makes the view drop its references to its children.
    target.mLyLineview = null;
    target.mImgXiufuqian = null;
    target.mImgXiufuhou = null;
    target.mImageLine = null;
    target.mLyContent = null;

    this.target = null;
  }
}

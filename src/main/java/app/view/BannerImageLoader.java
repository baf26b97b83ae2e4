/*
 * Supplies banner slides as Fresco images. createImageView inflates one from a layout with no
 * parent, and displayImage loads a BannerInfo's icon URI into it.
 */
package app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvevan.photorepair.R;
import com.briletec.model.BannerInfo;

import common.banner.BannerViewLoader;

public class BannerImageLoader implements BannerViewLoader<ImageView> {
  @Override public ImageView createImageView(Context context) {
    // The layout's root must be a SimpleDraweeView, or this cast throws.
    return (SimpleDraweeView) LayoutInflater.from(context).inflate(R.layout.item_image_banner, null);
  }

  @Override public void displayImage(Context context, Object path, ImageView imageView) {
    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) imageView;
    // A path of any other type leaves the view unchanged.
    if (path instanceof BannerInfo) {
      simpleDraweeView.setImageURI(((BannerInfo) path).getIcon());
    }
  }
}

package module.common.base.core.image;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows a picture URL through Fresco.
 */
public class ImageLoader {
    public static void showImage(String url, SimpleDraweeView view) {
        view.setImageURI(url);
    }
}

package common.banner;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and shows a banner item in it.
 */
public interface BannerViewLoader<T extends View> {
    T createImageView(Context context);

    void displayImage(Context context, Object path, T imageView);
}

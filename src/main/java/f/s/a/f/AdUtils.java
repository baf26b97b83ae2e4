package f.s.a.f;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.briletec.model.BannerInfo;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.orhanobut.hawk.Hawk;

import f.c.a.a.j.FileNameUtils;
import shared.photo.app.util.PhotoFileUtils;

import java.io.File;

/**
 * The launch screen's cover (启动页广告): the config's ad is kept under "SplashScreen" and its
 * picture in a cache file.
 */
public class AdUtils {
    /**
     * A null ad deletes the saved one (Hawk.put with null deletes), so the cover is not shown.
     * Otherwise the ad's icon is fetched off the main thread into the cache file that the launch
     * screen decodes the cover from, unless that file (named after the icon URL) is there already.
     */
    public static void showAd(BannerInfo ad, Context context) {
        Hawk.put("SplashScreen", ad);
        if (ad == null) {
            return;
        }
        final String path = PhotoFileUtils.getCachePath(FileNameUtils.fromUrl(ad.getIcon()) + ".jpg");
        if (new File(path).exists()) {
            return;
        }
        Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(ad.getIcon()), context).subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                if (result == null) {
                    return;
                }
                try {
                    FileIOUtils.writeFileFromIS(path, new PooledByteBufferInputStream(result.get()));
                } finally {
                    CloseableReference.closeSafely(result);
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
            }
        }, ThreadUtils.getIoPool());
    }
}

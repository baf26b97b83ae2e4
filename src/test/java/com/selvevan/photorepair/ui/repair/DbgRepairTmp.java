package com.selvevan.photorepair.ui.repair;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selvevan.photorepair.Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DbgRepairTmp {
    @Test
    public void fetch() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", out);
        String url = Stub.server().store(out.toByteArray(), "x.png");
        final Object[] res = new Object[1];
        DataSource<CloseableReference<CloseableImage>> ds = Fresco.getImagePipeline().fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build(), null);
        ds.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                res[0] = bitmap;
                System.out.println("DBG ok " + bitmap);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                res[0] = dataSource.getFailureCause();
                System.out.println("DBG fail " + dataSource.getFailureCause());
                dataSource.getFailureCause().printStackTrace(System.out);
            }
        }, CallerThreadExecutor.getInstance());
        try { Stub.waitFor(() -> res[0] != null); } catch (AssertionError e) { System.out.println("DBG timeout " + ds.isFinished() + " " + ds.getProgress()); for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) { System.out.println("DBG thread " + t.getKey().getName()); for (StackTraceElement el : t.getValue()) System.out.println("DBG    " + el); } }
    }
}

/*
 * Shows a finished repair. The RepairPhotoInfo passed by launch feeds its old and new photo URLs
 * into an ImgConTrastView for side-by-side comparison. Separately, loadImage fetches the new photo
 * as a decoded bitmap and keeps a copy. The save button writes that copy as a JPEG under the
 * external storage DCIM/Camera folder and asks the media scanner to index it. The share button
 * opens a ShareFragment with the item's share data. Saving does nothing until the bitmap has
 * arrived.
 */
package com.selvevan.photorepair.ui.repair.finish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.blankj.utilcode.util.ImageUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.share.ShareFragment;
import com.selvevan.photorepair.widget.ImgConTrastView;
import com.briletec.model.repair.RepairPhotoInfo;

import app.common.utils.ToastUtils;

import java.io.File;
import java.util.UUID;

public class RepairFinishActivity extends BaseActivity {
    /**
     * This key is shared between launch and initView, which reads the extra back.
     */
    private static final String EXTRA_PHOTO_INFO = "PHOTO_INFO";

    @BindView(R.id.imgcontrastview)
    public ImgConTrastView mImgConTrastView;
    private RepairPhotoInfo photoInfo;
    /**
     * Stays null until the new photo's decoded bitmap arrives, and the save click returns early
     * while it is null.
     */
    private Bitmap bitmap;

    public static void launch(Context context, RepairPhotoInfo item) {
        Intent intent = new Intent(context, RepairFinishActivity.class);
        intent.putExtra(EXTRA_PHOTO_INFO, item);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_repair_finish);
    }

    /**
     * 根据url获取图片
     */
    public void loadImage(String pathUrl, final String photoType) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(pathUrl))
                .setProgressiveRenderingEnabled(true)
                .build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = imagePipeline.fetchDecodedImage(request, this);
        BaseBitmapDataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }

            //拿到bitmap
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // Bitmaps for other photo types are fetched but not kept. The pipeline may free its
                // bitmap once this returns, so a copy is kept for saving.
                if (ImgConTrastView.NEW_PHOTO_TAG.equals(photoType)) {
                    RepairFinishActivity.this.bitmap = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                }
            }
        };

        // Callbacks run directly on whichever thread delivers the result rather than being posted
        // to another executor.
        dataSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());

        GenericDraweeHierarchyBuilder hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setProgressBarImage(new ProgressBarDrawable());
        DraweeHolder<GenericDraweeHierarchy> draweeHolder =
                DraweeHolder.create(hierarchy.build(), mContext);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(request);
        controllerBuilder.build().onClick();
    }

    @Override
    public void initView() {
        setToolbarTitle("修复完成");
        photoInfo = (RepairPhotoInfo) getIntent().getSerializableExtra(EXTRA_PHOTO_INFO);
        // With no extra, the comparison view stays empty and bitmap never gets set.
        if (photoInfo != null) {
            mImgConTrastView.loadPhoto(photoInfo.getOldUrl(), ImgConTrastView.OLD_PHOTO_TAG);
            mImgConTrastView.loadPhoto(photoInfo.getNewUrl(), ImgConTrastView.NEW_PHOTO_TAG);
            // The new photo URL is requested twice: once for display in the comparison view, and
            // once here for a bitmap that can be saved.
            loadImage(photoInfo.getNewUrl(), ImgConTrastView.NEW_PHOTO_TAG);
        }
    }

    @OnClick({R.id.repair_finish_tv_save, R.id.repair_finish_tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.repair_finish_tv_save:
                if (bitmap == null) {
                    return;
                }
                // A random UUID names each file, so repeated saves of the same photo never
                // overwrite one another, giving a path like DCIM/Camera/<uuid>.jpg.
                String filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera" + File.separator + UUID.randomUUID().toString() + ".jpg";
                // When save returns false, no scan broadcast or toast follows. On success, the
                // scan broadcast lets gallery apps find the new file.
                if (ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.JPEG)) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                    ToastUtils.show("保存成功");
                }
                break;
            case R.id.repair_finish_tv_share:
                // Sharing needs both the photo info and its share data; if either is missing the
                // tap does nothing.
                if (photoInfo != null && photoInfo.getShareDTO() != null) {
                    ShareFragment.newInstance(photoInfo.getShareDTO()).show(getSupportFragmentManager(), "share_url");
                }
                break;
        }
    }
}

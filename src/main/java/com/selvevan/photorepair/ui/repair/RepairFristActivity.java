/*
 * First screen of the photo repair flow: it shows a before-and-after sample and example photos,
 * then lets the user choose one picture. The repair type from the intent picks the content:
 * "CREASE_OLD_PHOTO" swaps in its own title, text, comparison and example images, and any other
 * value keeps the layout's text with the old-photo comparison. After a permission check,
 * ImagePicker returns one local image with no upload. Luban compresses it and UCrop crops it into
 * a new cache file. A successful crop result opens RepairPhotoActivity with the cropped Uri and
 * the unchanged repair type.
 */
package com.selvevan.photorepair.ui.repair;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.bainuo.doctor.common.base.BaseApplication;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.widget.ImgConTrastView;
import com.yalantis.ucrop.UCrop;

import shared.common.base.core.media.picker.ImagePicker;
import core.common.ui.base.media.picker.model.ImageInfo;
import app.net.api.OssApi;
import core.app.repair.util.CollectionUtils;
import core.app.repair.util.PermissionUtils;
import shared.photo.app.util.PhotoFileUtils;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class RepairFristActivity extends BaseActivity {

    /**
     * Read from the intent in initView and passed on unchanged to RepairPhotoActivity.
     */
    private String repairType;

    private ImagePicker imagePicker;

    /**
     * Used both when start writes the extra and when initView reads it.
     */
    private static final String REPAIR_TYPE_KEY = "TYPE_REPAIR";

    @BindView(R.id.repairfirst_ly_photo)
    public ImgConTrastView mImgConTrastView;

    @BindView(R.id.repairfirst_tv_title)
    public TextView mTvTitle;

    @BindView(R.id.tv_desc)
    public TextView mTvDesc;

    @BindView(R.id.img_exempli_1)
    public ImageView mImgExempli1;
    @BindView(R.id.img_exempli_2)
    public ImageView mImgExempli2;
    @BindView(R.id.img_exempli_3)
    public ImageView mImgExempli3;

    /**
     * The crop target is named by the current time in milliseconds, so each crop writes a new
     * cache file; UCrop reports back through onActivityResult with UCrop.REQUEST_CROP.
     */
    private void cropImage(String filePath) {
        Uri sourceUri = Uri.fromFile(new File(filePath));
        String tmpFileName = System.currentTimeMillis() + "";
        String dest = PhotoFileUtils.getCachePath(tmpFileName);
        Uri destinationUri = Uri.fromFile(new File(dest));
        UCrop.of(sourceUri, destinationUri).start(this);
    }

    public static void start(Context context, String repairType) {
        Intent intent = new Intent(context, RepairFristActivity.class);
        intent.putExtra(REPAIR_TYPE_KEY, repairType);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setMainTitle("老照片修复");
        repairType = getIntent().getStringExtra(REPAIR_TYPE_KEY);
        imagePicker = new ImagePicker(this, new OssApi());
        // One image only, and autoUpload is off, so the picker only returns a local path; the
        // upload happens later on the next screen.
        imagePicker.selector.setMaxCount(1);
        imagePicker.autoUpload = false;
        imagePicker.setListener(new ImagePicker.Listener() {
            @Override
            public void onImagesSelected(boolean success, List<ImageInfo> images) {
                // An empty selection ends here; otherwise only the first image is used.
                if (CollectionUtils.isListEmpty(images)) {
                    return;
                }
                // Declared final so the compression error path can still crop the uncompressed
                // source.
                final ImageInfo item = images.get(0);
                // 先压缩再裁剪，压缩失败时裁剪原图
                Luban.with(BaseApplication.getInstance())
                        .load(new File(item.getSrcPath())).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        cropImage(file.getPath());
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        cropImage(item.getSrcPath());
                    }
                }).launch();
            }

            @Override
            public void onImageStateChanged(boolean state, ImageInfo item) {

            }

            @Override
            public void onImageUploaded(boolean success, ImageInfo item) {

            }

            @Override
            public void onUploadProgress(String id, int progress) {

            }
        });
        // Old-photo comparison images are the default; only the crease type changes the images,
        // title, description and examples.
        int oldImgId, newImgId;
        if ("CREASE_OLD_PHOTO".equals(repairType)) {
            oldImgId = R.mipmap.marphoto_contrast1;
            newImgId = R.mipmap.marphoto_contrast2;
            setMainTitle("破损照片修复");
            mTvTitle.setText("破损照片修复");
            mTvDesc.setText("使用人工智能算法，针对破损照片中缺失的图像部分进行修补，提升整体清晰度，还原照片本来状态，让珍贵的回忆得以保留。如果需要先用手机对老照片进行翻拍，请找好角度，避免画面反光、被遮挡等。");
            mImgExempli1.setImageResource(R.mipmap.marphoto_1);
            mImgExempli2.setImageResource(R.mipmap.marphoto_2);
            mImgExempli3.setImageResource(R.mipmap.marphoto_3);
        } else {
            oldImgId = R.mipmap.oldphoto_contrast1;
            newImgId = R.mipmap.oldphoto_contrast2;
        }
        mImgConTrastView.setImgScaling(false);
        // Both bitmaps are decoded in full from resources and given to the comparison view, old
        // first and then new.
        Bitmap oldBitmap = BitmapFactory.decodeResource(getResources(), oldImgId);
        mImgConTrastView.setOldPhotoBitmap(oldBitmap);
        Bitmap newBitmap = BitmapFactory.decodeResource(getResources(), newImgId);
        mImgConTrastView.setNewPhotoBitmap(newBitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop result that carries data moves on to the next screen. Every other
        // result goes to the picker, including its own request codes.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            // UCrop.getOutput gives back the destination Uri that cropImage chose.
            RepairPhotoActivity.start(mContext, UCrop.getOutput(data), repairType);
        } else {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.repairfirst_tv_upload_new)
    public void onClick() {
        // The picker opens only when checkPermission returns true. Otherwise the tap does
        // nothing.
        if (!PermissionUtils.checkPermission(mContext)) {
            return;
        }
        imagePicker.selector.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen never registers for EventBus, unlike the next screen.
        setContentLayout(R.layout.activity_repairfirst);
    }
}

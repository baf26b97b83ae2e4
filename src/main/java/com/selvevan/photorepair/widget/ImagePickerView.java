/*
 * Wraps an image-grid picker (drag enabled, up to 30 images by default, uploads through OssApi) in
 * a LinearLayout and routes its add button to a file-source dialog. Choosing the camera runs the
 * permission checks, which request storage first and camera second, and opens the camera only once
 * both are granted. Choosing the album opens the picker's album right away. Images also arrive as
 * EventBus ImagePickEvents tagged with this class's simple name: the view registers on the default
 * bus when built and unregisters in release. The context must be an AppCompatActivity, and the
 * host must pass activity results in through handleActivityResult.
 */
package com.selvevan.photorepair.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.bainuo.doctor.common.image_support.imghandle.view.ImagePickerRecyclerView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.widget.dialog.SelectFileDialog;

import core.common.ui.base.media.picker.model.ImageInfo;
import app.common.core.base.image.picker.listener.ImagePickViewListener;
import app.net.api.OssApi;

import dialog.ActionCallback;
import app.shared.ui.widget.dialog.ImagePickEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择图片控件
 */
public class ImagePickerView extends LinearLayout {
    /**
     * Rebuilt on every add click, so it holds only the latest dialog; checkPermissionsAndPickImage
     * dismisses it and expects an add click to have happened first.
     */
    private SelectFileDialog fileDialog;
    /**
     * Used for both the storage and the camera request, so a permission result with this code does
     * not say which permission it was for.
     */
    public final static int PERMISSION_REQUEST_CODE = 110;

    public ImagePickerView(Context context) {
        super(context);
        initView();
    }

    public ImagePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private ImagePickerRecyclerView recyclerView;

    /**
     * The recycler must be found before it is configured, and setNestedScrollingEnabled comes last
     * because this class's override forwards to recyclerView.
     */
    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.item_imagepick, this);
        recyclerView = findViewById(R.id.imagepick_recycler);
        // Every registered instance stays referenced by the default bus until release unregisters
        // it.
        EventBus.getDefault().register(this);
        recyclerView.setDragTouch(true);
        recyclerView.initLayout(1, -1);
        // A default only; setMaxCount overrides it later.
        recyclerView.setMaxCount(30);
        recyclerView.setUploadFileApi(new OssApi());
        recyclerView.setImagePickViewListener(new ImagePickViewListener() {
            @Override
            public void onImagesDeleted(List<ImageInfo> images) {

            }

            @Override
            public void onImagesChanged(List<ImageInfo> images) {
            }

            @Override
            public void onImagesAdded(List<ImageInfo> images) {
            }

            @Override
            public boolean onAddClick() {
                // Each tap makes a new dialog and replaces the field, so older dialogs are no
                // longer reachable from here.
                fileDialog = SelectFileDialog.newInstance(SelectFileDialog.TYPE_CAMERA);
                fileDialog.setCallback(new ActionCallback() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    public void onResult(int type, Object value) {
                        // The camera branch leaves the dialog open until both permissions are
                        // granted and the camera opens; album dismisses at once, and type 3 only
                        // dismisses.
                        switch (type) {
                            case SelectFileDialog.TYPE_CAMERA:
                                checkPermissionsAndPickImage();
                                break;
                            case SelectFileDialog.TYPE_ALBUM:
                                recyclerView.openAlbum();
                                fileDialog.dismiss();
                                break;
                            case 3:
                                fileDialog.dismiss();
                                break;
                        }
                    }
                });
                // Casts the context to AppCompatActivity to reach its fragment manager; any other
                // context throws ClassCastException.
                fileDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "SelectFileDialog");
                return true;
            }
        });
        setNestedScrollingEnabled(false);
    }

    /**
     * 请求权限，需要时先显示说明
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissionWithRationale(final String permission, final String rationale, final int requestCode) {
        // This is true when the permission was asked for before and denied. The user then sees the
        // rationale, and only the positive button re-requests; the negative button has no listener
        // and just closes the dialog.
        if (((Activity) getContext()).shouldShowRequestPermissionRationale(permission)) {
            new androidx.appcompat.app.AlertDialog.Builder(getContext())
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((Activity) getContext()).requestPermissions(new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ((Activity) getContext()).requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * 设置是否禁用
     */
    public void setDisabled(boolean disabled) {
        // Forwarded directly; this class keeps no disabled state of its own.
        recyclerView.setDisabled(disabled);
    }

    public boolean hasPendingUpload() {
        // True while the recycler reports an upload in progress, so a host can wait before reading
        // getImages.
        return recyclerView.isUploading();
    }

    /**
     * 获取到回调数据
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and album results come back through the host Activity, so without this forwarding
        // the picked images never reach the grid.
        recyclerView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回数据
     */
    public List<ImageInfo> getImages() {
        return recyclerView.getImages();
    }

    /**
     * 释放control
     */
    public void release() {
        // Pairs with the EventBus.getDefault().register(this) call in initView; call it when the host is finished with
        // this view.
        EventBus.getDefault().unregister(this);
        // Guards against release on an instance whose recycler was never found.
        if (recyclerView != null) {
            recyclerView.release();
        }

    }

    /**
     * 接收图片事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(ImagePickEvent imageEvent) {
        // Events tagged for any other receiver are ignored, so several pickers can share the bus
        // only if they use other tags.
        if (!ImagePickerView.class.getSimpleName().equals(imageEvent.getTag())) return;
        // Null or empty image lists are dropped before anything reaches the recycler.
        if (imageEvent.getImages() == null || imageEvent.getImages().isEmpty()) {
            return;
        }
        recyclerView.addImages(imageEvent.getImages());
    }

    /**
     * 检查存储和相机权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkPermissionsAndPickImage() {
        //检查是否有读写文件。如果没有赋予权限。
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Requests only storage and returns. Camera is not checked on this pass, so picking
            // camera again after granting reruns the checks.
            ImagePickerView.this.requestPermissionWithRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getContext().getString(R.string.mis_permission_rationale_write_storage), PERMISSION_REQUEST_CODE);
            //检查是否有相机权限，如果没有则赋予权限
        } else if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Reached only when storage is already granted.
            ImagePickerView.this.requestPermissionWithRationale(Manifest.permission.CAMERA, "相机权限", PERMISSION_REQUEST_CODE);
        } else {
            // Needs both permissions granted, and the context must be an Activity.
            recyclerView.openCamera((Activity) getContext());
            fileDialog.dismiss();
        }
    }

    public void setDragTouch(boolean canTouch) {
        recyclerView.setDragTouch(canTouch);
    }

    public void setGridCount(int count) {
        recyclerView.setGridCount(count);
    }

    public void setListImage(List<ImageInfo> imageBeanList) {
        recyclerView.setListImage(imageBeanList);
    }

    public void setMaxCount(int maxCount) {
        recyclerView.setMaxCount(maxCount);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Sets nested scrolling on the inner recycler, not on this LinearLayout.
        recyclerView.setNestedScrollingEnabled(enabled);
    }
}

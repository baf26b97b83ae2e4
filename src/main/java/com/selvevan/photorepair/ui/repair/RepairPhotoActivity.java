/*
 * Confirmation screen that shows the cropped photo from the intent data and runs the upload and
 * submit step of a repair. The pay button opens RepairConfirmDialog. The upload starts when a
 * RepairEmptyPlaceholder event arrives on the main thread. Uploader sends the file through OssApi,
 * and the returned URL is submitted with the repair type through addRepairRecord. A successful
 * submit opens RepairDoingActivity and closes this screen. On each resume the current user info is
 * fetched again, cached in UserManager, and the dialog is refreshed.
 */
package com.selvevan.photorepair.ui.repair;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.blankj.utilcode.util.LogUtils;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.doing.RepairDoingActivity;
import com.selvevan.photorepair.widget.dialog.RepairConfirmDialog;
import com.briletec.model.UserInfo;
import com.briletec.model.repair.RepairPhotoInfo;

import app.net.base.core.http.ResponseCallback;
import shared.common.base.core.media.picker.upload.BaseUploader;
import shared.common.base.core.media.picker.upload.UploadTask;
import shared.common.base.core.media.picker.upload.Uploader;
import app.net.api.OldPhotoApi;
import app.net.api.OssApi;
import app.net.api.UserApi;
import app.net.client.remote.data.UserManager;
import app.repair.ui.RepairEmptyPlaceholder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairPhotoActivity extends BaseActivity {

    @BindView(R.id.repair_photo_img_photo)
    public ImageView mImgPhoto;

    /**
     * Built in initView through setupUploader; onUploadRequested needs it to be set.
     */
    private Uploader uploader;
    private RepairConfirmDialog confirmDialog;
    private OldPhotoApi repository;
    private UserApi userRepository = new UserApi();
    private Uri photoUri;
    private String repairType;

    private static final String REPAIR_TYPE_KEY = "TYPE_REPAIR";

    /**
     * The loading dialog opened in onUploadRequested stays up through this request, and both
     * callbacks close it.
     */
    private void submitRepair(String url) {
        repository.addRepairRecord(repairType, url, new ResponseCallback<RepairPhotoInfo>() {
            @Override
            public void onFailure(int code, String response, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(RepairPhotoInfo data, String msg, String code) {
                hideLoading();
                RepairDoingActivity.launch(mContext, data);
                // Finishing here takes this screen off the back stack once the repair record
                // exists.
                finish();
            }
        });
    }

    private void setupUploader() {
        uploader = new Uploader(new OssApi());
        uploader.setUploadListener(new BaseUploader.Listener() {
            @Override
            public void onUploadUpdated(UploadTask info) {

            }

            @Override
            public void onUploadStarted(UploadTask info) {

            }

            @Override
            public void onUploadSuccess(UploadTask info) {
                LogUtils.e("onUploadSuccess " + info.getUrl());
                // Upload success goes straight to the submit step, carrying the file's remote URL.
                submitRepair(info.getUrl());
            }

            @Override
            public void onUploadFailed(final UploadTask info) {
                // Closes the upload loading dialog; no record is submitted.
                hideLoading();
                showToast("图片上传失败，请重试");
            }
        });
    }

    public static void start(Context context, Uri uri, String repairType) {
        Intent intent = new Intent(context, RepairPhotoActivity.class);
        intent.setData(uri);
        intent.putExtra(REPAIR_TYPE_KEY, repairType);
        context.startActivity(intent);
    }

    /**
     * Runs from onResume, so the data is fetched again every time the screen comes back to the
     * front.
     */
    public void loadUserInfo() {
        userRepository.getCurrentUserInfo(new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String response, String msg) {
                if (code == 500218) {
                    return;
                }
                RepairPhotoActivity.this.showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo data, String msg, String code) {
                if (data != null) {
                    // The cache is updated before refreshView is called on the dialog.
                    UserManager.getInstance().saveUserInfo(data);
                    confirmDialog.refreshView();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadRequested(RepairEmptyPlaceholder event) {
        // The loading dialog stays open until the upload fails or the submit callback closes it.
        showLoadingDialog(false, "正在上传照片");
        UploadTask task = new UploadTask();
        // Uses the Uri path as a local file path, which matches the file Uri that the crop step
        // writes.
        task.setUploadPath(photoUri.getPath());
        uploader.upload(task);
    }

    @Override
    public void initView() {
        repairType = getIntent().getStringExtra(REPAIR_TYPE_KEY);
        repository = new OldPhotoApi();
        // Intent data set by start, holding the cropped image's Uri.
        photoUri = getIntent().getData();
        setMainTitle("确认修复");
        confirmDialog = new RepairConfirmDialog(mContext);
        confirmDialog.setRepairType(repairType);
        mImgPhoto.setImageURI(photoUri);
        setupUploader();
    }

    @OnClick({R.id.repair_photo_tv_pay_repair, R.id.repair_photo_tv_repcker})
    public void onClick(View v) {
        // Only the pay button does anything; the second bound id falls into the empty default.
        switch (v.getId()) {
            case R.id.repair_photo_tv_pay_repair:
                confirmDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_repair_photo);
        // Needed for onUploadRequested to receive RepairEmptyPlaceholder events.
        registerEventBus();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }
}

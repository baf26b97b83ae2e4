/*
 * Drives the home screen: it loads home data on every resume and on every EmptyBinding event, then
 * fills the banner and a repair-status strip from the result, and routes taps to the repair
 * screens. Enlarge and coloring taps start a chain of steps. The picker returns one image, Luban
 * compresses it, UCrop crops the compressed file or the original, and onActivityResult passes the
 * cropped Uri with repairMode to the repair screen. Click handling and loading write the shared
 * fields repairMode and homeInfo, and the picker callback and the status-strip tap read them
 * later.
 */
package com.selvevan.photorepair.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseApplication;
import com.bainuo.doctor.common.widget.CustomBannerView;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.RepairFristActivity;
import com.selvevan.photorepair.ui.repair.RepairPhotoActivity;
import com.selvevan.photorepair.ui.repair.doing.RepairDoingActivity;
import com.selvevan.photorepair.ui.repair.finish.RepairFinishActivity;
import com.briletec.model.BannerInfo;
import com.briletec.model.HomeInfo;
import com.briletec.model.repair.RepairPhotoInfo;
import com.briletec.model.repair.RepairStateEnum;
import com.yalantis.ucrop.UCrop;

import app.binding.EmptyBinding;
import app.banner.BannerClickHandler;
import app.view.BannerImageLoader;
import core.app.repair.util.CollectionUtils;
import shared.photo.app.util.PhotoFileUtils;
import core.app.repair.util.PermissionUtils;
import app.net.api.OldPhotoApi;
import app.net.api.OssApi;
import app.net.base.core.http.ResponseCallback;
import module.common.base.core.fragment.BaseFragment;
import shared.common.base.core.media.picker.ImagePicker;
import core.common.ui.base.media.picker.model.ImageInfo;
import core.common.ui.base.util.ViewUtils;
import core.common.ui.base.widget.banner.listener.BannerItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description:首页
 */
public class MainPageFragment extends BaseFragment {

    private final String tag = MainPageFragment.class.getSimpleName();
    @BindView(R.id.mainpage_tv_repair_state)
    public TextView mTvRepairState;
    @BindView(R.id.convenientBanner)
    public CustomBannerView mBannerView;

    /**
     * Last loaded home data; it stays null until the first successful load, so status-strip taps
     * do nothing before then.
     */
    private HomeInfo homeInfo;
    private ImagePicker photoPicker;
    /**
     * Set in onClick just before the picker opens; it stays null until an enlarge or coloring tap.
     */
    private String repairMode;
    /**
     * Holds the same items passed to the banner, so an item click can turn a position into its
     * BannerInfo; each load refills it in place.
     */
    private List<BannerInfo> bannerList = new ArrayList<>();

    private OldPhotoApi api = new OldPhotoApi();

    public static MainPageFragment newInstance() {
        return new MainPageFragment();
    }

    /**
     * Any posted EmptyBinding triggers a reload, delivered on the main thread as ThreadMode.MAIN
     * requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(EmptyBinding event) {
        loadHomeInfo();
    }

    @Override
    public void initView() {
        // It is registered here and unregistered in onDestroyView, so each view setup pairs with
        // one teardown.
        EventBus.getDefault().register(this);
        mBannerView.setImageLoader(new BannerImageLoader());
        mBannerView.setAutoPlayDuration(5000);//设置自动轮播间隔5秒
        // The height is set after layout because getWidth returns 0 before the view is measured;
        // if the width is still 0, the height is left unchanged. Example: a width of 720 gives 720
        // * 160 / 320 = 360.
        mBannerView.post(new Runnable() {
            @Override
            public void run() {
                if (mBannerView.getWidth() != 0)
                    // 高度为宽度的一半
                    ViewUtils.setViewHeight(mBannerView, mBannerView.getWidth() * 160 / 320);
            }
        });

        mBannerView.setOnItemClickListener(new BannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks before the first load fills bannerList; after that, position
                // indexes bannerList, which mirrors the banner's data.
                if (!bannerList.isEmpty())
                    new BannerClickHandler().onBannerClick(getContext(), bannerList.get(position));
            }
        });

        setupPhotoPicker();
    }

    /**
     * 初始化图片选择器
     */
    private void setupPhotoPicker() {
        photoPicker = new ImagePicker(getActivity(), new OssApi());
        // Only one image is picked, and onImagesSelected reads only images.get(0).
        photoPicker.selector.setMaxCount(1);
        photoPicker.multiple = false;

        // Only image selection drives the flow; the upload, progress and state callbacks are left
        // empty.
        photoPicker.setListener(new ImagePicker.Listener() {
            @Override
            public void onUploadProgress(String id, int progress) {
            }

            @Override
            public void onImageUploaded(boolean success, final ImageInfo image) {

            }

            @Override
            public void onImageStateChanged(boolean state, ImageInfo image) {
            }

            /**
             * 小照片放大功能的图片宽高不能大于600
             */
            @Override
            public void onImagesSelected(boolean success, List<ImageInfo> images) {
                // A null or empty selection ends the chain, so no crop screen opens.
                if (CollectionUtils.isListEmpty(images))
                    return;
                final ImageInfo info = images.get(0);

                // 小照片放大功能 限制宽或高超过600的图
                if (repairMode == "REALSR") {
                    if (info != null && (!TextUtils.isEmpty(info.getWidth()) && Integer.parseInt(info.getWidth()) > 600
                            || !TextUtils.isEmpty(info.getHeight()) && Integer.parseInt(info.getHeight()) > 600)) {
                        Toast.makeText(getContext(), "\u60a8\u9009\u62e9\u7684\u56fe\u7247\u5c3a\u5bf8\u592a\u5927\u4e86\uff0c\u5c0f\u7167\u7247\u653e\u5927\u529f\u80fd\u4ec5\u652f\u6301\u5c0f\u5c3a\u5bf8\u7684\u56fe\u7247\u4f7f\u7528\u3002", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                //压缩图片
                Luban.with(BaseApplication.getInstance())
                        .load(new File(info.getSrcPath()))
                        .setCompressListener(new OnCompressListener() {

                            @Override
                            public void onError(int index, Throwable e) {
                                // 图片压缩失败,剪切原图
                                cropPhoto(info.getSrcPath());
                            }

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(int index, File file) {
                                // 图片压缩成功后.剪切压缩后的图
                                cropPhoto(file.getPath());
                            }
                        }).launch();
            }
        });
    }

    /**
     * 查询首页数据
     */
    private void loadHomeInfo() {
        // The result arrives through a callback. A failure leaves the banner, bannerList and the
        // status strip as they were.
        api.getHomeInfo(new ResponseCallback<HomeInfo>() {
            @Override
            public void onSuccess(HomeInfo data, String msg, String code) {
                // banner数据
                bannerList.clear();
                bannerList.addAll(data.getBannerList());
                mBannerView.setData(data.getBannerList());
                showRepairRecordTip(data);
            }

            @Override
            public void onFailure(int code, String what, String msg) {

            }
        });
    }

    /**
     * 显示修复记录提示
     */
    private void showRepairRecordTip(HomeInfo data) {
        // Saved for the status-strip tap, which reads the same record later.
        this.homeInfo = data;
        final RepairPhotoInfo repairUIInfo = data.getRePairRecordTipsDTO();
        // Hidden first so that a response with no tip record also hides a strip shown by an
        // earlier load.
        mTvRepairState.setVisibility(View.GONE);
        if (repairUIInfo != null) {

            // Server-sent colours are applied first. For the DOING, FINISH and FAIlD statuses, the
            // fixed colours below override them, so server colours show only for other statuses.
            if (!TextUtils.isEmpty(repairUIInfo.getColour())) {
                mTvRepairState.setBackgroundColor(Color.parseColor(repairUIInfo.getColour()));
            }
            if (!TextUtils.isEmpty(repairUIInfo.getWordColour())) {
                mTvRepairState.setTextColor(Color.parseColor(repairUIInfo.getWordColour()));
            }

            mTvRepairState.setVisibility(View.VISIBLE);
            mTvRepairState.setText(repairUIInfo.getTips());

            if (RepairStateEnum.DOING.name().equals(repairUIInfo.getStatus())) {
                mTvRepairState.setTextColor(getResources().getColor(R.color.common_font_blue));
                mTvRepairState.setBackgroundColor(getResources().getColor(R.color.common_bg_dark_yellow));
                ViewUtils.setLeftDrawable(getContext(), mTvRepairState, R.mipmap.icon_time);
                ViewUtils.setRightDrawable(getContext(), mTvRepairState, R.mipmap.more_b);
            } else if (RepairStateEnum.FINISH.name().equals(repairUIInfo.getStatus())) {
                mTvRepairState.setTextColor(getResources().getColor(R.color.white));
                mTvRepairState.setBackgroundColor(getResources().getColor(R.color.common_bg_green));
                ViewUtils.setLeftDrawable(getContext(), mTvRepairState, R.mipmap.status_right);
                ViewUtils.setRightDrawable(getContext(), mTvRepairState, R.mipmap.more_w);
            } else if (RepairStateEnum.FAIlD.name().equals(repairUIInfo.getStatus())) {
                mTvRepairState.setTextColor(getResources().getColor(R.color.white));
                mTvRepairState.setBackgroundColor(getResources().getColor(R.color.common_bg_brght_red));
                ViewUtils.setLeftDrawable(getContext(), mTvRepairState, R.mipmap.status_wrong);
                ViewUtils.setRightDrawable(getContext(), mTvRepairState, R.mipmap.more_w);
            }
        }
    }


    /**
     * 剪切图片
     */
    private void cropPhoto(String path) {
        // The current time in milliseconds names the cache file, so each crop gets its own
        // destination path.
        String dstPath = PhotoFileUtils.getCachePath("" + System.currentTimeMillis());
        Uri source = Uri.fromFile(new File(path));
        Uri destination = Uri.fromFile(new File(dstPath));
        // Started from the hosting activity with UCrop.REQUEST_CROP; onActivityResult below checks
        // that request code.
        UCrop.of(source, destination).start(getActivity());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop result that failed or has null data, or any other request code, is passed to the
        // picker instead.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            // This is the destination Uri that cropPhoto built.
            final Uri resultUri = UCrop.getOutput(data);

            // 跳修复界面
            RepairPhotoActivity.start(getContext(), resultUri, repairMode);
        } else {
            photoPicker.onActivityResult(requestCode, resultCode, data);
        }
    }


    @OnClick({R.id.mainpage_ly_repair, R.id.mainpage_ly_repair2, R.id.ly_enlarge, R.id.ly_coloring, R.id.mainpage_tv_repair_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mainpage_ly_repair:// 老照片修复
                RepairFristActivity.start(getContext(), "OLD_PHOTO");
                break;
            case R.id.mainpage_ly_repair2:// 老照片修复二
                RepairFristActivity.start(getContext(), "CREASE_OLD_PHOTO");
                break;
            case R.id.ly_enlarge:// 图片放大
                // Without the permission, the tap does nothing and repairMode is left unchanged.
                if (!PermissionUtils.checkPermission(getContext())) {
                    return;
                }
                // repairMode must be set before the picker opens. onImagesSelected reads it for the size
                // check, and the crop result passes it to the repair screen.
                repairMode = "REALSR";
                photoPicker.selector.show();
                break;
            case R.id.ly_coloring:// 图片上色
                if (!PermissionUtils.checkPermission(getContext())) {
                    return;
                }

                repairMode = "DEOLDIFY";
                photoPicker.selector.show();
                break;
            case R.id.mainpage_tv_repair_state:// 修复订单状态点击
                // homeInfo is null until a load succeeds, so taps before then do nothing.
                if (homeInfo == null) return;
                RepairPhotoInfo repairRecord = homeInfo.getRePairRecordTipsDTO();
                if (repairRecord != null) {
                    // Each status opens its own screen, and a failed record sends the user back to
                    // the old-photo repair flow. Any other status opens nothing.
                    if (RepairStateEnum.DOING.name().equals(repairRecord.getStatus())) {
                        RepairDoingActivity.launch(getContext(), repairRecord);
                    } else if (RepairStateEnum.FINISH.name().equals(repairRecord.getStatus())) {
                        RepairFinishActivity.launch(getContext(), repairRecord);
                    } else if (RepairStateEnum.FAIlD.name().equals(repairRecord.getStatus())) {
                        RepairFristActivity.start(getContext(), "OLD_PHOTO");
                    }
                    // Runs after every tap that has a record, whatever its status, and passes the
                    // record id with a null callback.
                    api.signRepairRecord(repairRecord.getId(), null);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so a recreated view registers again without a
        // duplicate subscription.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so coming back from a repair screen refreshes
        // the banner and the status strip.
        loadHomeInfo();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateLayout(container, R.layout.fragment_mainpage);
    }
}

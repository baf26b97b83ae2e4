/*
 * Shows a repair in progress. It reads the RepairPhotoInfo passed by launch, shows the old photo
 * blurred behind a looping load animation, and polls the repair status on a CountDownTimer. Each
 * successful poll updates the progress and tips text. A FINISH status posts a RepairRefreshEvent,
 * opens RepairFinishActivity with the returned item and closes this screen. A FAIlD status shows
 * the tips as a toast and closes it. The timer starts in initView and is cancelled in onDestroy,
 * and if it runs out the screen closes.
 */
package com.selvevan.photorepair.ui.repair.doing;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bainuo.doctor.common.base.BaseActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selvevan.photorepair.R;
import com.selvevan.photorepair.ui.repair.finish.RepairFinishActivity;
import com.briletec.model.repair.RepairPhotoInfo;
import com.briletec.model.repair.RepairStateEnum;

import app.net.api.OldPhotoApi;
import app.repair.ui.RepairRefreshEvent;

import app.net.base.core.http.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

public class RepairDoingActivity extends BaseActivity {

    /**
     * The same key is written by launch and read back in initView, so the two must stay identical.
     */
    private static final String EXTRA_REPAIR_INFO = "REPAIRINFO";
    @BindView(R.id.img_photo)
    public SimpleDraweeView mImgPhoto;
    @BindView(R.id.img_load)
    public ImageView mImgLoad;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;


    private RepairPhotoInfo photoInfo;

    private OldPhotoApi api = new OldPhotoApi();
    public CountDownTimer countDownTimer;

    public static void launch(Context context, RepairPhotoInfo photoInfo) {
        Intent intent = new Intent(context, RepairDoingActivity.class);
        intent.putExtra(EXTRA_REPAIR_INFO, photoInfo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setStatusBar("#00000000", true, false);
        // Without the extra this is null: no image loads and every tick skips polling, so the
        // screen waits until the timer ends or a close button is pressed.
        photoInfo = (RepairPhotoInfo) getIntent().getSerializableExtra(EXTRA_REPAIR_INFO);
        if (photoInfo != null && !TextUtils.isEmpty(photoInfo.getOldUrl())) {
            // Six blur passes with radius 10 make the old photo a soft backdrop rather than a
            // readable image.
            loadBlurredImage(mImgPhoto, photoInfo.getOldUrl(), 6, 10);
        }
        // The cast requires the img_load view's drawable to be an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgLoad.getDrawable();
        animationDrawable.start();

        startCountDownTimer();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_doing);
        ButterKnife.bind(this);
        // initView must run after setContentView and ButterKnife.bind, because it reads the bound
        // mImgLoad and mImgPhoto.
        initView();
    }

    /**
     * At 2000 ms ticks over 1,200,000 ms this gives about 600 polls. Each tick sends a new request
     * without waiting for the previous reply.
     */
    private void startCountDownTimer() {

        // 最长 20 分钟，每 2 秒查询一次修复状态
        countDownTimer = new CountDownTimer(20 * 60 * 1000, 2 * 1000) {
            @Override
            public void onFinish() {
                // Reached only if no FINISH or FAIlD reply closed the screen first; cancel in
                // onDestroy keeps it from firing afterward.
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (photoInfo != null) {
                    queryRepairStatus();
                }
            }
        }.start();

    }

    private void queryRepairStatus() {
        api.getRepairStatus(photoInfo.getId(), photoInfo.getType(), new ResponseCallback<RepairPhotoInfo>() {
            @Override
            public void onSuccess(RepairPhotoInfo item, String msg, String code) {
                // A reply can land after an earlier reply, a close button or the timer already
                // called finish. This check stops it from touching views or launching the finish
                // screen a second time.
                if (isFinishing()) return;
                mTvProgress.setText(item.getProgress());
                mTvTips.setText(item.getTips());
                // Status strings are compared to the enum constant names exactly, so a reply in
                // another letter case matches neither branch and polling continues.
                if (RepairStateEnum.FINISH.name().equals(item.getStatus())) {
                    // Subscribers are notified before this screen closes, so anything listening
                    // for RepairRefreshEvent can reload with the finished repair.
                    EventBus.getDefault().post(new RepairRefreshEvent());
                    RepairFinishActivity.launch(mContext, item);
                    finish();
                } else if (RepairStateEnum.FAIlD.name().equals(item.getStatus())) {
                    showToast(item.getTips());
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String what, String msg) {
            }
        });
    }

    @OnClick({R.id.tv_close, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }


    /**
     * 高斯模糊指定图片
     *
     * @param draweeview      图片控件
     * @param url             高斯模糊的图片
     * @param iterations      模糊迭代次数
     * @param blurRadius      模糊半径
     */
    public static void loadBlurredImage(SimpleDraweeView draweeview, String url, int iterations, int blurRadius) {

        // An exception from parsing the URL or building the request is only printed, and the view
        // keeps whatever controller it already had.
        try {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                    .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                    .build();

            // Handing over the view's current controller lets Fresco reuse it instead of creating
            // a new one for each load.
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeview.getController())
                    .setImageRequest(request);

            draweeview.setController(controllerBuilder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish call, so no poll or finish runs on a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

/*
 * Shows a before/after photo comparison: the before image view's width follows a LineView's
 * horizontal drag, and a handle image moves with it. loadPhoto fetches a URI through the Fresco
 * pipeline, and the tag chooses whether the decoded bitmap goes to the before or after side. Both
 * setters post to their views and, when scaling is on, size the bitmap to screen width with a
 * height from its aspect ratio, capped near screen height. The container height comes from the
 * cv_contentHeight attribute, and the context must be an Activity for the screen-size calls.
 */
package com.selvevan.photorepair.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.selvevan.photorepair.R;

import com.blankj.utilcode.util.ImageUtils;
import core.common.ui.base.util.ViewUtils;
import app.common.core.base.util.ScreenUtils;



public class ImgConTrastView extends LinearLayout {

    /**
     * These are filled by ButterKnife.bind in initView and are null before it runs.
     */
    @BindView(R.id.ly_lineview)
    public LineView mLyLineview;
    @BindView(R.id.img_xiufuqian)
    public ImageView mImgXiufuqian;
    @BindView(R.id.img_xiufuhou)
    public ImageView mImgXiufuhou;
    @BindView(R.id.image_line)
    public ImageView mImageLine;
    @BindView(R.id.ly_content)
    public RelativeLayout mLyContent;

    /**
     * Read from CustomView's cv_contentHeight in pixels, defaulting to 500 px when unset.
     */
    private int contentHeight;

    /**
     * 旧图标签
     */
    public static final String OLD_PHOTO_TAG = "PHOTO_OLD";
    /**
     * 新图标签
     */
    public static final String NEW_PHOTO_TAG = "PHOTO_NEW";
    /**
     * 是否缩放图片
     */
    private boolean imgScaling = true;

    public ImgConTrastView(Context context) {
        super(context);
    }

    public ImgConTrastView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Inflating must come before ButterKnife.bind, or the bound views would not exist yet. The
     * TypedArray is recycled right after its single read.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_img_contrast, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomView);
        contentHeight = (int) typedArray.getDimension(R.styleable.CustomView_cv_contentHeight, 500);
        typedArray.recycle();
        // Sets the container to full width and the configured pixel height.
        mLyContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, contentHeight));
        // The before view starts at half the screen width, e.g. 540 px on a 1080 px wide screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth((Activity) getContext()) / 2, RelativeLayout.LayoutParams.MATCH_PARENT);
        mImgXiufuqian.setLayoutParams(layoutParams);
        // Moves the handle to the centre minus 18 dp, e.g. 540 − 54 = 486 px at density 3.
        mImageLine.setTranslationX(ScreenUtils.getScreenWidth((Activity) getContext()) / 2 - ScreenUtils.dip2px(getContext(), 18f));
        // 设置手指滑动位置监听
        mLyLineview.setOnPositionChangeListener(new LineView.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(int x) {
                // During a drag the before view is exactly x pixels wide, with WRAP_CONTENT height
                // instead of the initial MATCH_PARENT.
                mImgXiufuqian.setLayoutParams(new RelativeLayout.LayoutParams(x, RelativeLayout.LayoutParams.WRAP_CONTENT));
                mImageLine.setTranslationX(x - ScreenUtils.dip2px(getContext(), 18f));
            }
        });

    }

    /**
     * 加载图片
     *
     * @param pathUrl 路径
     * @param tag     标签
     */
    public void loadPhoto(String pathUrl, final String tag) {
        //远程获取网络图片，直接设置
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(pathUrl)).setProgressiveRenderingEnabled(true).build();
        // 作用1 下载图片    作用2 缓存图片   资源文件，但是需要生成一个Bitmap 显示图片
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, this);
        // The subscriber runs on whatever thread delivers the result, which is why both setters
        // post their view work to the UI thread. A tag that matches neither constant drops the
        // bitmap.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The setters use the bitmap after this returns, when the pipeline may have freed
                // it, so they get a copy.
                if (OLD_PHOTO_TAG.equals(tag)) {
                    setOldPhotoBitmap(bitmap.copy(bitmap.getConfig(), false));
                } else if (NEW_PHOTO_TAG.equals(tag)) {
                    setNewPhotoBitmap(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {

            }
        }, CallerThreadExecutor.getInstance());
        // Builds a 300 ms fade hierarchy with a progress bar, then a controller for the same
        // request.
        GenericDraweeHierarchy simpleDraweeHierarchy = new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(300)
                .setProgressBarImage(new ProgressBarDrawable())
                .build();
        DraweeHolder<GenericDraweeHierarchy> draweeHolder = DraweeHolder.create(simpleDraweeHierarchy, getContext());

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeHolder.getController())
                .setImageRequest(request)
                .build();
        // 通过控制器触发一次 onClick
        controller.onClick();
    }

    /**
     * 设置是否同步缩放
     *
     * @param imgScaling true表示按屏幕宽度等比计算高度 默认true
     */
    public void setImgScaling(boolean imgScaling) {
        this.imgScaling = imgScaling;
    }

    /**
     * Posting waits until the view has been laid out, so getHeight gives a real value when scaling
     * is off.
     */
    public void setNewPhotoBitmap(final Bitmap bitmap) {
        mImgXiufuhou.post(new Runnable() {
            @Override
            public void run() {
                int imgHight = mImgXiufuhou.getHeight();
                if (imgScaling) {
                    // Multiplies before dividing to keep integer precision. For example, a 1080 px
                    // screen and an 800×600 bitmap give 1080×600/800 = 810.
                    imgHight = ScreenUtils.getScreenWidth((Activity) getContext()) * bitmap.getHeight() / bitmap.getWidth();
                    if (imgHight > ScreenUtils.getScreenHeight((Activity) getContext())) {
                        // On a 1920 px tall screen, a 500×1500 bitmap gives 3240, which is too
                        // tall, so the height becomes 1920 − 165 (55 dp at density 3) = 1755.
                        imgHight = ScreenUtils.getScreenHeight((Activity) getContext()) - ScreenUtils.dip2px(getContext(), 55);
                    }
                }
                Bitmap scaleBitmap = ImageUtils.scale(bitmap, ScreenUtils.getScreenWidth((Activity) getContext()), imgHight);//图片缩放
                mImgXiufuhou.setImageBitmap(scaleBitmap);
                // Only the after image reveals the container; loading just the before image leaves
                // its visibility unchanged.
                mLyContent.setVisibility(VISIBLE);
            }
        });

    }

    public void setOldPhotoBitmap(final Bitmap bitmap) {

        mImgXiufuqian.post(new Runnable() {
            @Override
            public void run() {
                // Falls back to the after view's height, not the before view's own, when scaling
                // is off.
                int imgHight = mImgXiufuhou.getHeight();
                if (imgScaling) {
                    /**
                     * 等比
                     * bitmap.getHeight() / bitmap.getWidth() = imgHight / ScreenUtils.getScreenWidth
                     */
                    imgHight = ScreenUtils.getScreenWidth((Activity) getContext()) * bitmap.getHeight() / bitmap.getWidth();
                    if (imgHight > ScreenUtils.getScreenHeight((Activity) getContext())) {//是否大于屏幕高度
                        imgHight = ScreenUtils.getScreenHeight((Activity) getContext()) - ScreenUtils.dip2px(getContext(), 55);
                    }
                    //同步高度
                    ViewUtils.setViewHeight(mImgXiufuqian, imgHight);
                    // Keeps the container and the before view the same height, but only when
                    // scaling is on.
                    ViewUtils.setViewHeight(mLyContent, imgHight);
                }

                // Scaled to full screen width even though the before view is narrower, so a narrow
                // view shows part of the bitmap.
                Bitmap bitmapScale = ImageUtils.scale(bitmap, ScreenUtils.getScreenWidth((Activity) getContext()), imgHight);
                mImgXiufuqian.setImageBitmap(bitmapScale);
            }
        });
    }
}

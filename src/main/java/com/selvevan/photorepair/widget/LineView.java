/*
 * Tracks a horizontal drag and reports it to a listener. ACTION_DOWN arms dragging when the touch
 * falls inside a vertical band around centerY. Each ACTION_MOVE then stores x, invalidates, and
 * reports the truncated position, and ACTION_UP disarms.
 */
package com.selvevan.photorepair.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.core.base.util.ScreenUtils;

/**
 * 中间的滑动线
 */

public class LineView extends View {

    private Paint linePaint;   // 画笔
    private float lineX = 500;    // 线的横坐标
    private boolean dragging;  // 是否在拖动
    private float centerY = 800; // 线的中心点纵坐标
    private Bitmap lineBitmap; // 线中心的图片
    private boolean inTouchZone;   // 此区域可以拖动线
    /**
     * Null until set; moves are still tracked, just not reported.
     */
    private OnPositionChangeListener positionChangeListener;    // 监听位置改变

    public LineView(Context context) {
        super(context);

    }

    public LineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePaint.setStrokeWidth(10);
        linePaint.setColor(Color.RED);
        linePaint.setAntiAlias(true);
        // Starts at half the screen width, matching the initial split in ImgConTrastView; the
        // context must be an Activity.
        lineX = ScreenUtils.getScreenWidth((Activity) context) / 2;

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // With centerY 800 the band is y between −1200 and 2800, so nearly any touch on
                // the view arms dragging.
                float currentY = event.getY();
                // 判断坐标是否在 可拖动区域
                if (currentY > (centerY - 2000) && currentY < (centerY + 2000))
                    inTouchZone = true;

                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                if (inTouchZone) {
                    // Stops a scrolling parent from taking over the gesture while the line is
                    // being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    lineX = curX;
                    invalidate();
                    if (positionChangeListener != null) {
                        // The cast truncates, e.g. 540.7 is reported as 540.
                        positionChangeListener.onPositionChanged((int) lineX);
                    }
                } else {
                    //允许父布局拦截后续事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                inTouchZone = false;
                break;
        }
        // Returning true for every event keeps the later MOVE and UP events of the gesture coming
        // to this view.
        return true;
    }


    /**
     * 设置位置在改变监听
     *
     * @param listener 监听位置改变
     */
    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        positionChangeListener = listener;
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(int currentPosition);
    }
}

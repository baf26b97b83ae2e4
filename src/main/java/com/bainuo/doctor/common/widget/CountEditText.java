/*
 * setTextLimit both caps the input with a LengthFilter and stores the limit that onDraw shows;
 * until it is called limit is 0 and no counter is drawn. The counter is redrawn with the text,
 * e.g. 12 typed characters with limit 200 draw "12/200".
 */
package com.bainuo.doctor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.selvevan.photorepair.R;

/**
 * Multi-line input limited to setTextLimit characters, with "count/limit" drawn at its bottom
 * right.
 */
public class CountEditText extends AppCompatEditText {
    private int limit;
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CountEditText(Context context) {
        this(context, null);
    }

    public CountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        countPaint.setColor(getResources().getColor(R.color.common_font_gray));
        // The counter is drawn at 80% of the input's text size.
        countPaint.setTextSize(getTextSize() * 0.8f);
        countPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public void setTextLimit(int limit) {
        this.limit = limit;
        // setFilters replaces every filter set before, not only an earlier length filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (limit > 0) {
            int length = getText() == null ? 0 : getText().length();
            // The scroll offsets are added because the canvas scrolls with multi-line text, so the
            // counter stays at the visible bottom right; right alignment makes x the text's right
            // edge.
            canvas.drawText(length + "/" + limit, getScrollX() + getWidth() - getPaddingRight(),
                    getScrollY() + getHeight() - getPaddingBottom(), countPaint);
        }
    }
}

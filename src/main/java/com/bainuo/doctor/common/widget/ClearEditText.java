/*
 * updateIcon alone decides whether the right drawable shows; text changes, focus changes and
 * setRightIcon all call it. onTouchEvent uses the drawable actually shown to tell whether a tap
 * hit it, and in eye mode applyInputType keeps the password input type matched to textVisible.
 * Once setRightIcon is called, eye mode stays on.
 */
package com.bainuo.doctor.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.selvevan.photorepair.R;

/**
 * Input with an icon on the right. By default the icon is a clear button, shown while the field
 * has focus and text. setRightIcon turns it into a password eye: always shown, a tap shows or
 * hides the text.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable rightIcon;
    private boolean eyeMode;
    private boolean textVisible;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The clear icon is the default until setRightIcon replaces it.
        rightIcon = getResources().getDrawable(R.mipmap.common_icon_clear);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the icon state for the starting text and focus.
        updateIcon();
    }

    /**
     * Password eye: the icon resId, and whether the text is shown now.
     */
    public void setRightIcon(int resId, boolean showText) {
        rightIcon = getResources().getDrawable(resId);
        eyeMode = true;
        textVisible = showText;
        applyInputType();
        updateIcon();
    }

    private void applyInputType() {
        setInputType(InputType.TYPE_CLASS_TEXT | (textVisible
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end of the text after the input type changes.
        setSelection(length());
    }

    private void updateIcon() {
        // In eye mode the icon always shows; otherwise only with focus and text, e.g. a focused
        // empty field shows nothing.
        boolean show = eyeMode || (hasFocus() && length() > 0);
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], show ? rightIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable shown = getCompoundDrawables()[2];
        // A hit is an ACTION_UP whose x lies within the icon's width from the right padding edge:
        // width 600, padding 20, icon 48 gives x from 532. The event is consumed, so the tap does
        // not also move the cursor.
        if (event.getAction() == MotionEvent.ACTION_UP && shown != null
                && event.getX() >= getWidth() - getPaddingRight() - shown.getIntrinsicWidth()) {
            if (eyeMode) {
                textVisible = !textVisible;
                applyInputType();
            } else {
                // Clearing the text runs onTextChanged, which hides the clear icon again.
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

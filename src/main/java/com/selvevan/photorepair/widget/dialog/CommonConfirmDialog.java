/*
 * A confirm dialog with a title, a message and two buttons. The setters store texts and listeners;
 * onCreate inflates the layout, binds the views and copies the stored texts in, so they must be
 * set before the dialog is first shown. A tap on either button runs that button's listener, if
 * set, and closes the dialog.
 */
package com.selvevan.photorepair.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevan.photorepair.R;

/**
 * A general confirm dialog with a title, a message, and a positive and a negative button.
 */
public class CommonConfirmDialog extends AlertDialog {
    @BindView(R.id.title)
    public TextView mTvtitle;
    @BindView(R.id.message)
    public TextView mTvMessage;
    @BindView(R.id.btn_positive)
    public TextView mBtnPositive;
    @BindView(R.id.btn_negative)
    public TextView mBtnNegative;

    private CharSequence title;
    private CharSequence message;
    /**
     * Default button texts, kept when a button's setter is never called.
     */
    private CharSequence positiveText = "确定";
    private CharSequence negativeText = "取消";
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public CommonConfirmDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Both buttons come here; the button's listener gets BUTTON_POSITIVE or BUTTON_NEGATIVE, then
     * the dialog closes.
     */
    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_positive) {
            if (positiveListener != null) {
                positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if (negativeListener != null) {
            negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        }
        // Closes after the listener has run, so the listener still sees the dialog showing.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_confirm);
        ButterKnife.bind(this);
        mTvtitle.setText(title);
        mTvMessage.setText(message);
        mBtnPositive.setText(positiveText);
        mBtnNegative.setText(negativeText);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Only stored, without AlertDialog's own title handling; onCreate puts it into this
        // layout's title view.
        this.title = title;
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /**
     * A null listener leaves the button able only to close the dialog.
     */
    public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }
}

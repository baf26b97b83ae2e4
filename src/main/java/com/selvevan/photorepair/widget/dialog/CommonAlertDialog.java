/*
 * An alert with a title, a message and one button. The setters only store their texts; onCreate
 * inflates the layout, binds the views and copies the stored texts in. The button runs its
 * listener, if any, and then closes the dialog.
 */
package com.selvevan.photorepair.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevan.photorepair.R;

/**
 * A general alert dialog with a title, a message and one button.
 */
public class CommonAlertDialog extends AlertDialog {
    @BindView(R.id.title)
    public TextView mTvtitle;
    @BindView(R.id.message)
    public TextView mTvMessage;
    @BindView(R.id.btn)
    public TextView mBtn;

    private CharSequence title;
    private CharSequence message;
    /**
     * Button text used when setButton is never called.
     */
    private CharSequence buttonText = "确定";
    private DialogInterface.OnClickListener buttonListener;

    public CommonAlertDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
    }

    @OnClick(R.id.btn)
    public void onClick() {
        if (buttonListener != null) {
            // The listener always gets BUTTON_POSITIVE, as there is only one button; it runs
            // before dismiss, while the dialog is still showing.
            buttonListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_alert);
        ButterKnife.bind(this);
        // Texts are kept in fields until here, so they are set before show().
        mTvtitle.setText(title);
        mTvMessage.setText(message);
        mBtn.setText(buttonText);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides AlertDialog's own title handling without calling it, so the text goes only to
        // this layout's title view.
        this.title = title;
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setButton(CharSequence buttonText, DialogInterface.OnClickListener buttonListener) {
        this.buttonText = buttonText;
        this.buttonListener = buttonListener;
    }
}

/*
 * An update prompt shows a title, a scrollable message, an action button and a close icon that can
 * be hidden. The setters only store values, and onCreate() copies them into the bound views once.
 * Titles, messages and button text set after the dialog is first shown therefore do not appear,
 * while setCloseVisible() also updates the icon if it is already bound. The action button hands
 * control to the registered listener, or dismisses the dialog when there is none.
 */
package com.selvevan.photorepair.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvevan.photorepair.R;

import com.common.ui.view.util.GradientUtils;

/**
 * 升级对话框
 */
public class VersionUpdateDialog extends AlertDialog {
    @BindView(R.id.dia_update_tv_title)
    public TextView mTvtitle;
    @BindView(R.id.dia_update_tv_msg)
    public TextView mTvMsg;
    @BindView(R.id.dia_update_tv_ok)
    public TextView mTvOk;
    @BindView(R.id.dia_update_iv_close)
    public ImageView mIvClose;

    private CharSequence title;
    private CharSequence message;
    private CharSequence buttonText;
    /**
     * When this is set, the OK click calls it with the value 0 and does not dismiss the dialog;
     * the listener decides.
     */
    public DialogInterface.OnClickListener buttonListener;
    /**
     * Defaults to false, which makes the close icon INVISIBLE, so it keeps its space in the
     * layout.
     */
    private boolean closeVisible = false;

    public VersionUpdateDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick(R.id.dia_update_tv_ok)
    public void onClick() {
        if (buttonListener != null)
            buttonListener.onClick(this, 0);
        else
            dismiss();
    }

    @OnClick(R.id.dia_update_iv_close)
    public void onClose() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        ButterKnife.bind(this);
        mTvtitle.setText(title);
        mTvMsg.setText(message);
        mTvOk.setText(buttonText);
        // The close icon is set from the stored flag because setCloseVisible() may have run before
        // binding.
        mIvClose.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
        mTvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Applies a two-colour gradient to the button text.
        GradientUtils.applyGradient(mTvOk, 0, 1000, null, new String[]{"#32D092", "#8CEA61"});
    }


    // 设置消息内容
    @Override
    public void setMessage(CharSequence message) {
        // This override does not call super, so AlertDialog's own message area is never used. The
        // text takes effect only through onCreate().
        this.message = message;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Like setMessage, this stores the title for onCreate() and does not call super.
        this.title = title;
    }

    /**
     * Must be called before the first show for the button text to appear. The listener is read on
     * each click, so it can be replaced at any time.
     */
    public void setButton(CharSequence buttonText, DialogInterface.OnClickListener buttonListener) {
        this.buttonText = buttonText;
        this.buttonListener = buttonListener;
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
        if (mIvClose != null) {
            mIvClose.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public VersionUpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}

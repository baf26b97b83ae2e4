/*
 * A picture captcha dialog. The constructor lays it out and wires the buttons; setConfirmButton is
 * to be called before showDialog so the listener is in place. showDialog shows the dialog and
 * fetches the captcha for the type and phone, storing it and drawing its Base64 image when it
 * arrives. Confirm passes the typed value on only once both the value and the captcha are present.
 */
package com.selvevan.photorepair.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletec.model.CodeVerifiInfo;
import com.selvevan.photorepair.R;

import app.common.utils.ToastUtils;
import app.net.api.UserApi;
import app.net.base.core.http.ResponseCallback;
import lib.common.base.core.util.InputUtils;

/**
 * 图形验证码对话框: loads the captcha for (type, phone), shows its image and hands the typed value,
 * with the captcha's uuid, to the listener.
 */
public class CodeVerifiDialog extends Dialog {
    @BindView(R.id.code_verifi_img_icon)
    public ImageView mImgIcon;
    @BindView(R.id.code_verifi_et_result)
    public EditText mEtResult;
    @BindView(R.id.btn_pos)
    public Button mBtnConfirm;
    @BindView(R.id.lLayout_bg)
    public LinearLayout lLayout_bg;
    @BindView(R.id.btn_neg)
    public Button mBtnCancel;

    private final String type;
    private final String phone;
    private OnVerifiedListener listener;
    /**
     * The captcha on show; null until it has loaded.
     */
    public CodeVerifiInfo codeVerifiInfo;

    public CodeVerifiDialog(Context context, String type, String phone) {
        super(context);
        this.type = type;
        this.phone = phone;
        // Window features must be requested before the content view is set, and binding needs the
        // inflated views, so these three calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_code_verifi);
        ButterKnife.bind(this);
        mBtnCancel.setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v -> onConfirm());
    }

    public void setConfirmButton(String text, OnVerifiedListener listener) {
        mBtnConfirm.setText(text);
        this.listener = listener;
    }

    public void showDialog() {
        show();
        new UserApi().getCaptchaCode(type, phone, new ResponseCallback<CodeVerifiInfo>() {
            @Override
            public void onSuccess(CodeVerifiInfo info, String msg, String code) {
                codeVerifiInfo = info;
                byte[] png = Base64.decode(info.getImg(), Base64.DEFAULT);
                mImgIcon.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
            }

            @Override
            public void onFailure(int code, String what, String msg) {
                // On failure there is only a toast: codeVerifiInfo stays null, so confirm keeps
                // doing nothing.
                ToastUtils.show(msg);
            }
        });
    }

    private void onConfirm() {
        String value = InputUtils.getTextOrToast(mEtResult, "请输入图形验证码");
        // Nothing to hand on before the captcha has loaded.
        if (value == null || codeVerifiInfo == null) {
            return;
        }
        // The value is stored on the same captcha object, so the listener gets its uuid and the
        // typed value together.
        codeVerifiInfo.setValue(value);
        dismiss();
        // Without a listener, confirm only closes the dialog.
        if (listener != null) {
            listener.onVerified(codeVerifiInfo);
        }
    }

    public interface OnVerifiedListener {
        void onVerified(CodeVerifiInfo codeVerifiInfo);
    }
}

package module.app.base.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.selvevan.photorepair.R;

/**
 * 加载中对话框: a spinner with a short message.
 */
public class LoadingDialog extends Dialog {
    private TextView mTvMsg;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_loading);
        mTvMsg = findViewById(R.id.loading_tv_msg);
    }

    /**
     * An empty message shows the default "加载中…".
     */
    public void setMessage(String msg) {
        mTvMsg.setText(TextUtils.isEmpty(msg) ? getContext().getString(R.string.common_loading) : msg);
    }
}

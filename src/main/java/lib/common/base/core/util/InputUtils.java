package lib.common.base.core.util;

import android.text.TextUtils;
import android.widget.TextView;

import app.common.utils.ToastUtils;

/**
 * 输入框取值
 */
public class InputUtils {

    /**
     * The trimmed text of the view; when it is empty the toast is shown and null is returned.
     */
    public static String getTextOrToast(TextView view, String toast) {
        String text = view.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(toast);
            return null;
        }
        return text;
    }
}

package lib.common.base.core.util;

import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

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
            Toast.makeText(view.getContext(), toast, Toast.LENGTH_SHORT).show();
            return null;
        }
        return text;
    }
}

/*
 * A bare Dialog subclass; it sets no content view of its own.
 */
package f.c.a.a.k;

import android.app.Dialog;
import android.content.Context;

/**
 * 分享进行中的提示框
 */
public class ShareDialog extends Dialog {
    public ShareDialog(Context context) {
        super(context);
    }
}

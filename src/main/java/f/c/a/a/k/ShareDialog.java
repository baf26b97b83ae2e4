package f.c.a.a.k;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * 分享进行中的提示框
 */
public class ShareDialog extends Dialog {
    public ShareDialog(Context context) {
        super(context);
        TextView text = new TextView(context);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("正在分享…");
        setContentView(text);
    }
}

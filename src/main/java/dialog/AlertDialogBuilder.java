/*
 * Builds and shows a styled alert dialog with an optional title, an optional message and up to two
 * buttons. Calls must run in this order: the constructor, then create(), then any setters, then
 * show(). create() inflates the views and builds the Dialog that nearly every setter and show()
 * use. Setters store text, colors and listeners and set four flags. show() calls updateButtons(),
 * which reads those flags to make parts visible and choose button backgrounds, and then displays
 * the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvevan.photorepair.R;

/**
 * 自定义对话框.
 */
public class AlertDialogBuilder {
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private ImageView lineView;
    private Context context;
    private Display display;
    /**
     * Stays null until create() runs; dismiss() and isShowing() check for that, while the other
     * dialog setters expect create() to have run.
     */
    private Dialog dialog;

    // 记录标题、内容和按钮是否已设置，显示时据此决定各部分的可见性
    private boolean titleSet = false;
    private boolean messageSet = false;
    private boolean positiveSet = false;
    private boolean negativeSet = false;

    /**
     * Stores only the context and the default display; no views exist until create() is called.
     */
    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 取消按钮点击处理，回调后关闭对话框
     */
    private void handleNegativeClick(View.OnClickListener listener, View v) {
        // The caller's listener runs before the dismiss, so it still sees the dialog as showing;
        // with a null listener the click just closes the dialog.
        if (listener != null) {
            listener.onClick(v);
        }
        dismiss();
    }


    /**
     * 确定按钮点击处理，回调后关闭对话框
     */
    private void handlePositiveClick(View.OnClickListener listener, final View v) {
        if (null != listener) {
            listener.onClick(v);
        }

        dismiss();
    }

    /**
     * 默认按钮点击时关闭对话框
     */
    private void dismissOnClick(final View v) {
        dismiss();
    }

    /**
     * Only makes parts visible and sets backgrounds, and never hides anything; hiding is done by
     * reset(). With no button set, one blank positive button is shown that only dismisses. With
     * both set, the left and right selectors and the divider are used. With exactly one set, that
     * button gets the single-button selector.
     */
    private void updateButtons() {
        // title和message不能同时隐藏
        if (!titleSet && !messageSet ) {
            titleView.setText("");
            titleView.setVisibility(View.VISIBLE);
        }

        if (titleSet) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (messageSet) {
            messageView.setVisibility(View.VISIBLE);
        }


        if (!positiveSet && !negativeSet) {
            positiveButton.setText("");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector);
            // No setter installed a listener on this fallback button, so it gets one that only
            // dismisses.
            positiveButton.setOnClickListener(view -> {
                dismissOnClick(view);
            });
        }

        if (positiveSet && negativeSet) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alert_dialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alert_dialog_left_selector);
            lineView.setVisibility(View.VISIBLE);
        }

        if (positiveSet && !negativeSet) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alert_dialog_selector);
        }

        if (!positiveSet && negativeSet) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alert_dialog_selector);
        }
    }

    /**
     * Inflates the layout, caches its views, hides them through reset() and builds the themed
     * Dialog; reset() runs after the lookups because it touches the views only when contentLayout
     * is non-null. Calling create() again replaces every view and the Dialog.
     */
    public AlertDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog,
                null);
        contentLayout = view.findViewById(R.id.lLayout_bg);
        titleView = view.findViewById(R.id.txt_title);
        messageView = view.findViewById(R.id.txt_msg);
        negativeButton = view.findViewById(R.id.btn_neg);
        positiveButton = view.findViewById(R.id.btn_pos);
        lineView = view.findViewById(R.id.img_line);
        reset();

        // Lets a long message scroll inside its view; setMessage() later replaces this with link
        // handling.
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 定义自己的样式
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The panel width is 72% of the display width, truncated: a 1080-pixel display gives (int)
        // 777.6 = 777 pixels, and the height wraps the content.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (display
                .getWidth() * 0.72), FrameLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return null != dialog ? dialog.isShowing() : false;
    }

    public AlertDialogBuilder setNegativeText(String negativeText) {
        return setNegativeButton(negativeText, -1, null);
    }

    /**
     * Marks the negative button as set so that show() reveals it; textColor is a color resource
     * id, and -1 selects the default gray.
     */
    public AlertDialogBuilder setNegativeButton(String negativeText, int textColor, final View.OnClickListener listener) {
        negativeSet = true;
        // 设置取消按钮
        if ("".equals(negativeText)) {
            negativeButton.setText("");
        } else {
            negativeButton.setText(negativeText);
        }
        textColor = -1 == textColor ? R.color.common_font_gray : textColor;
        negativeButton
                .setTextColor(ContextCompat.getColor(context, textColor));

        negativeButton.setOnClickListener(view -> {
            handleNegativeClick(listener, view);
        });

        return this;
    }

    public AlertDialogBuilder setNegativeButtonListener(String negativeText, final View.OnClickListener listener) {
        return setNegativeButton(negativeText, -1, listener);
    }

    /**
     * 设置对话框是否可取消
     */
    public AlertDialogBuilder setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialogBuilder setPositiveText(String text) {
        return setPositiveButton(text, -1, null);
    }

    /**
     * Works like setNegativeButton(), except that -1 selects the default blue color resource.
     */
    public AlertDialogBuilder setPositiveButton(String positiveText,
                                                int textColor, final View.OnClickListener listener) {
        positiveSet = true;
        if ("".equals(positiveText)) {
            positiveButton.setText("");
        } else {
            positiveButton.setText(positiveText);
        }

        textColor = -1 == textColor ? R.color.common_bg_blue : textColor;
        positiveButton
                .setTextColor(ContextCompat.getColor(context, textColor));

        positiveButton.setOnClickListener(view -> {
            handlePositiveClick(listener, view);
        });

        return this;
    }

    public AlertDialogBuilder setPositiveButtonListener(String positiveText, final View.OnClickListener listener) {
        return setPositiveButton(positiveText, -1, listener);
    }

    /**
     * Clears all four flags so the next show() displays only what was set afterwards; views are
     * hidden only after create() has inflated them.
     */
    public AlertDialogBuilder reset(){
        if (null != contentLayout){
            titleView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
            positiveButton.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }

        titleSet = false;
        messageSet = false;
        positiveSet = false;
        negativeSet = false;
        return this;
    }

    /**
     * A null or empty message clears the text. Otherwise links in the message become clickable,
     * replacing the scrolling set by create(), and the text aligns to the start edge.
     */
    public AlertDialogBuilder setMessage(CharSequence msg) {
        messageSet = true;
        if (TextUtils.isEmpty(msg)) {
            messageView.setText("");
        } else {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(msg);
            messageView.setGravity(Gravity.START);
        }
        return this;
    }

    /**
     * Same as setMessage(), but the movement method and gravity stay as they are.
     */
    public AlertDialogBuilder setMessageText(String msg) {
        messageSet = true;
        if (TextUtils.isEmpty(msg)) {
            messageView.setText("");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public AlertDialogBuilder setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        // Even a null listener installs this wrapper, which replaces any earlier dismiss listener
        // and then does nothing.
        dialog.setOnDismissListener(dialogInterface -> {
            if (listener != null) {
                listener.onDismiss(dialogInterface);
            }
        });


        return this;
    }

    /**
     * Passes straight through to the Dialog, so create() must run first; it does not return the
     * builder for chaining.
     */
    public void setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        dialog.setOnKeyListener(onKeyListener);
    }

    public AlertDialogBuilder setTitle(String title) {
        titleSet = true;
        // A null or empty title falls back to a fixed default text instead of a blank title.
        if (TextUtils.isEmpty(title)) {
            titleView.setText("提示");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Visibility is worked out here rather than in the setters, so the setters can be called in
     * any order between create() and show().
     */
    public void show() {
        updateButtons();
        dialog.show();
    }

}

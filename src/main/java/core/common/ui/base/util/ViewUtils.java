/*
 * Static helpers that set a view's layout height, or swap the left or right compound drawable of a
 * TextView while keeping the other three.
 */
package core.common.ui.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View size and compound drawables.
 */
public class ViewUtils {
    public static void setViewHeight(View view, int height) {
        // getLayoutParams returns null on a view that has no params yet, so the view must already
        // be laid out in a parent or inflated with params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Puts the drawable on the left and keeps the other three.
     */
    public static void setLeftDrawable(Context context, TextView view, int resId) {
        // getCompoundDrawables returns left, top, right, bottom, so indexes 1 to 3 go back
        // unchanged.
        Drawable[] d = view.getCompoundDrawables();
        view.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(resId), d[1], d[2], d[3]);
    }

    public static void setRightDrawable(Context context, TextView view, int resId) {
        // Only index 2, the right side, is replaced; left, top and bottom are passed back as they
        // were.
        Drawable[] d = view.getCompoundDrawables();
        view.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], context.getResources().getDrawable(resId), d[3]);
    }
}

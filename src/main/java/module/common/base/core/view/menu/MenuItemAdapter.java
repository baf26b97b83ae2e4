package module.common.base.core.view.menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvevan.photorepair.R;

/**
 * Builds a vertical menu: one row per title, each row's id being its position (0..count-1), so a
 * shared click listener can tell the rows apart by id.
 */
public class MenuItemAdapter {
    public int[] titleResIds;
    /** A divider under every row but the last. */
    public boolean showDivider;
    public MenuItemView[] itemViews;

    public void build(Activity activity, ViewGroup parent, int count, View.OnClickListener listener) {
        itemViews = new MenuItemView[count];
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < count; i++) {
            View row = inflater.inflate(R.layout.item_menu, parent, false);
            row.setId(i);
            ((TextView) row.findViewById(R.id.menu_item_tv_title)).setText(titleResIds[i]);
            row.findViewById(R.id.menu_item_divider).setVisibility(showDivider && i < count - 1 ? View.VISIBLE : View.GONE);
            row.setOnClickListener(listener);
            parent.addView(row);
            itemViews[i] = new MenuItemView(row);
        }
    }

    /**
     * One built row.
     */
    public static class MenuItemView {
        public final View view;

        public MenuItemView(View view) {
            this.view = view;
        }

        public void setArrowVisible(boolean visible) {
            view.findViewById(R.id.menu_item_iv_arrow).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

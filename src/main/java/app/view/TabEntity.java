/*
 * Adapts a title and two icon values into the tab entry that the tab layout reads back through the
 * three getters. The fields are public and mutable.
 */
package app.view;

public class TabEntity implements com.flyco.tablayout.listener.CustomTabEntity {
    public String title;
    /**
     * The icon value is returned unchanged by the matching getter.
     */
    public int selectedIcon;
    public int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    /**
     * Return the title, selected icon and unselected icon.
     */
    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}

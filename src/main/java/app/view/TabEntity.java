package app.view;

/**
 * Holds a tab's title and two icon ints, which are stored without checks.
 */
public class TabEntity implements f.k.a.b.a_2 {
    public String title;
    public int selectedIcon;
    public int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unSelectedIcon;
    }

    /**
     * b, a and c return the title, selected icon and unselected icon.
     */
    @Override
    public String b() {
        return title;
    }

    @Override
    public int a() {
        return selectedIcon;
    }

    @Override
    public int c() {
        return unselectedIcon;
    }
}

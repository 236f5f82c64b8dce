/*
 * Holds a grid tab's id, icon resource and title; TabGridAdapter uses the id as the item id and
 * shows the icon and title in each cell.
 */
package com.fenritor.model;

/**
 * A tab of the home service grid.
 */
public class HomeTabBean {
    private final int id;
    private final int icon;
    private final String title;

    public HomeTabBean(int id, int icon, String title, String tag) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}

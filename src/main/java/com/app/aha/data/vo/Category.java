package com.app.aha.data.vo;

/**
 * A search result group: its model type id, its title and how many items matched.
 */
public class Category {

    private final int id;
    private final String title;
    private final int count;

    public Category(int id, String title, int count) {
        this.id = id;
        this.title = title;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}

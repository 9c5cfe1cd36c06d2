/*
 * Maps Menu objects to rows of the Menu table and back. The row id is not generated:
 * toContentValues writes the menu's own id into the id column, and readMenu reads it back, so a
 * menu keeps the same id across a save and a load. The id parameter of toContentValues is not
 * used. On read, the boolean flag is restored from an integer, and a missing title or url becomes
 * an empty string.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Menu;

public final class MenuTable extends DatabaseTable {
    public static final MenuTable INSTANCE = new MenuTable();

    private MenuTable() {
        super("Menu", MenuColumns.INSTANCE.getAllColumns());
    }

    /**
     * Casts to Menu, so any other object type throws ClassCastException.
     */
    @Override
    public ContentValues toContentValues(Object object, Long id) {
        return toContentValues((Menu) object, id);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readMenu(cursor);
    }

    /**
     * The "id" column is filled from menu.getId() and not from the id argument. That column is not
     * in MenuColumns, so it is named directly.
     */
    protected ContentValues toContentValues(Menu menu, Long id) {
        ContentValues values = new ContentValues();
        values.put("id", Integer.valueOf(menu.getId()));
        values.put(MenuColumns.INSTANCE.getTitleColumn().getName(), menu.getTitle());
        values.put(MenuColumns.INSTANCE.getSubtitleColumn().getName(), menu.getSubtitle());
        values.put(MenuColumns.INSTANCE.getUrlColumn().getName(), menu.getUrl());
        values.put(MenuColumns.INSTANCE.getImageColumn().getName(), menu.getImage());
        values.put(MenuColumns.INSTANCE.getRetailerIdColumn().getName(), Long.valueOf(menu.getRetailerId()));
        // The boolean is stored as an integer: true is written as 1 and false as 0.
        values.put(MenuColumns.INSTANCE.getPriorityVisibilityColumn().getName(), Integer.valueOf(menu.getPriorityVisibility() ? 1 : 0));
        return values;
    }

    protected Menu readMenu(Cursor cursor) {
        int id = CursorReader.getInt(cursor, "id");
        String title = CursorReader.getString(cursor, MenuColumns.INSTANCE.getTitleColumn().getName());
        // A NULL title comes back as "". Subtitle and image are left null when their cells are
        // NULL.
        if (title == null) {
            title = "";
        }
        String subtitle = CursorReader.getString(cursor, MenuColumns.INSTANCE.getSubtitleColumn().getName());
        String url = CursorReader.getString(cursor, MenuColumns.INSTANCE.getUrlColumn().getName());
        // A NULL url is also replaced with "".
        if (url == null) {
            url = "";
        }
        String image = CursorReader.getString(cursor, MenuColumns.INSTANCE.getImageColumn().getName());
        long retailerId = CursorReader.getLong(cursor, MenuColumns.INSTANCE.getRetailerIdColumn().getName());
        // Any value above zero counts as true, so a stored 1 reads back as true and a stored 0 as
        // false.
        boolean priorityVisibility = CursorReader.getInt(cursor, MenuColumns.INSTANCE.getPriorityVisibilityColumn().getName()) > 0;
        return new Menu(id, title, subtitle, url, image, retailerId, priorityVisibility);
    }

    /**
     * Static column definitions for the Menu table. The id column is not listed here and is
     * handled by name in both directions.
     */
    private static final class MenuColumns {
        public static final MenuColumns INSTANCE = new MenuColumns();
        private static final Column titleColumn = new Column("title", "TEXT");
        private static final Column subtitleColumn = new Column("subtitle", "TEXT");
        private static final Column urlColumn = new Column("url", "TEXT");
        private static final Column imageColumn = new Column("image", "TEXT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column priorityVisibilityColumn = new Column("priorityVisibility", "INT");
        private static final Column[] allColumns = new Column[]{titleColumn, subtitleColumn, urlColumn, imageColumn, retailerIdColumn, priorityVisibilityColumn};

        public final Column getTitleColumn() {
            return titleColumn;
        }

        public final Column getSubtitleColumn() {
            return subtitleColumn;
        }

        public final Column getUrlColumn() {
            return urlColumn;
        }

        public final Column getImageColumn() {
            return imageColumn;
        }

        public final Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final Column getPriorityVisibilityColumn() {
            return priorityVisibilityColumn;
        }

        public final Column[] getAllColumns() {
            return allColumns;
        }
    }
}

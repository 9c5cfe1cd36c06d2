/*
 * Stores plain strings in the SavedTokens table, one per row in a single token column.
 * toContentValues writes only the token and ignores the id argument, and readToken returns only
 * the token text, never the row id.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

public final class SavedTokensTable extends DatabaseTable {
    public static final SavedTokensTable INSTANCE = new SavedTokensTable();

    private SavedTokensTable() {
        super("SavedTokens", SavedTokensColumns.INSTANCE.getAllColumns());
    }

    @Override
    public ContentValues toContentValues(Object object, Long id) {
        // Casts to String, so any other object type throws ClassCastException.
        return toContentValues((String) object, id);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readToken(cursor);
    }

    protected ContentValues toContentValues(String token, Long id) {
        ContentValues values = new ContentValues();
        values.put(SavedTokensColumns.INSTANCE.getTokenColumn().getName(), token);
        return values;
    }

    /**
     * Returns the token text as read, with no "" fallback, unlike the other tables' text fields.
     */
    protected String readToken(Cursor cursor) {
        return CursorReader.getString(cursor, SavedTokensColumns.INSTANCE.getTokenColumn().getName());
    }

    private static final class SavedTokensColumns {
        public static final SavedTokensColumns INSTANCE = new SavedTokensColumns();
        private static final Column tokenColumn = new Column("token", "TEXT");
        private static final Column[] allColumns = new Column[]{tokenColumn};

        public final Column getTokenColumn() {
            return tokenColumn;
        }

        public final Column[] getAllColumns() {
            return allColumns;
        }
    }
}

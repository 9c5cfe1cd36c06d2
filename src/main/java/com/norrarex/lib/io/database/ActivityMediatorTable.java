/*
 * Maps ActivityMediator objects to and from rows of the ActivityMediators SQLite table, building
 * on the DatabaseTable base class. The singleton passes the table name and the nested column list
 * to the base constructor. Writes go through toContentValues, which stores the mediator type by
 * its serialised name along with the mediator's own id. Reads go through readItem into fromCursor,
 * which rebuilds the type from that name. The row's primary key is a separate autoincrement id
 * that SQLite fills in.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.ActivityMediator;

public final class ActivityMediatorTable extends DatabaseTable {
    public static final ActivityMediatorTable INSTANCE = new ActivityMediatorTable();

    private ActivityMediatorTable() {
        super("ActivityMediators", ActivityMediatorColumns.INSTANCE.getColumns());
    }

    @Override
    public ContentValues toContentValues(Object item, Long id) {
        // The cast means any item that is not an ActivityMediator throws ClassCastException here.
        return toContentValues((ActivityMediator) item, id);
    }

    public Object readItem(Cursor cursor) {
        return fromCursor(cursor);
    }

    protected ActivityMediator fromCursor(Cursor cursor) {
        // Reads the type text and the mediator id from the cursor's current row; the autoincrement
        // id column is not read back into the object.
        return new ActivityMediator(
                Activity.ActivityMediatorType.Companion.from(
                        CursorReader.readString(cursor, ActivityMediatorColumns.INSTANCE.getTypeColumn().getName())),
                CursorReader.readInt(cursor, ActivityMediatorColumns.INSTANCE.getActivityMediatorIdColumn().getName()));
    }

    protected ContentValues toContentValues(ActivityMediator activityMediator, Long id) {
        ContentValues values = new ContentValues();
        values.put(ActivityMediatorColumns.INSTANCE.getTypeColumn().getName(),
                        activityMediator.getType().getSerialisedName());
        values.put(ActivityMediatorColumns.INSTANCE.getActivityMediatorIdColumn().getName(), activityMediator.getId());
        return values;
    }

    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // With the two columns this yields CREATE TABLE IF NOT EXISTS ActivityMediators (id
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, type TEXT, activityMediatorId INT).
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }
        return sql + ")";
    }

    private static final class ActivityMediatorColumns {
        public static final ActivityMediatorColumns INSTANCE = new ActivityMediatorColumns();
        private static final Column[] columns;
        private static final Column activityMediatorIdColumn = new Column("activityMediatorId", "INT");
        private static final Column typeColumn = new Column("type", "TEXT");

        static {
            // Static initialisers run in source order, so this block must stay below the Column
            // fields or the array would hold nulls; the array order sets the column order in the
            // CREATE TABLE statement.
            columns = new Column[]{typeColumn, activityMediatorIdColumn};
        }

        private ActivityMediatorColumns() {
        }

        public final Column getTypeColumn() {
            return typeColumn;
        }

        public final Column getActivityMediatorIdColumn() {
            return activityMediatorIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}

/*
 * Converts QualifiedEntryPayload objects to and from rows of the ActivityQualifiedEntryPayload
 * table, which has four data columns behind a generated id. Writes go through the generic
 * toContentValues, which casts and delegates to the typed overload. Reads go through fromCursor
 * and readPayload, which look up each column by name with CursorReader. The nested column holder
 * supplies every column name and type used by the constructor, the writer, the reader and the
 * CREATE TABLE text.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;

public final class ActivityQualifiedEntryPayloadTable extends DatabaseTable {
    public static final ActivityQualifiedEntryPayloadTable instance = new ActivityQualifiedEntryPayloadTable();

    @Override
    public ContentValues toContentValues(Object t, Long rowId) {
        // Any object that is not a QualifiedEntryPayload fails this cast with a
        // ClassCastException.
        return toContentValues((QualifiedEntryPayload) t, rowId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readPayload(cursor);
    }

    private ActivityQualifiedEntryPayloadTable() {
        super("ActivityQualifiedEntryPayload", ActivityQualifiedEntryColumns.instance.getAll());
    }

    protected QualifiedEntryPayload readPayload(Cursor cursor) {
        // Columns are looked up by name, so the order of the columns array does not affect
        // reading. The constructor arguments are positional, in the order retailerId,
        // retailerName, createdAt, competitionType.
        return new QualifiedEntryPayload(CursorReader.getInt(cursor, ActivityQualifiedEntryColumns.instance.getRetailerId().getName()), CursorReader.getString(cursor, ActivityQualifiedEntryColumns.instance.getRetailerName().getName()), CursorReader.getDate(cursor, ActivityQualifiedEntryColumns.instance.getCreatedAt().getName()), CursorReader.getString(cursor, ActivityQualifiedEntryColumns.instance.getCompetitionType().getName()));
    }

    // Builds the table with an auto-increment id column ahead of the declared columns.
    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // For this table the result is CREATE TABLE IF NOT EXISTS ActivityQualifiedEntryPayload
        // (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, createdAt INT, retailerName TEXT,
        // retailerId INT, competitionType TEXT). IF NOT EXISTS leaves an existing table's columns
        // unchanged.
        String tableSql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            tableSql = tableSql + ", " + column.getName() + " " + column.getType();
        }
        return tableSql + ")";
    }

    protected ContentValues toContentValues(QualifiedEntryPayload item, Long rowId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivityQualifiedEntryColumns.instance.getRetailerId().getName(), item.getRetailerId());
        contentValues.put(ActivityQualifiedEntryColumns.instance.getRetailerName().getName(), item.getRetailerName());
        // The creation time is written as the long from getCreatedAtFromLong into an INT column
        // and read back through CursorReader.getDate.
        contentValues.put(ActivityQualifiedEntryColumns.instance.getCreatedAt().getName(), Long.valueOf(item.getCreatedAtFromLong()));
        contentValues.put(ActivityQualifiedEntryColumns.instance.getCompetitionType().getName(), item.getCompetitionType());
        return contentValues;
    }

    private static final class ActivityQualifiedEntryColumns {
        /**
         * The constructor reads no fields, so creating instance before the Column fields are
         * assigned does no harm. The outer constructor's getAll call returns only after this class
         * is fully initialised, so it receives the filled array.
         */
        public static final ActivityQualifiedEntryColumns instance = new ActivityQualifiedEntryColumns();
        private static final Column createdAtColumn = new Column("createdAt", "INT");
        private static final Column retailerNameColumn = new Column("retailerName", "TEXT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column competitionTypeColumn = new Column("competitionType", "TEXT");
        private static final Column[] columns = {createdAtColumn, retailerNameColumn, retailerIdColumn, competitionTypeColumn};

        private ActivityQualifiedEntryColumns() {
        }

        public final Column getCreatedAt() {
            return createdAtColumn;
        }

        public final Column getRetailerName() {
            return retailerNameColumn;
        }

        public final Column getRetailerId() {
            return retailerIdColumn;
        }

        public final Column getCompetitionType() {
            return competitionTypeColumn;
        }

        public final Column[] getAll() {
            return columns;
        }
    }
}

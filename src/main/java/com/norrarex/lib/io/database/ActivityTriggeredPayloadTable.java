/*
 * Maps TriggeredPayload objects to and from rows of the ActivityTriggeredPayload SQLite table
 * through one singleton. The nested column holder defines each column once. The same Column
 * objects supply the CREATE TABLE statement, the keys written by toContentValues and the names
 * read back in readPayload, so renaming a column there changes all three together. The constructor
 * hands the table name and the column array to DatabaseTable.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.TriggeredPayload;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTriggeredPayloadTable extends DatabaseTable<TriggeredPayload> {

    public static final ActivityTriggeredPayloadTable INSTANCE = new ActivityTriggeredPayloadTable();

    private ActivityTriggeredPayloadTable() {
        // Reading the nested holder's INSTANCE loads that class, and its static block builds the
        // full column array before the array is passed to the base class.
        super("ActivityTriggeredPayload", ActivityTriggeredPayloadColumns.INSTANCE.getColumns());
    }

    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        Intrinsics.checkParameterIsNotNull(table, "table");
        Intrinsics.checkParameterIsNotNull(columns, "columns");
        // The id column always comes first and SQLite fills it; the listed columns follow in array
        // order, unquoted. With this table's columns the result is "CREATE TABLE IF NOT EXISTS
        // ActivityTriggeredPayload (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, createdAt INT,
        // retailerName TEXT, ..., announcementTitle TEXT)", and an empty array leaves just the id
        // column. Because of IF NOT EXISTS, running the statement again leaves an existing table
        // and its rows unchanged.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }
        return sql + ")";
    }

    @Override
    protected ContentValues toContentValues(TriggeredPayload triggeredPayload, Long id) {
        Intrinsics.checkParameterIsNotNull(triggeredPayload, "triggeredPayload");
        // Only the eight data columns are put, and leaving id out lets AUTOINCREMENT assign it on
        // insert. The keys are the Column names, so they match the created schema.
        ContentValues contentValues = new ContentValues();
        // createdAt is stored as a long from getCreatedAtFromLong to fit the INT column, and
        // readPayload turns it back with CursorReader.getTimestamp.
        contentValues.put(ActivityTriggeredPayloadColumns.INSTANCE.getCreatedAt().getName(), Long.valueOf(triggeredPayload.getCreatedAtFromLong()));
        contentValues.put(ActivityTriggeredPayloadColumns.INSTANCE.getRetailerName().getName(), triggeredPayload.getRetailerName());
        contentValues.put(ActivityTriggeredPayloadColumns.INSTANCE.getReference().getName(), triggeredPayload.getReference());
        contentValues.put(ActivityTriggeredPayloadColumns.INSTANCE.getRetailerId().getName(), triggeredPayload.getRetailerId());
        contentValues.put(ActivityTriggeredPayloadColumns.INSTANCE.getRuleFeedbackMessage().getName(), triggeredPayload.getRuleFeedbackMessage());
        contentValues.put(ActivityTriggeredPayloadColumns.INSTANCE.getRuleId().getName(), triggeredPayload.getRuleId());
        contentValues.put(ActivityTriggeredPayloadColumns.INSTANCE.getAnnouncementName().getName(), triggeredPayload.getAnnouncementName());
        contentValues.put(ActivityTriggeredPayloadColumns.INSTANCE.getAnnouncementTitle().getName(), triggeredPayload.getAnnouncementTitle());
        return contentValues;
    }

    @Override
    protected TriggeredPayload fromCursor(Cursor cursor) {
        // Delegates to readPayload, which does the whole row mapping.
        return readPayload(cursor);
    }

    protected TriggeredPayload readPayload(Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // Each value is looked up by column name, so the cursor's column order does not matter.
        // The arguments must still follow TriggeredPayload's constructor order: createdAt,
        // retailerName, reference, retailerId, ruleFeedbackMessage, ruleId, announcementName,
        // announcementTitle. retailerId and ruleId are boxed with Integer.valueOf, so the payload
        // never gets null for them.
        return new TriggeredPayload(CursorReader.getTimestamp(cursor, ActivityTriggeredPayloadColumns.INSTANCE.getCreatedAt().getName()), CursorReader.getString(cursor, ActivityTriggeredPayloadColumns.INSTANCE.getRetailerName().getName()), CursorReader.getString(cursor, ActivityTriggeredPayloadColumns.INSTANCE.getReference().getName()), Integer.valueOf(CursorReader.getInt(cursor, ActivityTriggeredPayloadColumns.INSTANCE.getRetailerId().getName())), CursorReader.getString(cursor, ActivityTriggeredPayloadColumns.INSTANCE.getRuleFeedbackMessage().getName()), Integer.valueOf(CursorReader.getInt(cursor, ActivityTriggeredPayloadColumns.INSTANCE.getRuleId().getName())), CursorReader.getString(cursor, ActivityTriggeredPayloadColumns.INSTANCE.getAnnouncementName().getName()), CursorReader.getString(cursor, ActivityTriggeredPayloadColumns.INSTANCE.getAnnouncementTitle().getName()));
    }

    /**
     * Holds the table's column definitions as static fields, exposed one by one through getters
     * and, in creation order, through getColumns.
     */
    private static final class ActivityTriggeredPayloadColumns {
        private static final Column ANNOUNCEMENT_NAME;
        private static final Column ANNOUNCEMENT_TITLE;
        public static final ActivityTriggeredPayloadColumns INSTANCE;
        private static final Column CREATED_AT;
        private static final DatabaseTable.Column[] COLUMNS;
        private static final Column REFERENCE;
        private static final Column RETAILER_ID;
        private static final Column RETAILER_NAME;
        private static final Column RULE_FEEDBACK_MESSAGE;
        private static final Column RULE_ID;

        public final Column getAnnouncementName() {
            return ANNOUNCEMENT_NAME;
        }

        public final Column getAnnouncementTitle() {
            return ANNOUNCEMENT_TITLE;
        }

        public final Column getCreatedAt() {
            return CREATED_AT;
        }

        public final Column getReference() {
            return REFERENCE;
        }

        public final Column getRetailerId() {
            return RETAILER_ID;
        }

        public final Column getRetailerName() {
            return RETAILER_NAME;
        }

        public final Column getRuleFeedbackMessage() {
            return RULE_FEEDBACK_MESSAGE;
        }

        public final Column getRuleId() {
            return RULE_ID;
        }

        static {
            // INSTANCE is set first and the Column fields next, because the COLUMNS array below
            // reads them through the getters; building it any earlier would fill it with nulls.
            ActivityTriggeredPayloadColumns activityTriggeredPayloadColumns = new ActivityTriggeredPayloadColumns();
            INSTANCE = activityTriggeredPayloadColumns;
            CREATED_AT = new Column("createdAt", "INT");
            RETAILER_NAME = new Column("retailerName", "TEXT");
            REFERENCE = new Column("reference", "TEXT");
            RETAILER_ID = new Column("retailerId", "INT");
            RULE_FEEDBACK_MESSAGE = new Column("ruleFeedbackMessage", "TEXT");
            RULE_ID = new Column("ruleId", "INT");
            ANNOUNCEMENT_NAME = new Column("announcementName", "TEXT");
            ANNOUNCEMENT_TITLE = new Column("announcementTitle", "TEXT");
            // This order sets the column order of the CREATE TABLE statement after id. Rows are
            // read by name, so reordering here does not affect readPayload.
            COLUMNS = new Column[]{activityTriggeredPayloadColumns.getCreatedAt(), activityTriggeredPayloadColumns.getRetailerName(), activityTriggeredPayloadColumns.getReference(), activityTriggeredPayloadColumns.getRetailerId(), activityTriggeredPayloadColumns.getRuleFeedbackMessage(), activityTriggeredPayloadColumns.getRuleId(), activityTriggeredPayloadColumns.getAnnouncementName(), activityTriggeredPayloadColumns.getAnnouncementTitle()};
        }

        private ActivityTriggeredPayloadColumns() {
        }

        public final DatabaseTable.Column[] getColumns() {
            return COLUMNS;
        }
    }
}

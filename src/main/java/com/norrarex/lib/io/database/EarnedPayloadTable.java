/*
 * Persists earned voucher payloads in the ActivityEarnedPayload table, where each row can point at
 * a row of EarnedInAppPurchase through inAppPurchaseId. Writes enter through saveWithId, which
 * hands off to insertPayload. insertPayload saves the attached purchase first, then saves the
 * payload with that purchase's row id as the foreign id, and toContentValues places that id in the
 * inAppPurchaseId column. Reads reverse this: readPayload looks the purchase up by the stored id
 * and rebuilds the payload around it. Column names and SQL types come from the nested
 * EarnedPayloadColumns holder, and its array order is the column order of the CREATE statement.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.io.model.yoyo.EarnedInAppPurchase;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;

public final class EarnedPayloadTable extends DatabaseTable {

    /**
     * The one shared table object; the constructor is private, so callers always use INSTANCE.
     */
    public static final EarnedPayloadTable INSTANCE = new EarnedPayloadTable();

    private EarnedPayloadTable() {
        super("ActivityEarnedPayload", EarnedPayloadColumns.INSTANCE.getAllColumns());
    }

    /**
     * The generic entry point casts to EarnedVoucherPayload, so any other object type fails with
     * ClassCastException before anything is written.
     */
    @Override
    public long saveWithId(SQLiteDatabase db, Long foreignId, Object object) {
        return insertPayload(db, foreignId, (EarnedVoucherPayload) object);
    }

    @Override
    public ContentValues toContentValues(Object object, Long foreignId) {
        return toContentValues((EarnedVoucherPayload) object, foreignId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readPayload(cursor);
    }

    /**
     * Rebuilds a payload from the row the cursor is positioned on. The linked purchase is looked
     * up only when the cursor holds at least one row; otherwise the payload is built with a null
     * purchase. Points are read as a nullable Integer, matching the SQL NULL that toContentValues
     * writes when a payload has no points.
     */
    protected EarnedVoucherPayload readPayload(Cursor cursor) {
        EarnedInAppPurchase inAppPurchase = null;
        if (cursor.getCount() != 0) {
            // Uses the stored inAppPurchaseId as the key into EarnedInAppPurchaseTable, the same
            // id insertPayload got back when it saved the purchase.
            inAppPurchase = EarnedInAppPurchaseTable.INSTANCE.getFirstById(CursorReader.getLong(cursor, EarnedPayloadColumns.INSTANCE.getInAppPurchaseIdColumn().getName()), null, null);
        }
        return new EarnedVoucherPayload(inAppPurchase, CursorReader.getDate(cursor, EarnedPayloadColumns.INSTANCE.getCreatedAtColumn().getName()), CursorReader.getString(cursor, EarnedPayloadColumns.INSTANCE.getRetailerNameColumn().getName()), CursorReader.getString(cursor, EarnedPayloadColumns.INSTANCE.getVoucherNameColumn().getName()), CursorReader.getString(cursor, EarnedPayloadColumns.INSTANCE.getSourceColumn().getName()), CursorReader.getInt(cursor, EarnedPayloadColumns.INSTANCE.getRetailerIdColumn().getName()), CursorReader.getInt(cursor, EarnedPayloadColumns.INSTANCE.getVoucherIdColumn().getName()), CursorReader.getNullableInt(cursor, EarnedPayloadColumns.INSTANCE.getPointsColumn().getName()));
    }

    /**
     * Builds the DDL by hand: an autoincrement id, then each column as "name TYPE" in array order,
     * then a foreign key on inAppPurchaseId. With tableName ActivityEarnedPayload, the result
     * starts "CREATE TABLE IF NOT EXISTS ActivityEarnedPayload (id INTEGER PRIMARY KEY
     * AUTOINCREMENT NOT NULL, inAppPurchaseId INT, createdAt INT, ..." and ends "..., points INT,
     * FOREIGN KEY (inAppPurchaseId) REFERENCES EarnedInAppPurchase(id))".
     */
    @Override
    protected String buildCreateTableSql(String tableName, Column[] columns) {
        String s = "CREATE TABLE IF NOT EXISTS " + tableName + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            s = s + ", " + column.getName() + " " + column.getType();
        }
        s = s + ", FOREIGN KEY (" + EarnedPayloadColumns.INSTANCE.getInAppPurchaseIdColumn().getName() + ") REFERENCES EarnedInAppPurchase(id)";
        return s + ")";
    }

    /**
     * Flattens one payload into column values. foreignId goes into inAppPurchaseId and is null
     * when the payload has no purchase. createdAt is stored as the long from getCreatedAtFromLong,
     * which fits the INT column.
     */
    protected ContentValues toContentValues(EarnedVoucherPayload earnedVoucherPayload, Long foreignId) {
        ContentValues values = new ContentValues();
        values.put(EarnedPayloadColumns.INSTANCE.getInAppPurchaseIdColumn().getName(), foreignId);
        values.put(EarnedPayloadColumns.INSTANCE.getCreatedAtColumn().getName(), Long.valueOf(earnedVoucherPayload.getCreatedAtFromLong()));
        values.put(EarnedPayloadColumns.INSTANCE.getRetailerNameColumn().getName(), earnedVoucherPayload.getRetailerName());
        values.put(EarnedPayloadColumns.INSTANCE.getVoucherNameColumn().getName(), earnedVoucherPayload.getVoucherName());
        values.put(EarnedPayloadColumns.INSTANCE.getSourceColumn().getName(), earnedVoucherPayload.getSource());
        values.put(EarnedPayloadColumns.INSTANCE.getRetailerIdColumn().getName(), earnedVoucherPayload.getRetailerId());
        values.put(EarnedPayloadColumns.INSTANCE.getVoucherIdColumn().getName(), earnedVoucherPayload.getVoucherId());
        // A missing points value becomes SQL NULL instead of a number, so readPayload can tell "no
        // points" apart from zero points.
        if (earnedVoucherPayload.getPoints() == null) {
            values.putNull(EarnedPayloadColumns.INSTANCE.getPointsColumn().getName());
        } else {
            values.put(EarnedPayloadColumns.INSTANCE.getPointsColumn().getName(), earnedVoucherPayload.getPoints());
        }
        return values;
    }

    /**
     * Returns the payload's own row id from the base save. The foreignId argument is not read
     * here; the payload's link comes only from the purchase it carries.
     */
    public final long insertPayload(SQLiteDatabase db, Long foreignId, EarnedVoucherPayload payload) {
        EarnedInAppPurchase inAppPurchase = payload.getInAppPurchase();
        Long inAppPurchaseId = null;
        // The purchase is stored first so its row id becomes this payload's foreign key
        if (inAppPurchase != null) {
            inAppPurchaseId = Long.valueOf(EarnedInAppPurchaseTable.INSTANCE.saveWithId(db, null, inAppPurchase));
        }
        // The purchase's row id, or null when there is no purchase, is passed on as the foreign id
        // for this row.
        return super.saveWithId(db, inAppPurchaseId, payload);
    }

    /**
     * Static column definitions for the table. allColumns is what the constructor hands to the
     * base table and sets the column order in the CREATE statement.
     */
    private static final class EarnedPayloadColumns {
        public static final EarnedPayloadColumns INSTANCE = new EarnedPayloadColumns();
        private static final Column inAppPurchaseIdColumn = new Column("inAppPurchaseId", "INT");
        private static final Column createdAtColumn = new Column("createdAt", "INT");
        private static final Column retailerNameColumn = new Column("retailerName", "TEXT");
        private static final Column voucherNameColumn = new Column("voucherName", "TEXT");
        private static final Column sourceColumn = new Column("source", "TEXT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column voucherIdColumn = new Column("voucherId", "INT");
        private static final Column pointsColumn = new Column("points", "INT");
        /**
         * inAppPurchaseId is listed first, so it becomes the first column after id.
         */
        private static final Column[] allColumns = new Column[]{inAppPurchaseIdColumn, createdAtColumn, retailerNameColumn, voucherNameColumn, sourceColumn, retailerIdColumn, voucherIdColumn, pointsColumn};

        public final Column getInAppPurchaseIdColumn() {
            return inAppPurchaseIdColumn;
        }

        public final Column getCreatedAtColumn() {
            return createdAtColumn;
        }

        public final Column getRetailerNameColumn() {
            return retailerNameColumn;
        }

        public final Column getVoucherNameColumn() {
            return voucherNameColumn;
        }

        public final Column getSourceColumn() {
            return sourceColumn;
        }

        public final Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final Column getVoucherIdColumn() {
            return voucherIdColumn;
        }

        public final Column getPointsColumn() {
            return pointsColumn;
        }

        public final Column[] getAllColumns() {
            return allColumns;
        }
    }
}

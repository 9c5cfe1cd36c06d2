/*
 * Converts RetailerLoyaltyStatsPayload objects to and from rows of the RetailerLoyaltyStatsPayload
 * table. The table holds the creation time, the retailer id and name, points, vouchers and stamps
 * counts, and a barcode, behind a generated id. Writes go through the generic toContentValues,
 * which casts and delegates to the typed overload. Reads go through fromCursor and readPayload,
 * which look up every column by name. The nested column holder defines the names and SQL types
 * used in all of these steps and in the CREATE TABLE text.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;

public final class RetailerLoyaltyStatsPayloadTable extends DatabaseTable {
    public static final RetailerLoyaltyStatsPayloadTable instance = new RetailerLoyaltyStatsPayloadTable();

    @Override
    public ContentValues toContentValues(Object t, Long rowId) {
        // Any object that is not a RetailerLoyaltyStatsPayload fails this cast with a
        // ClassCastException.
        return toContentValues((RetailerLoyaltyStatsPayload) t, rowId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readPayload(cursor);
    }

    private RetailerLoyaltyStatsPayloadTable() {
        super("RetailerLoyaltyStatsPayload", RetailerLoyaltyStatsColumns.instance.getAll());
    }

    protected ContentValues toContentValues(RetailerLoyaltyStatsPayload t, Long rowId) {
        ContentValues contentValues = new ContentValues();
        // The creation time is written as the long from getCreatedAtFromLong into an INT column
        // and read back through CursorReader.getDate.
        contentValues.put(RetailerLoyaltyStatsColumns.instance.getCreatedAt().getName(), Long.valueOf(t.getCreatedAtFromLong()));
        contentValues.put(RetailerLoyaltyStatsColumns.instance.getRetailerId().getName(), t.getRetailerId());
        contentValues.put(RetailerLoyaltyStatsColumns.instance.getRetailerName().getName(), t.getRetailerName());
        contentValues.put(RetailerLoyaltyStatsColumns.instance.getPoints().getName(), t.getPoints());
        contentValues.put(RetailerLoyaltyStatsColumns.instance.getVouchers().getName(), t.getVouchers());
        contentValues.put(RetailerLoyaltyStatsColumns.instance.getStamps().getName(), t.getStamps());
        contentValues.put(RetailerLoyaltyStatsColumns.instance.getBarcode().getName(), t.getBarcode());
        return contentValues;
    }

    protected RetailerLoyaltyStatsPayload readPayload(Cursor cursor) {
        // Constructor arguments are positional: createdAt, retailerId, retailerName, stamps,
        // vouchers, points, barcode. The three adjacent int counts can be swapped without any
        // compile error, so any change here must match the constructor's order.
        return new RetailerLoyaltyStatsPayload(CursorReader.getDate(cursor, RetailerLoyaltyStatsColumns.instance.getCreatedAt().getName()), CursorReader.getInt(cursor, RetailerLoyaltyStatsColumns.instance.getRetailerId().getName()), CursorReader.getString(cursor, RetailerLoyaltyStatsColumns.instance.getRetailerName().getName()), CursorReader.getInt(cursor, RetailerLoyaltyStatsColumns.instance.getStamps().getName()), CursorReader.getInt(cursor, RetailerLoyaltyStatsColumns.instance.getVouchers().getName()), CursorReader.getInt(cursor, RetailerLoyaltyStatsColumns.instance.getPoints().getName()), CursorReader.getString(cursor, RetailerLoyaltyStatsColumns.instance.getBarcode().getName()));
    }

    // Builds the table with an auto-increment id column ahead of the declared columns.
    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // For this table the result is CREATE TABLE IF NOT EXISTS RetailerLoyaltyStatsPayload (id
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, createdAt INT, retailerId INT, retailerName
        // TEXT, points INT, vouchers INT, stamps INT, barcode TEXT).
        String tableSql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            tableSql = tableSql + ", " + column.getName() + " " + column.getType();
        }
        return tableSql + ")";
    }

    private static final class RetailerLoyaltyStatsColumns {
        /**
         * The constructor reads no fields, so creating instance before the Column fields are
         * assigned does no harm.
         */
        public static final RetailerLoyaltyStatsColumns instance = new RetailerLoyaltyStatsColumns();
        private static final Column createdAtColumn = new Column("createdAt", "INT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column retailerNameColumn = new Column("retailerName", "TEXT");
        private static final Column stampsColumn = new Column("stamps", "INT");
        private static final Column vouchersColumn = new Column("vouchers", "INT");
        private static final Column pointsColumn = new Column("points", "INT");
        private static final Column barcodeColumn = new Column("barcode", "TEXT");
        /**
         * Here points, vouchers and stamps appear in the reverse of their field order. This only
         * affects the column order in CREATE TABLE, because reads and writes use the names.
         */
        private static final Column[] columns = {createdAtColumn, retailerIdColumn, retailerNameColumn, pointsColumn, vouchersColumn, stampsColumn, barcodeColumn};

        private RetailerLoyaltyStatsColumns() {
        }

        public final Column getCreatedAt() {
            return createdAtColumn;
        }

        public final Column getRetailerId() {
            return retailerIdColumn;
        }

        public final Column getRetailerName() {
            return retailerNameColumn;
        }

        public final Column getStamps() {
            return stampsColumn;
        }

        public final Column getVouchers() {
            return vouchersColumn;
        }

        public final Column getPoints() {
            return pointsColumn;
        }

        public final Column getBarcode() {
            return barcodeColumn;
        }

        public final Column[] getAll() {
            return columns;
        }
    }
}

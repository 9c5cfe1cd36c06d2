/*
 * Maps SharedVoucherPayload objects to and from rows of an SQLite table named
 * ActivitySharedVoucher, through one singleton subclass of DatabaseTable. A nested singleton holds
 * the seven Column definitions, and the constructor passes that array to the base class. The
 * create SQL, the write mapping and the read mapping all use those columns by name. Each row gets
 * a surrogate id from SQLite, and the read side never puts that id into the payload.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;

public final class ActivitySharedVoucherTable extends DatabaseTable<SharedVoucherPayload> {

    public static final ActivitySharedVoucherTable INSTANCE = new ActivitySharedVoucherTable();

    private ActivitySharedVoucherTable() {
        super("ActivitySharedVoucher", ActivitySharedVoucherTable.ActivitySharedVoucherColumns.INSTANCE.getColumns());
    }

    /**
     * The Long argument is ignored, so the caller's key has no effect on the row; the parent link
     * comes from the payload's own parentVoucherId. No id is put, which leaves SQLite to assign
     * it.
     */
    @Override
    protected ContentValues toContentValues(SharedVoucherPayload sharedVoucherPayload, Long l) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivitySharedVoucherColumns.INSTANCE.getParentVoucherIdColumn().getName(), sharedVoucherPayload.getParentVoucherId());
        // createdAt is stored as the INT value from getCreatedAtFromLong and becomes a date again
        // through CursorReader.getDate on read.
        contentValues.put(ActivitySharedVoucherColumns.INSTANCE.getCreatedAtColumn().getName(), sharedVoucherPayload.getCreatedAtFromLong());
        contentValues.put(ActivitySharedVoucherColumns.INSTANCE.getRetailerNameColumn().getName(), sharedVoucherPayload.getRetailerName());
        contentValues.put(ActivitySharedVoucherColumns.INSTANCE.getVoucherNameColumn().getName(), sharedVoucherPayload.getVoucherName());
        contentValues.put(ActivitySharedVoucherColumns.INSTANCE.getSourceColumn().getName(), sharedVoucherPayload.getSource());
        contentValues.put(ActivitySharedVoucherColumns.INSTANCE.getRetailerIdColumn().getName(), sharedVoucherPayload.getRetailerId());
        contentValues.put(ActivitySharedVoucherColumns.INSTANCE.getVoucherIdColumn().getName(), sharedVoucherPayload.getVoucherId());
        return contentValues;
    }

    /**
     * Each value is fetched by column name, so the order of the columns array does not matter for
     * reading; the arguments follow the payload constructor's parameter order.
     */
    @Override
    protected SharedVoucherPayload fromCursor(Cursor cursor) {
        return new SharedVoucherPayload(
                CursorReader.getInt(cursor, ActivitySharedVoucherColumns.INSTANCE.getParentVoucherIdColumn().getName()),
                CursorReader.getDate(cursor, ActivitySharedVoucherColumns.INSTANCE.getCreatedAtColumn().getName()),
                CursorReader.getString(cursor, ActivitySharedVoucherColumns.INSTANCE.getRetailerNameColumn().getName()),
                CursorReader.getString(cursor, ActivitySharedVoucherColumns.INSTANCE.getVoucherNameColumn().getName()),
                CursorReader.getString(cursor, ActivitySharedVoucherColumns.INSTANCE.getSourceColumn().getName()),
                CursorReader.getInt(cursor, ActivitySharedVoucherColumns.INSTANCE.getRetailerIdColumn().getName()),
                CursorReader.getInt(cursor, ActivitySharedVoucherColumns.INSTANCE.getVoucherIdColumn().getName())
        );
    }

    /**
     * Builds CREATE TABLE IF NOT EXISTS ActivitySharedVoucher (id INTEGER PRIMARY KEY
     * AUTOINCREMENT NOT NULL, parentVoucherId INT, createdAt INT, ...). With this exact INTEGER
     * PRIMARY KEY spelling, id is the SQLite rowid, and AUTOINCREMENT keeps ids of deleted rows
     * from being reused. IF NOT EXISTS makes repeat calls harmless, but it also means a changed
     * column list is not applied to a table that already exists.
     */
    @Override
    protected String buildCreateTableSql(String table, DatabaseTable.Column[] columns) {
        String createTableSql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (DatabaseTable.Column column : columns) {
            createTableSql = createTableSql + ", " + column.getName() + " " + column.getType();
        }
        createTableSql = createTableSql + ")";
        return createTableSql;
    }

    /**
     * Singleton holder whose getters return shared static Column objects, so every call yields the
     * same instance.
     */
    private static final class ActivitySharedVoucherColumns {
        public final static ActivitySharedVoucherTable.ActivitySharedVoucherColumns INSTANCE = new ActivitySharedVoucherTable.ActivitySharedVoucherColumns();
        private final static Column parentVoucherIdColumn = new Column("parentVoucherId", "INT");
        private final static Column createdAtColumn = new Column("createdAt", "INT");
        private final static Column retailerNameColumn = new Column("retailerName", "TEXT");
        private final static Column voucherNameColumn = new Column("voucherName", "TEXT");
        private final static Column sourceColumn = new Column("source", "TEXT");
        private final static Column retailerIdColumn = new Column("retailerId", "INT");
        private final static Column voucherIdColumn = new Column("voucherId", "INT");
        /**
         * Array order sets column order in CREATE TABLE. getColumns hands out this same array, so
         * callers must not write into it.
         */
        private final static Column[] columns = {parentVoucherIdColumn, createdAtColumn, retailerNameColumn, voucherNameColumn, sourceColumn, retailerIdColumn, voucherIdColumn};

        private ActivitySharedVoucherColumns() {
        }

        public final Column getParentVoucherIdColumn() {
            return parentVoucherIdColumn;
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

        public final Column[] getColumns() {
            return columns;
        }
    }
}

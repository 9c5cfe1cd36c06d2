/*
 * Maps reversed-payload records to and from rows of the ActivityReversedPayload SQLite table
 * through one shared singleton. Writing goes through toContentValues, which fills one value per
 * column named by the nested column registry. Reading goes through fromCursor, which rebuilds a
 * ReversedPayload from the same column names. The table's own id is an auto-increment key that
 * neither direction touches, so SQLite numbers rows on insert. The registry's column array fixes
 * both the table layout and the set of values written.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.ReversedPayload;

public final class ActivityReversedPayloadTable extends DatabaseTable {
    /**
     * The single shared instance; the constructor is private, so every caller uses this object.
     */
    public static final ActivityReversedPayloadTable instance = new ActivityReversedPayloadTable();

    @Override
    public ContentValues toContentValues(Object obj, Long l) {
        return toContentValues((ReversedPayload) obj, l);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return parseReversedPayload(cursor);
    }

    /**
     * Reads each of the ten registry columns by name and passes them to the constructor in the
     * same order as the columns array, from currency through reference. The retailer id is read as
     * an int and boxed, and createdAt is read back as a Date from the long that toContentValues
     * stored.
     */
    protected ReversedPayload parseReversedPayload(Cursor cursor) {
        return new ReversedPayload(CursorReader.getString(cursor, ActivityReversedPayloadColumns.instance.getCurrency().getName()), CursorReader.getDate(cursor, ActivityReversedPayloadColumns.instance.getCreatedAt().getName()), CursorReader.getString(cursor, ActivityReversedPayloadColumns.instance.getRetailerName().getName()), CursorReader.getInt(cursor, ActivityReversedPayloadColumns.instance.getAmount().getName()), CursorReader.getString(cursor, ActivityReversedPayloadColumns.instance.getOutletName().getName()), CursorReader.getString(cursor, ActivityReversedPayloadColumns.instance.getBasketId().getName()), CursorReader.getString(cursor, ActivityReversedPayloadColumns.instance.getType().getName()), CursorReader.getString(cursor, ActivityReversedPayloadColumns.instance.getMessageId().getName()), Integer.valueOf(CursorReader.getInt(cursor, ActivityReversedPayloadColumns.instance.getRetailerId().getName())), CursorReader.getString(cursor, ActivityReversedPayloadColumns.instance.getReference().getName()));
    }

    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }
        return sql + ")";
    }

    /**
     * Puts no id, so SQLite gives each insert a fresh id; the Long argument is not used.
     */
    protected ContentValues toContentValues(ReversedPayload reversedPayload, Long l) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivityReversedPayloadColumns.instance.getCurrency().getName(), reversedPayload.getCurrency());
        // Stores the creation time as a long number so it fits the INT createdAt column and can be
        // read back with CursorReader.getDate.
        contentValues.put(ActivityReversedPayloadColumns.instance.getCreatedAt().getName(), Long.valueOf(reversedPayload.getCreatedAtFromLong()));
        contentValues.put(ActivityReversedPayloadColumns.instance.getRetailerName().getName(), reversedPayload.getRetailerName());
        contentValues.put(ActivityReversedPayloadColumns.instance.getAmount().getName(), Integer.valueOf(reversedPayload.getAmount()));
        contentValues.put(ActivityReversedPayloadColumns.instance.getOutletName().getName(), reversedPayload.getOutletName());
        contentValues.put(ActivityReversedPayloadColumns.instance.getBasketId().getName(), reversedPayload.getBasketId());
        contentValues.put(ActivityReversedPayloadColumns.instance.getType().getName(), reversedPayload.getType());
        contentValues.put(ActivityReversedPayloadColumns.instance.getMessageId().getName(), reversedPayload.getMessageId());
        contentValues.put(ActivityReversedPayloadColumns.instance.getRetailerId().getName(), reversedPayload.getRetailerId());
        contentValues.put(ActivityReversedPayloadColumns.instance.getReference().getName(), reversedPayload.getReference());
        return contentValues;
    }

    private ActivityReversedPayloadTable() {
        super("ActivityReversedPayload", ActivityReversedPayloadColumns.instance.getColumns());
    }

    /**
     * Registry of this table's column names and SQL types, reached only through its instance.
     */
    private static final class ActivityReversedPayloadColumns {
        private static final Column amountColumn = new Column("amount", "INT");
        private static final Column basketIdColumn = new Column("basketId", "TEXT");
        /**
         * Created before several Column fields below are assigned; this works only because the
         * constructor reads none of them, and the getters read the fields after class
         * initialization has finished.
         */
        public static final ActivityReversedPayloadColumns instance = new ActivityReversedPayloadColumns();
        private static final Column currencyColumn = new Column("currency", "TEXT");
        private static final Column messageIdColumn = new Column("messageId", "TEXT");
        private static final Column createdAtColumn = new Column("createdAt", "INT");
        private static final Column outletNameColumn = new Column("outletName", "TEXT");
        private static final Column referenceColumn = new Column("reference", "TEXT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column retailerNameColumn = new Column("retailerName", "TEXT");
        private static final Column typeColumn = new Column("type", "TEXT");
        /**
         * This order is the column order in the CREATE TABLE statement; a new column must be added
         * here and in both mapping methods.
         */
        private static final Column[] columns = new Column[]{currencyColumn, createdAtColumn, retailerNameColumn, amountColumn, outletNameColumn, basketIdColumn, typeColumn, messageIdColumn, retailerIdColumn, referenceColumn};

        private ActivityReversedPayloadColumns() {
        }

        public final Column getCurrency() {
            return currencyColumn;
        }

        public final Column getCreatedAt() {
            return createdAtColumn;
        }

        public final Column getRetailerName() {
            return retailerNameColumn;
        }

        public final Column getAmount() {
            return amountColumn;
        }

        public final Column getOutletName() {
            return outletNameColumn;
        }

        public final Column getBasketId() {
            return basketIdColumn;
        }

        public final Column getType() {
            return typeColumn;
        }

        public final Column getMessageId() {
            return messageIdColumn;
        }

        public final Column getRetailerId() {
            return retailerIdColumn;
        }

        public final Column getReference() {
            return referenceColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}

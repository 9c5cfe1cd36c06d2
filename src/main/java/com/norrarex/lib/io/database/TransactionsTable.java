/*
 * Maps Transaction records to a Transactions table: an explicit id plus thirteen columns from the
 * nested column list. This class does not override buildCreateTableSql, so the table's SQL comes
 * from DatabaseTable's own implementation. toContentValues and fromCursor mirror each other
 * through the same column names. The Long key passed on writes plays no part in the row.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Transaction;

public final class TransactionsTable extends DatabaseTable<Transaction> {

    public static final TransactionsTable INSTANCE = new TransactionsTable();

    private TransactionsTable() {
        super("Transactions", TransactionsTable.TransactionsColumns.INSTANCE.getColumns());
    }

    /**
     * id is taken from the transaction itself, not assigned by the database, so saving the same
     * transaction twice writes the same id value. The Long argument is unused.
     */
    @Override
    protected ContentValues toContentValues(Transaction t, Long l) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", t.getId());
        contentValues.put(TransactionsColumns.INSTANCE.getTypeColumn().getName(), t.getType());
        contentValues.put(TransactionsColumns.INSTANCE.getNameColumn().getName(), t.getName());
        contentValues.put(TransactionsColumns.INSTANCE.getDescriptionColumn().getName(), t.getDescription());
        contentValues.put(TransactionsColumns.INSTANCE.getValueColumn().getName(), t.getValue());
        // createdAt is stored as a number through getCreatedAtLong$norrarex, so the INT column
        // holds that number rather than a formatted date. CursorReader.getDate turns it back into
        // a date on read.
        contentValues.put(TransactionsColumns.INSTANCE.getCreatedAtColumn().getName(), t.getCreatedAtLong$norrarex());
        contentValues.put(TransactionsColumns.INSTANCE.getCurrencyColumn().getName(), t.getCurrency());
        contentValues.put(TransactionsColumns.INSTANCE.getStatusColumn().getName(), t.getStatus());
        contentValues.put(TransactionsColumns.INSTANCE.getReferenceColumn().getName(), t.getReference());
        contentValues.put(TransactionsColumns.INSTANCE.getInvoiceNumberColumn().getName(), t.getInvoiceNumber());
        // vouchersRedeemed, stampCount and pointCount are written to INT columns and read back
        // with CursorReader.getInt.
        contentValues.put(TransactionsColumns.INSTANCE.getVouchersRedeemedColumn().getName(), t.getVouchersRedeemed());
        contentValues.put(TransactionsColumns.INSTANCE.getStampCountColumn().getName(), t.getStampCount());
        contentValues.put(TransactionsColumns.INSTANCE.getPointCountColumn().getName(), t.getPointCount());
        contentValues.put(TransactionsColumns.INSTANCE.getRetailerIdColumn().getName(), t.getRetailerId());
        return contentValues;
    }

    /**
     * Argument order follows the Transaction constructor, not the columns array. createdAt is read
     * third here though it is second in the array, which does no harm because every value is
     * fetched by name. id is read with CursorReader.getId and is not one of the listed columns.
     */
    @Override
    protected Transaction fromCursor(Cursor cursor) {
        return new Transaction(
                CursorReader.getId(cursor, "id"),
                CursorReader.getString(cursor, TransactionsColumns.INSTANCE.getTypeColumn().getName()),
                CursorReader.getDate(cursor, TransactionsColumns.INSTANCE.getCreatedAtColumn().getName()),
                CursorReader.getString(cursor, TransactionsColumns.INSTANCE.getNameColumn().getName()),
                CursorReader.getString(cursor, TransactionsColumns.INSTANCE.getDescriptionColumn().getName()),
                CursorReader.getDouble(cursor, TransactionsColumns.INSTANCE.getValueColumn().getName()),
                CursorReader.getString(cursor, TransactionsColumns.INSTANCE.getCurrencyColumn().getName()),
                CursorReader.getString(cursor, TransactionsColumns.INSTANCE.getStatusColumn().getName()),
                CursorReader.getString(cursor, TransactionsColumns.INSTANCE.getReferenceColumn().getName()),
                CursorReader.getString(cursor, TransactionsColumns.INSTANCE.getInvoiceNumberColumn().getName()),
                CursorReader.getInt(cursor, TransactionsColumns.INSTANCE.getVouchersRedeemedColumn().getName()),
                CursorReader.getInt(cursor, TransactionsColumns.INSTANCE.getStampCountColumn().getName()),
                CursorReader.getInt(cursor, TransactionsColumns.INSTANCE.getPointCountColumn().getName()),
                CursorReader.getInt(cursor, TransactionsColumns.INSTANCE.getRetailerIdColumn().getName())
        );

    }

    /**
     * Singleton holder for the thirteen non-id columns. Both mapping methods handle id separately
     * by its literal name.
     */
    private static final class TransactionsColumns {

        public static final TransactionsColumns INSTANCE = new TransactionsColumns();

        private final static Column typeColumn = new Column("type", "TEXT");
        private final static Column createdAtColumn = new Column("createdAt", "INT");
        private final static Column nameColumn = new Column("name", "TEXT");
        private final static Column descriptionColumn = new Column("description", "TEXT");
        private final static Column valueColumn = new Column("value", "REAL");
        private final static Column currencyColumn = new Column("currency", "TEXT");
        private final static Column statusColumn = new Column("status", "TEXT");
        private final static Column referenceColumn = new Column("reference", "TEXT");
        private final static Column invoiceNumberColumn = new Column("invoiceNumber", "TEXT");
        private final static Column vouchersRedeemedColumn = new Column("vouchersRedeemed", "INT");
        private final static Column stampCountColumn = new Column("stampCount", "INT");
        private final static Column pointCountColumn = new Column("pointCount", "INT");
        private final static Column retailerIdColumn = new Column("retailerId", "INT");

        /**
         * The constructor passes this array to DatabaseTable, so it defines the columns the base
         * class works with; id is not in it.
         */
        private final static Column[] columns = {
                typeColumn,
                createdAtColumn,
                nameColumn,
                descriptionColumn,
                valueColumn,
                currencyColumn,
                statusColumn,
                referenceColumn,
                invoiceNumberColumn,
                vouchersRedeemedColumn,
                stampCountColumn,
                pointCountColumn,
                retailerIdColumn
        };

        public Column getTypeColumn() {
            return typeColumn;
        }

        public Column getCreatedAtColumn() {
            return createdAtColumn;
        }

        public Column getNameColumn() {
            return nameColumn;
        }

        public Column getDescriptionColumn() {
            return descriptionColumn;
        }

        public Column getValueColumn() {
            return valueColumn;
        }

        public Column getCurrencyColumn() {
            return currencyColumn;
        }

        public Column getStatusColumn() {
            return statusColumn;
        }

        public Column getReferenceColumn() {
            return referenceColumn;
        }

        public Column getInvoiceNumberColumn() {
            return invoiceNumberColumn;
        }

        public Column getVouchersRedeemedColumn() {
            return vouchersRedeemedColumn;
        }

        public Column getStampCountColumn() {
            return stampCountColumn;
        }

        public Column getPointCountColumn() {
            return pointCountColumn;
        }

        public Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public Column[] getColumns() {
            return columns;
        }
    }
}

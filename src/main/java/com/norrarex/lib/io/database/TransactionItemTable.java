/*
 * Maps TransactionItem line entries to a TransactionItem table, with each row tied to a
 * DetailedTransaction by transactionId. toContentValues writes the item's five fields plus the
 * Long key it is given. fromCursor rebuilds an item from those five fields by name. The table
 * definition comes from the nested column list plus a foreign key clause. transactionId is written
 * but never read back, so a rebuilt item does not carry its parent key.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.TransactionItem;

public final class TransactionItemTable extends DatabaseTable<TransactionItem> {

    public static final TransactionItemTable INSTANCE = new TransactionItemTable();

    private TransactionItemTable() {
        super("TransactionItem", TransactionItemTable.TransactionItemColumns.INSTANCE.getColumns());
    }

    /**
     * l becomes transactionId, so every row saved with the same l shares one transactionId value.
     */
    @Override
    protected ContentValues toContentValues(TransactionItem t, Long l) {
        ContentValues contentValues = new ContentValues();
                contentValues.put(TransactionItemTable.TransactionItemColumns.INSTANCE.getDescriptionColumn().getName(), t.getDescription());
                contentValues.put(TransactionItemTable.TransactionItemColumns.INSTANCE.getTotalToPayColumn().getName(), t.getTotalToPay());
                contentValues.put(TransactionItemTable.TransactionItemColumns.INSTANCE.getItemTaxColumn().getName(), t.getItemTax());
                contentValues.put(TransactionItemTable.TransactionItemColumns.INSTANCE.getLineNoColumn().getName(), t.getLineNo());
                contentValues.put(TransactionItemTable.TransactionItemColumns.INSTANCE.getQuantityColumn().getName(), t.getQuantity());
                contentValues.put(TransactionItemTable.TransactionItemColumns.INSTANCE.getTransactionIdColumn().getName(), l);

                return contentValues;
    }

    @Override
    protected TransactionItem fromCursor(Cursor cursor) {
                // totalToPay, itemTax and quantity come back as doubles from REAL columns. lineNo
                // stays text, so a value such as "01" keeps its leading zero.
                return new TransactionItem(
                CursorReader.getString(cursor, TransactionItemTable.TransactionItemColumns.INSTANCE.getDescriptionColumn().getName()),
                        CursorReader.getDouble(cursor, TransactionItemTable.TransactionItemColumns.INSTANCE.getTotalToPayColumn().getName()),
                        CursorReader.getDouble(cursor, TransactionItemTable.TransactionItemColumns.INSTANCE.getItemTaxColumn().getName()),
                        CursorReader.getString(cursor, TransactionItemTable.TransactionItemColumns.INSTANCE.getLineNoColumn().getName()),
                        CursorReader.getDouble(cursor, TransactionItemTable.TransactionItemColumns.INSTANCE.getQuantityColumn().getName()));
    }

    /**
     * Produces CREATE TABLE IF NOT EXISTS TransactionItem (id INT PRIMARY KEY, description TEXT,
     * totalToPay REAL, itemTax REAL, lineNo TEXT, quantity REAL, transactionId INT, FOREIGN KEY
     * (transactionId) REFERENCES DetailedTransaction(id)).
     */
    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        String createTableSql = "CREATE TABLE IF NOT EXISTS " + table + " (id INT PRIMARY KEY";

        for (Column column : columns) {
            createTableSql += ", " + column.getName() + " " + column.getType();
        }

        createTableSql += ", FOREIGN KEY (transactionId) REFERENCES DetailedTransaction(id)";

        return createTableSql + ")";
    }

    private static final class TransactionItemColumns {
        public static final TransactionItemTable.TransactionItemColumns INSTANCE = new TransactionItemTable.TransactionItemColumns();
        private final static Column descriptionColumn = new Column("description", "TEXT");
        private final static Column totalToPayColumn = new Column("totalToPay", "REAL");
        private final static Column itemTaxColumn = new Column("itemTax", "REAL");
        private final static Column lineNoColumn = new Column("lineNo", "TEXT");
        private final static Column quantityColumn = new Column("quantity", "REAL");
        private final static Column transactionIdColumn = new Column("transactionId", "INT");
        /**
         * Array order sets column order in CREATE TABLE. Reads look columns up by name, so
         * reordering this array does not change what fromCursor returns.
         */
        private final static Column[] columns = {descriptionColumn, totalToPayColumn, itemTaxColumn, lineNoColumn, quantityColumn, transactionIdColumn};

        public final Column getDescriptionColumn() {
            return descriptionColumn;
        }

        public final Column getTotalToPayColumn() {
            return totalToPayColumn;
        }

        public final Column getItemTaxColumn() {
            return itemTaxColumn;
        }

        public final Column getLineNoColumn() {
            return lineNoColumn;
        }

        public final Column getQuantityColumn() {
            return quantityColumn;
        }

        public final Column getTransactionIdColumn() {
            return transactionIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}

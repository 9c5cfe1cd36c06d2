/*
 * Stores StampItem values, each only a type string, in a StampsTransaction table whose rows point
 * to a DetailedTransaction through transactionId. The Long given to toContentValues becomes that
 * link, and fromCursor reads back only the type, so the link is not part of the rebuilt item.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.response.StampItem;

public final class StampsTransactionTable extends DatabaseTable<StampItem> {

    public static final StampsTransactionTable INSTANCE = new StampsTransactionTable();

    private StampsTransactionTable() {
        super("StampsTransaction", StampsTransactionTable.StampsTransactionColumns.INSTANCE.getColumns());
    }

    /**
     * Only type and the transactionId taken from l are written. A null l puts NULL into
     * transactionId.
     */
    @Override
    protected ContentValues toContentValues(StampItem t, Long l) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StampsTransactionColumns.INSTANCE.getTypeColumn().getName(), t.getType());
        contentValues.put(StampsTransactionColumns.INSTANCE.getTransactionIdColumn().getName(), l);
        return contentValues;
    }

    @Override
    protected StampItem fromCursor(Cursor cursor) {
        return new StampItem(CursorReader.getString(cursor, StampsTransactionColumns.INSTANCE.getTypeColumn().getName()));
    }

    /**
     * The FOREIGN KEY clause is appended after all column definitions, as SQLite requires. It
     * names transactionId, which the columns array includes.
     */
    @Override
    protected String buildCreateTableSql(String table, DatabaseTable.Column[] columns) {
        String createTableSql = "CREATE TABLE IF NOT EXISTS " + table + " (id INT PRIMARY KEY";
        for (DatabaseTable.Column column : columns) {
            createTableSql = createTableSql + ", " + column.getName() + " " + column.getType();
        }
        createTableSql = createTableSql + ", FOREIGN KEY (transactionId) REFERENCES DetailedTransaction(id)";
        createTableSql = createTableSql + ")";
        return createTableSql;
    }

    private static final class StampsTransactionColumns {
        public static final StampsTransactionTable.StampsTransactionColumns INSTANCE = new StampsTransactionTable.StampsTransactionColumns();
        private final static Column typeColumn = new Column("type", "TEXT");
        private final static Column transactionIdColumn = new Column("transactionId", "INT");
        private final static Column[] columns = {typeColumn, transactionIdColumn};

        public final Column getTypeColumn() {
            return typeColumn;
        }

        public final Column getTransactionIdColumn() {
            return transactionIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}

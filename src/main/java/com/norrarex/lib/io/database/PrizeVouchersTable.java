/*
 * Stores prize vouchers in the PrizeVouchers SQLite table, one row per voucher, each tied through
 * earnedPrizePayloadId to a row of ActivityEarnedPrizePayload. The parent id passed to
 * toContentValues becomes that link, while readPrizeVoucher restores only the voucher id.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.PrizeVoucher;

public final class PrizeVouchersTable extends DatabaseTable {
    public static final PrizeVouchersTable INSTANCE = new PrizeVouchersTable();

    private static final class PrizeVouchersColumns {
        public static final PrizeVouchersColumns INSTANCE = new PrizeVouchersColumns();
        private static final Column voucherIdColumn = new Column("voucherId", "INT");
        private static final Column earnedPrizePayloadIdColumn = new Column("earnedPrizePayloadId", "INT");
        private static final Column[] columns = new Column[]{voucherIdColumn, earnedPrizePayloadIdColumn};

        private PrizeVouchersColumns() {
        }

        public final Column getVoucherIdColumn() {
            return voucherIdColumn;
        }

        public final Column getEarnedPrizePayloadIdColumn() {
            return earnedPrizePayloadIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }

    private PrizeVouchersTable() {
        super("PrizeVouchers", PrizeVouchersColumns.INSTANCE.getColumns());
    }

    protected PrizeVoucher readPrizeVoucher(Cursor cursor) {
        // Only voucherId is read back; the parent link column stays in the table and is not part
        // of PrizeVoucher.
        return new PrizeVoucher(CursorReader.readInt(cursor, PrizeVouchersColumns.INSTANCE.getVoucherIdColumn().getName()));
    }

    protected ContentValues toContentValues(PrizeVoucher prizeVoucher, Long parentId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(PrizeVouchersColumns.INSTANCE.getVoucherIdColumn().getName(), Integer.valueOf(prizeVoucher.getVoucherId()));
        // The parentId supplied when saving is stored as the link column; a null parentId leaves
        // that column NULL.
        contentValues.put(PrizeVouchersColumns.INSTANCE.getEarnedPrizePayloadIdColumn().getName(), parentId);
        return contentValues;
    }

    /* Adds a foreign key from each voucher to its earned-prize payload row. */
    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // The id column is declared first and generated by SQLite, ahead of voucherId and
        // earnedPrizePayloadId.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + ' ' + column.getType();
        }
        // This produces, for example, "..., voucherId INT, earnedPrizePayloadId INT, FOREIGN KEY
        // (earnedPrizePayloadId) REFERENCES ActivityEarnedPrizePayload(id))". SQLite checks this
        // constraint only on connections with foreign-key enforcement turned on.
        sql = sql + ", FOREIGN KEY (" + PrizeVouchersColumns.INSTANCE.getEarnedPrizePayloadIdColumn().getName() + ") REFERENCES " + "ActivityEarnedPrizePayload" + "(id)";
        return sql + ')';
    }

    @Override
    public ContentValues toContentValues(Object item, Long parentId) {
        return toContentValues((PrizeVoucher) item, parentId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readPrizeVoucher(cursor);
    }
}

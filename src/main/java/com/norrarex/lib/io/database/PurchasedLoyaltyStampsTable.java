/*
 * Stores the loyalty stamps of a purchase payload in the PurchasedLoyaltyStamps SQLite table, each
 * row pointing at its ActivityPurchasedPayload row through purchasedPayloadId.
 * ActivityPurchasedPayloadTable saves the stamps under the new payload id and reads them back by
 * the same column. This table only converts single rows.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.PurchasedLoyaltyStamps;

public final class PurchasedLoyaltyStampsTable extends DatabaseTable {
    public static final PurchasedLoyaltyStampsTable INSTANCE = new PurchasedLoyaltyStampsTable();

    private static final class PurchasedLoyaltyStampsColumns {
        public static final PurchasedLoyaltyStampsColumns INSTANCE = new PurchasedLoyaltyStampsColumns();
        private static final Column stampTypeColumn = new Column("stampType", "TEXT");
        private static final Column stampCountColumn = new Column("stampCount", "INT");
        private static final Column purchasedPayloadIdColumn = new Column("purchasedPayloadId", "INT");
        private static final Column[] columns = new Column[]{stampTypeColumn, stampCountColumn, purchasedPayloadIdColumn};

        private PurchasedLoyaltyStampsColumns() {
        }

        public final Column getStampTypeColumn() {
            return stampTypeColumn;
        }

        public final Column getStampCountColumn() {
            return stampCountColumn;
        }

        public final Column getPurchasedPayloadIdColumn() {
            return purchasedPayloadIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }

    private PurchasedLoyaltyStampsTable() {
        super("PurchasedLoyaltyStamps", PurchasedLoyaltyStampsColumns.INSTANCE.getColumns());
    }

    /* Returns null when the stamp type or count is missing. */
    protected PurchasedLoyaltyStamps readPurchasedLoyaltyStamps(Cursor cursor) {
        String stampType = CursorReader.readString(cursor, PurchasedLoyaltyStampsColumns.INSTANCE.getStampTypeColumn().getName());
        // The nullable read keeps a missing count distinct from a stored 0, which a plain int read
        // could not do.
        Integer stampCount = CursorReader.readNullableInt(cursor, PurchasedLoyaltyStampsColumns.INSTANCE.getStampCountColumn().getName());
        // If either value is missing, the result is null instead of a stamp object, so fromCursor
        // hands back null for such a row.
        if (stampType == null || stampCount == null) {
            return null;
        }
        return new PurchasedLoyaltyStamps(stampType, stampCount.intValue());
    }

    /**
     * Used for writes; the stamp type and count round-trip through the stampType and stampCount
     * columns read above.
     */
    protected ContentValues toContentValues(PurchasedLoyaltyStamps purchasedLoyaltyStamps, Long parentId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(PurchasedLoyaltyStampsColumns.INSTANCE.getStampTypeColumn().getName(), purchasedLoyaltyStamps.getStampType());
        contentValues.put(PurchasedLoyaltyStampsColumns.INSTANCE.getStampCountColumn().getName(), Integer.valueOf(purchasedLoyaltyStamps.getStampCount()));
        // The parent id becomes the link column that readPurchasedPayload later queries by. A null
        // parentId leaves it NULL, and such a row is never found by that lookup.
        contentValues.put(PurchasedLoyaltyStampsColumns.INSTANCE.getPurchasedPayloadIdColumn().getName(), parentId);
        return contentValues;
    }

    /* Adds a foreign key from each stamp entry to its purchased payload row. */
    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // The id column is generated by SQLite and comes before stampType, stampCount and
        // purchasedPayloadId.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + ' ' + column.getType();
        }
        // This produces, for example, "..., purchasedPayloadId INT, FOREIGN KEY
        // (purchasedPayloadId) REFERENCES ActivityPurchasedPayload(id))". The referenced name must
        // match the table name given in ActivityPurchasedPayloadTable's constructor.
        sql = sql + ", FOREIGN KEY (" + PurchasedLoyaltyStampsColumns.INSTANCE.getPurchasedPayloadIdColumn().getName() + ") REFERENCES " + "ActivityPurchasedPayload" + "(id)";
        return sql + ')';
    }

    @Override
    public ContentValues toContentValues(Object item, Long parentId) {
        // Casts and forwards, so a non-stamp item fails with a ClassCastException.
        return toContentValues((PurchasedLoyaltyStamps) item, parentId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        // May return null for a row missing its type or count.
        return readPurchasedLoyaltyStamps(cursor);
    }
}

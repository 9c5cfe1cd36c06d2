/*
 * Maps purchase-activity payloads to and from rows of the ActivityPurchasedPayload SQLite table,
 * and keeps each payload's loyalty stamps in the PurchasedLoyaltyStamps child table. Writing goes
 * through saveWithId, which inserts the payload row first and then hands the new row id to the
 * stamps table as their parent. Reading goes through fromCursor, which builds the payload from the
 * cursor's current row and loads the stamps stored under that row's id. The generic Object
 * overrides only cast and forward to the typed methods, so passing any other model type fails with
 * a ClassCastException.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;

import java.util.ArrayList;
import java.util.List;

public final class ActivityPurchasedPayloadTable extends DatabaseTable {
    /**
     * Single shared instance; the constructor is private, so every caller works with this one
     * table object.
     */
    public static final ActivityPurchasedPayloadTable INSTANCE = new ActivityPurchasedPayloadTable();

    private static final class ActivityPurchasedPayloadColumns {
        /**
         * The column fields are static, so this instance only serves as the receiver for the
         * getters below.
         */
        public static final ActivityPurchasedPayloadColumns INSTANCE = new ActivityPurchasedPayloadColumns();
        private static final Column currencyColumn = new Column("currency", "TEXT");
        private static final Column createdAtColumn = new Column("createdAt", "INT");
        private static final Column retailerNameColumn = new Column("retailerName", "TEXT");
        private static final Column pointsColumn = new Column("points", "INT");
        private static final Column vouchersUsedColumn = new Column("vouchersUsed", "INT");
        private static final Column amountNonYoyoColumn = new Column("amountNonYoyo", "INT");
        private static final Column discountColumn = new Column("discount", "INT");
        private static final Column amountColumn = new Column("amount", "INT");
        private static final Column outletNameColumn = new Column("outletName", "TEXT");
        private static final Column basketIdColumn = new Column("basketId", "TEXT");
        private static final Column typeColumn = new Column("type", "TEXT");
        private static final Column messageIdColumn = new Column("messageId", "TEXT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column referenceColumn = new Column("reference", "TEXT");
        private static final Column iapCategoryColumn = new Column("iapCategory", "TEXT");
        private static final Column basketSourceColumn = new Column("basketSource", "TEXT");
        /**
         * This array is the column list handed to the base constructor. The generated id column is
         * not in it; buildCreateTableSql adds it in front.
         */
        private static final Column[] columns = new Column[]{currencyColumn, createdAtColumn, retailerNameColumn, pointsColumn, vouchersUsedColumn, amountNonYoyoColumn, discountColumn, amountColumn, outletNameColumn, basketIdColumn, typeColumn, messageIdColumn, retailerIdColumn, referenceColumn, iapCategoryColumn, basketSourceColumn};

        private ActivityPurchasedPayloadColumns() {
        }

        public final Column getCurrencyColumn() {
            return currencyColumn;
        }

        public final Column getCreatedAtColumn() {
            return createdAtColumn;
        }

        public final Column getRetailerNameColumn() {
            return retailerNameColumn;
        }

        public final Column getPointsColumn() {
            return pointsColumn;
        }

        public final Column getVouchersUsedColumn() {
            return vouchersUsedColumn;
        }

        public final Column getAmountNonYoyoColumn() {
            return amountNonYoyoColumn;
        }

        public final Column getDiscountColumn() {
            return discountColumn;
        }

        public final Column getAmountColumn() {
            return amountColumn;
        }

        public final Column getOutletNameColumn() {
            return outletNameColumn;
        }

        public final Column getBasketIdColumn() {
            return basketIdColumn;
        }

        public final Column getTypeColumn() {
            return typeColumn;
        }

        public final Column getMessageIdColumn() {
            return messageIdColumn;
        }

        public final Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final Column getReferenceColumn() {
            return referenceColumn;
        }

        public final Column getIapCategoryColumn() {
            return iapCategoryColumn;
        }

        public final Column getBasketSourceColumn() {
            return basketSourceColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }

    private ActivityPurchasedPayloadTable() {
        // The table name here must match the "ActivityPurchasedPayload" literal that the stamps
        // table's foreign key references.
        super("ActivityPurchasedPayload", ActivityPurchasedPayloadColumns.INSTANCE.getColumns());
    }

    protected PurchasedPayload readPurchasedPayload(Cursor cursor) {
        List stamps;
        // Stamps are looked up only when the cursor has rows. For an empty cursor the payload gets
        // an empty stamp list, and no lookup is made with an id that cannot be read.
        if (cursor.getCount() != 0) {
            // Fetches the child stamp rows whose purchasedPayloadId equals this row's id, which is
            // the same link that saveWithId writes.
            stamps = DatabaseTable.getById$default(PurchasedLoyaltyStampsTable.INSTANCE, CursorReader.readLong(cursor, "id"), "purchasedPayloadId", null, 4, null);
        } else {
            stamps = new ArrayList<>();
        }
        // The stored category is the enum constant's name() written by toContentValues. The
        // companion's from turns it back into an InAppPurchaseType.
        String iapCategory = CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getIapCategoryColumn().getName());
        // Arguments follow the PurchasedPayload constructor's parameter order. Reordering either
        // side silently mixes up values of the same type, for example the five int counters
        // points, vouchersUsed, amountNonYoyo, discount and amount.
        return new PurchasedPayload(CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getCurrencyColumn().getName()), CursorReader.readTimestamp(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getCreatedAtColumn().getName()), CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getRetailerNameColumn().getName()), stamps, CursorReader.readInt(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getPointsColumn().getName()), CursorReader.readInt(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getVouchersUsedColumn().getName()), CursorReader.readInt(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getAmountNonYoyoColumn().getName()), CursorReader.readInt(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getDiscountColumn().getName()), CursorReader.readInt(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getAmountColumn().getName()), CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getOutletNameColumn().getName()), CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getBasketIdColumn().getName()), CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getTypeColumn().getName()), CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getMessageIdColumn().getName()), CursorReader.readInt(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getRetailerIdColumn().getName()), CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getReferenceColumn().getName()), Activity.InAppPurchaseType.Companion.from(iapCategory), CursorReader.readString(cursor, ActivityPurchasedPayloadColumns.INSTANCE.getBasketSourceColumn().getName()));
    }

    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // The id column is declared first and numbered by SQLite, so inserts need not supply it.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
        for (Column column : columns) {
            // Each column appends ", name TYPE". For this table the result starts "CREATE TABLE IF
            // NOT EXISTS ActivityPurchasedPayload (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            // currency TEXT, createdAt INT" and ends with "basketSource TEXT)".
            sql = sql + ", " + column.getName() + ' ' + column.getType();
        }
        return sql + ')';
    }

    protected ContentValues toContentValues(PurchasedPayload purchasedPayload, Long parentId) {
        // parentId is not written into this row. The link runs the other way: each stamp row holds
        // this payload's id.
        ContentValues contentValues = new ContentValues();
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getCurrencyColumn().getName(), purchasedPayload.getCurrency());
        // The timestamp is written as a long from getCreatedAtFromLong and read back with
        // readTimestamp.
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getCreatedAtColumn().getName(), Long.valueOf(purchasedPayload.getCreatedAtFromLong()));
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getRetailerNameColumn().getName(), purchasedPayload.getRetailerName());
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getPointsColumn().getName(), Integer.valueOf(purchasedPayload.getPoints()));
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getVouchersUsedColumn().getName(), Integer.valueOf(purchasedPayload.getVouchersUsed()));
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getAmountNonYoyoColumn().getName(), Integer.valueOf(purchasedPayload.getAmountNonYoyo()));
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getDiscountColumn().getName(), Integer.valueOf(purchasedPayload.getDiscount()));
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getAmountColumn().getName(), Integer.valueOf(purchasedPayload.getAmount()));
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getOutletNameColumn().getName(), purchasedPayload.getOutletName());
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getBasketIdColumn().getName(), purchasedPayload.getBasketId());
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getTypeColumn().getName(), purchasedPayload.getType());
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getMessageIdColumn().getName(), purchasedPayload.getMessageId());
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getRetailerIdColumn().getName(), purchasedPayload.getRetailerId());
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getReferenceColumn().getName(), purchasedPayload.getReference());
        // Stores the enum constant's name so that readPurchasedPayload can map it back. A null
        // InAppPurchaseType would throw a NullPointerException at name().
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getIapCategoryColumn().getName(), purchasedPayload.getInAppPurchaseType().name());
        contentValues.put(ActivityPurchasedPayloadColumns.INSTANCE.getBasketSourceColumn().getName(), purchasedPayload.getBasketSource());
        return contentValues;
    }

    /* Saves the payload row, then its stamps linked to the new row id. */
    public long saveWithId(SQLiteDatabase db, Long parentId, PurchasedPayload purchasedPayload) {
        // The payload row must be inserted before the stamps, because the stamps need its
        // generated id as their parent key.
        long savedId = super.saveWithId(db, parentId, purchasedPayload);
        PurchasedLoyaltyStampsTable.INSTANCE.saveAll(db, Long.valueOf(savedId), purchasedPayload.getStamps());
        // The caller gets the payload's own row id, not any stamp id.
        return savedId;
    }

    @Override
    public long saveWithId(SQLiteDatabase db, Long parentId, Object item) {
        // Casts and forwards to the typed overload, so a call through the generic signature also
        // saves the stamps.
        return saveWithId(db, parentId, (PurchasedPayload) item);
    }

    @Override
    public ContentValues toContentValues(Object item, Long parentId) {
        return toContentValues((PurchasedPayload) item, parentId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        // Reads only the cursor's current row; positioning the cursor is left to the caller.
        return readPurchasedPayload(cursor);
    }
}

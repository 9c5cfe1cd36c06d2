/*
 * Stores ClaimedReward objects in the ClaimedReward table, linking each row to a season reward
 * through the rewardId foreign key and passing each reward's product code groups on to
 * ProductCodeTable. The row key is the reward's own integer id. saveAll also hands that id to
 * ProductCodeTable as the owning key, and fromCursor uses it as claimedRewardId to query those
 * groups back. saveAll writes each reward row and then its product codes inside one transaction.
 * readItem leads to fromCursor, which reads every column into the ClaimedReward constructor and
 * substitutes empty values for missing text and missing product codes.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.ClaimedReward;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ClaimedRewardTable extends DatabaseTable {
    public static final ClaimedRewardTable INSTANCE = new ClaimedRewardTable();

    private ClaimedRewardTable() {
        super("ClaimedReward", ClaimedRewardColumns.INSTANCE.getColumns());
    }

    @Override
    public ContentValues toContentValues(Object item, Long id) {
        return toContentValues((ClaimedReward) item, id);
    }

    @Override
    public ContentValues toContentValues(Object item, String rewardId) {
        // Casts and delegates to the String overload; an item of another type throws
        // ClassCastException.
        return toContentValues((ClaimedReward) item, rewardId);
    }
    public Object readItem(Cursor cursor) {
        return fromCursor(cursor);
    }

    /**
     * Builds one reward from the cursor's current row, issuing one extra query per row for its
     * product code groups.
     */
    protected ClaimedReward fromCursor(Cursor cursor) {
        List productCodeGroups;
        List list = null;
        // Product codes are only queried for a non-empty cursor; otherwise the list stays null and
        // is replaced by an empty list when the reward is constructed.
        if (cursor.getCount() != 0) {
            ProductCodeTable productCodeTable = ProductCodeTable.INSTANCE;
            // The lookup runs on the helper singleton's writable database rather than on one
            // supplied by the caller.
            SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            // The int id is turned into text for the selection argument, e.g. id 42 becomes "42";
            // saveAll stores the product codes under the same id as a Long.
            productCodeGroups = DatabaseTable.query$default(productCodeTable,
                                                            writableDatabase,
                                                            "claimedRewardId = ?",
                                                            new String[]{String.valueOf(CursorReader.readInt(cursor, "id"))},
                                                            null,
                                                            null,
                                                            new ArrayList(),
                                                            24,
                                                            null);
        } else {
            productCodeGroups = list;
        }
        // The id is read again for the reward itself; it is the primary key copied from getId()
        // when the row was written.
        int id = CursorReader.readInt(cursor, "id");
        String name =
                CursorReader.readString(cursor, ClaimedRewardColumns.INSTANCE.getNameColumn().getName());
        // Null text in name, type and includeExclude becomes an empty string, while int, date and
        // double columns are passed on exactly as CursorReader returns them.
        if (name == null) {
            name = "";
        }
        int userId = CursorReader.readInt(cursor,
                                          ClaimedRewardColumns.INSTANCE.getUserIdColumn().getName());
        // This column is filled from getBarcode() in toContentValues and is passed back as the
        // fourth constructor argument.
        String type =
                CursorReader.readString(cursor, ClaimedRewardColumns.INSTANCE.getTypeColumn().getName());
        if (type == null) {
            type = "";
        }
        int templatedId = CursorReader.readInt(cursor,
                                               ClaimedRewardColumns.INSTANCE.getTemplatedIdColumn().getName());
        Date createdAt = CursorReader.readDate(cursor,
                                               ClaimedRewardColumns.INSTANCE.getCreatedAtColumn().getName());
        Date updatedAt = CursorReader.readDate(cursor,
                                               ClaimedRewardColumns.INSTANCE.getUpdatedAtColumn().getName());
        Date redeemedAt = CursorReader.readDate(cursor,
                                                ClaimedRewardColumns.INSTANCE.getRedeemedAtColumn().getName());
        Date startsAt = CursorReader.readDate(cursor,
                                              ClaimedRewardColumns.INSTANCE.getStartsAtColumn().getName());
        Date expiresAt = CursorReader.readDate(cursor,
                                               ClaimedRewardColumns.INSTANCE.getExpiresAtColumn().getName());
        int maximumRedemptions = CursorReader.readInt(cursor,
                                                      ClaimedRewardColumns.INSTANCE.getMaximumRedemptionsColumn().getName());
        // Discount, fixed price and fixed amount come from REAL columns and are kept as boxed
        // Double values.
        Double discount = CursorReader.readDouble(cursor,
                                                  ClaimedRewardColumns.INSTANCE.getDiscountColumn().getName());
        Double fixedPrice = CursorReader.readDouble(cursor,
                                                    ClaimedRewardColumns.INSTANCE.getFixedPriceColumn().getName());
        Double fixedAmount = CursorReader.readDouble(cursor,
                                                     ClaimedRewardColumns.INSTANCE.getFixedAmountColumn().getName());
        String includeExclude =
                CursorReader.readString(cursor, ClaimedRewardColumns.INSTANCE.getIncludeExcludeColumn().getName());
        if (includeExclude == null) {
            includeExclude = "";
        }
        // The constructor argument order must mirror the column reads above; the last argument is
        // an empty list only when the cursor had no rows.
        ClaimedReward claimedReward = new ClaimedReward(id,
                                                        name,
                                                        userId,
                                                        type,
                                                        templatedId,
                                                        createdAt,
                                                        updatedAt,
                                                        redeemedAt,
                                                        startsAt,
                                                        expiresAt,
                                                        maximumRedemptions,
                                                        discount,
                                                        fixedPrice,
                                                        fixedAmount,
                                                        includeExclude,
                                                        productCodeGroups == null ? CollectionsKt.emptyList() : productCodeGroups);
        return claimedReward;
    }

    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // Yields CREATE TABLE IF NOT EXISTS ClaimedReward (id INT PRIMARY KEY, name TEXT, userId
        // INT, ..., rewardId TEXT, FOREIGN KEY (rewardId) REFERENCES SeasonReward(id)). SQLite
        // treats only INTEGER PRIMARY KEY as a rowid alias, so this id holds whatever value is
        // written into it rather than a generated one.
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INT PRIMARY KEY";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }
        // The foreign key clause is appended after the loop because SQL requires table constraints
        // to follow all column definitions.
        String sqlWithForeignKey = sql + ", FOREIGN KEY (rewardId) REFERENCES SeasonReward(id)";
        return sqlWithForeignKey + ")";
    }

    @Override
    public void saveAll(SQLiteDatabase db, String fkString, List items) {
        // Rewards and their product codes share one transaction, so nothing from this call is
        // committed unless the whole loop finishes.
        db.beginTransaction();
        try {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                ClaimedReward claimedReward = (ClaimedReward) it.next();
                // Each reward row is saved with fkString as its rewardId before its product codes,
                // which are keyed by the reward's id converted to a Long.
                INSTANCE.saveWithForeignKey(db, fkString, claimedReward);
                ProductCodeTable.INSTANCE
                        .saveAll(db, Long.valueOf(claimedReward.getId()), claimedReward.getProductCodeGroups());
            }
            db.setTransactionSuccessful();
        } catch (Exception exception) {
            // The exception is logged and not rethrown; setTransactionSuccessful was skipped, so
            // endTransaction rolls back the rows written in this call.
            Log.w("SQLite", exception);
        } finally {
            db.endTransaction();
        }
    }

    protected ContentValues toContentValues(ClaimedReward t, Long id) {
        return new ContentValues();
    }

    /**
     * Maps one reward to a full row, with rewardId filling the foreign-key column that ties it to
     * SeasonReward.
     */
    protected ContentValues toContentValues(ClaimedReward t, String rewardId) {
        ContentValues values = new ContentValues();
        // The id is written explicitly because the INT primary key is not filled in by SQLite.
        values.put("id", Integer.valueOf(t.getId()));
        values.put(ClaimedRewardColumns.INSTANCE.getNameColumn().getName(), t.getName());
        values.put(ClaimedRewardColumns.INSTANCE.getUserIdColumn().getName(), Integer.valueOf(t.getUserId()));
        values.put(ClaimedRewardColumns.INSTANCE.getTypeColumn().getName(), t.getBarcode());
        values.put(ClaimedRewardColumns.INSTANCE.getTemplatedIdColumn().getName(),
                   Integer.valueOf(t.getTemplatedId()));
        // Timestamps are stored as longs from the get...Long accessors and read back through
        // CursorReader.readDate.
        values.put(ClaimedRewardColumns.INSTANCE.getCreatedAtColumn().getName(),
                   Long.valueOf(t.getCreatedAtLong()));
        values.put(ClaimedRewardColumns.INSTANCE.getUpdatedAtColumn().getName(),
                   Long.valueOf(t.getUpdateAtLong()));
        values.put(ClaimedRewardColumns.INSTANCE.getRedeemedAtColumn().getName(),
                   Long.valueOf(t.getRedeemedAtLong()));
        values.put(ClaimedRewardColumns.INSTANCE.getStartsAtColumn().getName(),
                   Long.valueOf(t.getStartsAtLong()));
        values.put(ClaimedRewardColumns.INSTANCE.getExpiresAtColumn().getName(),
                   Long.valueOf(t.getExpiresAtLong()));
        values.put(ClaimedRewardColumns.INSTANCE.getMaximumRedemptionsColumn().getName(),
                   Integer.valueOf(t.getMaximumRedemptions()));
        values.put(ClaimedRewardColumns.INSTANCE.getDiscountColumn().getName(), t.getDiscount());
        values.put(ClaimedRewardColumns.INSTANCE.getFixedPriceColumn().getName(), t.getFixedPrice());
        values.put(ClaimedRewardColumns.INSTANCE.getFixedAmountColumn().getName(), t.getFixedAmount());
        values.put(ClaimedRewardColumns.INSTANCE.getIncludeExcludeColumn().getName(), t.getIncludeExclude());
        // Without this value the FOREIGN KEY (rewardId) link to SeasonReward would be null for the
        // row.
        values.put(ClaimedRewardColumns.INSTANCE.getRewardIdColumn().getName(), rewardId);
        return values;
    }

    private static final class ClaimedRewardColumns {
        public static final ClaimedRewardColumns INSTANCE = new ClaimedRewardColumns();
        private static final Column[] columns;
        private static final Column createdAtColumn = new Column("createdAt", "INT");
        private static final Column discountColumn = new Column("discount", "REAL");
        private static final Column expiresAtColumn = new Column("expiresAt", "INT");
        private static final Column fixedAmountColumn = new Column("fixedAmount", "REAL");
        private static final Column fixedPriceColumn = new Column("fixedPrice", "REAL");
        private static final Column includeExcludeColumn = new Column("includeExclude", "TEXT");
        private static final Column maximumRedemptionsColumn = new Column("maximumRedemptions", "INT");
        private static final Column nameColumn = new Column("name", "TEXT");
        private static final Column redeemedAtColumn = new Column("redeemedAt", "INT");
        private static final Column rewardIdColumn = new Column("rewardId", "TEXT");
        private static final Column startsAtColumn = new Column("startsAt", "INT");
        private static final Column templatedIdColumn = new Column("templatedId", "INT");
        private static final Column typeColumn = new Column("type", "TEXT");
        private static final Column updatedAtColumn = new Column("updatedAt", "INT");
        private static final Column userIdColumn = new Column("userId", "INT");

        static {
            // Static initialisers run in source order, so this block must stay below the Column
            // fields. The array order sets the CREATE TABLE column order, and rewardId must remain
            // in the array for the foreign key clause to resolve.
            columns = new Column[]{nameColumn, userIdColumn, typeColumn, templatedIdColumn, createdAtColumn,
                    updatedAtColumn, redeemedAtColumn, startsAtColumn, expiresAtColumn, maximumRedemptionsColumn,
                    discountColumn, fixedPriceColumn, fixedAmountColumn, includeExcludeColumn, rewardIdColumn};
        }

        private ClaimedRewardColumns() {
        }

        public final Column getNameColumn() {
            return nameColumn;
        }

        public final Column getUserIdColumn() {
            return userIdColumn;
        }

        public final Column getTypeColumn() {
            return typeColumn;
        }

        public final Column getTemplatedIdColumn() {
            return templatedIdColumn;
        }

        public final Column getCreatedAtColumn() {
            return createdAtColumn;
        }

        public final Column getUpdatedAtColumn() {
            return updatedAtColumn;
        }

        public final Column getRedeemedAtColumn() {
            return redeemedAtColumn;
        }

        public final Column getStartsAtColumn() {
            return startsAtColumn;
        }

        public final Column getExpiresAtColumn() {
            return expiresAtColumn;
        }

        public final Column getMaximumRedemptionsColumn() {
            return maximumRedemptionsColumn;
        }

        public final Column getDiscountColumn() {
            return discountColumn;
        }

        public final Column getFixedPriceColumn() {
            return fixedPriceColumn;
        }

        public final Column getFixedAmountColumn() {
            return fixedAmountColumn;
        }

        public final Column getIncludeExcludeColumn() {
            return includeExcludeColumn;
        }

        public final Column getRewardIdColumn() {
            return rewardIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}

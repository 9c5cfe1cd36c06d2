/*
 * Stores points entries in the Points SQLite table and their rewards in PointRewardTable, linked
 * by the points id. saveAll writes each entry and then its rewards under that entry's id, all
 * inside one transaction. readPoints rebuilds an entry from the cursor row and queries its rewards
 * by "pointsId". The row id is written from the model's getId, and the rewards are saved under
 * that same value.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.Points;

import java.util.ArrayList;
import java.util.List;

public final class PointsTable extends DatabaseTable {
    public static final PointsTable INSTANCE = new PointsTable();

    private static final class PointsColumns {
        public static final PointsColumns INSTANCE = new PointsColumns();
        private static final Column nameColumn = new Column("name", "TEXT");
        private static final Column subtitleColumn = new Column("subtitle", "TEXT");
        private static final Column currencyColumn = new Column("currency", "TEXT");
        private static final Column multiplierColumn = new Column("multiplier", "INT");
        /**
         * retailerId is declared as TEXT in this table, while ActivityPurchasedPayload declares it
         * as INT.
         */
        private static final Column retailerIdColumn = new Column("retailerId", "TEXT");
        private static final Column currentPointsColumn = new Column("currentPoints", "INT");
        private static final Column primaryColorColumn = new Column("primaryColor", "TEXT");
        private static final Column secondaryLogoImageColumn = new Column("secondaryLogoImage", "TEXT");
        private static final Column[] columns = new Column[]{nameColumn, subtitleColumn, currencyColumn, multiplierColumn, retailerIdColumn, currentPointsColumn, primaryColorColumn, secondaryLogoImageColumn};

        private PointsColumns() {
        }

        public final Column getNameColumn() {
            return nameColumn;
        }

        public final Column getSubtitleColumn() {
            return subtitleColumn;
        }

        public final Column getCurrencyColumn() {
            return currencyColumn;
        }

        public final Column getMultiplierColumn() {
            return multiplierColumn;
        }

        public final Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        public final Column getCurrentPointsColumn() {
            return currentPointsColumn;
        }

        public final Column getPrimaryColorColumn() {
            return primaryColorColumn;
        }

        public final Column getSecondaryLogoImageColumn() {
            return secondaryLogoImageColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }

    private PointsTable() {
        super("Points", PointsColumns.INSTANCE.getColumns());
    }

    protected Points readPoints(Cursor cursor) {
        List rewards = new ArrayList<>();
        // Rewards are queried only when the cursor has rows; otherwise the entry keeps an empty
        // list.
        if (cursor.getCount() != 0) {
            PointRewardTable pointRewardTable = PointRewardTable.INSTANCE;
            // The reward lookup uses the helper singleton's writable database, not the database
            // the cursor came from.
            SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            // Selects reward rows whose pointsId equals this row's id, bound as a string. For
            // example, id 42 runs "pointsId = ?" with the argument {"42"}.
            rewards = pointRewardTable.query(writableDatabase, "pointsId = ?", new String[]{String.valueOf(CursorReader.readLong(cursor, "id"))}, null, null, new ArrayList());
        }
        // Argument order follows the Points constructor: retailerId comes before multiplier and
        // currentPoints, unlike the column order.
        return new Points(CursorReader.readLong(cursor, "id"), CursorReader.readString(cursor, PointsColumns.INSTANCE.getNameColumn().getName()), CursorReader.readString(cursor, PointsColumns.INSTANCE.getSubtitleColumn().getName()), CursorReader.readString(cursor, PointsColumns.INSTANCE.getCurrencyColumn().getName()), CursorReader.readString(cursor, PointsColumns.INSTANCE.getRetailerIdColumn().getName()), CursorReader.readInt(cursor, PointsColumns.INSTANCE.getMultiplierColumn().getName()), CursorReader.readInt(cursor, PointsColumns.INSTANCE.getCurrentPointsColumn().getName()), rewards, CursorReader.readString(cursor, PointsColumns.INSTANCE.getPrimaryColorColumn().getName()), CursorReader.readString(cursor, PointsColumns.INSTANCE.getSecondaryLogoImageColumn().getName()));
    }

    protected ContentValues toContentValues(Points points, Long parentId) {
        ContentValues contentValues = new ContentValues();
        // The id comes from the model rather than being generated, so the same value keys both
        // this row and the rewards saved in saveAll.
        contentValues.put("id", Long.valueOf(points.getId()));
        contentValues.put(PointsColumns.INSTANCE.getNameColumn().getName(), points.getName());
        contentValues.put(PointsColumns.INSTANCE.getSubtitleColumn().getName(), points.getSubtitle());
        contentValues.put(PointsColumns.INSTANCE.getCurrencyColumn().getName(), points.getCurrency());
        contentValues.put(PointsColumns.INSTANCE.getRetailerIdColumn().getName(), points.getRetailerId());
        contentValues.put(PointsColumns.INSTANCE.getMultiplierColumn().getName(), Integer.valueOf(points.getMultiplier()));
        contentValues.put(PointsColumns.INSTANCE.getCurrentPointsColumn().getName(), Integer.valueOf(points.getCurrentPoints()));
        contentValues.put(PointsColumns.INSTANCE.getPrimaryColorColumn().getName(), points.getPrimaryColor());
        contentValues.put(PointsColumns.INSTANCE.getSecondaryLogoImageColumn().getName(), points.getSecondaryLogoImage());
        return contentValues;
    }

    /* Saves every points entry together with its rewards in a single transaction. */
    @Override
    public void saveAll(SQLiteDatabase db, Long parentId, List items) {
        db.beginTransaction();
        try {
            // The saveAll parentId is unused; each entry is saved as a top-level row with a null
            // parent.
            for (Points points : (List<Points>) items) {
                saveWithId(db, null, points);
                // Rewards are saved after their entry, under points.getId(), which matches the id
                // column written by toContentValues.
                PointRewardTable.INSTANCE.saveAll(db, Long.valueOf(points.getId()), points.getRewards());
            }
            // This line is reached only if every entry and reward was saved without throwing.
            // Otherwise endTransaction rolls back all writes made in this call.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is logged under the "SQLite" tag and not rethrown, so the caller sees
            // no failure while the rollback leaves the table as it was.
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public ContentValues toContentValues(Object item, Long parentId) {
        return toContentValues((Points) item, parentId);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return readPoints(cursor);
    }
}

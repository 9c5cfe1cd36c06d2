/*
 * Stores seasons in the Season SQLite table together with their multipliers, rewards and challenge
 * groups, each held in a child table keyed by the season id. saveAll writes a batch of seasons and
 * their children in one transaction. parseSeason rebuilds a Season from the current row, then
 * queries the three child tables with "seasonId = ?". Start and expiry times are stored as long
 * numbers in INT columns and read back as dates, and the season's own id is kept in the seasonId
 * column.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.Season;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SeasonTable extends DatabaseTable {
    /**
     * The single shared instance, used by saveAll for every season row.
     */
    public static final SeasonTable instance = new SeasonTable();

    @Override
    public ContentValues toContentValues(Object obj, Long l) {
        return toContentValues((Season) obj, l);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return parseSeason(cursor);
    }

    @Override
    public void saveAll(SQLiteDatabase db, Long l, List list) {
        db.beginTransaction();
        try {
            for (Season season : (List<Season>) list) {
                instance.saveWithId(db, null, season);
                // Empty child lists are skipped, so no child rows are written for them.
                if (!season.getMultipliers().isEmpty()) {
                    SeasonMultiplierTable.instance.saveAll(db, season.getId(), season.getMultipliers());
                }
                if (!season.getRewards().isEmpty()) {
                    SeasonRewardTable.INSTANCE.saveAll(db, season.getId(), season.getRewards());
                }
                if (!season.getGroups().isEmpty()) {
                    ChallengeGroupTable.INSTANCE.saveAll(db, season.getId(), season.getGroups());
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Writes the season id to the seasonId column; saveAll, not this method, writes the child
     * lists.
     */
    protected ContentValues toContentValues(Season season, Long l) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(SeasonColumns.instance.getSeasonId().getName(), season.getId());
        contentValues.put(SeasonColumns.instance.getName().getName(), season.getName());
        // Times are stored as long numbers so the INT columns can hold them, and parseSeason reads
        // them back with CursorReader.getDate.
        contentValues.put(SeasonColumns.instance.getStartsAt().getName(), Long.valueOf(season.getStartsAtLong$norrarex()));
        contentValues.put(SeasonColumns.instance.getExpiresAt().getName(), Long.valueOf(season.getExpiresAtLong$norrarex()));
        contentValues.put(SeasonColumns.instance.getRetailerId().getName(), Integer.valueOf(season.getRetailerId()));
        contentValues.put(SeasonColumns.instance.getTotalPoints().getName(), Integer.valueOf(season.getTotalPoints()));
        return contentValues;
    }

    protected Season parseSeason(Cursor cursor) {
        List groups = CollectionsKt.emptyList();
        List rewards = CollectionsKt.emptyList();
        List multipliers = CollectionsKt.emptyList();
        // An empty cursor skips all three child queries and leaves the lists empty.
        if (cursor.getCount() != 0) {
            // String.valueOf turns a null season id into the text "null", so such a row only
            // matches children stored under that text.
            String seasonId = String.valueOf(CursorReader.getString(cursor, SeasonColumns.instance.getSeasonId().getName()));
            SeasonMultiplierTable seasonMultiplierTable = SeasonMultiplierTable.instance;
            // Each child query asks the shared helper for the writable database and runs while
            // this cursor is still open.
            SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            multipliers = seasonMultiplierTable.query(writableDatabase, "seasonId = ?", new String[]{seasonId}, null, null, new ArrayList());
            SeasonRewardTable seasonRewardTable = SeasonRewardTable.INSTANCE;
            SQLiteDatabase writableDatabase1 = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            rewards = seasonRewardTable.query(writableDatabase1, "seasonId = ?", new String[]{seasonId}, null, null, new ArrayList());
            ChallengeGroupTable challengeGroupTable = ChallengeGroupTable.INSTANCE;
            SQLiteDatabase writableDatabase2 = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            groups = challengeGroupTable.query(writableDatabase2, "seasonId = ?", new String[]{seasonId}, null, null, new ArrayList());
        }
        List list = groups;
        String id = CursorReader.getString(cursor, SeasonColumns.instance.getSeasonId().getName());
        // A null id or name becomes an empty string before construction.
        if (id == null) {
            id = "";
        }
        String name = CursorReader.getString(cursor, SeasonColumns.instance.getName().getName());
        if (name == null) {
            name = "";
        }
        Date date = CursorReader.getDate(cursor, SeasonColumns.instance.getStartsAt().getName());
        Date date2 = CursorReader.getDate(cursor, SeasonColumns.instance.getExpiresAt().getName());
        int i = CursorReader.getInt(cursor, SeasonColumns.instance.getRetailerId().getName());
        // The constructor takes groups before multipliers and rewards, unlike the order the
        // queries run in, so this argument order must be kept when editing.
        return new Season(id, name, date, date2, i, list, multipliers, rewards, CursorReader.getInt(cursor, SeasonColumns.instance.getTotalPoints().getName()));
    }

    private SeasonTable() {
        super("Season", SeasonColumns.instance.getColumns());
    }

    /**
     * Registry of the Season table's column names and SQL types; seasonId holds the season's own
     * id.
     */
    private static final class SeasonColumns {
        public static final SeasonColumns instance = new SeasonColumns();
        private static final Column seasonIdColumn = new Column("seasonId", "TEXT");
        private static final Column nameColumn = new Column("name", "TEXT");
        private static final Column startsAtColumn = new Column("startsAt", "INT");
        private static final Column expiresAtColumn = new Column("expiresAt", "INT");
        private static final Column retailerIdColumn = new Column("retailerId", "INT");
        private static final Column totalPointsColumn = new Column("totalPoints", "INT");
        private static final Column[] columns = new Column[]{seasonIdColumn, nameColumn, startsAtColumn, expiresAtColumn, retailerIdColumn, totalPointsColumn};

        private SeasonColumns() {
        }

        public final Column getSeasonId() {
            return seasonIdColumn;
        }

        public final Column getName() {
            return nameColumn;
        }

        public final Column getStartsAt() {
            return startsAtColumn;
        }

        public final Column getExpiresAt() {
            return expiresAtColumn;
        }

        public final Column getRetailerId() {
            return retailerIdColumn;
        }

        public final Column getTotalPoints() {
            return totalPointsColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}

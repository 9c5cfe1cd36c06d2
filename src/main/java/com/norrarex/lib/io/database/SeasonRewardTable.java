/*
 * Persists SeasonReward objects in a SeasonReward table keyed by a text id and linked to a Season
 * row through seasonId. Writes go through saveAll inside one transaction. It stores each reward
 * with the season key and, when the reward carries claim data, also stores that data in
 * ClaimedRewardTable under the reward's id. Reads reverse this: fromCursor rebuilds the reward's
 * own columns and attaches the first ClaimedReward whose rewardId matches. The two tables must
 * stay in step for a reward to come back with its claim.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.ClaimedReward;
import com.norrarex.lib.io.model.yoyo.SeasonReward;

import java.util.ArrayList;
import java.util.List;

public final class SeasonRewardTable extends DatabaseTable<SeasonReward> {

    public static final SeasonRewardTable INSTANCE = new SeasonRewardTable();

    private SeasonRewardTable() {
        super("SeasonReward", SeasonRewardTable.SeasonRewardColumns.INSTANCE.getColumns());
    }

    /**
     * The String argument is written as seasonId, which links the row to its season. The id comes
     * from the reward itself, not from SQLite. isClaimed is an INT column, so the boolean is
     * stored as 1 or 0.
     */
    @Override
    protected ContentValues toContentValues(SeasonReward t, String s) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", t.getId());
        contentValues.put(SeasonRewardColumns.INSTANCE.getPointsColumn().getName(), t.getPoints());
        contentValues.put(SeasonRewardColumns.INSTANCE.getIsClaimedColumn().getName(), t.isClaimed() ? 1 : 0);
        contentValues.put(SeasonRewardColumns.INSTANCE.getTypeColumn().getName(), t.getType());
        contentValues.put(SeasonRewardColumns.INSTANCE.getNameColumn().getName(), t.getName());
        contentValues.put(SeasonRewardColumns.INSTANCE.getImageColumn().getName(), t.getImage());
        contentValues.put(SeasonRewardColumns.INSTANCE.getTermsColumn().getName(), t.getTerms());
        contentValues.put(SeasonRewardColumns.INSTANCE.getSeasonIdColumn().getName(), s);
        return contentValues;
    }

    @Override
    protected SeasonReward fromCursor(Cursor cursor) {
        // Stays null when the lookup is skipped or finds no match, and the reward is then rebuilt
        // without claim data.
        ClaimedReward reward = null;

        // The claim lookup runs only when the cursor holds rows. It opens the writable database
        // from YoyoSQLiteOpenHelper and keeps at most the first matching ClaimedReward;
        // firstOrNull gives null when nothing matches.
        if (cursor.getCount() != 0) {
            // mask 24 leaves the fourth and fifth query arguments at their defaults
            reward = (ClaimedReward) kotlin.collections.CollectionsKt.firstOrNull(
                DatabaseTable.query$default(ClaimedRewardTable.INSTANCE, YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase(), "rewardId = ?",
                    new String[]{String.valueOf(CursorReader.getString(cursor, "id"))}, null, null, new ArrayList<ClaimedReward>(), 24, null
                )
            );
        }

        String id = CursorReader.getString(cursor, "id");
        int points = CursorReader.getInt(cursor, SeasonRewardColumns.INSTANCE.getPointsColumn().getName());
        // Any positive stored value counts as claimed, so 1 reads back as true and 0 as false.
        boolean claimed = CursorReader.getInt(cursor, SeasonRewardColumns.INSTANCE.getIsClaimedColumn().getName()) > 0;
        String type = CursorReader.getString(cursor, SeasonRewardColumns.INSTANCE.getTypeColumn().getName());
        String name = CursorReader.getString(cursor, SeasonRewardColumns.INSTANCE.getNameColumn().getName());
        String image = CursorReader.getString(cursor, SeasonRewardColumns.INSTANCE.getImageColumn().getName());
        String terms = CursorReader.getString(cursor, SeasonRewardColumns.INSTANCE.getTermsColumn().getName());
            // Null text columns become empty strings, so a row whose name is NULL yields a
            // SeasonReward with name "".
            return new SeasonReward(
                id != null ? id : "",
                points,
                claimed,
                type != null ? type : "",
                name != null ? name : "",
                image != null ? image : "",
                terms != null ? terms : "",
                reward);
    }

    /**
     * Produces CREATE TABLE IF NOT EXISTS SeasonReward (id TEXT PRIMARY KEY, points INT, ...,
     * seasonId TEXT, FOREIGN KEY (seasonId) REFERENCES Season(id)). The constraint has to follow
     * every column definition. SQLite enforces it only when foreign key support is on for the
     * connection.
     */
    @Override
    protected String buildCreateTableSql(String table, DatabaseTable.Column[] columns) {
        String createTableSql = "CREATE TABLE IF NOT EXISTS " + table + " (id TEXT PRIMARY KEY";
        for (DatabaseTable.Column column : columns) {
            createTableSql = createTableSql + ", " + column.getName() + " " + column.getType();
        }
        createTableSql = createTableSql + ", FOREIGN KEY (seasonId) REFERENCES Season(id)";
        createTableSql = createTableSql + ")";
        return createTableSql;
    }

    /**
     * Saves the batch as one unit. If any reward throws, the exception is logged at warning level
     * and swallowed. setTransactionSuccessful is then skipped, so endTransaction rolls back every
     * reward in the batch, and the caller gets no signal of the failure.
     */
    @Override
    public void saveAll(SQLiteDatabase db, String fk, List<? extends SeasonReward> items) {
        db.beginTransaction();
        try {
            for (SeasonReward reward : items) {

                INSTANCE.saveWithForeignKey(db, fk, reward);

                if (reward.getData() != null) {
                    // The claim is saved as a one-element list keyed by the reward's id, the same
                    // value fromCursor later matches against rewardId.
                    ClaimedRewardTable.INSTANCE.saveAll(db, reward.getId(), kotlin.collections.CollectionsKt.listOf(reward.getData()));
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Log.w("SQLite", e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    protected ContentValues toContentValues(SeasonReward t, Long l) {
        return new ContentValues();
    }

    private static final class SeasonRewardColumns {

        public static final SeasonRewardTable.SeasonRewardColumns INSTANCE = new SeasonRewardTable.SeasonRewardColumns();
        private final static Column pointsColumn = new Column("points", "INT");
        private final static Column isClaimedColumn = new Column("isClaimed", "INT");
        private final static Column typeColumn = new Column("type", "TEXT");
        private final static Column nameColumn = new Column("name", "TEXT");
        private final static Column imageColumn = new Column("image", "TEXT");
        private final static Column termsColumn = new Column("terms", "TEXT");
        private final static Column seasonIdColumn = new Column("seasonId", "TEXT");
        /**
         * Order here sets column order in CREATE TABLE. seasonId comes last, just ahead of the
         * foreign key clause that names it.
         */
        private final static Column[] columns = {pointsColumn, isClaimedColumn, typeColumn, nameColumn, imageColumn, termsColumn, seasonIdColumn};

        public final Column getPointsColumn() {
            return pointsColumn;
        }

        public final Column getIsClaimedColumn() {
            return isClaimedColumn;
        }

        public final Column getTypeColumn() {
            return typeColumn;
        }

        public final Column getNameColumn() {
            return nameColumn;
        }

        public final Column getImageColumn() {
            return imageColumn;
        }

        public final Column getTermsColumn() {
            return termsColumn;
        }

        public final Column getSeasonIdColumn() {
            return seasonIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }

    }
}

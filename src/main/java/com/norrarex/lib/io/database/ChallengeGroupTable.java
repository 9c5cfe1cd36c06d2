/*
 * Persists ChallengeGroup objects in the ChallengeGroup table, tying each row to a season through
 * seasonId, and passes each group's challenges on to ChallengeTable. A group's text primary key is
 * its name followed by its start time as a long. saveAll uses that same string as the key under
 * which it stores the challenges, and fromCursor uses it to look them up again through
 * challengeGroupId. saveAll writes groups and challenges inside one transaction, while fromCursor
 * runs an extra query on the helper singleton's writable database for every row it reads.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.model.yoyo.ChallengeGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChallengeGroupTable extends DatabaseTable {
    public static final ChallengeGroupTable INSTANCE = new ChallengeGroupTable();

    private ChallengeGroupTable() {
        super("ChallengeGroup", ChallengeGroupColumns.INSTANCE.getColumns());
    }

    @Override
    public ContentValues toContentValues(Object item, Long id) {
        return toContentValues((ChallengeGroup) item, id);
    }

    @Override
    public ContentValues toContentValues(Object item, String seasonId) {
        // Casts and delegates to the String overload, which writes a full row with seasonId as its
        // foreign key.
        return toContentValues((ChallengeGroup) item, seasonId);
    }
    public Object readItem(Cursor cursor) {
        return fromCursor(cursor);
    }

    protected ChallengeGroup fromCursor(Cursor cursor) {
        List challenges;
        List list = new ArrayList();
        // Challenges are only queried when the cursor holds rows; an empty cursor gives the group
        // an empty challenge list.
        if (cursor.getCount() != 0) {
            ChallengeTable challengeTable = ChallengeTable.INSTANCE;
            // The lookup uses the helper singleton's writable database, not a database supplied by
            // the caller.
            SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
            String groupId = CursorReader.readString(cursor, "id");
            // A missing id becomes the empty string so the selection argument is never null.
            if (groupId == null) {
                groupId = "";
            }
            // Selects challenges whose challengeGroupId equals this group's id, e.g. "Weekly1700"
            // for a group named Weekly starting at 1700.
            challenges = DatabaseTable.query$default(challengeTable, writableDatabase, "challengeGroupId = ?",
                                                    new String[]{groupId}, null, null, new ArrayList(), 24, null);
        } else {
            challenges = list;
        }
        String name =
                CursorReader.readString(cursor, ChallengeGroupColumns.INSTANCE.getNameColumn().getName());
        if (name == null) {
            name = "";
        }
        // The progress column holds the expiry time written by toContentValues and is read back
        // here as a date for the third constructor argument.
        return new ChallengeGroup(name,
                                  CursorReader.readDate(cursor,
                                                        ChallengeGroupColumns.INSTANCE.getStartsAtColumn().getName()),
                                  CursorReader.readDate(cursor,
                                                        ChallengeGroupColumns.INSTANCE.getProgressColumn().getName()),
                                  CursorReader.readInt(cursor,
                                                       ChallengeGroupColumns.INSTANCE.getPointsColumn().getName()),
                                  CursorReader.readInt(cursor,
                                                       ChallengeGroupColumns.INSTANCE.getCompletedChallengesColumn().getName()),
                                  challenges);
    }

    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        // Produces CREATE TABLE IF NOT EXISTS ChallengeGroup (id TEXT PRIMARY KEY, name TEXT,
        // startsAt INT, progress INT, points INT, completedChallenges INT, seasonId TEXT, FOREIGN
        // KEY (seasonId) REFERENCES Season(id)).
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id TEXT PRIMARY KEY";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }
        // The table constraint is appended only after the loop because SQL requires it to follow
        // every column definition.
        String sqlWithForeignKey = sql + ", FOREIGN KEY (seasonId) REFERENCES Season(id)";
        return sqlWithForeignKey + ")";
    }

    protected ContentValues toContentValues(ChallengeGroup t, Long id) {
        return new ContentValues();
    }

    protected ContentValues toContentValues(ChallengeGroup t, String seasonId) {
        // The id concatenation must stay identical to the key saveAll passes to ChallengeTable,
        // otherwise fromCursor would find no challenges for the group.
        ContentValues values = new ContentValues();
        // The group id is the name followed by the start time
        values.put("id",
                   (t.getName() + t.getStartsAtLong$norrarex()));
        values.put(ChallengeGroupColumns.INSTANCE.getNameColumn().getName(), t.getName());
        values.put(ChallengeGroupColumns.INSTANCE.getStartsAtColumn().getName(), Long.valueOf(t.getStartsAtLong$norrarex()));
        // The progress column receives getExpiresAtLong$norrarex(), which fromCursor reads back as
        // a date.
        values.put(ChallengeGroupColumns.INSTANCE.getProgressColumn().getName(), Long.valueOf(t.getExpiresAtLong$norrarex()));
        values.put(ChallengeGroupColumns.INSTANCE.getPointsColumn().getName(), Integer.valueOf(t.getPoints()));
        values.put(ChallengeGroupColumns.INSTANCE.getCompletedChallengesColumn().getName(), Integer.valueOf(t.getCompletedChallenges()));
        values.put(ChallengeGroupColumns.INSTANCE.getSeasonIdColumn().getName(), seasonId);
        return values;
    }

    @Override
    public void saveAll(SQLiteDatabase db, String fk, List list) {
        // An exception in the loop skips setTransactionSuccessful, so endTransaction rolls back
        // every group and challenge written in this call; the exception is only logged under the
        // SQLite tag, not rethrown.
        db.beginTransaction();
        try {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ChallengeGroup group = (ChallengeGroup) it.next();
                // The group row is written with the season key first, then its challenges are
                // stored under the name-plus-start-time key.
                INSTANCE.saveWithForeignKey(db, fk, group);
                ChallengeTable.INSTANCE.saveAll(db, (group.getName() + group.getStartsAtLong$norrarex()),
                                                group.getChallenges());
            }
            db.setTransactionSuccessful();
        } catch (Exception exception) {
            Log.w("SQLite", exception);
        } finally {
            db.endTransaction();
        }
    }

    private static final class ChallengeGroupColumns {
        public static final ChallengeGroupColumns INSTANCE = new ChallengeGroupColumns();
        private static final Column completedChallengesColumn = new Column("completedChallenges", "INT");
        private static final Column[] columns;
        private static final Column nameColumn = new Column("name", "TEXT");
        private static final Column pointsColumn = new Column("points", "INT");
        private static final Column progressColumn = new Column("progress", "INT");
        private static final Column seasonIdColumn = new Column("seasonId", "TEXT");
        private static final Column startsAtColumn = new Column("startsAt", "INT");

        static {
            // Static initialisers run in source order, so this block must follow the Column
            // fields; seasonId has to remain in the array because the FOREIGN KEY clause names it.
            columns = new Column[]{nameColumn, startsAtColumn, progressColumn, pointsColumn, completedChallengesColumn, seasonIdColumn};
        }

        private ChallengeGroupColumns() {
        }

        public final Column getNameColumn() {
            return nameColumn;
        }

        public final Column getStartsAtColumn() {
            return startsAtColumn;
        }

        public final Column getProgressColumn() {
            return progressColumn;
        }

        public final Column getPointsColumn() {
            return pointsColumn;
        }

        public final Column getCompletedChallengesColumn() {
            return completedChallengesColumn;
        }

        public final Column getSeasonIdColumn() {
            return seasonIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}

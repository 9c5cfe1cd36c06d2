/*
 * Stores season multipliers in the SeasonMultiplier SQLite table, each row linked to its season
 * through a seasonId foreign key. Rows are filled by the String-keyed toContentValues, and
 * SeasonTable.saveAll passes season.getId() for that key. SeasonTable.parseSeason reads them back
 * with "seasonId = ?".
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.SeasonMultiplier;

public final class SeasonMultiplierTable extends DatabaseTable {
    /**
     * The single shared instance, also used by SeasonTable to save and query multipliers.
     */
    public static final SeasonMultiplierTable instance = new SeasonMultiplierTable();

    @Override
    public ContentValues toContentValues(Object obj, Long l) {
        return toContentValues((SeasonMultiplier) obj, l);
    }

    @Override
    public ContentValues toContentValues(Object obj, String str) {
        return toContentValues((SeasonMultiplier) obj, str);
    }

    @Override
    public Object fromCursor(Cursor cursor) {
        return parseSeasonMultiplier(cursor);
    }

    /**
     * The seasonId column is not read back, so the result carries only id, currency code and
     * multiplier; a null id or currency code becomes an empty string.
     */
    protected SeasonMultiplier parseSeasonMultiplier(Cursor cursor) {
        String id = CursorReader.getString(cursor, "id");
        if (id == null) {
            id = "";
        }
        String currencyCode = CursorReader.getString(cursor, SeasonMultiplierColumns.instance.getCurrencyCode().getName());
        if (currencyCode == null) {
            currencyCode = "";
        }
        // The multiplier value is kept in the startsAt column
        return new SeasonMultiplier(id, currencyCode, CursorReader.getInt(cursor, SeasonMultiplierColumns.instance.getStartsAt().getName()));
    }

    @Override
    protected String buildCreateTableSql(String table, Column[] columns) {
        String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id TEXT PRIMARY KEY";
        for (Column column : columns) {
            sql = sql + ", " + column.getName() + " " + column.getType();
        }
        return sql + ", FOREIGN KEY (seasonId) REFERENCES Season(id)" + ")";
    }

    protected ContentValues toContentValues(SeasonMultiplier seasonMultiplier, Long l) {
        return new ContentValues();
    }

    /**
     * The id comes from the multiplier and is the text primary key, so it must be unique across
     * all seasons; seasonId stores the owning season's id.
     */
    protected ContentValues toContentValues(SeasonMultiplier seasonMultiplier, String seasonId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", seasonMultiplier.getId());
        contentValues.put(SeasonMultiplierColumns.instance.getCurrencyCode().getName(), seasonMultiplier.getCurrencyCode());
        contentValues.put(SeasonMultiplierColumns.instance.getStartsAt().getName(), Integer.valueOf(seasonMultiplier.getMultiplier()));
        contentValues.put(SeasonMultiplierColumns.instance.getSeasonId().getName(), seasonId);
        return contentValues;
    }

    private SeasonMultiplierTable() {
        super("SeasonMultiplier", SeasonMultiplierColumns.instance.getColumns());
    }

    private static final class SeasonMultiplierColumns {
        public static final SeasonMultiplierColumns instance = new SeasonMultiplierColumns();
        private static final Column currencyCodeColumn = new Column("currencyCode", "TEXT");
        private static final Column startsAtColumn = new Column("startsAt", "INT");
        private static final Column seasonIdColumn = new Column("seasonId", "TEXT");
        private static final Column[] columns = new Column[]{currencyCodeColumn, startsAtColumn, seasonIdColumn};

        private SeasonMultiplierColumns() {
        }

        public final Column getCurrencyCode() {
            return currencyCodeColumn;
        }

        public final Column getStartsAt() {
            return startsAtColumn;
        }

        public final Column getSeasonId() {
            return seasonIdColumn;
        }

        public final Column[] getColumns() {
            return columns;
        }
    }
}

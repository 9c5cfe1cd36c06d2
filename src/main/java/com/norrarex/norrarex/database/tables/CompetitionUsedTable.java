/*
 * Stores CompetitionUsed records in the COMPETITION_USED table, with a competitionId and a
 * competitionName column after the id key added by DatabaseTable. toContentValues and readRow are
 * mirror images through the names in CompetitionUsedColumns, and DatabaseTable calls them from
 * insert, loadInto and query. CompetitionDatabaseHelper creates this table and never drops it
 * during an upgrade.
 */
package com.norrarex.norrarex.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.database.CursorReader;
import com.norrarex.norrarex.model.CompetitionUsed;

public final class CompetitionUsedTable extends DatabaseTable<CompetitionUsed> {
    public final static CompetitionUsedTable instance = new CompetitionUsedTable();

    private CompetitionUsedTable() {
        // This name must match the "COMPETITION_USED" literal in
        // CompetitionDatabaseHelper.clearTables.
        super("COMPETITION_USED", CompetitionUsedColumns.instance.getColumns());
    }

    @Override
    protected ContentValues toContentValues(CompetitionUsed t, Long id) {
        ContentValues values = new ContentValues();
        // Only the two payload columns are written. The id argument passed in by insert is not
        // placed in the values.
        values.put(CompetitionUsedColumns.instance.getCompetitionIdColumn().getName(), t.getCompetitionId());
        values.put(CompetitionUsedColumns.instance.getCompetitionNameColumn().getName(), t.getCompetitionName());
        return values;
    }

    @Override
    protected CompetitionUsed readRow(Cursor cursor) {
        // Columns are read by name, so their position in the table does not matter. The
        // constructor's argument order (id, then name) does matter.
        return new CompetitionUsed(
                CursorReader.getInt(cursor, CompetitionUsedColumns.instance.getCompetitionIdColumn().getName()),
                CursorReader.getString(cursor, CompetitionUsedColumns.instance.getCompetitionNameColumn().getName()));
    }

    private final static class CompetitionUsedColumns {
        public final static CompetitionUsedColumns instance = new CompetitionUsedColumns();

        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column competitionIdColumn = new DatabaseTable.Column("competitionId", "INT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column competitionNameColumn = new DatabaseTable.Column("competitionName", "TEXT");
        /**
         * Gives the order of these two columns in the CREATE TABLE statement, after the leading id
         * column.
         */
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column[] columns = {competitionIdColumn, competitionNameColumn};

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getCompetitionIdColumn() {
            return competitionIdColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getCompetitionNameColumn() {
            return competitionNameColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column[] getColumns() {
            return columns;
        }

        private CompetitionUsedColumns() {
            super();
        }
    }
}

/*
 * Flattens a CompetitionEntry, with its nested Competition, Retailer and Prize, into one row of
 * the COMPETITION table, and rebuilds it from a cursor. toContentValues writes every nested field
 * to its own column and writes null when the parent object is missing. readRow reads the same
 * column names back and always builds all three nested objects. Column names, SQL types and the
 * column order of the CREATE TABLE statement all come from the private CompetitionColumns
 * singleton, which both directions and DatabaseTable share.
 */
package com.norrarex.norrarex.database.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.database.CursorReader;
import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.Retailer;

import java.util.Date;

public final class CompetitionTable extends DatabaseTable<CompetitionEntry> {
    /**
     * The single instance that CompetitionDatabaseHelper uses for table creation. The constructor
     * is private, so no second instance can be made.
     */
    public final static CompetitionTable instance = new CompetitionTable();

    private CompetitionTable() {
        // This name must equal the literal "COMPETITION" used by
        // CompetitionDatabaseHelper.clearTables and onUpgrade, or those calls will act on a
        // different table.
        super("COMPETITION", CompetitionColumns.instance.getColumns());
    }

    @Override
    protected ContentValues toContentValues(CompetitionEntry t, Long id) {
        CompetitionColumns columns = CompetitionColumns.instance;
        ContentValues values = new ContentValues();
        // The entry's own id goes into competitionId, and readRow passes it back as the first
        // CompetitionEntry argument.
        values.put(columns.getCompetitionIdColumn().getName(), Integer.valueOf(t.getId()));
        Competition competition = t.getCompetition();
        // With a null competition, the type, name and description columns are written as null, and
        // so are all five retailer columns, because retailer below also becomes null.
        values.put(columns.getCompetitionTypeColumn().getName(), competition != null ? competition.getType() : null);
        values.put(columns.getCompetitionNameColumn().getName(), competition != null ? competition.getName() : null);
        values.put(columns.getCompetitionDescriptionColumn().getName(),
                competition != null ? competition.getDescription() : null);
        // Null when either the competition or its retailer is missing. Each retailer column then
        // stores null instead of throwing.
        Retailer retailer = competition != null ? competition.getRetailer() : null;
        values.put(columns.getRetailerIdColumn().getName(), retailer != null ? retailer.getId() : null);
        values.put(columns.getRetailerLogoColumn().getName(), retailer != null ? retailer.getLogo() : null);
        values.put(columns.getRetailerNameColumn().getName(), retailer != null ? retailer.getName() : null);
        values.put(columns.getRetailerSecondaryLogoImageColumn().getName(),
                retailer != null ? retailer.getSecondaryLogoImage() : null);
        values.put(columns.getRetailerPrimaryColorColumn().getName(),
                retailer != null ? retailer.getPrimaryColor() : null);
        Date openedAt = t.getOpenedAt();
        // A missing date is stored as 0 rather than null, so the INT column always holds epoch
        // milliseconds. For example, a Date whose getTime() is 1500 is stored as 1500, and a null
        // Date is stored as 0.
        values.put(columns.getOpenedAtColumn().getName(), Long.valueOf(openedAt != null ? openedAt.getTime() : 0L));
        // A null prize makes all four prize columns null.
        Prize prize = t.getPrize();
        values.put(columns.getPrizeTypeColumn().getName(), prize != null ? prize.getType() : null);
        values.put(columns.getPrizeNameColumn().getName(), prize != null ? prize.getName() : null);
        values.put(columns.getPrizeDescriptionColumn().getName(), prize != null ? prize.getDescription() : null);
        values.put(columns.getPrizeImageColumn().getName(), prize != null ? prize.getImage() : null);
        return values;
    }

    @Override
    protected CompetitionEntry readRow(Cursor cursor) {
        CompetitionColumns columns = CompetitionColumns.instance;
        // The Retailer, Competition and Prize objects are built for every row, even one saved with
        // a null competition or prize. Such a row comes back with non-null objects filled from
        // whatever CursorReader returns for null columns.
        Retailer retailer = new Retailer(
                Integer.valueOf(CursorReader.getInt(cursor, columns.getRetailerIdColumn().getName())),
                CursorReader.getString(cursor, columns.getRetailerLogoColumn().getName()),
                CursorReader.getString(cursor, columns.getRetailerNameColumn().getName()),
                CursorReader.getString(cursor, columns.getRetailerSecondaryLogoImageColumn().getName()),
                CursorReader.getString(cursor, columns.getRetailerPrimaryColorColumn().getName()));
        // Kotlin default-argument constructor: the last parameter keeps its default
        Competition competition = new Competition(retailer,
                CursorReader.getString(cursor, columns.getCompetitionTypeColumn().getName()),
                CursorReader.getString(cursor, columns.getCompetitionNameColumn().getName()),
                CursorReader.getString(cursor, columns.getCompetitionDescriptionColumn().getName()), null, 16, null);
        // The Prize constructor takes its arguments as name, description, type, image, which is
        // not the column order type, name, description, image. Keep the argument order when
        // editing this call.
        Prize prize = new Prize(
                CursorReader.getString(cursor, columns.getPrizeNameColumn().getName()),
                CursorReader.getString(cursor, columns.getPrizeDescriptionColumn().getName()),
                CursorReader.getString(cursor, columns.getPrizeTypeColumn().getName()),
                CursorReader.getString(cursor, columns.getPrizeImageColumn().getName()));
        // Kotlin default-argument constructor: the two last parameters keep their defaults
        return new CompetitionEntry(
                CursorReader.getInt(cursor, columns.getCompetitionIdColumn().getName()),
                competition,
                CursorReader.getDate(cursor, columns.getOpenedAtColumn().getName()),
                prize, null, null, 48, null);
    }

    /**
     * Holds the column definitions shared by toContentValues, readRow and table creation, so the
     * write side and the read side agree on the same names.
     */
    private final static class CompetitionColumns {
        public final static CompetitionColumns instance = new CompetitionColumns();

        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column competitionIdColumn = new DatabaseTable.Column("competitionId", "INT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column competitionTypeColumn = new DatabaseTable.Column("competitionType", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column competitionNameColumn = new DatabaseTable.Column("competitionName", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column competitionDescriptionColumn = new DatabaseTable.Column("competitionDescription", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column retailerIdColumn = new DatabaseTable.Column("retailerId", "INT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column retailerLogoColumn = new DatabaseTable.Column("retailerLogo", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column retailerNameColumn = new DatabaseTable.Column("retailerName", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column retailerSecondaryLogoImageColumn = new DatabaseTable.Column("retailerSecondaryLogoImage", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column retailerPrimaryColorColumn = new DatabaseTable.Column("retailerPrimaryColor", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column openedAtColumn = new DatabaseTable.Column("openedAt", "INT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column prizeTypeColumn = new DatabaseTable.Column("prizeType", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column prizeNameColumn = new DatabaseTable.Column("prizeName", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column prizeDescriptionColumn = new DatabaseTable.Column("prizeDescription", "TEXT");
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column prizeImageColumn = new DatabaseTable.Column("prizeImage", "TEXT");
        /**
         * Gives the CREATE TABLE column order after DatabaseTable's leading id column. A new
         * column added here only reaches installed databases if CompetitionDatabaseHelper's
         * version is raised and onUpgrade drops COMPETITION, because IF NOT EXISTS skips tables
         * that already exist.
         */
        @org.jetbrains.annotations.NotNull()
        private final static DatabaseTable.Column[] allColumns = {competitionIdColumn, competitionTypeColumn,
                competitionNameColumn, competitionDescriptionColumn,
                retailerIdColumn, retailerLogoColumn,
                retailerNameColumn, retailerSecondaryLogoImageColumn,
                retailerPrimaryColorColumn, openedAtColumn,
                prizeTypeColumn, prizeNameColumn,
                prizeDescriptionColumn, prizeImageColumn};

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getCompetitionIdColumn() {
            return competitionIdColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getCompetitionTypeColumn() {
            return competitionTypeColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getCompetitionNameColumn() {
            return competitionNameColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getCompetitionDescriptionColumn() {
            return competitionDescriptionColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getRetailerIdColumn() {
            return retailerIdColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getRetailerLogoColumn() {
            return retailerLogoColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getRetailerNameColumn() {
            return retailerNameColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getRetailerSecondaryLogoImageColumn() {
            return retailerSecondaryLogoImageColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getRetailerPrimaryColorColumn() {
            return retailerPrimaryColorColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getOpenedAtColumn() {
            return openedAtColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getPrizeTypeColumn() {
            return prizeTypeColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getPrizeNameColumn() {
            return prizeNameColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getPrizeDescriptionColumn() {
            return prizeDescriptionColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column getPrizeImageColumn() {
            return prizeImageColumn;
        }

        @org.jetbrains.annotations.NotNull()
        public final DatabaseTable.Column[] getColumns() {
            return allColumns;
        }

        private CompetitionColumns() {
            super();
        }
    }
}

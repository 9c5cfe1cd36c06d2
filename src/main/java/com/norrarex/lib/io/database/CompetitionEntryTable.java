/*
 * Flattens a competition entry, with its nested competition, retailer and prize, into one row of
 * the CompetitionEntries table, and rebuilds the nested objects from a cursor row. Both
 * toContentValues and fromCursor address columns through the CompetitionEntryColumns singleton.
 * That singleton's ordered array also becomes the column list that DatabaseTable turns into CREATE
 * TABLE. Saving, querying and deleting are inherited, so this class supplies only the row mapping.
 * A missing competition, retailer or prize becomes NULL columns, and a missing date becomes 0.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Competition;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Prize;
import com.norrarex.lib.io.model.yoyo.Retailer;

import java.util.Date;

public final class CompetitionEntryTable extends DatabaseTable<CompetitionEntry> {
   /**
    * Constructing the shared instance reads CompetitionEntryColumns.INSTANCE, which forces that
    * class's static block to finish first, so getAllColumns already returns the full array when
    * the superclass stores it.
    */
   public static final CompetitionEntryTable INSTANCE = new CompetitionEntryTable();

   private CompetitionEntryTable() {
      // With the id column the base class adds, these 17 columns give "CREATE TABLE IF NOT EXISTS
      // CompetitionEntries (id INT PRIMARY KEY, competitionId INT, competitionType TEXT, ...)".
      super("CompetitionEntries", CompetitionEntryColumns.INSTANCE.getAllColumns());
   }

   /**
    * Maps every column except the base class's id column, and the id argument is not read here.
    * Each competition and retailer field is looked up again from t, and a null competition or
    * retailer stores NULL in the dependent columns instead of throwing.
    */
   @Override
   protected ContentValues toContentValues(CompetitionEntry t, Long id) {
      ContentValues values = new ContentValues();
      // The entry's own id fills competitionId, and fromCursor passes it back as the entry's first
      // constructor argument.
      values.put(CompetitionEntryColumns.INSTANCE.getCOMPETITION_ID().getName(), t.getId());
      String column = CompetitionEntryColumns.INSTANCE.getCOMPETITION_TYPE().getName();
      Competition competition = t.getCompetition();
      values.put(column, competition != null?competition.getType():null);
      column = CompetitionEntryColumns.INSTANCE.getCOMPETITION_NAME().getName();
      competition = t.getCompetition();
      values.put(column, competition != null?competition.getName():null);
      column = CompetitionEntryColumns.INSTANCE.getCOMPETITION_DESCRIPTION().getName();
      competition = t.getCompetition();
      values.put(column, competition != null?competition.getDescription():null);
      column = CompetitionEntryColumns.INSTANCE.getCOMPETITION_TERMS_AND_CONDITIONS_URL().getName();
      competition = t.getCompetition();
      values.put(column, competition != null?competition.getTermsAndConditionsUrl():null);
      column = CompetitionEntryColumns.INSTANCE.getRETAILER_ID().getName();
      competition = t.getCompetition();
      // The retailer is reached only through the competition, so both must be non-null before
      // retailerId and the retailer text columns get values.
      Retailer retailer = competition != null?competition.getRetailer():null;
      Integer retailerId;
      if(retailer != null) {
         retailerId = retailer.getId();
      } else {
         retailerId = null;
      }

      // A null Integer is stored as SQL NULL, while a retailer with id 12 stores 12.
      values.put(column, retailerId);
      column = CompetitionEntryColumns.INSTANCE.getRETAILER_LOGO().getName();
      competition = t.getCompetition();
      retailer = competition != null?competition.getRetailer():null;
      String value;
      if(retailer != null) {
         value = retailer.getLogo();
      } else {
         value = null;
      }

      values.put(column, value);
      column = CompetitionEntryColumns.INSTANCE.getRETAILER_NAME().getName();
      competition = t.getCompetition();
      retailer = competition != null?competition.getRetailer():null;
      if(retailer != null) {
         value = retailer.getName();
      } else {
         value = null;
      }

      values.put(column, value);
      column = CompetitionEntryColumns.INSTANCE.getRETAILER_SECONDARY_LOGO_IMAGE().getName();
      competition = t.getCompetition();
      retailer = competition != null?competition.getRetailer():null;
      if(retailer != null) {
         value = retailer.getSecondaryLogoImage();
      } else {
         value = null;
      }

      values.put(column, value);
      // The same retailer as the secondary logo's.
      values.put(CompetitionEntryColumns.INSTANCE.getRETAILER_PRIMARY_COLOR().getName(), retailer != null ? retailer.getPrimaryColor() : null);
      // Dates are stored as epoch milliseconds in an INT column, so a Date 1,000 ms after the
      // epoch stores 1000. A null openedAt becomes 0 rather than NULL, which makes it
      // indistinguishable from a date exactly at the epoch.
      column = CompetitionEntryColumns.INSTANCE.getOPENED_AT().getName();
      Date openedAt = t.getOpenedAt();
      Long time;
      if(openedAt != null) {
         time = Long.valueOf(openedAt.getTime());
      } else {
         time = Long.valueOf(0L);
      }

      values.put(column, time);
      column = CompetitionEntryColumns.INSTANCE.getPRIZE_TYPE().getName();
      // A null prize leaves all four prize columns NULL, following the same pattern as the
      // competition columns.
      Prize prize = t.getPrize();
      values.put(column, prize != null?prize.getType():null);
      column = CompetitionEntryColumns.INSTANCE.getPRIZE_NAME().getName();
      prize = t.getPrize();
      values.put(column, prize != null?prize.getName():null);
      column = CompetitionEntryColumns.INSTANCE.getPRIZE_DESCRIPTION().getName();
      prize = t.getPrize();
      values.put(column, prize != null?prize.getDescription():null);
      column = CompetitionEntryColumns.INSTANCE.getPRIZE_IMAGE().getName();
      prize = t.getPrize();
      values.put(column, prize != null?prize.getImage():null);
      values.put(CompetitionEntryColumns.INSTANCE.getGAME_SESSION_URL().getName(), t.getGameSessionUrl());
      // Converted the same way as openedAt: epoch milliseconds, or 0 when expiresAt is null.
      column = CompetitionEntryColumns.INSTANCE.getEXPIRES_AT().getName();
      Date expiresAt = t.getExpiresAt();
      if(expiresAt != null) {
         time = Long.valueOf(expiresAt.getTime());
      } else {
         time = Long.valueOf(0L);
      }

      values.put(column, time);
      return values;
   }

   /**
    * Rebuilds the graph in constructor order: entry id, a Competition wrapping a Retailer,
    * openedAt, a Prize, the game session URL and expiresAt. A Retailer, Competition and Prize are
    * created for every row, even one saved from an entry with a null competition or prize, and
    * their fields are then read from NULL columns. Prize takes name, description, type, image,
    * unlike the type-first order used when writing, so reordering these arguments would mix up
    * columns without any error.
    */
   @Override
   protected CompetitionEntry fromCursor(Cursor cursor) {
      return new CompetitionEntry(CursorReader.getInt(cursor, CompetitionEntryColumns.INSTANCE.getCOMPETITION_ID().getName()), new Competition(new Retailer(Integer.valueOf(CursorReader.getInt(cursor, CompetitionEntryColumns.INSTANCE.getRETAILER_ID().getName())), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getRETAILER_LOGO().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getRETAILER_NAME().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getRETAILER_SECONDARY_LOGO_IMAGE().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getRETAILER_PRIMARY_COLOR().getName())), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getCOMPETITION_TYPE().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getCOMPETITION_NAME().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getCOMPETITION_DESCRIPTION().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getCOMPETITION_TERMS_AND_CONDITIONS_URL().getName())), CursorReader.getDate(cursor, CompetitionEntryColumns.INSTANCE.getOPENED_AT().getName()), new Prize(CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getPRIZE_NAME().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getPRIZE_DESCRIPTION().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getPRIZE_TYPE().getName()), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getPRIZE_IMAGE().getName())), CursorReader.getString(cursor, CompetitionEntryColumns.INSTANCE.getGAME_SESSION_URL().getName()), CursorReader.getDate(cursor, CompetitionEntryColumns.INSTANCE.getEXPIRES_AT().getName()));
   }

   /**
    * Holds one Column per stored field, each pairing a column name with its SQLite type, plus
    * allColumns, whose order fixes the column order in CREATE TABLE. The getters expose the static
    * fields through the INSTANCE singleton.
    */
   private static final class CompetitionEntryColumns {
      private static final Column COMPETITION_DESCRIPTION;
      private static final Column COMPETITION_ID;
      private static final Column COMPETITION_NAME;
      private static final Column COMPETITION_TERMS_AND_CONDITIONS_URL;
      private static final Column COMPETITION_TYPE;
      private static final Column EXPIRES_AT;
      private static final Column GAME_SESSION_URL;
      public static final CompetitionEntryTable.CompetitionEntryColumns INSTANCE;
      private static final Column OPENED_AT;
      private static final Column PRIZE_DESCRIPTION;
      private static final Column PRIZE_IMAGE;
      private static final Column PRIZE_NAME;
      private static final Column PRIZE_TYPE;
      private static final Column RETAILER_ID;
      private static final Column RETAILER_LOGO;
      private static final Column RETAILER_NAME;
      private static final Column RETAILER_PRIMARY_COLOR;
      private static final Column RETAILER_SECONDARY_LOGO_IMAGE;
      private static final Column[] allColumns;

      public final Column getCOMPETITION_DESCRIPTION() {
         return COMPETITION_DESCRIPTION;
      }

      public final Column getCOMPETITION_ID() {
         return COMPETITION_ID;
      }

      public final Column getCOMPETITION_NAME() {
         return COMPETITION_NAME;
      }

      public final Column getCOMPETITION_TERMS_AND_CONDITIONS_URL() {
         return COMPETITION_TERMS_AND_CONDITIONS_URL;
      }

      public final Column getCOMPETITION_TYPE() {
         return COMPETITION_TYPE;
      }

      public final Column getEXPIRES_AT() {
         return EXPIRES_AT;
      }

      public final Column getGAME_SESSION_URL() {
         return GAME_SESSION_URL;
      }

      public final Column getOPENED_AT() {
         return OPENED_AT;
      }

      public final Column getPRIZE_DESCRIPTION() {
         return PRIZE_DESCRIPTION;
      }

      public final Column getPRIZE_IMAGE() {
         return PRIZE_IMAGE;
      }

      public final Column getPRIZE_NAME() {
         return PRIZE_NAME;
      }

      public final Column getPRIZE_TYPE() {
         return PRIZE_TYPE;
      }

      public final Column getRETAILER_ID() {
         return RETAILER_ID;
      }

      public final Column getRETAILER_LOGO() {
         return RETAILER_LOGO;
      }

      public final Column getRETAILER_NAME() {
         return RETAILER_NAME;
      }

      public final Column getRETAILER_PRIMARY_COLOR() {
         return RETAILER_PRIMARY_COLOR;
      }

      public final Column getRETAILER_SECONDARY_LOGO_IMAGE() {
         return RETAILER_SECONDARY_LOGO_IMAGE;
      }

      public final Column[] getAllColumns() {
         return allColumns;
      }

      static {
         // INSTANCE is assigned before the columns exist, but class initialization runs this whole
         // block before any other class can use INSTANCE, so the getters return filled columns.
         CompetitionEntryTable.CompetitionEntryColumns instance = new CompetitionEntryTable.CompetitionEntryColumns();
         INSTANCE = instance;
         COMPETITION_ID = new Column("competitionId", "INT");
         COMPETITION_TYPE = new Column("competitionType", "TEXT");
         COMPETITION_NAME = new Column("competitionName", "TEXT");
         COMPETITION_DESCRIPTION = new Column("competitionDescription", "TEXT");
         COMPETITION_TERMS_AND_CONDITIONS_URL = new Column("competitionTermsAndConditionsUrl", "TEXT");
         RETAILER_ID = new Column("retailerId", "INT");
         RETAILER_LOGO = new Column("retailerLogo", "TEXT");
         RETAILER_NAME = new Column("retailerName", "TEXT");
         RETAILER_SECONDARY_LOGO_IMAGE = new Column("retailerSecondaryLogoImage", "TEXT");
         RETAILER_PRIMARY_COLOR = new Column("retailerPrimaryColor", "TEXT");
         // openedAt and expiresAt are INT columns because toContentValues writes them as
         // millisecond longs.
         OPENED_AT = new Column("openedAt", "INT");
         PRIZE_TYPE = new Column("prizeType", "TEXT");
         PRIZE_NAME = new Column("prizeName", "TEXT");
         PRIZE_DESCRIPTION = new Column("prizeDescription", "TEXT");
         PRIZE_IMAGE = new Column("prizeImage", "TEXT");
         GAME_SESSION_URL = new Column("gameSessionUrl", "TEXT");
         EXPIRES_AT = new Column("expiresAt", "INT");
         // Adding a column means declaring it, creating it here, adding it to this array, and
         // mapping it in both toContentValues and fromCursor. CREATE TABLE IF NOT EXISTS does not
         // alter an existing table, so a database that already has this table will lack the new
         // column.
         allColumns = new Column[]{COMPETITION_ID, COMPETITION_TYPE, COMPETITION_NAME, COMPETITION_DESCRIPTION, COMPETITION_TERMS_AND_CONDITIONS_URL, RETAILER_ID, RETAILER_LOGO, RETAILER_NAME, RETAILER_SECONDARY_LOGO_IMAGE, RETAILER_PRIMARY_COLOR, OPENED_AT, PRIZE_TYPE, PRIZE_NAME, PRIZE_DESCRIPTION, PRIZE_IMAGE, GAME_SESSION_URL, EXPIRES_AT};
      }
   }
}

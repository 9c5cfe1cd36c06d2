/*
 * Stores earned in-app purchases as rows of a category plus optional pricing in the
 * EarnedInAppPurchase table. Unlike the other tables, its CREATE TABLE gives id an
 * autoincrementing INTEGER primary key, and toContentValues never writes id. SQLite therefore
 * assigns a fresh id on each save, and saving the same purchase twice makes two rows. Pricing is
 * split across three nullable columns and rebuilt only when all three hold values.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.EarnedInAppPurchase;
import com.norrarex.lib.io.model.yoyo.InAppPurchasePricing;

public final class EarnedInAppPurchaseTable extends DatabaseTable<EarnedInAppPurchase> {
   public static final EarnedInAppPurchaseTable INSTANCE = new EarnedInAppPurchaseTable();

   private EarnedInAppPurchaseTable() {
      super("EarnedInAppPurchase", EarnedInAppPurchaseColumns.INSTANCE.getAllColumns());
   }

   @Override
   protected EarnedInAppPurchase fromCursor(Cursor cursor) {
      Integer amount = CursorReader.getIntOrNull(cursor, EarnedInAppPurchaseColumns.INSTANCE.getAMOUNT().getName());
      Integer originalAmount = CursorReader.getIntOrNull(cursor, EarnedInAppPurchaseColumns.INSTANCE.getORIGINAL_AMOUNT().getName());
      String currency = CursorReader.getString(cursor, EarnedInAppPurchaseColumns.INSTANCE.getCURRENCY().getName());
      InAppPurchasePricing pricing;
      // Pricing is rebuilt only when amount, original and currency are all non-null, and any NULL
      // among them yields null pricing. For example, 199, 299 and "EUR" give
      // InAppPurchasePricing(199, 299, "EUR").
      if(amount != null && originalAmount != null && currency != null) {
         pricing = new InAppPurchasePricing(amount.intValue(), originalAmount.intValue(), currency);
      } else {
         pricing = (InAppPurchasePricing)null;
      }

      // The text written from the category's name() is passed to InAppPurchaseType.Companion.from.
      return new EarnedInAppPurchase(Activity.InAppPurchaseType.Companion.from(CursorReader.getString(cursor, EarnedInAppPurchaseColumns.INSTANCE.getCATEGORY().getName())), pricing);
   }

   @Override
   protected String buildCreateTableSql(String table, Column[] columns) {
      // In SQLite only INTEGER PRIMARY KEY, not INT, aliases the rowid, so this override is what
      // lets SQLite generate ids, and AUTOINCREMENT also stops ids of deleted rows from being
      // reused. Result: "CREATE TABLE IF NOT EXISTS EarnedInAppPurchase (id INTEGER PRIMARY KEY
      // AUTOINCREMENT NOT NULL, category TEXT, amount INT, original INT, currency TEXT)".
      String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
      Column[] tableColumns = columns;
      int i = 0;

      for(int count = columns.length; i < count; ++i) {
         Column column = tableColumns[i];
         sql = sql + ", " + column.getName() + " " + column.getType();
      }

      return sql + ")";
   }

   /**
    * The id argument is not used, which leaves id to SQLite's autoincrement.
    */
   @Override
   protected ContentValues toContentValues(EarnedInAppPurchase earnedInAppPurchase, Long id) {
      ContentValues values = new ContentValues();
      values.put(EarnedInAppPurchaseColumns.INSTANCE.getCATEGORY().getName(), earnedInAppPurchase.getCategory().name());
      // Missing pricing writes explicit NULLs into all three columns, which fromCursor turns back
      // into null pricing. A pricing with a null currency also reads back as null pricing.
      if(earnedInAppPurchase.getPricing() == null) {
         values.putNull(EarnedInAppPurchaseColumns.INSTANCE.getAMOUNT().getName());
         values.putNull(EarnedInAppPurchaseColumns.INSTANCE.getORIGINAL_AMOUNT().getName());
         values.putNull(EarnedInAppPurchaseColumns.INSTANCE.getCURRENCY().getName());
      } else {
         values.put(EarnedInAppPurchaseColumns.INSTANCE.getAMOUNT().getName(), earnedInAppPurchase.getPricing().getAmount());
         values.put(EarnedInAppPurchaseColumns.INSTANCE.getORIGINAL_AMOUNT().getName(), earnedInAppPurchase.getPricing().getOriginalAmount());
         values.put(EarnedInAppPurchaseColumns.INSTANCE.getCURRENCY().getName(), earnedInAppPurchase.getPricing().getCurrency());
      }

      return values;
   }

   private static final class EarnedInAppPurchaseColumns {
      private static final Column AMOUNT;
      private static final Column CATEGORY;
      private static final Column CURRENCY;
      public static final EarnedInAppPurchaseTable.EarnedInAppPurchaseColumns INSTANCE;
      private static final Column ORIGINAL_AMOUNT;
      private static final Column[] allColumns;

      public final Column getAMOUNT() {
         return AMOUNT;
      }

      public final Column getCATEGORY() {
         return CATEGORY;
      }

      public final Column getCURRENCY() {
         return CURRENCY;
      }

      public final Column getORIGINAL_AMOUNT() {
         return ORIGINAL_AMOUNT;
      }

      public final Column[] getAllColumns() {
         return allColumns;
      }

      static {
         EarnedInAppPurchaseTable.EarnedInAppPurchaseColumns instance = new EarnedInAppPurchaseTable.EarnedInAppPurchaseColumns();
         INSTANCE = instance;
         CATEGORY = new Column("category", "TEXT");
         AMOUNT = new Column("amount", "INT");
         // The ORIGINAL_AMOUNT column is named "original" in the table, so raw where or orderBy
         // text must use that name.
         ORIGINAL_AMOUNT = new Column("original", "INT");
         CURRENCY = new Column("currency", "TEXT");
         allColumns = new Column[]{CATEGORY, AMOUNT, ORIGINAL_AMOUNT, CURRENCY};
      }
   }
}

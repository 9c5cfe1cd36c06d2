/*
 * Stores content flags as rows of id and name in the ContentFlag table and rebuilds them from
 * cursor rows. Table creation, saving and queries come from DatabaseTable.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

public final class ContentFlagTable extends DatabaseTable<ContentFlag> {
   public static final ContentFlagTable INSTANCE = new ContentFlagTable();

   private ContentFlagTable() {
      super("ContentFlag", ContentFlagColumns.INSTANCE.getAllColumns());
   }

   @Override
   protected ContentValues toContentValues(ContentFlag t, Long id) {
      ContentValues values = new ContentValues();
      // Writes the flag's own id into the base class's id primary key. With the replace conflict
      // mode used by saveWithId, saving the same id again overwrites the earlier row.
      values.put("id", t.getId());
      values.put(ContentFlagColumns.INSTANCE.getNAME().getName(), t.getName());
      return values;
   }

   @Override
   protected ContentFlag fromCursor(Cursor cursor) {
      // Reads "id" as a long, matching the key written by toContentValues.
      return new ContentFlag(CursorReader.getLong(cursor, "id"), CursorReader.getString(cursor, ContentFlagColumns.INSTANCE.getNAME().getName()));
   }

   private static final class ContentFlagColumns {
      private static final Column NAME;
      public static final ContentFlagTable.ContentFlagColumns INSTANCE;
      private static final Column[] allColumns;

      public final Column getNAME() {
         return NAME;
      }

      public final Column[] getAllColumns() {
         return allColumns;
      }

      static {
         ContentFlagTable.ContentFlagColumns instance = new ContentFlagTable.ContentFlagColumns();
         INSTANCE = instance;
         NAME = new Column("name", "TEXT");
         allColumns = new Column[]{NAME};
      }
   }
}

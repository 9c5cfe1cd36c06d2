/*
 * Generic base for one SQLite table. A subclass supplies a table name, its Column list, and the
 * mapping between an object and a row, and this class builds the CREATE TABLE statement, inserts,
 * queries and deletes. Inserts go through toContentValues and insertWithOnConflict in replace
 * mode. Reads run a raw SELECT and pass each cursor row to fromCursor. The static $default methods
 * fill omitted Kotlin-style default arguments from a bit mask and then call the real method.
 */
package com.norrarex.lib.io.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DatabaseTable<T> {
   private final String tableName;
   /**
    * Columns other than the id primary key, which buildCreateTableSql adds on its own. The array
    * reference is stored as passed.
    */
   private final Column[] columns;

   public DatabaseTable(String tableName, Column[] columns) {
      this.tableName = tableName;
      this.columns = columns;
   }

   public final String getTableName() {
      return this.tableName;
   }

   /**
    * Because of IF NOT EXISTS, repeat calls leave an existing table as it is and never add columns
    * to it.
    */
   public void createTable(SQLiteDatabase db) {
      db.execSQL(this.buildCreateTableSql(this.tableName, this.columns));
   }

   /**
    * Table "ContentFlag" with Column("name", "TEXT") gives "CREATE TABLE IF NOT EXISTS ContentFlag
    * (id INT PRIMARY KEY, name TEXT)", and an empty array gives only the id column. Names and
    * types are concatenated unquoted.
    */
   protected String buildCreateTableSql(String table, Column[] columns) {
      String sql = "CREATE TABLE IF NOT EXISTS " + table + " (id INT PRIMARY KEY";
      Column[] tableColumns = columns;
      int i = 0;

      for(int count = columns.length; i < count; ++i) {
         Column column = tableColumns[i];
         sql = sql + ", " + column.getName() + " " + column.getType();
      }

      return sql + ")";
   }

   // Default-argument bridge: bit 2 of the mask leaves the id out.
   public static long saveWithId$default(DatabaseTable table, SQLiteDatabase db, Long id, Object item, int defaults, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
      } else {
         if((defaults & 2) != 0) {
            id = (Long)null;
         }

         return table.saveWithId(db, id, item);
      }
   }

   /**
    * Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row with an existing primary
    * key is deleted and replaced instead of failing. Returns the new row id, or -1 if the insert
    * fails.
    */
   public long saveWithId(SQLiteDatabase db, Long id, T t) {
      return db.insertWithOnConflict(this.tableName, id != null?String.valueOf(id.longValue()):null, this.toContentValues(t, id), 5);
   }

   /**
    * Same replace insert, but the values come from the String overload of toContentValues.
    */
   public long saveWithForeignKey(SQLiteDatabase db, String fk, T t) {
      return db.insertWithOnConflict(this.tableName, fk, this.toContentValues(t, fk), 5);
   }

   // Default-argument bridge: bit 2 of the mask leaves the id out.
   public static Long saveOrNull$default(DatabaseTable table, SQLiteDatabase db, Long id, Object item, int defaults, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveOrNull");
      } else {
         if((defaults & 2) != 0) {
            id = (Long)null;
         }

         return table.saveOrNull(db, id, item);
      }
   }

   /**
    * A null item returns null without touching the database; otherwise this returns the row id
    * from saveWithId.
    */
   public Long saveOrNull(SQLiteDatabase db, Long id, T item) {
      return item != null?Long.valueOf(this.saveWithId(db, id, item)):(Long)null;
   }

   /**
    * The base version returns an empty ContentValues, so a table must override it before
    * saveWithForeignKey or the String saveAll can write any column.
    */
   protected ContentValues toContentValues(T t, String fk) {
      return new ContentValues();
   }

   protected abstract ContentValues toContentValues(T item, Long id);

   // Default-argument bridge: bits 2, 4, 8 and 16 of the mask leave where, whereArgs, orderBy and limit out.
   public static List query$default(DatabaseTable table, SQLiteDatabase db, String where, String[] whereArgs, String orderBy, Integer limit, List items, int defaults, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
      } else {
         if((defaults & 2) != 0) {
            where = (String)null;
         }

         if((defaults & 4) != 0) {
            whereArgs = (String[])null;
         }

         if((defaults & 8) != 0) {
            orderBy = (String)null;
         }

         if((defaults & 16) != 0) {
            limit = (Integer)null;
         }

         return table.query(db, where, whereArgs, orderBy, limit, items);
      }
   }

   /**
    * May return null to skip a row, because query drops null results.
    */
   protected abstract T fromCursor(Cursor cursor);

   /**
    * Builds "SELECT * FROM table [WHERE where] [ORDER BY orderBy] [LIMIT limit]" and binds
    * whereArgs to the ? placeholders, while where and orderBy go in as raw SQL text. Rows are
    * appended to the caller's items list, which is also returned, so any existing entries stay in
    * front.
    */
   public final List<T> query(SQLiteDatabase db, String where, String[] whereArgs, String orderBy, Integer limit, List<T> items) {
      String sql = "SELECT * FROM " + this.tableName;
      if(where != null) {
         sql = sql + " WHERE " + where;
      }

      if(orderBy != null) {
         sql = sql + " ORDER BY " + orderBy;
      }

      Cursor cursor;
      // Any negative limit means no limit, limit 0 appends LIMIT 0 and returns nothing, and limit
      // 5 appends " LIMIT 5".
      if(limit != null && limit.intValue() > -1) {
         cursor = db.rawQuery(sql + " LIMIT " + limit, whereArgs);
      } else {
         cursor = db.rawQuery(sql, whereArgs);
      }

      // moveToFirst is false for an empty result, so the list comes back unchanged.
      if(cursor.moveToFirst()) {
         if(cursor.getCount() >= 1) {
            do {
               T item = this.fromCursor(cursor);
               if(item != null) {
                  items.add(item);
               }
            } while(cursor.moveToNext());
         }
      }

      if(!cursor.isClosed()) {
         cursor.close();
      }

      return items;
   }

   // Default-argument bridge: bit 2 of the mask uses "id" as key, bit 4 the shared writable database.
   public static Object getFirstById$default(DatabaseTable table, long id, String primaryKey, SQLiteDatabase db, int defaults, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFirstByIdOrNull");
      } else {
         if((defaults & 2) != 0) {
            primaryKey = "id";
         }

         if((defaults & 4) != 0) {
            db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
         }

         return table.getFirstById(id, primaryKey, db);
      }
   }

   /**
    * Returns null when no row matches, otherwise the first row in query order.
    */
   public T getFirstById(long id, String primaryKey, SQLiteDatabase db) {
      return CollectionsKt.firstOrNull(this.getById(id, primaryKey, db));
   }

   // Default-argument bridge: bit 2 of the mask uses "id" as key, bit 4 the shared writable database.
   public static List getById$default(DatabaseTable table, long id, String primaryKey, SQLiteDatabase db, int defaults, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getById");
      } else {
         if((defaults & 2) != 0) {
            primaryKey = "id";
         }

         if((defaults & 4) != 0) {
            db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
         }

         return table.getById(id, primaryKey, db);
      }
   }

   /**
    * Id 7 with key "id" runs "SELECT * FROM <table> WHERE id = ?" with args ["7"]. Mask 24 sets
    * bits 8 and 16, so orderBy and limit are null and every matching row is returned.
    */
   public List<T> getById(long id, String primaryKey, SQLiteDatabase db) {
      return query$default(this, db, primaryKey + " = ?", new String[]{String.valueOf(id)}, (String)null, (Integer)null, new ArrayList(), 24, (Object)null);
   }

   // Default-argument bridge: bit 2 of the mask leaves the id out.
   public static void saveAll$default(DatabaseTable table, SQLiteDatabase db, Long id, List items, int defaults, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
      } else {
         if((defaults & 2) != 0) {
            id = (Long)null;
         }

         table.saveAll(db, id, items);
      }
   }

   /**
    * Every item is written inside one transaction with the same id. If any save throws, the
    * exception is logged under the tag "SQLite" and not rethrown. Since setTransactionSuccessful
    * was never reached, endTransaction then rolls back the whole batch.
    */
   public void saveAll(SQLiteDatabase db, Long id, List<? extends T> items) {
      db.beginTransaction();

      try {
         for(T item : items) {
            this.saveWithId(db, id, item);
         }

         db.setTransactionSuccessful();
      } catch (Exception e) {
         Log.w("SQLite", e);
      } finally {
         db.endTransaction();
      }

   }

   /**
    * Foreign-key variant with the same transaction, logging and rollback, saving each item through
    * saveWithForeignKey.
    */
   public void saveAll(SQLiteDatabase db, String fk, List<? extends T> items) {
      db.beginTransaction();

      try {
         for(T item : items) {
            this.saveWithForeignKey(db, fk, item);
         }

         db.setTransactionSuccessful();
      } catch (Exception e) {
         Log.w("SQLite", e);
      } finally {
         db.endTransaction();
      }

   }

   // Default-argument bridge: bits 2 and 4 of the mask leave where and whereArgs out.
   public static int delete$default(DatabaseTable table, SQLiteDatabase db, String where, String[] whereArgs, int defaults, Object handler) {
      if(handler != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: delete");
      } else {
         if((defaults & 2) != 0) {
            where = (String)null;
         }

         if((defaults & 4) != 0) {
            whereArgs = (String[])null;
         }

         return table.delete(db, where, whereArgs);
      }
   }

   /**
    * A null where deletes every row. Returns the number of rows removed.
    */
   public final int delete(SQLiteDatabase db, String where, String[] whereArgs) {
      return db.delete(this.tableName, where, whereArgs);
   }

   /**
    * A name and SQL type pair, used as the CREATE TABLE column definition and as the key for
    * ContentValues and cursor reads.
    */
   public static final class Column {
      private final String name;
      private final String type;

      public Column(String name, String type) {
         this.name = name;
         this.type = type;
      }

      public final String getName() {
         return this.name;
      }

      public final String getType() {
         return this.type;
      }
   }
}

/*
 * Concrete Room database that defines the schema for the place and retailer tables and connects
 * Room's open, migration and change-tracking hooks to it. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, drops and validates the two tables for schema version 1. Room calls that
 * delegate when it opens the SQLite file. The invalidation tracker watches both tables. Each DAO
 * is created lazily, once, and shared through a volatile field.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DiscoverRoomDatabase_Impl extends DiscoverRoomDatabase {
  /**
   * Set once by getPlaceDiscoverDao; because the field is volatile, a thread that reads a non-null
   * value sees a fully constructed DAO.
   */
  private volatile PlaceDiscoverDao _placeDiscoverDao;

  private volatile RetailerDiscoverDao _retailerDiscoverDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two hash strings passed with it are compared with
    // the row in room_master_table to detect an on-disk schema that does not match this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // place holds text and is the primary key, so two entries whose serialized place text is
        // equal share one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_places_table` (`place` TEXT NOT NULL, `placePrediction` TEXT NOT NULL, `savedAtDate` INTEGER NOT NULL, `savedAt` INTEGER NOT NULL, PRIMARY KEY(`place`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room_retailer_table` (`retailer` TEXT NOT NULL, `savedAtDate` INTEGER NOT NULL, `savedAt` INTEGER NOT NULL, PRIMARY KEY(`retailer`))");
        // The identity hash written into room_master_table lets a later open check whether the
        // file's schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9accbef914f6f456acd9d375f4141690')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; createAllTables can then recreate them with IF NOT
        // EXISTS.
        _db.execSQL("DROP TABLE IF EXISTS `room_places_table`");
        _db.execSQL("DROP TABLE IF EXISTS `room_retailer_table`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were registered, which is why the loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The code stores the opened connection and sets up the invalidation tracker on it before
        // any registered callback sees the database.
        mDatabase = _db;
        DiscoverRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each expected column is given as its name, SQL type, NOT NULL flag and primary key
        // position; 1 marks the first key column and 0 marks a non-key column.
        final HashMap<String, TableInfo.Column> _columnsRoomPlacesTable = new HashMap<String, TableInfo.Column>(4);
        _columnsRoomPlacesTable.put("place", new TableInfo.Column("place", "TEXT", true, 1));
        _columnsRoomPlacesTable.put("placePrediction", new TableInfo.Column("placePrediction", "TEXT", true, 0));
        _columnsRoomPlacesTable.put("savedAtDate", new TableInfo.Column("savedAtDate", "INTEGER", true, 0));
        _columnsRoomPlacesTable.put("savedAt", new TableInfo.Column("savedAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomPlacesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomPlacesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomPlacesTable = new TableInfo("room_places_table", _columnsRoomPlacesTable, _foreignKeysRoomPlacesTable, _indicesRoomPlacesTable);
        final TableInfo _existingRoomPlacesTable = TableInfo.read(_db, "room_places_table");
        // If the table read from the file differs in any column, foreign key or index, opening
        // fails with both table descriptions in the message.
        if (! _infoRoomPlacesTable.equals(_existingRoomPlacesTable)) {
          throw new IllegalStateException("Migration didn't properly handle room_places_table(com.norrarex.lib.io.model.yoyo.PlaceDiscover).\n"
                  + " Expected:\n" + _infoRoomPlacesTable + "\n"
                  + " Found:\n" + _existingRoomPlacesTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomRetailerTable = new HashMap<String, TableInfo.Column>(3);
        _columnsRoomRetailerTable.put("retailer", new TableInfo.Column("retailer", "TEXT", true, 1));
        _columnsRoomRetailerTable.put("savedAtDate", new TableInfo.Column("savedAtDate", "INTEGER", true, 0));
        _columnsRoomRetailerTable.put("savedAt", new TableInfo.Column("savedAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomRetailerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomRetailerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomRetailerTable = new TableInfo("room_retailer_table", _columnsRoomRetailerTable, _foreignKeysRoomRetailerTable, _indicesRoomRetailerTable);
        final TableInfo _existingRoomRetailerTable = TableInfo.read(_db, "room_retailer_table");
        if (! _infoRoomRetailerTable.equals(_existingRoomRetailerTable)) {
          throw new IllegalStateException("Migration didn't properly handle room_retailer_table(com.norrarex.lib.io.model.yoyo.RetailerDiscover).\n"
                  + " Expected:\n" + _infoRoomRetailerTable + "\n"
                  + " Found:\n" + _existingRoomRetailerTable);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9accbef914f6f456acd9d375f4141690", "97cf2cc1cf8e4502e0ead4bc5e696f01");
    // The open helper is named after the configured database file and runs the callback above on
    // create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty and only the two named
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "room_places_table","room_retailer_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed it, because the deletes, the
    // checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes commit together; if either one throws, endTransaction in finally rolls them
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `room_places_table`");
      _db.execSQL("DELETE FROM `room_retailer_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes the changes into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PlaceDiscoverDao getPlaceDiscoverDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second check
    // under the lock stops two threads from each creating a DAO.
    if (_placeDiscoverDao != null) {
      return _placeDiscoverDao;
    } else {
      synchronized(this) {
        if(_placeDiscoverDao == null) {
          _placeDiscoverDao = new PlaceDiscoverDaoImpl(this);
        }
        return _placeDiscoverDao;
      }
    }
  }

  @Override
  public RetailerDiscoverDao getRetailerDiscoverDao() {
    // Uses the same lazy, once-only creation as getPlaceDiscoverDao, for the retailer DAO.
    if (_retailerDiscoverDao != null) {
      return _retailerDiscoverDao;
    } else {
      synchronized(this) {
        if(_retailerDiscoverDao == null) {
          _retailerDiscoverDao = new RetailerDiscoverDaoImpl(this);
        }
        return _retailerDiscoverDao;
      }
    }
  }
}

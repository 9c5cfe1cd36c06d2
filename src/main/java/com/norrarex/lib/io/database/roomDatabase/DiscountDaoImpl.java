/*
 * Stores and loads Discount rows in an SQLite table through Room, with every holder created in the
 * constructor against one RoomDatabase. Those holders are an insert-or-replace adapter, a delete
 * adapter and an update adapter keyed on id, and two reusable delete statements. The write methods
 * run synchronously on the caller's thread, each inside its own transaction. The read is deferred
 * into an RxJava Single that queries the table only when subscribed. Values SQLite cannot hold
 * directly pass through one RoomConverters instance: dates become epoch milliseconds, arrays
 * become JSON text and the boolean becomes 1 or 0, and the read path reverses each conversion.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.norrarex.lib.io.model.yoyo.Discount;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class DiscountDaoImpl implements DiscountDao {
  /**
   * Owns the connection and transactions; every statement below is created against it, and each
   * write wraps its work in this database's begin and end calls.
   */
  private final RoomDatabase database;
  
  /**
   * Binds one Discount into the 21-placeholder insert and is reused for each element of the list
   * passed to insert.
   */
  private final EntityInsertionAdapter<Discount> discountInsertionAdapter;
  
  /**
   * Deletes by matching a Discount's id alone, so its other fields play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Discount> discountDeletionAdapter;
  
  /**
   * Rewrites every column of the row whose id matches the Discount passed in.
   */
  private final EntityDeletionOrUpdateAdapter<Discount> discountUpdateAdapter;
  
  /**
   * Cached compiled statement for clearing the whole table; acquire hands it out and release
   * returns it for the next call.
   */
  private final SharedSQLiteStatement deleteAllStatement;
  
  /**
   * Cached compiled statement for deleting one retailer's rows, with its single placeholder
   * rebound on each use.
   */
  private final SharedSQLiteStatement deleteByRetailerStatement;
  
  /**
   * One converter instance shared by the bind code and the read code, so the write format and the
   * read format stay matched; it holds no state between calls.
   */
  private final RoomConverters converters = new RoomConverters();
  
  /**
   * Only builds the statement holders; no SQL runs here.
   */
  public DiscountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.discountInsertionAdapter = new EntityInsertionAdapter<Discount>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a Discount whose key already exists overwrite the stored row
        // instead of failing, so inserting a fresh list over old data refreshes it. The column
        // order fixes the placeholder numbers used by bind: position 1 is id and position 21 is
        // validWeekdays.
        return "INSERT OR REPLACE INTO `Discount`(`id`,`name`,`subtitle`,`retailerId`,`description`,`startDate`,`endDate`,`displayOutlets`,`secondaryLogoImage`,`secondaryAssetUrl`,`primaryColor`,`campaignId`,`attributesArray`,`availableAllOutlets`,`brandName`,`brandColour`,`brandMessage`,`brandLogo`,`dailyStartTime`,`dailyEndTime`,`validWeekdays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Discount value) {
        // Position 1 is id, bound as a number with no null check; every later position follows the
        // column list above, so adding a column means renumbering both the list and these binds.
        stmt.bindLong(1, value.getId());
        // Nullable text columns take bindNull when the value is missing, so the column stores SQL
        // NULL and reads back as null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        stmt.bindLong(4, value.getRetailerId());
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // Dates go in as epoch milliseconds from fromDate, and a null date stays null and is
        // written as SQL NULL. Example: a Date whose getTime is 1500 is stored as 1500.
        final Long _tmp;
        _tmp = converters.fromDate(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = converters.fromDate(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final String _tmp_2;
        // The outlets array is stored as JSON text; for example, an array holding a and b becomes
        // ["a","b"].
        _tmp_2 = converters.stringArrayToJson(value.getDisplayOutletsArray());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getSecondaryLogoImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecondaryLogoImage());
        }
        if (value.getSecondaryAssetUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSecondaryAssetUrl());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrimaryColor());
        }
        // campaignId is a boxed Integer, so it is checked for null before bindLong unboxes it;
        // unboxing a null would throw.
        if (value.getCampaignId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCampaignId());
        }
        final String _tmp_3;
        _tmp_3 = converters.stringArrayToJson(value.getAttributesArray());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final int _tmp_4;
        // True is stored as 1 and false as 0; the read path counts any non-zero value as true.
        _tmp_4 = value.getAvailableAllOutlets() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        if (value.getBrandName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBrandName());
        }
        if (value.getBrandColour() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBrandColour());
        }
        if (value.getBrandMessage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBrandMessage());
        }
        if (value.getBrandLogo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBrandLogo());
        }
        if (value.getDailyStartTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDailyStartTime());
        }
        if (value.getDailyEndTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDailyEndTime());
        }
        final String _tmp_5;
        // Weekdays are an Integer array written as JSON; for example, 1, 3 and 5 become the text
        // [1,3,5].
        _tmp_5 = converters.integerArrayToJson(value.getValidWeekdaysArray());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
      }
    };
    this.discountDeletionAdapter = new EntityDeletionOrUpdateAdapter<Discount>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound, so any stored row with that id is removed.
        return "DELETE FROM `Discount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Discount value) {
          stmt.bindLong(1, value.getId());
      }
    };
    this.discountUpdateAdapter = new EntityDeletionOrUpdateAdapter<Discount>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort this statement and undo its changes.
        // All 21 columns are listed again, followed by a 22nd placeholder for the WHERE clause.
        return "UPDATE OR ABORT `Discount` SET `id` = ?,`name` = ?,`subtitle` = ?,`retailerId` = ?,`description` = ?,`startDate` = ?,`endDate` = ?,`displayOutlets` = ?,`secondaryLogoImage` = ?,`secondaryAssetUrl` = ?,`primaryColor` = ?,`campaignId` = ?,`attributesArray` = ?,`availableAllOutlets` = ?,`brandName` = ?,`brandColour` = ?,`brandMessage` = ?,`brandLogo` = ?,`dailyStartTime` = ?,`dailyEndTime` = ?,`validWeekdays` = ? WHERE `id` = ?";
      }

            @Override
            public void bind(SupportSQLiteStatement stmt, Discount value) {
        // Positions 1 to 21 repeat the insert binding exactly, so a change to the column list must
        // be made in both binders together.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubtitle());
        }
        stmt.bindLong(4, value.getRetailerId());
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        final Long _tmp;
        _tmp = converters.fromDate(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = converters.fromDate(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.stringArrayToJson(value.getDisplayOutletsArray());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        if (value.getSecondaryLogoImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSecondaryLogoImage());
        }
        if (value.getSecondaryAssetUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSecondaryAssetUrl());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPrimaryColor());
        }
        if (value.getCampaignId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getCampaignId());
        }
        final String _tmp_3;
        _tmp_3 = converters.stringArrayToJson(value.getAttributesArray());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.getAvailableAllOutlets() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        if (value.getBrandName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBrandName());
        }
        if (value.getBrandColour() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBrandColour());
        }
        if (value.getBrandMessage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBrandMessage());
        }
        if (value.getBrandLogo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBrandLogo());
        }
        if (value.getDailyStartTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDailyStartTime());
        }
        if (value.getDailyEndTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDailyEndTime());
        }
        final String _tmp_5;
        _tmp_5 = converters.integerArrayToJson(value.getValidWeekdaysArray());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
                // the primary key of the row to update
                stmt.bindLong(22, value.getId());
            }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so nothing is bound before it runs.
        final String _query = "DELETE FROM Discount";
        return _query;
      }
    };
    this.deleteByRetailerStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Its one placeholder is filled with the retailer id by deleteByRetailerId before each
        // run.
        final String _query = "DELETE FROM Discount WHERE retailerId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs synchronously on the calling thread and returns only once the transaction has ended.
   */
  @Override
  public void insert(List<Discount> discounts) {
    // Room's guard against running this blocking write inside a suspending transaction; it runs
    // before the transaction opens, so a misuse fails before anything is written.
    database.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls every row back. An empty list commits an empty transaction.
    database.beginTransaction();
    try {
      discountInsertionAdapter.insert(discounts);
      database.setTransactionSuccessful();
    } finally {
      // Runs even when an insert throws; without the success mark set above, ending the
      // transaction rolls it back.
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is discarded, so clearing an already empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByRetailerId(int retailerId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByRetailerStatement.acquire();
    // Bound before the transaction opens; for example, retailerId 42 removes every row whose
    // retailerId is 42 and keeps all others, while an id with no rows deletes nothing.
    _stmt.bindLong(1, retailerId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByRetailerStatement.release(_stmt);
    }
  }

  /**
   * Returns at once without touching the database; the query runs in the callable below.
   */
  @Override
  public Single<List<Discount>> getAllDiscounts() {
    // The query runs only when the returned Single is subscribed, on the thread that subscription
    // uses, and it runs again on each new subscription.
    final String _sql = "SELECT * FROM Discount";
    // Takes zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Discount>>() {
      @Override
      public List<Discount> call() throws Exception {
        // false means the cursor is used as returned, not copied first; it is closed in the
        // finally below.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // fails fast if a column the Discount constructor needs is missing, instead of reading
          // from a wrong index.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSubtitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfRetailerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retailerId");
          final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfStartDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfDisplayOutlets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayOutlets");
          final int _cursorIndexOfSecondaryLogoImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryLogoImage");
          final int _cursorIndexOfSecondaryAssetUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryAssetUrl");
          final int _cursorIndexOfPrimaryColor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
          final int _cursorIndexOfCampaignId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
          final int _cursorIndexOfAttributesArray = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attributesArray");
          final int _cursorIndexOfAvailableAllOutlets = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "availableAllOutlets");
          final int _cursorIndexOfBrandName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfBrandColour = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandColour");
          final int _cursorIndexOfBrandMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandMessage");
          final int _cursorIndexOfBrandLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "brandLogo");
          final int _cursorIndexOfDailyStartTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dailyStartTime");
          final int _cursorIndexOfDailyEndTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dailyEndTime");
          final int _cursorIndexOfValidWeekdays = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "validWeekdays");
          // Presized to the row count; an empty table yields an empty list, not an error.
          final List<Discount> _result = new ArrayList<Discount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Discount _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final int _tmpRetailerId;
            _tmpRetailerId = _cursor.getInt(_cursorIndexOfRetailerId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Date _tmpStartDate;
            final Long _tmp;
            // Date columns are checked with isNull first because getLong on a NULL column does not
            // yield null; without the check, a missing date would become a Date built from a
            // number.
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = converters.toDate(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = converters.toDate(_tmp_1);
            final String[] _tmpDisplayOutlets;
            final String _tmp_2;
            // The JSON text is decoded back into an array; both a NULL column and the stored text
            // null give a null array.
            _tmp_2 = _cursor.getString(_cursorIndexOfDisplayOutlets);
            _tmpDisplayOutlets = converters.jsonToStringArray(_tmp_2);
            final String _tmpSecondaryLogoImage;
            _tmpSecondaryLogoImage = _cursor.getString(_cursorIndexOfSecondaryLogoImage);
            final String _tmpSecondaryAssetUrl;
            _tmpSecondaryAssetUrl = _cursor.getString(_cursorIndexOfSecondaryAssetUrl);
            final String _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final Integer _tmpCampaignId;
            // Uses the same null check as the dates, so an absent campaign id stays null instead
            // of becoming a number.
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null;
            } else {
              _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            }
            final String[] _tmpAttributesArray;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAttributesArray);
            _tmpAttributesArray = converters.jsonToStringArray(_tmp_3);
            final boolean _tmpAvailableAllOutlets;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAvailableAllOutlets);
            // Any non-zero stored value reads as true, so both 1 and 2 mean true.
            _tmpAvailableAllOutlets = _tmp_4 != 0;
            final String _tmpBrandName;
            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            final String _tmpBrandColour;
            _tmpBrandColour = _cursor.getString(_cursorIndexOfBrandColour);
            final String _tmpBrandMessage;
            _tmpBrandMessage = _cursor.getString(_cursorIndexOfBrandMessage);
            final String _tmpBrandLogo;
            _tmpBrandLogo = _cursor.getString(_cursorIndexOfBrandLogo);
            final String _tmpDailyStartTime;
            _tmpDailyStartTime = _cursor.getString(_cursorIndexOfDailyStartTime);
            final String _tmpDailyEndTime;
            _tmpDailyEndTime = _cursor.getString(_cursorIndexOfDailyEndTime);
            final Integer[] _tmpValidWeekdaysArray;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfValidWeekdays);
            _tmpValidWeekdaysArray = converters.jsonToIntegerArray(_tmp_5);
            // Arguments are positional and must follow the Discount constructor's parameter order;
            // swapping two values of the same type, such as two Strings, would still compile but
            // would load them into the wrong fields.
            _item = new Discount(_tmpId,_tmpName,_tmpSubtitle,_tmpRetailerId,_tmpDescription,_tmpStartDate,_tmpEndDate,_tmpDisplayOutlets,_tmpSecondaryLogoImage,_tmpSecondaryAssetUrl,_tmpPrimaryColor,_tmpCampaignId,_tmpAttributesArray,_tmpAvailableAllOutlets,_tmpBrandName,_tmpBrandColour,_tmpBrandMessage,_tmpBrandLogo,_tmpDailyStartTime,_tmpDailyEndTime,_tmpValidWeekdaysArray);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed whether the loop finishes or a conversion throws, for example when Gson meets
          // malformed JSON in an array column.
          _cursor.close();
        }
      }

      // Releases the query statement once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

/*
 * Implements RetailerDiscoverDao with Room's statement helpers, mapping each RetailerDiscover to a
 * row of room_retailer_table. The retailer value is stored as JSON text from
 * DiscoverTypeConverters, and that text is also the primary key. The date is stored as epoch
 * milliseconds. insert and getAll return lazy RxJava sources that run their SQL on whichever
 * thread subscribes, once per subscription.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrarex.lib.io.model.yoyo.RetailerDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RetailerDiscoverDaoImpl implements RetailerDiscoverDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRetailerDiscover;

  /**
   * A stateless converter shared by all adapters and the query; RetailerSpace goes through a plain
   * Gson with no custom adapters.
   */
  private final DiscoverTypeConverters __retailerDiscoverTypeConverters = new DiscoverTypeConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRetailerDiscover;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRetailerDiscover;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement;

  public RetailerDiscoverDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetailerDiscover = new EntityInsertionAdapter<RetailerDiscover>(__db) {
      @Override
      public String createQuery() {
        // An insert whose retailer JSON equals an existing key replaces that row rather than
        // failing.
        return "INSERT OR REPLACE INTO `room_retailer_table`(`retailer`,`savedAtDate`,`savedAt`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RetailerDiscover value) {
        // Parameters are bound in column-list order: retailer text, then savedAtDate, then
        // savedAt. A null converted value becomes SQL NULL.
        final String _tmp;
        _tmp = __retailerDiscoverTypeConverters.retailerSpaceToString(value.getRetailer());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final Long _tmp_1;
        // Both date parameters come from getSavedAt(). If it returns null, the NOT NULL columns
        // reject the row and the insert fails.
        _tmp_1 = __retailerDiscoverTypeConverters.dateToLong(value.getSavedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __retailerDiscoverTypeConverters.dateToLong(value.getSavedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfRetailerDiscover = new EntityDeletionOrUpdateAdapter<RetailerDiscover>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by the retailer's JSON text, so the field values and their order must
        // serialize exactly as they did when stored.
        return "DELETE FROM `room_retailer_table` WHERE `retailer` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RetailerDiscover value) {
        final String _tmp;
        _tmp = __retailerDiscoverTypeConverters.retailerSpaceToString(value.getRetailer());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfRetailerDiscover = new EntityDeletionOrUpdateAdapter<RetailerDiscover>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `room_retailer_table` SET `retailer` = ?,`savedAtDate` = ?,`savedAt` = ? WHERE `retailer` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RetailerDiscover value) {
        final String _tmp;
        _tmp = __retailerDiscoverTypeConverters.retailerSpaceToString(value.getRetailer());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __retailerDiscoverTypeConverters.dateToLong(value.getSavedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __retailerDiscoverTypeConverters.dateToLong(value.getSavedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        // The fourth parameter repeats the new retailer text as the WHERE key, so changing the
        // retailer's fields makes the update match no row.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_retailer_table";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final RetailerDiscover retailerDiscover) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Wrapping the single insert in a transaction means a failure leaves the table unchanged;
        // endTransaction in finally always closes the transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRetailerDiscover.insert(retailerDiscover);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<RetailerDiscover>> getAll() {
    final String _sql = "SELECT * FROM room_retailer_table";
    // A pooled query with no bind arguments, released by finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<RetailerDiscover>>() {
      @Override
      public List<RetailerDiscover> call() throws Exception {
        // Runs on each subscription, and an empty table gives an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indices are resolved by name before iterating; a missing column throws instead of
          // returning -1.
          final int _cursorIndexOfRetailer = CursorUtil.getColumnIndexOrThrow(_cursor, "retailer");
          final int _cursorIndexOfSavedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAtDate");
          final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAt");
          final List<RetailerDiscover> _result = new ArrayList<RetailerDiscover>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RetailerDiscover _item;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfRetailer);
            final RetailerSpace _tmp_1;
            // The retailer text is parsed back with the same default Gson that wrote it.
            _tmp_1 = __retailerDiscoverTypeConverters.stringToRetailerSpace(_tmp);
            final Long _tmp_2;
            // Checked for NULL first because getLong has no null result; a NULL becomes a null
            // Date.
            if (_cursor.isNull(_cursorIndexOfSavedAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfSavedAt);
            }
            final Date _tmp_3;
            _tmp_3 = __retailerDiscoverTypeConverters.toDate(_tmp_2);
            // Built from the retailer and the date read from savedAt.
            _item = new RetailerDiscover(_tmp_1,_tmp_3);
            final Long _tmp_4;
            // savedAtDate is read the same way and is passed to setSavedAt after construction.
            if (_cursor.isNull(_cursorIndexOfSavedAtDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSavedAtDate);
            }
            final Date _tmp_5;
            _tmp_5 = __retailerDiscoverTypeConverters.toDate(_tmp_4);
            _item.setSavedAt(_tmp_5);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs only when the callable is garbage collected, so the pooled query stays usable for
      // repeated subscriptions until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

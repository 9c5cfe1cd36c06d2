/*
 * Implements PlaceDiscoverDao on Room's statement helpers, turning each PlaceDiscover into a row
 * of room_places_table and back. Writes pass the place and prediction through
 * DiscoverTypeConverters as JSON text and the date as epoch milliseconds. Reads reverse those
 * conversions row by row. Both public operations are lazy RxJava sources: no SQL runs until
 * someone subscribes, and each subscription runs the SQL again on the subscribing thread.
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

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.PlaceDiscover;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PlaceDiscoverDaoImpl implements PlaceDiscoverDao {
  private final RoomDatabase __db;

  /**
   * Holds a compiled INSERT OR REPLACE that Room reuses across inserts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPlaceDiscover;

  /**
   * One converter instance shared by every adapter and the query in this DAO; it keeps no state
   * between calls.
   */
  private final DiscoverTypeConverters __placeDiscoverTypeConverters = new DiscoverTypeConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlaceDiscover;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPlaceDiscover;

  private final SharedSQLiteStatement __preparedStmtOfClearStatement;

  public PlaceDiscoverDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaceDiscover = new EntityInsertionAdapter<PlaceDiscover>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert whose place key already exists overwrite that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `room_places_table`(`place`,`placePrediction`,`savedAtDate`,`savedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceDiscover value) {
        // Parameters are bound in column-list order: place, placePrediction, savedAtDate, savedAt.
        // A null converted value is bound as SQL NULL.
        final String _tmp;
        _tmp = __placeDiscoverTypeConverters.placeToString(value.getPlace());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __placeDiscoverTypeConverters.predictionToString(value.getPlacePrediction());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final Long _tmp_2;
        // A null getSavedAt() binds NULL here, which the NOT NULL column rejects, so the insert
        // fails with a constraint error.
        _tmp_2 = __placeDiscoverTypeConverters.dateToLong(value.getSavedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __placeDiscoverTypeConverters.dateToLong(value.getSavedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfPlaceDiscover = new EntityDeletionOrUpdateAdapter<PlaceDiscover>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the serialized place text, so the place must serialize to exactly
        // the stored string.
        return "DELETE FROM `room_places_table` WHERE `place` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceDiscover value) {
        final String _tmp;
        _tmp = __placeDiscoverTypeConverters.placeToString(value.getPlace());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfPlaceDiscover = new EntityDeletionOrUpdateAdapter<PlaceDiscover>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `room_places_table` SET `place` = ?,`placePrediction` = ?,`savedAtDate` = ?,`savedAt` = ? WHERE `place` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceDiscover value) {
        final String _tmp;
        _tmp = __placeDiscoverTypeConverters.placeToString(value.getPlace());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __placeDiscoverTypeConverters.predictionToString(value.getPlacePrediction());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __placeDiscoverTypeConverters.dateToLong(value.getSavedAt());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __placeDiscoverTypeConverters.dateToLong(value.getSavedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_3);
        }
        // Parameter 5 reuses the place text from parameter 1 as the WHERE key, so an update finds
        // the row only if the place serializes identically.
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM room_places_table";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final PlaceDiscover placeDiscover) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The insert commits only if it returns normally. If it throws, setTransactionSuccessful
        // is skipped, endTransaction rolls back, and the Completable reports the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaceDiscover.insert(placeDiscover);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<PlaceDiscover>> getAll() {
    final String _sql = "SELECT * FROM room_places_table";
    // Takes a pooled query object with zero bind arguments; finalize below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<PlaceDiscover>>() {
      @Override
      public List<PlaceDiscover> call() throws Exception {
        // Runs at subscription time, and an empty table produces an empty list rather than an
        // error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not matter; a missing column throws.
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfPlacePrediction = CursorUtil.getColumnIndexOrThrow(_cursor, "placePrediction");
          final int _cursorIndexOfSavedAtDate = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAtDate");
          final int _cursorIndexOfSavedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "savedAt");
          // getCount presizes the list to the number of rows.
          final List<PlaceDiscover> _result = new ArrayList<PlaceDiscover>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlaceDiscover _item;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPlace);
            final Place _tmp_1;
            // Each stored JSON string is turned back into SDK objects with the same adapters that
            // wrote it.
            _tmp_1 = __placeDiscoverTypeConverters.stringToPlace(_tmp);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPlacePrediction);
            final AutocompletePrediction _tmp_3;
            _tmp_3 = __placeDiscoverTypeConverters.stringToPrediction(_tmp_2);
            final Long _tmp_4;
            // savedAt is checked for NULL first because getLong cannot report NULL; a NULL stays
            // null through toDate.
            if (_cursor.isNull(_cursorIndexOfSavedAt)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSavedAt);
            }
            final Date _tmp_5;
            _tmp_5 = __placeDiscoverTypeConverters.toDate(_tmp_4);
            // The constructor receives the place, the prediction and the date read from savedAt.
            _item = new PlaceDiscover(_tmp_1,_tmp_3,_tmp_5);
            final Long _tmp_6;
            // savedAtDate is read with the same NULL handling and is passed to setSavedAt after
            // construction.
            if (_cursor.isNull(_cursorIndexOfSavedAtDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfSavedAtDate);
            }
            final Date _tmp_7;
            _tmp_7 = __placeDiscoverTypeConverters.toDate(_tmp_6);
            _item.setSavedAt(_tmp_7);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize returns the pooled query only when the callable is garbage collected, so the same
      // Single can be subscribed more than once before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

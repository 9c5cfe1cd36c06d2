/*
 * Writes and reads Balance rows for the Room database handed to the constructor, storing the
 * currency as text and the three amounts as REAL values. Inserts of a list share one transaction,
 * and deleteAll runs a reused DELETE statement in its own transaction. getBalances wraps the
 * SELECT in a Single that queries when subscribed.
 */
package com.norrarex.lib.io.database.roomDatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrarex.lib.io.model.yoyo.Balance;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps Balance to the Balance table, keyed by the currency text.
 */
@SuppressWarnings("unchecked")
public final class BalanceDao_Impl implements BalanceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Balance> __insertionAdapterOfBalance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BalanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBalance = new EntityInsertionAdapter<Balance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Balance`(`currency`,`total`,`maximum`,`availableToSpend`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Balance value) {
        // Currency is bound with no null check, so it must be non-null. If two balances in one
        // list share a currency, only the later one is left.
        stmt.bindString(1, value.getCurrency());
        // total, maximum and availableToSpend are primitive doubles, so none of them can be NULL
        // in this mapping.
        stmt.bindDouble(2, value.getTotal());
        stmt.bindDouble(3, value.getMaximum());
        stmt.bindDouble(4, value.getAvailableToSpend());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Balance";
      }
    };
  }

  @Override
  public void insertBalances(final List<Balance> balances) {
    __db.assertNotSuspendingTransaction();
    // A failure on any balance rolls back the whole list, leaving the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBalance.insert(balances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement returns to the shared slot in finally, after endTransaction, even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<Balance>> getBalances() {
    // No ORDER BY, so callers get balances in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Balance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Balance>>() {
      @Override
      public List<Balance> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once; a missing column throws instead of reading the
          // wrong one.
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
          final int _cursorIndexOfAvailableToSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "availableToSpend");
          final List<Balance> _result = new ArrayList<Balance>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Constructor arguments follow the column reads: currency, total, maximum,
            // availableToSpend. An empty table gives an empty list.
            _result.add(new Balance(_cursor.getString(_cursorIndexOfCurrency), _cursor.getDouble(_cursorIndexOfTotal),
                _cursor.getDouble(_cursorIndexOfMaximum), _cursor.getDouble(_cursorIndexOfAvailableToSpend)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is collected rather than after a run, because each
        // subscription reuses this statement.
        _statement.release();
      }
    });
  }
}

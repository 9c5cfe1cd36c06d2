/*
 * Reads all rows of the voucher table and emits them as one list, then completes. A query
 * exception is logged under the "SQLite" tag and, like a null result, is replaced by an empty
 * list.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.VoucherTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class VoucherQuery<T> implements io.reactivex.ObservableOnSubscribe<List<Voucher>> {
   public static final VoucherQuery INSTANCE = new VoucherQuery();

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<List<Voucher>> emitter) {
      LocalDataCache cache = LocalDataCache.INSTANCE;
      // Opening the database is outside the try, so a failure here escapes subscribe rather than
      // becoming an empty list.
      SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      List result;
      try {
         result = DatabaseTable.query$default(VoucherTable.INSTANCE, database, null, null, null, null, new ArrayList(), 30, null);
      } catch (Exception e) {
         Log.e("SQLite", "some serious exception", e);
         result = null;
      }

      if(result == null) {
         result = CollectionsKt.emptyList();
      }

      emitter.onNext(result);
      emitter.onComplete();
   }
}

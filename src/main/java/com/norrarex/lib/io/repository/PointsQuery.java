/*
 * Reads all rows of the points table and emits them as one list before completing, acting as the
 * body of an Observable. An exception from the query is logged under the "SQLite" tag and, like a
 * null result, is replaced with an empty list.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.PointsTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Points;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class PointsQuery<T> implements io.reactivex.ObservableOnSubscribe<List<Points>> {
   public static final PointsQuery INSTANCE = new PointsQuery();

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<List<Points>> emitter) {
      LocalDataCache cache = LocalDataCache.INSTANCE;
      // Opening the database happens outside the try, so a failure here escapes subscribe instead
      // of producing an empty list.
      SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      List result;
      try {
         result = DatabaseTable.query$default(PointsTable.INSTANCE, database, null, null, null, null, new ArrayList(), 30, null);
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

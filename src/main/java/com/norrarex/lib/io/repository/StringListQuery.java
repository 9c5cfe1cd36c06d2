/*
 * Reads all rows of the saved tokens table as a list of strings, emits it once and completes.
 * Query exceptions are logged under the "SQLite" tag and, like a null result, become an empty
 * list, so the emitter sees no error from the query.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.SavedTokensTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class StringListQuery<T> implements io.reactivex.ObservableOnSubscribe<List<String>> {
   public static final StringListQuery INSTANCE;

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<List<String>> emitter) {
      LocalDataCache cache = LocalDataCache.INSTANCE;
      // Getting the writable database is outside the try, so an exception here leaves subscribe
      // instead of producing an empty list.
      SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      List result;
      try {
         // mask 30: the four null arguments take their defaults
         result = DatabaseTable.query$default(SavedTokensTable.INSTANCE, database, null, null, null, null, new ArrayList(), 30, null);
      } catch (Exception e) {
         Log.e("SQLite", "some serious exception", e);
         result = null;
      }

      if(result == null) {
         result = CollectionsKt.emptyList();
      }

      // The list is emitted before completion because an emitter ignores onNext after onComplete.
      emitter.onNext(result);
      emitter.onComplete();
   }

   static {
      StringListQuery query = new StringListQuery();
      INSTANCE = query;
   }
}

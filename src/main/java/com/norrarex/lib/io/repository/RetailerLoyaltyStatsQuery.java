/*
 * Reads the whole retailer loyalty stats payload table and emits the rows as a single list, then
 * completes. Any exception thrown by the query is logged under the "SQLite" tag and the stream
 * goes on with an empty list instead of failing.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.RetailerLoyaltyStatsPayloadTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class RetailerLoyaltyStatsQuery<T> implements io.reactivex.ObservableOnSubscribe<List<RetailerLoyaltyStatsPayload>> {
   public static final RetailerLoyaltyStatsQuery INSTANCE = new RetailerLoyaltyStatsQuery();

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<List<RetailerLoyaltyStatsPayload>> emitter) {
      LocalDataCache cache = LocalDataCache.INSTANCE;
      SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      List result;
      try {
         result = DatabaseTable.query$default(RetailerLoyaltyStatsPayloadTable.instance, database, null, null, null, null, new ArrayList(), 30, null);
      } catch (Exception e) {
         Log.e("SQLite", "some serious exception", e);
         result = null;
      }

      // Example: a query that throws leaves result null, so an empty list is emitted here and the
      // stream still completes normally.
      if(result == null) {
         result = CollectionsKt.emptyList();
      }

      emitter.onNext(result);
      emitter.onComplete();
   }
}

/*
 * Loads every row of the referral campaigns table, emits that list once and completes. Query
 * exceptions are logged and become an empty list, as does a null result, so once the database is
 * open a subscriber receives one list followed by completion.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.ReferralCampaignsTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class ReferredCampaignQuery<T> implements io.reactivex.ObservableOnSubscribe<List<ReferredCampaign>> {
   public static final ReferredCampaignQuery INSTANCE = new ReferredCampaignQuery();

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<List<ReferredCampaign>> emitter) {
      LocalDataCache cache = LocalDataCache.INSTANCE;
      // Only the query call is inside the try; an exception while getting the writable database
      // propagates out of subscribe.
      SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      List result;
      try {
         result = DatabaseTable.query$default(ReferralCampaignsTable.instance, database, null, null, null, null, new ArrayList(), 30, null);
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

/*
 * Loads retailer groups of the "university" kind through LocalDataCache's loader and emits them as
 * one list before completing; a loader exception is logged and, like a null result, replaced by an
 * empty list.
 */
package com.norrarex.lib.io.repository;

import android.util.Log;

import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class RetailerGroupUniversityQuery<T> implements io.reactivex.ObservableOnSubscribe<List<RetailerGroup>> {
   public static final RetailerGroupUniversityQuery INSTANCE = new RetailerGroupUniversityQuery();

   @Override
   public final void subscribe(io.reactivex.ObservableEmitter<List<RetailerGroup>> emitter) {
      LocalDataCache cache = LocalDataCache.INSTANCE;
      // The writable database is fetched but not kept; this runs before the try, so a failure to
      // open it escapes subscribe rather than becoming an empty list.
      YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
      List result;
      try {
         result = LocalDataCache.access$loadRetailerGroups(cache, "university");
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

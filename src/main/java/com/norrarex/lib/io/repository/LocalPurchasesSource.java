package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.InAppPurchaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits every cached purchase once and then completes, or passes on the error of a failed read. T
 * is never checked against the stored row type.
 */
public final class LocalPurchasesSource<T> implements ObservableOnSubscribe<List<T>> {

   @Override
   public final void subscribe(ObservableEmitter<List<T>> it) {
      // The shared database is opened on each subscription, and the read runs on the subscribing
      // thread.
      SQLiteDatabase db = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

      try {
         it.onNext(DatabaseTable.query$default(InAppPurchaseTable.INSTANCE, db, null, null, null, null, (List) new ArrayList(), 30, null));
         it.onComplete();
      } catch (Exception e) {
         Log.e("SQLite", "some serious exception", e);
         it.onError(e);
      }

   }
}

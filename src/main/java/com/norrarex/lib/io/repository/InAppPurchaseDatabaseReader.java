/*
 * Reads in-app purchases from the in-app purchase table of the app's SQLite database on each
 * subscription. It emits them to an RxJava emitter as one list and then completes. The shared
 * INSTANCE carries no state, so concurrent subscriptions do not interfere through it.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.InAppPurchaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class InAppPurchaseDatabaseReader<T> implements ObservableOnSubscribe<List<InAppPurchase>> {
    public static final InAppPurchaseDatabaseReader INSTANCE = new InAppPurchaseDatabaseReader();

    InAppPurchaseDatabaseReader() {
    }

    // Emits all stored rows once, or an empty list if the query fails.
    @Override
    public final void subscribe(ObservableEmitter<List<InAppPurchase>> emitter) {
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        Object obj = null;
        // The database is acquired before the try block, so a failure to open it is not caught or
        // logged here and leaves subscribe as an exception.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            obj = DatabaseTable.query$default(InAppPurchaseTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList(), 30, null);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
        // A thrown query leaves obj null, and a null result from the query falls into the same
        // empty-list branch.
        List list = (List) obj;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // After the single onNext, onComplete ends the stream, so each subscription delivers
        // exactly one list.
        emitter.onNext(list);
        emitter.onComplete();
    }
}

/*
 * Reads retailer spaces from the app's SQLite database on each subscription and hands them to an
 * RxJava emitter as one list and then completion. The rows come from AllRetailerSpacesTable, and
 * the shared INSTANCE keeps no state between subscriptions.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.AllRetailerSpacesTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class RetailerSpaceDatabaseReader<T> implements ObservableOnSubscribe<List<RetailerSpace>> {
    public static final RetailerSpaceDatabaseReader INSTANCE = new RetailerSpaceDatabaseReader();

    RetailerSpaceDatabaseReader() {
    }

    // Emits all stored rows once, or an empty list if the query fails.
    @Override
    public final void subscribe(ObservableEmitter<List<RetailerSpace>> emitter) {
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        Object obj = null;
        // The database is opened before the try, so a failure here is neither caught nor logged
        // and escapes subscribe as an exception.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            obj = DatabaseTable.query$default(AllRetailerSpacesTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList(), 30, null);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
        // If the query threw, obj keeps its null initial value. A null result from the query
        // follows the same empty-list path.
        List list = (List) obj;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // onComplete right after the only onNext closes the stream, so each subscriber gets
        // exactly one list.
        emitter.onNext(list);
        emitter.onComplete();
    }
}

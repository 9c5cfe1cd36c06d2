/*
 * Reads content flags from the content flag table of the app's SQLite database whenever
 * subscribed. It passes them to an RxJava emitter as a single list and then completes. One shared
 * stateless INSTANCE serves every subscription.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.ContentFlagTable;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class ContentFlagDatabaseReader<T> implements ObservableOnSubscribe<List<ContentFlag>> {
    public static final ContentFlagDatabaseReader INSTANCE = new ContentFlagDatabaseReader();

    ContentFlagDatabaseReader() {
    }

    // Emits all stored rows once, or an empty list if the query fails.
    @Override
    public final void subscribe(ObservableEmitter<List<ContentFlag>> emitter) {
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        Object obj = null;
        // Opening the database happens outside the try, so a failure here is neither logged nor
        // swallowed and propagates out of subscribe.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            obj = DatabaseTable.query$default(ContentFlagTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList(), 30, null);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
        // If the query threw, obj is still null. A query that returns null is handled the same
        // way.
        List list = (List) obj;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // One onNext and then onComplete make this a single-value stream that finishes as soon as
        // the list is delivered.
        emitter.onNext(list);
        emitter.onComplete();
    }
}

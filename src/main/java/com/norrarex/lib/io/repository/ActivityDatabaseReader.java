/*
 * Reads the activities table from the app's SQLite database when subscribed and hands the result
 * to an RxJava emitter as one list and then completion. The shared INSTANCE holds no state, so one
 * object can serve any number of subscriptions.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.ActivitiesTable;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class ActivityDatabaseReader<T> implements ObservableOnSubscribe<List<Activity>> {
    public static final ActivityDatabaseReader INSTANCE = new ActivityDatabaseReader();

    ActivityDatabaseReader() {
    }

    // Emits all stored rows once, or an empty list if the query fails.
    @Override
    public final void subscribe(ObservableEmitter<List<Activity>> emitter) {
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        Object obj = null;
        // The database is opened outside the try, so a failure here is neither caught nor logged
        // and leaves subscribe as an exception.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            obj = DatabaseTable.query$default(ActivitiesTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList(), 30, null);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
        // obj is still null when the query threw, and a null result from the query is handled the
        // same way.
        List list = (List) obj;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // Calling onComplete right after the single onNext ends the stream, so subscribers receive
        // exactly one list.
        emitter.onNext(list);
        emitter.onComplete();
    }
}

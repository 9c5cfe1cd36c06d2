/*
 * Loads competition entries from the competition entry table of the app's SQLite database for each
 * subscription. It emits them to an RxJava emitter as one list and then completes. The shared
 * INSTANCE keeps no state between subscriptions, so reusing it is fine.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.CompetitionEntryTable;
import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class CompetitionEntryDatabaseReader<T> implements ObservableOnSubscribe<List<CompetitionEntry>> {
    public static final CompetitionEntryDatabaseReader INSTANCE = new CompetitionEntryDatabaseReader();

    CompetitionEntryDatabaseReader() {
    }

    // Emits all stored rows once, or an empty list if the query fails.
    @Override
    public final void subscribe(ObservableEmitter<List<CompetitionEntry>> emitter) {
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        Object obj = null;
        // The database is obtained before the try, so an error opening it is not caught or logged
        // here and escapes subscribe as an exception.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            obj = DatabaseTable.query$default(CompetitionEntryTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList(), 30, null);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
        // obj keeps its null initial value when the query throws, and a null query result takes
        // the same empty-list path.
        List list = (List) obj;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // Exactly one list is emitted, and onComplete then closes the stream, so subscribers never
        // see a second value.
        emitter.onNext(list);
        emitter.onComplete();
    }
}

/*
 * Loads menus from the menu table of the app's SQLite database when subscribed and passes them to
 * an RxJava emitter as one list and then completion. One shared, stateless INSTANCE serves all
 * subscriptions.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.MenuTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.Menu;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.collections.CollectionsKt;

final class MenuDatabaseReader<T> implements ObservableOnSubscribe<List<Menu>> {
    public static final MenuDatabaseReader INSTANCE = new MenuDatabaseReader();

    MenuDatabaseReader() {
    }

    // Emits all stored rows once, or an empty list if the query fails.
    @Override
    public final void subscribe(ObservableEmitter<List<Menu>> emitter) {
        LocalDataCache localDataCache = LocalDataCache.INSTANCE;
        Object obj = null;
        // This call sits outside the try, so an error opening the database is not caught or logged
        // here and propagates out of subscribe.
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            obj = DatabaseTable.query$default(MenuTable.INSTANCE, writableDatabase, null, null, null, null, new ArrayList(), 30, null);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
        // obj remains null when the query threw, and a null query result is treated the same way.
        List list = (List) obj;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // The single onNext followed by onComplete makes each subscription yield one list and then
        // finish.
        emitter.onNext(list);
        emitter.onComplete();
    }
}

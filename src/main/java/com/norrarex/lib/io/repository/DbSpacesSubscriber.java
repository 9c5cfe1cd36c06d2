package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.RetailerSpaceTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits the whole RetailerSpaceTable once and then completes. If the query throws, the exception
 * is logged and the subscriber gets no list, just the completion.
 */
public final class DbSpacesSubscriber<T> implements ObservableOnSubscribe<List<T>> {
    @Override
    public final void subscribe(ObservableEmitter<List<T>> it) {
        SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

        try {
            List loadedRetailerSpace = new ArrayList();
            loadedRetailerSpace = DatabaseTable.query$default((DatabaseTable) RetailerSpaceTable.instance, database, (String) null, (String[]) null, (String) null, (Integer) null, loadedRetailerSpace, 30, (Object) null);
            it.onNext(loadedRetailerSpace);
            it.onComplete();
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            it.onComplete();
        }

    }
}

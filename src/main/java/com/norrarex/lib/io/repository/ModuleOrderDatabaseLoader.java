/*
 * Serves as the source of a cold Observable. Each subscription opens the shared database helper,
 * queries the module order table, emits the result as one list and then completes.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.ModuleOrderTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

// Emits the module order stored in the local database; failures are only logged.
public final class ModuleOrderDatabaseLoader<T> implements ObservableOnSubscribe<List<? extends ModuleOrderType>> {
    @Override
    public final void subscribe(ObservableEmitter it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Opening the database sits outside the try, so a failure here is thrown from subscribe,
        // and Observable.create turns it into onError rather than a plain completion.
        SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "YoyoSQLiteOpenHelper.instance.writableDatabase");
        try {
            it.onNext(DatabaseTable.query$default(ModuleOrderTable.INSTANCE, database, null, null, null, null, new ArrayList(), 30, null));
            it.onComplete();
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            // The stream completes without emitting, so a caller sees an empty stream, and concat
            // in ModuleOrderRepository moves straight on to the next source.
            it.onComplete();
        }
    }
}

/*
 * Writes each module order that passes through the network chain into the module order table by
 * clearing the table and saving the new list.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.ModuleOrderTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class ModuleOrderStore implements Consumer<List<? extends ModuleOrderType>> {
    public static final ModuleOrderStore INSTANCE = new ModuleOrderStore();

    @Override
    public final void accept(List<? extends ModuleOrderType> it) {
        // This runs inside doOnNext on the emitting thread, so the write finishes before the list
        // moves downstream.
        this.saveModuleOrder(it);
    }

    // Replaces the stored module order with the given one.
    private final void saveModuleOrder(List<? extends ModuleOrderType> order) {
        SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        Intrinsics.checkExpressionValueIsNotNull(database, "YoyoSQLiteOpenHelper.instance.writableDatabase");
        try {
            DatabaseTable.delete$default((DatabaseTable) ModuleOrderTable.INSTANCE, database, (String) null, (String[]) null, 6, (Object) null);
            DatabaseTable.saveAll$default(ModuleOrderTable.INSTANCE, database, null, order, 2, null);
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
        }
    }
}

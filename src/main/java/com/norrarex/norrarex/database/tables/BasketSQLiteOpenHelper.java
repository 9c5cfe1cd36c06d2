/*
 * Opens the "basket.db" SQLite file at schema version 2 and creates the basket table and the
 * selected-menu-item table through their table objects. One shared helper is built lazily on the
 * first getInstance call, using BasketHelperFactory. When the stored version is below 2, onUpgrade
 * drops both tables before recreating them. deleteAll removes every row from both tables but keeps
 * the schema.
 */
package com.norrarex.norrarex.database.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BasketSQLiteOpenHelper extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion();
    /**
     * Kotlin's lazy defaults to synchronized initialisation, so concurrent first calls still build
     * only one helper.
     */
    private static final Lazy instance$delegate = LazyKt.lazy(BasketHelperFactory.INSTANCE);

    public static final class Companion {
        private Companion() {
        }

        public final BasketSQLiteOpenHelper getInstance() {
            return (BasketSQLiteOpenHelper) BasketSQLiteOpenHelper.instance$delegate.getValue();
        }
    }

    /**
     * Kotlin call form of Companion.getInstance().
     */
    public static BasketSQLiteOpenHelper getInstance() {
        return Companion.getInstance();
    }

    public BasketSQLiteOpenHelper(Context context) {
        super(context, "basket.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        BasketTable.INSTANCE.createTable(db);
        SelectedMenuItemTable.instance.createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            db.execSQL("DROP TABLE IF EXISTS TABLE_BASKET");
            db.execSQL("DROP TABLE IF EXISTS TABLE_SELECTED_MENU_ITEM");
        }
        // onCreate also runs when oldVersion is already 2 or higher, without any prior drop.
        onCreate(db);
    }

    public final void deleteAll(SQLiteDatabase db) {
        db.delete("TABLE_BASKET", null, null);
        db.delete("TABLE_SELECTED_MENU_ITEM", null, null);
    }
}

/*
 * Replaces everything in RetailerSpaceTable with the space list returned by the bulk-delete
 * request, the same table that the bulk-add and main space requests write.
 */
package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.RetailerSpaceTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class SpacesByIdsDbWriter<T> implements Consumer {
    public static final SpacesByIdsDbWriter INSTANCE = new SpacesByIdsDbWriter();

    public final void saveSpacesByIdToDb(List<RetailerSpace> retailerSpaces) {
        SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

        try {
            // Passing no selection deletes every row, so after the save the table holds only this
            // reply.
            DatabaseTable.delete$default((DatabaseTable) RetailerSpaceTable.instance, database, (String) null, (String[]) null, 6, (Object) null);
            DatabaseTable.saveAll$default((DatabaseTable) RetailerSpaceTable.instance, database, (Long) null, retailerSpaces, 2, (Object) null);
        } catch (Exception e) {
            // Failures are logged and swallowed, so the list still reaches subscribers and storage
            // never fails the stream.
            Log.e("SQLite", "some serious exception", e);
        }

    }

    @Override
    public void accept(Object obj) {
        this.saveSpacesByIdToDb((List) obj);
    }
}

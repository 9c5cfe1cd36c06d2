package com.norrarex.lib.io.repository;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.io.database.DatabaseTable;
import com.norrarex.lib.io.database.AllRetailerSpacesTable;
import com.norrarex.lib.io.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Consumer;

final class NearbyDbWriter<T> implements Consumer {
    final Double latitude;
    final Double longitude;

    /**
     * Only the list fetched with both coordinates null is stored, and it goes into
     * AllRetailerSpacesTable. That table therefore never holds location-filtered results. All rows
     * are deleted before saving, and exceptions are only logged.
     */
    public final void saveNearbySpacesToDb(List<RetailerSpace> retailerSpaces) {
        if (this.latitude == null && this.longitude == null) {
            SQLiteDatabase database = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();

            try {
                DatabaseTable.delete$default((DatabaseTable) AllRetailerSpacesTable.INSTANCE, database, (String) null, (String[]) null, 6, (Object) null);
                DatabaseTable.saveAll$default((DatabaseTable) AllRetailerSpacesTable.INSTANCE, database, (Long) null, retailerSpaces, 2, (Object) null);
            } catch (Exception e) {
                Log.e("SQLite", "some serious exception", e);
            }

        }
    }

    @Override
    public void accept(Object obj) {
        this.saveNearbySpacesToDb((List) obj);
    }

    NearbyDbWriter(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

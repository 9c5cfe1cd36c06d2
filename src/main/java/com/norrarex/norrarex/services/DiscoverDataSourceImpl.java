/*
 * Implements DiscoverDataSource on top of a Room database that is opened lazily, using the
 * injected context, the first time any method needs it. Each method obtains the database, picks
 * the place or retailer DAO, and hands back that DAO's reactive insert or query unchanged. Added
 * records are stamped with the time of the call.
 */
package com.norrarex.norrarex.services;

import android.content.Context;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.database.discoverDatabase.DiscoverRoomDatabase;
import com.norrarex.lib.io.database.discoverDatabase.PlaceDiscoverDao;
import com.norrarex.lib.io.database.discoverDatabase.RetailerDiscoverDao;
import com.norrarex.lib.io.model.yoyo.PlaceDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerDiscover;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DiscoverDataSourceImpl implements DiscoverDataSource {
    private final Context context;
    /**
     * Holds a kotlin Lazy, so the database is created once, on first access, and reused for all
     * later calls.
     */
    private final Lazy discoverRoomDatabase;

    @Inject
    public DiscoverDataSourceImpl(Context context) {
        this.context = context;
        // The initializer calls getContext, so the context field must already be set; it is
        // assigned on the line above.
        this.discoverRoomDatabase = LazyKt.lazy(() -> DiscoverRoomDatabase.companion.getDatabase(getContext()));
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public Completable addPlace(Place place, AutocompletePrediction autocompletePrediction) {
        // If the database or its place DAO is null, the method returns null instead of a
        // Completable, so callers must check before subscribing.
        DiscoverRoomDatabase discoverRoomDatabase = getDiscoverRoomDatabase();
        if (discoverRoomDatabase != null) {
            PlaceDiscoverDao placeDiscoverDao = discoverRoomDatabase.getPlaceDiscoverDao();
            if (placeDiscoverDao != null) {
                // The record is stamped with the current time via new Date().
                return placeDiscoverDao.insert(new PlaceDiscover(place, autocompletePrediction, new Date()));
            }
        }
        return null;
    }

    @Override
    public Completable addRetailer(RetailerSpace retailerSpace) {
        DiscoverRoomDatabase discoverRoomDatabase = getDiscoverRoomDatabase();
        if (discoverRoomDatabase != null) {
            RetailerDiscoverDao retailerDiscoverDao = discoverRoomDatabase.getRetailerDiscoverDao();
            if (retailerDiscoverDao != null) {
                // Follows the same pattern as addPlace: the retailer record carries the time of
                // this call.
                return retailerDiscoverDao.insert(new RetailerDiscover(retailerSpace, new Date()));
            }
        }
        return null;
    }

    @Override
    public Single<List<PlaceDiscover>> getPlaces() {
        DiscoverRoomDatabase discoverRoomDatabase = getDiscoverRoomDatabase();
        if (discoverRoomDatabase != null) {
            PlaceDiscoverDao placeDiscoverDao = discoverRoomDatabase.getPlaceDiscoverDao();
            if (placeDiscoverDao != null) {
                // Returns the DAO's query as is; a null database or DAO yields null rather than an
                // empty list.
                return placeDiscoverDao.getAll();
            }
        }
        return null;
    }

    @Override
    public Single<List<RetailerDiscover>> getRetailers() {
        DiscoverRoomDatabase discoverRoomDatabase = getDiscoverRoomDatabase();
        if (discoverRoomDatabase != null) {
            RetailerDiscoverDao retailerDiscoverDao = discoverRoomDatabase.getRetailerDiscoverDao();
            if (retailerDiscoverDao != null) {
                return retailerDiscoverDao.getAll();
            }
        }
        return null;
    }

    /**
     * The field is a raw Lazy, so the value is cast here. getValue runs the initializer only on
     * its first call.
     */
    private final DiscoverRoomDatabase getDiscoverRoomDatabase() {
        Lazy lazy = this.discoverRoomDatabase;
        return (DiscoverRoomDatabase) lazy.getValue();
    }
}

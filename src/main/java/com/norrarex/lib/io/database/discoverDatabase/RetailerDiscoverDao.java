/*
 * Declares lazy reactive operations to read every saved retailer entry and to insert one.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.norrarex.lib.io.model.yoyo.RetailerDiscover;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface RetailerDiscoverDao {
    Single<List<RetailerDiscover>> getAll();

    Completable insert(RetailerDiscover retailerDiscover);
}

/*
 * Declares lazy reactive operations to read every saved place entry and to insert one.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import com.norrarex.lib.io.model.yoyo.PlaceDiscover;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface PlaceDiscoverDao {
    Single<List<PlaceDiscover>> getAll();

    Completable insert(PlaceDiscover placeDiscover);
}

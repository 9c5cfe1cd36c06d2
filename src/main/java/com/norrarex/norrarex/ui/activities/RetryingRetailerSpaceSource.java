/*
 * Provides the full retailer-space list from the AppDataSource as an RxJava Observable for callers
 * of RetailerSpaceSource.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.data.AppDataSource;

import java.util.List;

public final class RetryingRetailerSpaceSource implements RetailerSpaceSource {

    private final AppDataSource homeActivityInteractor;

    public RetryingRetailerSpaceSource(@org.jetbrains.annotations.NotNull
    AppDataSource homeActivityInteractor) {
        super();
        this.homeActivityInteractor = homeActivityInteractor;
    }

    /**
     * retry() has no limit and resubscribes after every error, so subscribers never get onError.
     * The mask 1 makes the defaults helper use the first parameter's default instead of the false
     * passed.
     */
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public io.reactivex.Observable<List<RetailerSpace>> getRetailerSpaces() {
        // Loads with the default argument and resubscribes on error.
        io.reactivex.Observable retailerSpaces = AppDataSource.AppDataSourceDefaults.getAllRetailerSpaces(homeActivityInteractor, false, 1, null).retry();
        return retailerSpaces;
    }
}

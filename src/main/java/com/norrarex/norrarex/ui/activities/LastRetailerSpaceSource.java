/*
 * Supplies at most one retailer space, chosen from the full list the AppDataSource emits by using
 * ids stored in the KeyValueStore. getRetailerSpaces maps every emitted list through
 * getLastYoyoRetailer, which asks SavedRetailerFinder about each stored id in turn.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.config.RetailerDefaults;
import com.norrarex.norrarex.data.AppDataSource;
import com.norrarex.norrarex.services.KeyValueStore;

import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.List;

public final class LastRetailerSpaceSource implements RetailerSpaceSource {

    private final AppDataSource homeActivityInteractor;

    private final KeyValueStore keyValueStore;

    public LastRetailerSpaceSource(@org.jetbrains.annotations.NotNull
    AppDataSource homeActivityInteractor, @org.jetbrains.annotations.NotNull
    KeyValueStore sharedPreferences) {
        super();
        this.homeActivityInteractor = homeActivityInteractor;
        this.keyValueStore = sharedPreferences;
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public io.reactivex.Observable<java.util.List<RetailerSpace>> getRetailerSpaces() {
        Function1<List<RetailerSpace>, List<RetailerSpace>> lastRetailer = this::getLastYoyoRetailer;
        // The stored ids are read inside the mapper, so each new emission uses the current stored
        // values, not the values present at subscription time.
        io.reactivex.Observable retailerSpaces = homeActivityInteractor.getRetailerSpaces().map(new FunctionMapper(lastRetailer));
        return retailerSpaces;
    }

    // Keeps only the last selected retailer, else the last transacted one, else the last viewed one,
    // else one taken from the list; the result is empty when the list gives none.
    private final java.util.List<RetailerSpace> getLastYoyoRetailer(java.util.List<RetailerSpace> retailers) {
        SavedRetailerFinder finder = SavedRetailerFinder.INSTANCE;
        // A missing key falls back to the no-retailer id, which findSavedRetailer treats as no
        // match, so that step is skipped.
        int selectedId = keyValueStore.getInt("yoyo_last_retailer_selected", RetailerDefaults.Companion.getNoRetailerId());
        int transactedId = keyValueStore.getInt("yoyo_last_retailer_transacted", RetailerDefaults.Companion.getNoRetailerId());
        int viewedId = keyValueStore.getInt("yoyo_last_retailer_view", RetailerDefaults.Companion.getNoRetailerId());
        RetailerSpace retailerSpace = finder.findSavedRetailer(retailers, selectedId);
        if (retailerSpace == null) {
            retailerSpace = finder.findSavedRetailer(retailers, transactedId);
        }
        if (retailerSpace == null) {
            retailerSpace = finder.findSavedRetailer(retailers, viewedId);
        }
        if (retailerSpace == null) {
            // Example: selected unset, transacted 7, viewed 3, and list [id 7, id 3]. The
            // transacted id matches, so the result is [id 7]. If none of the ids matched,
            // lastOrNull would pick id 3.
            retailerSpace = kotlin.collections.CollectionsKt.lastOrNull(retailers);
        }
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        // An empty input list yields an empty result, never null.
        return retailerSpace != null ? kotlin.collections.CollectionsKt.plus(emptyList, retailerSpace) : emptyList;
    }
}

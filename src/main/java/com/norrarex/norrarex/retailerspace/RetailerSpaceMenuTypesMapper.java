/*
 * Turns one retailer space into a pair of its supported menu types and its shop-online URL, as the
 * singleton map step used by getMenuTypesWithTitle.
 */
package com.norrarex.norrarex.retailerspace;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

final class RetailerSpaceMenuTypesMapper implements Function<RetailerSpace, Pair<List<MenuType>, String>> {
    public static final RetailerSpaceMenuTypesMapper INSTANCE = new RetailerSpaceMenuTypesMapper();

    RetailerSpaceMenuTypesMapper() {
    }

    @Override
    public Pair<List<MenuType>, String> apply(RetailerSpace retailerSpace) {
        return toMenuTypesAndUrl(retailerSpace);
    }

    public final Pair<List<MenuType>, String> toMenuTypesAndUrl(RetailerSpace retailerSpace) {
        List<MenuType> supportedMenuTypes = retailerSpace.getSupportedMenuTypes();
        // A missing menu-type list becomes an empty list, so the first element of the pair is
        // never null.
        if (supportedMenuTypes == null) {
            supportedMenuTypes = CollectionsKt.emptyList();
        }
        // The URL is passed through unchanged, so the second element of the pair is null whenever
        // the space has no shop-online URL.
        return TuplesKt.to(supportedMenuTypes, retailerSpace.getShopOnlineUrl());
    }
}

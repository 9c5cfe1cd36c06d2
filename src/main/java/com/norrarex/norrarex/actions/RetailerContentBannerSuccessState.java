/*
 * Content state for a successful banner load, holding the list of BannerItem values to show.
 */
package com.norrarex.norrarex.actions;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RetailerContentBannerSuccessState extends RetailerContentState {

    private final List<BannerItem> banners;

    public final List<BannerItem> getBanners() {
        return this.banners;
    }

    public RetailerContentBannerSuccessState(List<? extends BannerItem> banners) {
        super(null);
        Intrinsics.checkParameterIsNotNull(banners, "banners");
        // The list reference is stored as given, without a copy, so later changes to the caller's
        // list show through getBanners, equals and hashCode.
        this.banners = (List)banners;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RetailerContentBannerSuccessState) {
                RetailerContentBannerSuccessState that = (RetailerContentBannerSuccessState)other;
                // List equality compares elements pairwise and in order, so two states whose
                // banners are equal in the same order match even when the lists are different
                // objects.
                if (Intrinsics.areEqual(this.banners, that.banners)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List banners = this.banners;
        return banners != null ? banners.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RetailerContentBannerSuccessState(banners=" + this.banners + ")";
    }
}

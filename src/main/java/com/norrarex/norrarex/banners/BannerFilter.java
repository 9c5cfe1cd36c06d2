/*
 * Provides a shared RxJava mapping function that turns a list of banner items into a new list
 * without the items that ReferralUtilsKt.isDeeplinkReferral flags; apply only casts its input and
 * delegates to filterBanners.
 */
package com.norrarex.norrarex.banners;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.utils.ReferralUtilsKt;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class BannerFilter<T, R> implements Function<T, R> {
    public static final BannerFilter INSTANCE;

    @Override
    public R apply(final T it) {
        // The input must be a List of BannerItem; anything else fails here with a
        // ClassCastException inside the stream.
        return (R) this.filterBanners((List<? extends BannerItem>) it);
    }

    // Keeps only the banners that the utility check does not reject
    @NotNull
    public final List<BannerItem> filterBanners(@NotNull final List<? extends BannerItem> it) {
        final Collection<BannerItem> filtered = new ArrayList<>();
        for (final BannerItem item : it) {
            if (!ReferralUtilsKt.isDeeplinkReferral(item)) {
                filtered.add(item);
            }
        }
        return (List<BannerItem>) filtered;
    }

    static {
        INSTANCE = new BannerFilter<Object, Object>();
    }
}

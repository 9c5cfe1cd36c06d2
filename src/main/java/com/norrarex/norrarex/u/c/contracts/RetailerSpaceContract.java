package com.norrarex.norrarex.u.c.contracts;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.retailer2.RetailerSwitcherElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View side of a retailer space screen, filled in piece by piece.
 */
public interface RetailerSpaceContract {
    void showTitle(@NotNull String spaceName);

    void showRetailer(@NotNull RetailerSwitcherElement retailer);

    void showRetailerSpace(@NotNull RetailerSpace space);

    /**
     * imageUrl is required, but openText may be null.
     */
    void showDetails(@NotNull String imageUrl, @Nullable String openText);

    void showFullDetails(@NotNull String details, @NotNull String metricText, @NotNull String url);

    void hideLoading();
}

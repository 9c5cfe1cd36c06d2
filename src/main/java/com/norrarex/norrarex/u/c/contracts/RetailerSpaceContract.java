package com.norrarex.norrarex.u.c.contracts;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.retailer2.RetailerSwitcherElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * View side of one retailer cell of the retailer switcher, filled in piece by piece.
 */
public interface RetailerSpaceContract {
    /**
     * The unselected logo, drawn on the retailer's primary colour.
     */
    void setRetailerWithColor(@Nullable String logoUrl, @Nullable String color, @Nullable String name);

    /**
     * The selected logo, drawn without the primary colour.
     */
    void setRetailer(@Nullable String logoUrl, @Nullable String name);

    void setHeaderText2(@Nullable String text);

    void bindRetailerSwitcherElement(@NotNull RetailerSwitcherElement retailerSwitcherElement);

    void bindItemClick();

    void bindRetailerSpace(@NotNull RetailerSpace retailer);
}

package com.norrarex.norrarex.u.c.contracts;

import com.norrarex.lib.io.model.yoyo.BannerItem;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * View side of the retailer's discount banners, with the all-discounts button and the onboarding
 * cell each shown or hidden by its own call.
 */
public interface BannerContract {
    interface BannerView {

        void bindViews();

        void showBanners(@NotNull List<? extends BannerItem> banners);

        void setupAllDiscountsButton(int retailerId);

        void showAllDiscountsButton();

        void hideAllDiscountsButton();

        void showOnboardingCell(@NotNull String contentFlag);

        void hideOnboardingCell();
    }
}

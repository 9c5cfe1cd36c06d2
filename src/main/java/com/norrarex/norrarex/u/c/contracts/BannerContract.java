package com.norrarex.norrarex.u.c.contracts;

import com.norrarex.lib.io.model.yoyo.BannerItem;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * View side of the banner list; loading and empty states each have their own show and hide calls.
 */
public interface BannerContract {
    interface BannerView {

        void showBanners(@NotNull List<? extends BannerItem> banners);

        /**
         * itemPosition is the banner's position within the list last passed to showBanners.
         */
        void showIndex(int itemPosition);

        void showTitle(@NotNull String title);

        void showLoading();

        void hideLoading();

        void showEmpty();

        void hideEmpty();
    }
}

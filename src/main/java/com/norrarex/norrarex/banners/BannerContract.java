/*
 * Defines the banner screen's contract: the view receives a list of banner items to show, and the
 * presenter loads banners for an integer type.
 */
package com.norrarex.norrarex.banners;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface BannerContract {

    interface BannerView extends Lifecycle {

        void showBanners(@NotNull List<? extends BannerItem> items);

    }

    interface BannerPresenterContract extends MvpPresenter<BannerView> {

        void loadBanner(int type);

    }

}

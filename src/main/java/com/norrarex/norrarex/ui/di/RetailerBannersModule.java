/*
 * Wires the banner screen: BannerPresenter is bound to the banner presenter interface, and the
 * retailer banners fragment is provided as the banner view.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.banners.BannerContract;
import com.norrarex.norrarex.banners.BannerPresenter;
import com.norrarex.norrarex.ui.fragments.RetailerBannersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = RetailerBannersModule.FragmentViewBindings.class)
public final class RetailerBannersModule {

    @Module
    public interface FragmentViewBindings {
        /**
         * Requests for the presenter interface resolve to BannerPresenter, which Dagger must be
         * able to construct.
         */
        @Binds
        BannerContract.BannerPresenterContract bindPresenter(
                BannerPresenter presenter
        );
    }

    @Provides
    public final BannerContract.BannerView provideView(
            RetailerBannersFragment fragment
    ) {
        // Returns the same fragment instance with no wrapper.
        return fragment;
    }
}

/*
 * Supplies the banner view by resolving the retailer banners fragment and returning it through the
 * module's provideView, with a null check on the result.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.banners.BannerContract;
import com.norrarex.norrarex.ui.fragments.RetailerBannersFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetailerBannersViewFactory implements Factory<BannerContract.BannerView> {
  private RetailerBannersModule module;

  private javax.inject.Provider<RetailerBannersFragment> fragmentProvider;

  @Override
  public BannerContract.BannerView get() {
    return createView(this.module, this.fragmentProvider);
  }

  public static BannerContract.BannerView createView(RetailerBannersModule module,
      javax.inject.Provider<RetailerBannersFragment> fragmentProvider) {
    // The fragment provider is asked on each call; nothing is cached in this factory.
    return proxyProvideView(module, fragmentProvider.get());
  }

  public static BannerContract.BannerView proxyProvideView(RetailerBannersModule instance, RetailerBannersFragment fragment) {
    // A null from provideView becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger bindings that map each stamp card interface to its implementation, so that injection
 * points can ask for the interface.
 */
package com.norrarex.norrarex.stampcard2;

import dagger.Binds;
import dagger.Module;

@Module
public interface StampCardBindings {

    @Binds
    public abstract RetailerAnalytics bindRetailerAnalytics(RetailerAnalyticsImpl service);

    @Binds
    public abstract StampCardService bindStampCardService(StampCardServiceImpl service);

    @Binds
    public abstract StampCardDetailPresenter bindPresenter(StampCardDetailPresenterImpl presenter);

}

/*
 * Dagger module that declares the subcomponent for WalletAboutLoyaltyActivity and binds that
 * subcomponent's builder as the activity's AndroidInjector factory. The subcomponent takes its
 * bindings from WalletAboutLoyaltyModule.
 */
package com.norrarex.wallet.walletLoyalty;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.class)
public abstract class WalletAboutLoyaltyActivityModule {

    /**
     * The constructor is private: the module only carries abstract binding declarations, so it
     * cannot be instantiated.
     */
    private WalletAboutLoyaltyActivityModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            WalletAboutLoyaltyActivitySubcomponent.Builder builder);


    @Subcomponent(modules = WalletAboutLoyaltyModule.class)
    public interface WalletAboutLoyaltyActivitySubcomponent extends AndroidInjector<WalletAboutLoyaltyActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WalletAboutLoyaltyActivity> {
        }
    }
}

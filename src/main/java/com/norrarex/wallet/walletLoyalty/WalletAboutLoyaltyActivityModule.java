package com.norrarex.wallet.walletLoyalty;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.c;

@Module(subcomponents = WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.class)
public abstract class WalletAboutLoyaltyActivityModule {

    /**
     * Private constructor, because the module is only read for its annotations and is never
     * instantiated.
     */
    private WalletAboutLoyaltyActivityModule() {
    }

    @Binds
    abstract c.b_2<? extends Activity> bindAndroidInjectorFactory(
            WalletAboutLoyaltyActivitySubcomponent.Builder builder);


    /**
     * Installs WalletAboutLoyaltyModule, so the activity's presenter is built inside this
     * subcomponent.
     */
    @Subcomponent(modules = WalletAboutLoyaltyModule.class)
    public interface WalletAboutLoyaltyActivitySubcomponent extends c<WalletAboutLoyaltyActivity> {

        @Subcomponent.Builder
        abstract class Builder extends c.a_2<WalletAboutLoyaltyActivity> {
        }
    }
}

/*
 * Declares a Dagger subcomponent that injects an OfferPurchaseSheet from PaymentsModule bindings,
 * and offers its builder as the injector factory the parent graph uses to create that
 * subcomponent.
 */
package com.norrarex.ordering.di;

import androidx.fragment.app.Fragment;

import com.norrarex.norrarex.offersheet.OfferPurchaseSheet;
import com.norrarex.norrarex.offersheet.PaymentsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {AccountFragmentModule.AccountFragmentSubcomponent.class}
)
public abstract class AccountFragmentModule {

    private AccountFragmentModule() {
    }

    // Whoever requests a fragment injector factory here receives this builder, and each create
    // call builds a new subcomponent for one sheet.
    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(AccountFragmentSubcomponent.Builder builder);

    @Subcomponent(
            modules = {PaymentsModule.class}
    )
    public interface AccountFragmentSubcomponent extends AndroidInjector<OfferPurchaseSheet> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OfferPurchaseSheet> { }
    }
}

/*
 * Dagger module that declares a subcomponent for injecting OfferPurchaseSheet with PaymentsModule.
 * It binds that subcomponent's builder as a fragment injector factory, so the android injection
 * machinery can build the subcomponent for the sheet.
 */
package com.norrarex.norrarex.offersheet;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = {FragmentBindingModule.PaymentFragmentSubcomponent.class}
)
public abstract class FragmentBindingModule {

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(PaymentFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {PaymentsModule.class})
    public interface PaymentFragmentSubcomponent extends AndroidInjector<OfferPurchaseSheet> {

        @Subcomponent.Builder
        abstract class
        Builder extends AndroidInjector.Builder<OfferPurchaseSheet> {
        }
    }

    // Private constructor: the module is used only through its abstract binding and is never
    // instantiated.
    private FragmentBindingModule() {
    }
}

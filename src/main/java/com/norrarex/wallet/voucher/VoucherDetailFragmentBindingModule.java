/*
 * Declares the Dagger subcomponent that injects VoucherFragment with VoucherDetailPresenterModule,
 * and binds its builder as an AndroidInjector.Factory for fragments. The builder seeds the
 * fragment instance, which the presenter module then supplies as the view and the lifecycle
 * source.
 */
package com.norrarex.wallet.voucher;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VoucherDetailFragmentBindingModule.VoucherDetailFragmentSubcomponent.class)
public abstract class VoucherDetailFragmentBindingModule {

    @dagger.Subcomponent(modules = VoucherDetailPresenterModule.class)
    public interface VoucherDetailFragmentSubcomponent extends AndroidInjector<VoucherFragment> {

        @dagger.Subcomponent.Builder
        abstract class VoucherDetailFragmentSubcomponentBuilder extends AndroidInjector.Builder<VoucherFragment> {

        }

    }

    private VoucherDetailFragmentBindingModule() {

    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentBuilder(VoucherDetailFragmentSubcomponent.VoucherDetailFragmentSubcomponentBuilder builder);

}

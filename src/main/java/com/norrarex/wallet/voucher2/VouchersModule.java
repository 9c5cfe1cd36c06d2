/*
 * Registers the voucher fragment's injection subcomponent with Dagger: the abstract binding
 * exposes the subcomponent builder as the AndroidInjector factory for fragments, and the
 * subcomponent installs the presenter module and the voucher detail module for each
 * VoucherFragment it injects.
 */
package com.norrarex.wallet.voucher2;

import androidx.fragment.app.Fragment;

import com.norrarex.wallet.voucher.VoucherDetailModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = VouchersModule.VouchersSubcomponent.class)
public abstract class VouchersModule {

    private VouchersModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(
            VouchersSubcomponent.VouchersSubcomponentBuilder builder
    );

    @Subcomponent(
            modules = {
                    VouchersPresenterModule.class,
                    VoucherDetailModule.class
            }
    )
    public interface VouchersSubcomponent extends AndroidInjector<VoucherFragment> {
        @Subcomponent.Builder
        abstract class VouchersSubcomponentBuilder extends AndroidInjector.Builder<VoucherFragment> {}
    }
}

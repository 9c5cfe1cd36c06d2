/*
 * Declares a dependency injection subcomponent that injects RedeemVoucherBottomSheet using
 * VoucherModule. Its builder is bound as the AndroidInjector.Factory for fragments, so the
 * fragment injector can obtain it. The private constructor means the module is never instantiated;
 * only its abstract binding is used.
 */
package com.norrarex.norrarex.voucherredemption;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
        subcomponents = {VoucherSubcomponentModule.VoucherSubcomponent.class}
)
public abstract class VoucherSubcomponentModule {

    private VoucherSubcomponentModule() {
    }

    @Binds
    abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjector(VoucherSubcomponent.Builder builder);

    @Subcomponent(
            modules = {VoucherModule.class}
    )
    public interface VoucherSubcomponent extends AndroidInjector<RedeemVoucherBottomSheet> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RedeemVoucherBottomSheet> {
        }
    }
}

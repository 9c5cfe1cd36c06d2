/*
 * Factory that gets a RedeemVoucherBottomSheet from its provider and passes it through
 * VoucherModule.provideView. The instance overloads defer to the static ones, and the last
 * overload rejects a null result.
 */
package com.norrarex.norrarex.voucherredemption;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoucherModuleProvideViewFactory implements Factory {

    private VoucherModule module;
    private Provider<RedeemVoucherBottomSheet> presenterProvider;

    @Override
    public Object get() {
        return provideView();
    }

    public VoucherContract.View provideView() {
        return provideView(module, presenterProvider);
    }

    public static VoucherContract.View provideView(VoucherModule voucherModule, Provider<RedeemVoucherBottomSheet> provider) {
        return provideView(voucherModule, provider.get());
    }

    public static VoucherContract.View provideView(VoucherModule voucherModule, RedeemVoucherBottomSheet redeemVoucherBottomSheet) {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of handing null on as the view.
        return Preconditions.checkNotNull(voucherModule.provideView(redeemVoucherBottomSheet), "Cannot return null from a non-@Nullable @Provides method");
    }
}

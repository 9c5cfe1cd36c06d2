/*
 * Registers the wallet screen's Dagger subcomponent and binds its builder as the AndroidInjector
 * factory used when a WalletFragment is injected. The subcomponent installs WalletModule with the
 * container, voucher, loyalty voucher, notification and two empty modules, so their bindings apply
 * only while injecting that fragment.
 */
package com.norrarex.wallet;

import androidx.fragment.app.Fragment;

import com.norrarex.wallet.container.WalletContainerModule;
import com.norrarex.wallet.loyaltyvoucher.VouchersComponentModule;
import com.norrarex.wallet.notification.NotificationModule;
import com.norrarex.wallet.voucher2.VoucherModule;
import com.norrarex.wallet.walletYoyo.WalletYoyoEmptyModule;
import com.norrarex.norrarex.cardMethodsContainer.CardsEmptyModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = WalletBindingModule.WalletSubcomponent.class)
abstract public class WalletBindingModule {
  /**
   * Private constructor, because the class only holds Dagger declarations and is never
   * instantiated.
   */
  private WalletBindingModule() {
  }

  @Binds
  abstract AndroidInjector.Factory<? extends Fragment> bindFragmentInjectorFactory(
      WalletSubcomponent.Builder builder
  );

  @Subcomponent(
      modules = {
          WalletModule.class,
          WalletContainerModule.class,
          VoucherModule.class,
          VouchersComponentModule.class,
          CardsEmptyModule.class,
          WalletYoyoEmptyModule.class,
          NotificationModule.class
      }
  )
  public interface WalletSubcomponent extends AndroidInjector<WalletFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WalletFragment> {
    }
  }
}

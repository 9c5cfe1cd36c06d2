/*
 * Supplies the screen's graph: the fragment serves as the View, its observeEvents stream as the
 * lifecycle, and VouchersPresenter is bound as the Presenter through the nested module.
 */
package com.norrarex.wallet.loyaltyvoucher;

import com.norrarex.norrarex.mvp.Lifecycle;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module(
    includes = {VouchersModule.VouchersBindingModule.class}
)
public final class VouchersModule {
   @Provides
   public final VouchersContract.View provideView(VouchersLoyaltyFragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      return fragment;
   }

   @Provides
   public final io.reactivex.Observable<Lifecycle.Event> provideLifecycle(VouchersLoyaltyFragment fragment) {
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      return fragment.observeEvents();
   }

   @Module
   public interface VouchersBindingModule {
      @Binds
      VouchersContract.Presenter bindPresenter(VouchersPresenter presenter);
   }
}

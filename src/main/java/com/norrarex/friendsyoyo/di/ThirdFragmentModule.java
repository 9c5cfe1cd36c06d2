/*
 * Supplies the bindings for the SharePermissionFragment subcomponent. PermissionPresenter backs
 * the presenter contract, the fragment itself serves as PermissionView, and ShareVoucherActivity
 * serves as ShareVoucherView, as in SecondFragmentModule.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.invite.PermissionContract;
import com.norrarex.friendsyoyo.invite.PermissionPresenter;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherView;
import com.norrarex.friendsyoyo.ui.SharePermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = ThirdFragmentModule.ThirdFragmentBindingsModule.class)
public final class ThirdFragmentModule {
  @Module
  public interface ThirdFragmentBindingsModule {

    @Binds
    PermissionContract.PermissionPresenterContract bindThirdFragmentView(
            PermissionPresenter presenter);
  }

  @Provides
  public final PermissionContract.PermissionView provideThirdFragmentView(SharePermissionFragment fragment) {
    // The cast requires SharePermissionFragment to implement PermissionView; otherwise a
    // ClassCastException is thrown at injection.
    return (PermissionContract.PermissionView) fragment;
  }

  @Provides
  public final ShareVoucherView provideNavigator(ShareVoucherActivity activity) {
    // This matches SecondFragmentModule.provideNavigator. It resolves only if an enclosing graph
    // can supply ShareVoucherActivity.
    return (ShareVoucherView) activity;
  }
}

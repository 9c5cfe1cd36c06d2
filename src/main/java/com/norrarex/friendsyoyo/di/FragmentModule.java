/*
 * Supplies the bindings for the ShareVoucherBottomSheet subcomponent: the presenter contract
 * resolves to FriendsPresenter through the nested binds module, and the view contract resolves to
 * the injected bottom sheet itself.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.invite.FriendsContract;
import com.norrarex.friendsyoyo.invite.FriendsPresenter;
import com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = FragmentModule.FragmentBindingsModule.class)
public final class FragmentModule {

    @Module
    public interface FragmentBindingsModule {

        @Binds
        FriendsContract.FriendsPresenterContract bindFragmentView(FriendsPresenter presenter);

    }

    @Provides
    public final FriendsContract.FriendsView provideFragmentView(ShareVoucherBottomSheet fragment) {
        // The cast succeeds only if ShareVoucherBottomSheet implements FriendsView; otherwise a
        // ClassCastException is thrown when the view is provided.
        return (FriendsContract.FriendsView) fragment;
    }

}

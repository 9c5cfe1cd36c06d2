/*
 * Supplies the bindings for the ShareVoucherFragment subcomponent. ContactsPresenter backs the
 * presenter contract, the fragment itself serves as ContactsView, and the ShareVoucherActivity in
 * the graph serves as ShareVoucherView.
 */
package com.norrarex.friendsyoyo.di;

import com.norrarex.friendsyoyo.invite.ContactsContract;
import com.norrarex.friendsyoyo.invite.ContactsPresenter;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = SecondFragmentModule.SecondFragmentBindingsModule.class)
public final class SecondFragmentModule {

    @Module
    public interface SecondFragmentBindingsModule {

        @Binds
        ContactsContract.ContactsPresenterContract bindSecondFragmentView(ContactsPresenter presenter);

    }

    @Provides
    public final ContactsContract.ContactsView provideSecondFragmentView(ShareVoucherFragment fragment) {
        // This cast requires ShareVoucherFragment to implement ContactsView; if it does not, a
        // ClassCastException is thrown at injection.
        return (ContactsContract.ContactsView) fragment;
    }

    @Provides
    public final ShareVoucherView provideNavigator(ShareVoucherActivity activity) {
        // Resolves only if ShareVoucherActivity is bindable in an enclosing graph. The cast
        // requires the activity to implement ShareVoucherView.
        return (ShareVoucherView) activity;
    }

}

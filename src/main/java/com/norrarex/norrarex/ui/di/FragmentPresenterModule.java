/*
 * Builds the personal details presenter from UserInfoFragment, which acts as view and lifecycle
 * source, and a UserProfileRepository. The binding is unscoped, so each request yields a new
 * PersonalDetailsPresenterImpl.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.personaldetails.PersonalDetailsContract;
import com.norrarex.norrarex.personaldetails.PersonalDetailsContract.PersonalDetailsPresenter;
import com.norrarex.norrarex.personaldetails.PersonalDetailsPresenterImpl;
import com.norrarex.norrarex.ui.fragments.UserInfoFragment;

import dagger.Module;
import dagger.Provides;

@Module
public final class FragmentPresenterModule {

    /**
     * The cast throws ClassCastException if the fragment does not implement PersonalDetailsView.
     */
    @Provides
    public final PersonalDetailsPresenter providePresenter(UserInfoFragment fragment, UserProfileRepository interactor) {
        return new PersonalDetailsPresenterImpl((PersonalDetailsContract.PersonalDetailsView) fragment, fragment.observeEvents(),
                interactor);
    }
}

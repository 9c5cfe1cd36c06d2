/*
 * Supplies the personaldetails PersonalDetailsPresenter (not the personaldetails2 one) by
 * resolving a UserInfoFragment and a UserProfileRepository and passing both to
 * FragmentPresenterModule.providePresenter. The chain runs from the instance method to the
 * Provider overload to the value overload, and only the last step checks for null.
 */
package com.norrarex.norrarex.ui.di;

import com.norrarex.norrarex.refresh.userprofile.UserProfileRepository;
import com.norrarex.norrarex.personaldetails.PersonalDetailsContract.PersonalDetailsPresenter;
import com.norrarex.norrarex.ui.fragments.UserInfoFragment;

import javax.inject.Provider;

public final class EntryPresenterFactory implements dagger.internal.Factory {
    private FragmentPresenterModule module;

    /**
     * Despite its name, this provider yields the UserInfoFragment itself, which is passed to the
     * module as its first argument.
     */
    private Provider<UserInfoFragment> lifecycleProvider;

    private Provider<UserProfileRepository> interactorProvider;

    @Override
    public Object get() {
        return providePresenter();
    }

    public PersonalDetailsPresenter providePresenter() {
        return providePresenter(module, lifecycleProvider, interactorProvider);
    }

    public static PersonalDetailsPresenter providePresenter(FragmentPresenterModule module,
                                                            Provider<UserInfoFragment> lifecycleProvider,
                                                            Provider<UserProfileRepository> interactorProvider) {
        // The fragment is resolved before the repository, matching the argument order the module
        // expects.
        return providePresenter(module, lifecycleProvider.get(), interactorProvider.get());
    }

    public static PersonalDetailsPresenter providePresenter(FragmentPresenterModule module,
                                                            UserInfoFragment fragment,
                                                            UserProfileRepository interactor) {
        // A null presenter from the module becomes a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(
                module.providePresenter(fragment, interactor), "Cannot return null from a non-@Nullable @Provides method");
    }
}

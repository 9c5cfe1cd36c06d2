/*
 * Dagger members injector that takes one email presenter from its provider and writes it into the
 * change-email fragment's presenter field. injectMembers casts its argument to that fragment, so
 * any other object throws ClassCastException.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.email.EmailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragmentMembersInjector implements MembersInjector {
    private Provider<EmailContract.EmailPresenter> presenterProvider;

    @Override
    public void injectMembers(Object obj) {
        inject((ChangeEmailFragment) obj);
    }

    public void inject(ChangeEmailFragment changeEmailFragment) {
        setPresenter(changeEmailFragment, this.presenterProvider.get());
    }

    public static void setPresenter(ChangeEmailFragment changeEmailFragment, EmailContract.EmailPresenter emailPresenter) {
        changeEmailFragment.presenter = emailPresenter;
    }
}

package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.personaldetails.PersonalDetailsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a UserInfoFragment from its provider, once per injection.
 */
public final class UserInfoFragmentMembersInjector implements MembersInjector {
  private Provider<PersonalDetailsContract.PersonalDetailsPresenter> presenterProvider;

  public UserInfoFragmentMembersInjector(Provider<PersonalDetailsContract.PersonalDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Throws ClassCastException for any other type.
    injectFields((UserInfoFragment) instance);
  }

  public void injectFields(UserInfoFragment instance) {
    setPresenter(instance, presenterProvider.get());
  }

  public static void setPresenter(UserInfoFragment instance,
      PersonalDetailsContract.PersonalDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}

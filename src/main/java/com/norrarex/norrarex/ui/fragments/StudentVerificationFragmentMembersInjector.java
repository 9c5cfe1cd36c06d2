package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.presentation.studentemail.StudentEmailContract;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter and analytics-strings fields of a StudentVerificationFragment.
 */
public final class StudentVerificationFragmentMembersInjector implements MembersInjector {
  private Provider<StudentEmailContract.StudentEmailPresenter> presenterProvider;

  private Provider<AnalyticsStrings2> utilsProvider;

  public StudentVerificationFragmentMembersInjector(Provider<StudentEmailContract.StudentEmailPresenter> presenterProvider, Provider<AnalyticsStrings2> utilsProvider) {
    this.presenterProvider = presenterProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((StudentVerificationFragment) instance);
  }

  public void injectFields(StudentVerificationFragment instance) {
    // Each provider is asked once per injection, presenter first, then utils.
    setPresenter(instance, presenterProvider.get());
    setUtils(instance, utilsProvider.get());
  }

  public static void setPresenter(StudentVerificationFragment instance,
      StudentEmailContract.StudentEmailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setUtils(StudentVerificationFragment instance,
      AnalyticsStrings2 analyticsString) {
    instance.analyticsString = analyticsString;
  }
}

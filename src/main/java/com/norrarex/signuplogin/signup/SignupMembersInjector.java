/*
 * Fills three fields of a TermsFragment2 from providers, in order: presenter, then listener, then
 * analytics. The static setters let a caller write one field with a ready value.
 */
package com.norrarex.signuplogin.signup;

import com.norrarex.signuplogin.signup.presenter.SignUpContract2.SignUpViewPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupMembersInjector implements MembersInjector<TermsFragment2> {
  /**
   * Supplies the SignUpNavigator written to instance.listener.
   */
  private Provider<SignUpNavigator> adProvider;

  private Provider<SignUpViewPresenter> presenterProvider;

  /**
   * Supplies the AnalyticsTracker written to instance.analytics.
   */
  private Provider<AnalyticsTracker> walletProvider;

  public SignupMembersInjector(Provider<SignUpNavigator> adProvider,
      Provider<SignUpViewPresenter> presenterProvider, Provider<AnalyticsTracker> walletProvider) {
    this.adProvider = adProvider;
    this.presenterProvider = presenterProvider;
    this.walletProvider = walletProvider;
  }

  @Override
  public void injectMembers(TermsFragment2 instance) {
    injectSignupFields(instance);
  }

  /**
   * Each provider's get() is called once per injection, so an unscoped provider gives each
   * fragment its own objects.
   */
  public void injectSignupFields(TermsFragment2 instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, adProvider.get());
    injectWallet(instance, walletProvider.get());
  }

  /**
   * Writes the field directly, so presenter, listener and analytics in TermsFragment2 must not be
   * private.
   */
  public static void injectPresenter(TermsFragment2 instance, SignUpViewPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(TermsFragment2 instance, SignUpNavigator listener) {
    instance.listener = listener;
  }

  public static void injectWallet(TermsFragment2 instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}

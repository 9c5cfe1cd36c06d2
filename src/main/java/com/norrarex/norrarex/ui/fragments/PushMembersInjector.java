/*
 * Fills the injected fields of a MyAccountFragment, one provider per field. injectMembers casts
 * the object it is given and passes it to injectFields, which calls get on each of the seven
 * providers in turn and hands each value to a static setter that writes a single fragment field.
 * The provider names differ from the fields they feed, so the setters hold the mapping.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.cardselection.CardSelectionContract;
import com.norrarex.norrarex.personaldetails2.PersonalDetailsContract;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushMembersInjector implements MembersInjector {
    /**
     * Feeds accountPresenter through setPreferences; each provider below likewise feeds the field
     * its setter writes, for example voucherProvider goes to securePreferenceManager.
     */
    private Provider<PersonalDetailsContract.PersonalDetailsPresenter> preferencesProvider;
    private Provider<CardSelectionContract.Presenter> referralProvider;
    private Provider<AppConfigService2> sessionProvider;
    private Provider<ExperimentService> userProvider;
    private Provider<SessionStore> voucherProvider;
    private Provider<AnalyticsTracker> settingsProvider;
    private Provider<AnalyticsStrings2> loggerProvider;

    @Override
    public void injectMembers(Object instance) {
        // Any object that is not a MyAccountFragment makes this cast throw ClassCastException
        // before any field is set.
        injectFields((MyAccountFragment) instance);
    }

    public void injectFields(MyAccountFragment instance) {
        // Fields are written in this order; if a provider's get throws, the fields after it stay
        // unset.
        setPreferences(instance, preferencesProvider.get());
        setReferral(instance, referralProvider.get());
        setSession(instance, sessionProvider.get());
        setUser(instance, userProvider.get());
        setVoucher(instance, voucherProvider.get());
        setSettings(instance, settingsProvider.get());
        setLogger(instance, loggerProvider.get());
    }

    public static void setPreferences(MyAccountFragment instance, PersonalDetailsContract.PersonalDetailsPresenter preferences) {
        instance.accountPresenter = preferences;
    }

    public static void setReferral(MyAccountFragment instance, CardSelectionContract.Presenter referral) {
        instance.paymentCardPresenter = referral;
    }

    public static void setSession(MyAccountFragment instance, AppConfigService2 session) {
        instance.appConfigService = session;
    }

    public static void setUser(MyAccountFragment instance, ExperimentService user) {
        instance.configStore = user;
    }

    public static void setVoucher(MyAccountFragment instance, SessionStore voucher) {
        instance.securePreferenceManager = voucher;
    }

    public static void setSettings(MyAccountFragment instance, AnalyticsTracker settings) {
        instance.analytics = settings;
    }

    public static void setLogger(MyAccountFragment instance, AnalyticsStrings2 logger) {
        instance.analyticsStrings = logger;
    }
}

package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.activityfeed.injection.TransactionDetailBindingModule;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector;
import com.norrarex.navigation.NavigationModule;
import com.norrarex.signuplogin.experiment.ExperimentContract;
import com.norrarex.signuplogin.signup.presenter.HelpContract;
import com.norrarex.signuplogin.signup.presenter.SignUpContract;
import com.norrarex.signuplogin.signup.presenter.SignUpContract2;
import com.norrarex.signuplogin.signup.presenter.SignUpTermsContract;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpActivityMembersInjector;
import com.norrarex.signuplogin.signup.SignUpActivityModule;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.signuplogin.signup.SignUpChooseActivityMembersInjector;
import com.norrarex.signuplogin.signup.SignUpChooseActivityModule;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.signuplogin.signup.SignUpCompleteActivityMembersInjector;
import com.norrarex.signuplogin.signup.SignUpCompleteFactory;
import com.norrarex.signuplogin.signup.SignUpCompleteModule;
import com.norrarex.signuplogin.signup.SignUpCompleteModule2;
import com.norrarex.signuplogin.signup.SignUpModule;
import com.norrarex.signuplogin.signup.SignUpNavigator;
import com.norrarex.signuplogin.signup.SignUpTermsFragmentBindingModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.signuplogin.signup.SignupMembersInjector;
import com.norrarex.signuplogin.signup.TermsActivityBindingModule;
import com.norrarex.signuplogin.signup.TermsActivityMembersInjector;
import com.norrarex.signuplogin.signup.TermsActivityModule;
import com.norrarex.signuplogin.signup.TermsActivityV2;
import com.norrarex.signuplogin.signup.TermsFragment;
import com.norrarex.signuplogin.signup.TermsFragment2;
import com.norrarex.signuplogin.signup.TermsFragmentBindingModule;
import com.norrarex.signuplogin.signup.TermsFragmentMembersInjector;
import com.norrarex.signuplogin.signup.TermsFragmentModule;
import com.norrarex.norrarex.activitymodules.CardDetailFragmentModule;
import com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule;
import com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule;
import com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.modules.FeedbackFragmentModule;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.modules.IoModuleServiceFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleStoreFactory;
import com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule;
import com.norrarex.norrarex.app.di.modules.PaymentMethodSheetModule;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.modules.ServicesModuleFactory;
import com.norrarex.norrarex.app.di.modules.StudentVerificationModalModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.ui.di.CardDetailPresenterModule;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root injector. The nested classes are inner (non-static), so each subcomponent reads the module
 * fields and builder providers held here instead of receiving them through its own builder.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Module instances shared by every subcomponent. The factory calls below (for example
     * ServicesModuleFactory.createChecked) take them at each use, so these fields must be assigned
     * before any inject call runs.
     */
    private ServicesModule networkModule2;

    private Provider<SignUpActivityModule.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder> signUpBuilderProvider;

    private NavigationModule networkModule;

    private Provider<TransactionDetailBindingModule.TransactionDetailSubcomponent.TransactionDetailSubcomponentBuilder> activityFeedBuilderProvider;

    private AppModule appModule;

    private Provider<WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentBuilderProvider;

    private Provider<SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signupBuilderProvider;

    private Provider<ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder> modalDialogBuilderProvider;

    private Provider<UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder> appUpdateBuilderProvider;

    private IoModule storageModule;

    private Provider<FeedbackFragmentModule.FeedbackFragmentSubcomponent.Builder> feedbackBuilderProvider;

    private Provider<StudentVerificationModalModule.StudentVerificationModalSubcomponent.Builder> studentVerificationBuilderProvider;

    private Provider<PaymentMethodSheetModule.PaymentMethodSheetSubcomponent.Builder> paymentMethodSheetBuilderProvider;

    private Provider<UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.Builder> userPreferencesBuilderProvider;

    private Provider<FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsBuilderProvider;

    private Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsBuilderProvider;

    private Provider<CardDetailFragmentModule.CardDetailFragmentSubcomponent.Builder> cardDetailBuilderProvider;

    private Provider<PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsBuilderProvider;

    private Application application;

    /**
     * Injects an UpdateAppDialogFragment. It keeps nothing from its builder: the seeded fragment
     * is only checked for null, and inject receives the instance to fill in directly.
     */
    private final class UpdateAppFragmentSubcomponentImpl implements UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent {

        private UpdateAppFragmentSubcomponentImpl(UpdateAppFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(UpdateAppDialogFragment fragment) {
            injectUpdateAppDialog(fragment);
        }

        /**
         * Both values are fetched from the enclosing component on every inject call. Nothing is
         * held between injections.
         */
        private UpdateAppDialogFragment injectUpdateAppDialog(UpdateAppDialogFragment instance) {
            UpdateAppDialogFragment_MembersInjector.setAnalyticsService(instance, cacheManager());
            UpdateAppDialogFragment_MembersInjector.setAnalyticsStringValue(instance, resourceUtils());
            return instance;
        }

    }

    /**
     * Each provider call hands out a new builder. The fragment must be seeded before build(), or
     * build() throws.
     */
    private final class UpdateAppFragmentSubcomponentBuilder extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder {

        private UpdateAppDialogFragment updateAppDialogFragment;

        @Override
        public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
            // seedInstance already rejects null, so this branch is reached only when seedInstance
            // was never called on this builder.
            if (updateAppDialogFragment == null)
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            return new UpdateAppFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateAppDialogFragment fragment) {
            // A null argument fails here, through checkNotNull, rather than later in build().
            updateAppDialogFragment = Preconditions.checkNotNull(fragment);
        }

    }

    /**
     * Same contract as the other builders: seedInstance refuses null, and build() refuses a
     * builder that was never seeded.
     */
    private final class SignedUpDialogSubcomponentBuilder extends SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder {

        private SignedUpDialog signedUpDialog;

        @Override
        public SignedUpDialogBindingModule.SignedUpDialogSubcomponent build() {
            if (signedUpDialog == null)
                throw new IllegalStateException(SignedUpDialog.class.getCanonicalName() + " must be set");
            return new SignedUpDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignedUpDialog dialog) {
            signedUpDialog = Preconditions.checkNotNull(dialog);
        }

    }

    /**
     * Builder for the card detail subcomponent. The presenter module is optional, but the fragment
     * is required.
     */
    private final class CardDetailFragmentSubcomponentBuilder extends CardDetailFragmentModule.CardDetailFragmentSubcomponent.Builder {

        private CardDetailPresenterModule cardDetailPresenterModule;

        private CardDetailFragment cardDetailFragment;

        @Override
        public CardDetailFragmentModule.CardDetailFragmentSubcomponent build() {
            // No presenter module is ever supplied from outside in the code shown, so this default
            // is always the one used.
            if (cardDetailPresenterModule == null)
                cardDetailPresenterModule = new CardDetailPresenterModule();
            if (cardDetailFragment == null)
                throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
            return new CardDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardDetailFragment fragment) {
            cardDetailFragment = Preconditions.checkNotNull(fragment);
        }

    }

    /**
     * Injects a BrazeMessagingReceiver. As with the update dialog, the builder contributes nothing
     * beyond the null check on the seeded receiver.
     */
    private final class BrazeMessagingReceiverSubcomponentImpl implements BrazeReceiverModule.BrazeMessagingReceiverSubcomponent {

        private BrazeMessagingReceiverSubcomponentImpl(BrazeMessagingReceiverSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectBrazeMessagingReceiver(receiver);
        }

        private BrazeMessagingReceiver injectBrazeMessagingReceiver(BrazeMessagingReceiver instance) {
            BrazeMessagingReceiverInjector.setAnalyticsService(instance, cacheManager());
            return instance;
        }

    }

    /**
     * The SignUpModule is created here when absent. The activity has to be seeded first, or
     * build() throws IllegalStateException.
     */
    private final class SignUpSubcomponentBuilder extends SignUpActivityModule.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder {

        private SignUpModule signUpModule;

        private SignUpActivity activity;

        @Override
        public void seedInstance(SignUpActivity chooseActivity) {
            activity = Preconditions.checkNotNull(chooseActivity);
        }

        @Override
        public SignUpActivityModule.SignUpActivitySubcomponent build() {
            // The module is defaulted before the activity check. A builder that fails on the
            // activity therefore still ends up with a module, but no subcomponent is created from
            // it.
            if (signUpModule == null)
                signUpModule = new SignUpModule();
            if (activity == null)
                throw new IllegalStateException(SignUpActivity.class.getCanonicalName() + " must be set");
            return new SignUpSubcomponentImpl(this);
        }

    }

    /**
     * Per-activity subcomponent for SignUpActivity. The module and activity come from the builder,
     * and every other dependency comes from the enclosing component.
     */
    private final class SignUpSubcomponentImpl implements SignUpActivityModule.SignUpActivitySubcomponent {

        private SignUpModule signUpModule;

        private SignUpActivity activity;

        private SignUpSubcomponentImpl(SignUpSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * A new presenter is built each time this is called, so each inject call gets its own
         * instance. The activity passed in is the seeded one, not the instance given to inject.
         */
        @SuppressWarnings("unchecked")
        private SignUpContract.SignUpPresenter signUpPresenter() {
            return com.norrarex.signuplogin.signup.SignUpPresenterFactory.providePresenterNonNull(signUpModule, activity, provideSession(), createReceiptRepository(), cacheManager(), resourceUtils(), provideRepository(), createAuthService(), provideWalletRepository(), AppConfigFactory.createFromModule(appModule), ServicesModuleFactory.createChecked(networkModule2), provideCardRepository(), IoModuleServiceFactory.createChecked(storageModule));
        }

        /**
         * A new map is built on every call. The capacity argument (12) matches the number of put
         * calls, so adding a fragment means raising it too. The raw Provider casts are needed
         * because a provider of a specific builder type is not assignable to a provider of
         * AndroidInjector.Factory under Java generics. The compiler therefore does not check that
         * a builder matches its key. A mismatched pair only fails when that fragment is injected.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
                    .put(FeedbackFragment.class, (Provider) feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
                    .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)
                    .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
                    .build();
        }

        /**
         * A fragment class missing from the map cannot be injected through this activity. The
         * Dagger dispatcher throws when it finds no factory for the fragment's class.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * The builder is not kept after this point. Only the module and activity are copied out of
         * it.
         */
        private void initialize(SignUpSubcomponentBuilder builder) {
            this.signUpModule = builder.signUpModule;
            this.activity = builder.activity;
        }

        @Override
        public void inject(SignUpActivity activity) {
            injectSignUp(activity);
        }

        /**
         * Setters run in this order. The presenter is created first, so any failure building it
         * stops injection before the other fields are set.
         */
        private SignUpActivity injectSignUp(SignUpActivity instance) {
            SignUpActivityMembersInjector.setPresenter(instance, signUpPresenter());
            SignUpActivityMembersInjector.setAnalyticsService(instance, cacheManager());
            SignUpActivityMembersInjector.setAppComponent(instance, provideAppService());
            SignUpActivityMembersInjector.setAnalyticsStringValue(instance, resourceUtils());
            SignUpActivityMembersInjector.setAppConfigService(instance, AppConfigFactory.createFromModule(appModule));
            SignUpActivityMembersInjector.setFragmentInjector(instance, dispatchingFragmentInjector());
            SignUpActivityMembersInjector.setSecuredPreferenceService(instance, provideCardRepository());
            return instance;
        }

    }

    /**
     * Only the activity is required, and no module is needed for this subcomponent.
     */
    private final class SignUpChooseSubcomponentBuilder extends SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.SignUpChooseActivitySubcomponentBuilder {

        private SignUpChooseActivity activity;

        @Override
        public void seedInstance(SignUpChooseActivity chooseActivity) {
            activity = Preconditions.checkNotNull(chooseActivity);
        }

        @Override
        public SignUpChooseActivityModule.SignUpChooseActivitySubcomponent build() {
            if (activity == null)
                throw new IllegalStateException(SignUpChooseActivity.class.getCanonicalName() + " must be set");
            return new SignUpChooseSubcomponentImpl(this);
        }

    }

    /**
     * Keeps nothing from its builder. All dependencies are read from the enclosing component.
     */
    private final class SignUpChooseSubcomponentImpl implements SignUpChooseActivityModule.SignUpChooseActivitySubcomponent {

        private SignUpChooseSubcomponentImpl(SignUpChooseSubcomponentBuilder builder) {
        }

        /**
         * This holds the same 12 entries as the SignUpActivity map. A fragment added to one map is
         * not injectable from the other activity unless it is added there as well.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
                    .put(FeedbackFragment.class, (Provider) feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
                    .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)
                    .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        @Override
        public void inject(SignUpChooseActivity activity) {
            injectSignUpChoose(activity);
        }

        private SignUpChooseActivity injectSignUpChoose(SignUpChooseActivity instance) {
            SignUpChooseActivityMembersInjector.setAnalyticsService(instance, cacheManager());
            SignUpChooseActivityMembersInjector.setAnalyticsStringValue(instance, resourceUtils());
            SignUpChooseActivityMembersInjector.setFragmentInjector(instance, dispatchingFragmentInjector());
            SignUpChooseActivityMembersInjector.setAppComponent(instance, provideAppService());
            SignUpChooseActivityMembersInjector.setZendeskService(instance, provideSession());
            SignUpChooseActivityMembersInjector.setExperimentService(instance, provideWalletRepository());
            return instance;
        }

    }

    /**
     * The second module defaults to a new instance. The activity is still mandatory.
     */
    private final class SignUpCompleteSubcomponentBuilder extends SignUpCompleteModule.SignUpCompleteSubcomponent.Builder {

        private SignUpCompleteModule2 signUpCompleteModule2;

        private SignUpCompleteActivity activity;

        @Override
        public void seedInstance(SignUpCompleteActivity completeActivity) {
            activity = Preconditions.checkNotNull(completeActivity);
        }

        @Override
        public SignUpCompleteModule.SignUpCompleteSubcomponent build() {
            if (signUpCompleteModule2 == null)
                signUpCompleteModule2 = new SignUpCompleteModule2();
            if (activity == null)
                throw new IllegalStateException(SignUpCompleteActivity.class.getCanonicalName() + " must be set");
            return new SignUpCompleteSubcomponentImpl(this);
        }

    }

    private final class SignUpCompleteSubcomponentImpl implements SignUpCompleteModule.SignUpCompleteSubcomponent {

        private SignUpCompleteModule2 signUpCompleteModule2;

        private SignUpCompleteActivity activity;

        private SignUpCompleteSubcomponentImpl(SignUpCompleteSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * This returns an ExperimentContract presenter, built anew on each call from the seeded
         * activity and the session provider.
         */
        @SuppressWarnings("unchecked")
        private ExperimentContract.ExperimentPresenter signUpPresenter() {
            return SignUpCompleteFactory.providePresenterNonNull(signUpCompleteModule2, activity, provideSession());
        }

        private void initialize(SignUpCompleteSubcomponentBuilder builder) {
            this.signUpCompleteModule2 = builder.signUpCompleteModule2;
            this.activity = builder.activity;
        }

        @Override
        public void inject(SignUpCompleteActivity activity) {
            injectSignUpComplete(activity);
        }

        private SignUpCompleteActivity injectSignUpComplete(SignUpCompleteActivity instance) {
            SignUpCompleteActivityMembersInjector.setPresenter(instance, signUpPresenter());
            SignUpCompleteActivityMembersInjector.setAppComponent(instance, provideAppService());
            return instance;
        }

    }

    /**
     * TermsActivityV2 builder. The module is optional and defaults here, while the activity must
     * be seeded before build().
     */
    private final class TermsActivitySubcomponentBuilder extends TermsActivityBindingModule.TermsActivitySubcomponent.Builder {

        private TermsActivityModule termsActivityModule;

        private TermsActivityV2 activity;

        @Override
        public void seedInstance(TermsActivityV2 termsActivity) {
            activity = Preconditions.checkNotNull(termsActivity);
        }

        @Override
        public TermsActivityBindingModule.TermsActivitySubcomponent build() {
            if (termsActivityModule == null)
                termsActivityModule = new TermsActivityModule();
            if (activity == null)
                throw new IllegalStateException(TermsActivityV2.class.getCanonicalName() + " must be set");
            return new TermsActivitySubcomponentImpl(this);
        }

    }

    /**
     * Unlike the other activities, this subcomponent owns two extra fragment builder providers.
     * TermsFragment and TermsFragment2 can therefore be injected only while hosted by
     * TermsActivityV2.
     */
    private final class TermsActivitySubcomponentImpl implements TermsActivityBindingModule.TermsActivitySubcomponent {

        private TermsActivityModule termsActivityModule;

        private TermsActivityV2 activity;

        private Provider<TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder> termsLoginBuilderProvider;

        private Provider<SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.Builder> termsSignUpBuilderProvider;

        private TermsActivitySubcomponentImpl(TermsActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Capacity 14 is the 12 shared entries plus the two terms fragments. Keep the count in
         * step with the put calls. TermsFragment2 maps to the login builder and TermsFragment to
         * the sign-up builder, and each key must match the builder type its provider returns.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
                    .put(FeedbackFragment.class, (Provider) feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
                    .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)
                    .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
                    .put(TermsFragment2.class, (Provider) termsLoginBuilderProvider)
                    .put(TermsFragment.class, (Provider) termsSignUpBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * A new presenter is built for each call, using the seeded activity and two services from
         * the enclosing component.
         */
        @SuppressWarnings("unchecked")
        private HelpContract.HelpPresenter termsPresenter() {
            return com.norrarex.signuplogin.signup.TermsActivityPresenterFactory.providePresenter(termsActivityModule, activity, provideSession(), provideWalletRepository());
        }

        /**
         * The providers only create builders when get() is called at dispatch time. Assigning them
         * before the module and activity fields therefore has no effect on the result.
         */
        private void initialize(TermsActivitySubcomponentBuilder builder) {
            this.termsLoginBuilderProvider = new Provider<TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder>() {
                @Override
                public TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder get() {
                    return new TermsLoginSubcomponentBuilder();
                }
            };
            this.termsSignUpBuilderProvider = new Provider<SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.Builder>() {
                @Override
                public SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.Builder get() {
                    return new TermsSignUpSubcomponentBuilder();
                }
            };
            this.termsActivityModule = builder.termsActivityModule;
            this.activity = builder.activity;
        }

        @Override
        public void inject(TermsActivityV2 activity) {
            injectTermsActivity(activity);
        }

        private TermsActivityV2 injectTermsActivity(TermsActivityV2 instance) {
            TermsActivityMembersInjector.setFragmentInjector(instance, dispatchingFragmentInjector());
            TermsActivityMembersInjector.setPresenter(instance, termsPresenter());
            return instance;
        }

        /**
         * Inner to the activity subcomponent, so its navigator can use the enclosing
         * subcomponent's activity field.
         */
        private final class TermsSignUpSubcomponentBuilder extends SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.Builder {

            private TermsFragmentModule termsFragmentModule;

            private TermsFragment termsFragment;

            @Override
            public void seedInstance(TermsFragment base) {
                termsFragment = Preconditions.checkNotNull(base);
            }

            @Override
            public SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent build() {
                // Each fragment subcomponent gets its own TermsFragmentModule when none is set.
                // Nothing is shared with the activity's TermsActivityModule.
                if (termsFragmentModule == null)
                    termsFragmentModule = new TermsFragmentModule();
                if (termsFragment == null)
                    throw new IllegalStateException(TermsFragment.class.getCanonicalName() + " must be set");
                return new TermsSignUpSubcomponentImpl(this);
            }

        }

        private final class TermsSignUpSubcomponentImpl implements SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent {

            private TermsFragmentModule termsFragmentModule;

            private TermsFragment termsFragment;

            private TermsSignUpSubcomponentImpl(TermsSignUpSubcomponentBuilder builder) {
                initializeSignUp(builder);
            }

            @SuppressWarnings("unchecked")
            private SignUpTermsContract.SignUpTermsPresenter loginPresenter() {
                return com.norrarex.signuplogin.signup.SignUpTermsPresenterFactory.providePresenter(termsFragmentModule, termsFragment, IoModuleStoreFactory.createChecked(storageModule), AppConfigFactory.createFromModule(appModule), cacheManager(), resourceUtils());
            }

            /**
             * The navigator is built from the host activity seeded into the enclosing
             * subcomponent, not from the fragment. Both terms fragments therefore navigate through
             * the same TermsActivityV2.
             */
            private SignUpNavigator signUpPresenter() {
                return com.norrarex.signuplogin.signup.TermsNavigatorFactory.provideNavigator(termsFragmentModule, activity);
            }

            private void initializeSignUp(TermsSignUpSubcomponentBuilder builder) {
                this.termsFragmentModule = builder.termsFragmentModule;
                this.termsFragment = builder.termsFragment;
            }

            @Override
            public void inject(TermsFragment fragment) {
                injectView(fragment);
            }

            /**
             * Presenter, navigator and analytics are each created or fetched afresh for every
             * inject call.
             */
            private TermsFragment injectView(TermsFragment instance) {
                TermsFragmentMembersInjector.setPresenter(instance, loginPresenter());
                TermsFragmentMembersInjector.setNavigator(instance, signUpPresenter());
                TermsFragmentMembersInjector.setAnalytics(instance, cacheManager());
                return instance;
            }

        }

        /**
         * Builder for TermsFragment2. The module defaults when it is not set, and the fragment
         * must be seeded before build().
         */
        private final class TermsLoginSubcomponentBuilder extends TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder {

            private TermsFragmentModule termsFragmentModule;

            private TermsFragment2 termsFragment2;

            @Override
            public void seedInstance(TermsFragment2 base) {
                termsFragment2 = Preconditions.checkNotNull(base);
            }

            @Override
            public TermsFragmentBindingModule.TermsFragmentSubcomponent build() {
                if (termsFragmentModule == null)
                    termsFragmentModule = new TermsFragmentModule();
                if (termsFragment2 == null)
                    throw new IllegalStateException(TermsFragment2.class.getCanonicalName() + " must be set");
                return new TermsLoginSubcomponentImpl(this);
            }

        }

        private final class TermsLoginSubcomponentImpl implements TermsFragmentBindingModule.TermsFragmentSubcomponent {

            private TermsFragmentModule termsFragmentModule;

            private TermsFragment2 termsFragment2;

            private TermsLoginSubcomponentImpl(TermsLoginSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * A new presenter is built for each call from the seeded TermsFragment2 and eight
             * values taken from the enclosing component. The storage module is read twice, through
             * two different factories.
             */
            @SuppressWarnings("unchecked")
            private SignUpContract2.SignUpViewPresenter loginViewPresenter() {
                return com.norrarex.signuplogin.signup.TermsFragmentPresenterFactory.provideTermsPresenter(termsFragmentModule, termsFragment2, provideSession(), IoModuleStoreFactory.createChecked(storageModule), provideSettingsStore(), createAuthService(), AppConfigFactory.createFromModule(appModule), provideRepository(), cacheManager(), resourceUtils(), IoModuleServiceFactory.createChecked(storageModule));
            }

            /**
             * Same navigator source as the sign-up terms fragment: the enclosing subcomponent's
             * TermsActivityV2.
             */
            private SignUpNavigator loginNavigator() {
                return com.norrarex.signuplogin.signup.TermsNavigatorFactory.provideNavigator(termsFragmentModule, activity);
            }

            private void initialize(TermsLoginSubcomponentBuilder builder) {
                this.termsFragmentModule = builder.termsFragmentModule;
                this.termsFragment2 = builder.termsFragment2;
            }

            @Override
            public void inject(TermsFragment2 fragment2) {
                injectFragment(fragment2);
            }

            /**
             * Uses SignupMembersInjector, not TermsFragmentMembersInjector, because the target
             * here is TermsFragment2.
             */
            private TermsFragment2 injectFragment(TermsFragment2 instance) {
                SignupMembersInjector.injectPresenter(instance, loginViewPresenter());
                SignupMembersInjector.injectNavigator(instance, loginNavigator());
                SignupMembersInjector.injectWallet(instance, cacheManager());
                return instance;
            }

        }

    }

}

package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.activityfeed.di.ActivityFeedBindingModule;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity_MembersInjector;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModule_ProvidePresenterFactory;
import com.norrarex.signuplogin.mvp.confirmdetails.ConfirmDetailsContract;
import com.norrarex.signuplogin.landing.LandingContract;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordContract;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity_MembersInjector;
import com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule;
import com.norrarex.signuplogin.resetpassword.ResetPasswordModule;
import com.norrarex.signuplogin.resetpassword.ResetPasswordPresenterFactory;
import com.norrarex.signuplogin.signing.FragmentBindingModule;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signing.SigningActivityBindingModule;
import com.norrarex.signuplogin.signing.SigningActivity_MembersInjector;
import com.norrarex.signuplogin.signing.SigningContract;
import com.norrarex.signuplogin.signing.SigningPresenterModule;
import com.norrarex.signuplogin.signing.SigningPresenterModule_ProvidePresenterFactory;
import com.norrarex.signuplogin.signing.WalkthroughFragment;
import com.norrarex.signuplogin.signing.WalkthroughFragment_MembersInjector;
import com.norrarex.signuplogin.signing.WalkthroughModule;
import com.norrarex.signuplogin.signing.WalkthroughModule_ProvidePresenterFactory;
import com.norrarex.signuplogin.signup.SignUpActivityModule;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.ComponentFactory4;
import com.norrarex.norrarex.app.di.modules.FeedbackFragmentBindingModule;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.IoModuleKFactory;
import com.norrarex.norrarex.app.di.IoModuleRFactory;
import com.norrarex.norrarex.app.di.modules.ModalDialogFragmentBindingModule;
import com.norrarex.norrarex.app.di.modules.PaymentMethodSheetBindingModule;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.modules.StudentVerificationModalBindingModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver_MembersInjector;
import com.norrarex.norrarex.app.receivers.BrazeReceiverBindingModule;
import com.norrarex.norrarex.bindings.CardDetailFragmentBindingModule;
import com.norrarex.norrarex.bindings.FriendsYoyoSettingsFragmentBindingModule;
import com.norrarex.norrarex.bindings.PaymentDetailsFragmentBindingModule;
import com.norrarex.norrarex.bindings.PrivacySettingsFragmentBindingModule;
import com.norrarex.norrarex.bindings.UserPreferencesFragmentBindingModule;
import com.norrarex.norrarex.bindings.WithdrawConsentFragmentBindingModule;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.modules.CardDetailModule;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

// Dagger component of the app. Among its nested injectors are those for the app update dialog,
// the signed-up dialog, the card detail fragment, the Braze receiver and the signing,
// confirm-details and reset-password screens.
public final class AppComponentImpl implements AppComponent {
    private Provider<SignUpActivityModule.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder> signUpActivityBuilderProvider;

    private Provider<ActivityFeedBindingModule.ActivityFeedSubcomponent.Builder> activityFeedBuilderProvider;

    /**
     * Read by the nested subcomponents through AppConfigFactory each time an activity or fragment
     * is injected.
     */
    private AppModule appModule;

    /**
     * These builder providers are referenced by both fragment maps, which read them on every
     * injection. They must be assigned before the first activity is injected.
     */
    private Provider<WithdrawConsentFragmentBindingModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentFragmentBuilderProvider;

    private Provider<SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signedUpDialogBuilderProvider;

    private Provider<ModalDialogFragmentBindingModule.ModalDialogFragmentSubcomponent.Builder> modalDialogFragmentBuilderProvider;

    private Provider<UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder> updateAppFragmentBuilderProvider;

    private Provider<FeedbackFragmentBindingModule.FeedbackFragmentSubcomponent.Builder> feedbackFragmentBuilderProvider;

    private Provider<StudentVerificationModalBindingModule.StudentVerificationModalSubcomponent.Builder> studentVerificationModalBuilderProvider;

    private Provider<PaymentMethodSheetBindingModule.PaymentMethodSheetSubcomponent.Builder> paymentMethodSheetBuilderProvider;

    private Provider<UserPreferencesFragmentBindingModule.UserPreferencesFragmentSubcomponent.Builder> userPreferencesFragmentBuilderProvider;

    private Provider<FriendsYoyoSettingsFragmentBindingModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsFragmentBuilderProvider;

    private Provider<PaymentDetailsFragmentBindingModule.PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsFragmentBuilderProvider;

    private Provider<CardDetailFragmentBindingModule.CardDetailFragmentSubcomponent.Builder> cardDetailFragmentBuilderProvider;

    private Provider<PrivacySettingsFragmentBindingModule.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsFragmentBuilderProvider;

    private Application application;

    /**
     * Read by the confirm-details subcomponent when it builds its presenter.
     */
    private ServicesModule networkModule2;

    /**
     * Shared by the signing and reset-password presenters; both read it at presenter creation
     * time.
     */
    private IoModule storageModule;

    private final class AppUpdateSubcomponentImpl implements UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent {
        /**
         * The builder's seeded fragment is not kept. Injection uses only component-level bindings,
         * so this subcomponent holds no state.
         */
        private AppUpdateSubcomponentImpl(AppUpdateBuilder builder) {
        }

        @Override
        public void inject(UpdateAppDialogFragment arg0) {
            injectAppUpdate(arg0);
        }

        private UpdateAppDialogFragment injectAppUpdate(UpdateAppDialogFragment instance) {
            UpdateAppDialogFragment_MembersInjector.setAnalyticsService(instance, cacheManager());
            UpdateAppDialogFragment_MembersInjector.setAnalyticsStringValue(instance, resourceUtils());
            return instance;
        }
    }

    private final class AppUpdateBuilder extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder {
        private UpdateAppDialogFragment fragment;

        @Override
        public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
            // build requires seedInstance to have been called first; otherwise it throws
            // IllegalStateException naming the fragment class.
            if (fragment == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new AppUpdateSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdateAppDialogFragment arg0) {
            // Null is rejected here by Dagger's Preconditions, so a successful seed always leaves
            // a non-null fragment.
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    private final class SignedUpDialogSubcomponentBuilder extends SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder {
        private SignedUpDialog signedUpDialog;

        @Override
        public SignedUpDialogBindingModule.SignedUpDialogSubcomponent build() {
            // Same contract as the other builders: seedInstance must run before build, and a null
            // dialog is rejected at seeding.
            if (signedUpDialog == null) {
                throw new IllegalStateException(SignedUpDialog.class.getCanonicalName() + " must be set");
            }
            return new SignedUpDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignedUpDialog arg0) {
            this.signedUpDialog = Preconditions.checkNotNull(arg0);
        }
    }

    private final class CardDetailFragmentSubcomponentBuilder extends CardDetailFragmentBindingModule.CardDetailFragmentSubcomponent.Builder {
        private CardDetailModule module;

        private CardDetailFragment fragment;

        @Override
        public CardDetailFragmentBindingModule.CardDetailFragmentSubcomponent build() {
            // CardDetailModule is optional and defaulted to a new instance. Only the fragment must
            // be seeded.
            if (module == null) {
                this.module = new CardDetailModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
            }
            return new CardDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardDetailFragment arg0) {
            this.fragment = Preconditions.checkNotNull(arg0);
        }
    }

    private final class BrazeReceiverSubcomponentImpl implements BrazeReceiverBindingModule.BrazeSubcomponent {
        /**
         * Holds no state. Each inject sets only the analytics member from the outer component.
         */
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectBrazeMessagingReceiver(receiver);
        }

        private BrazeMessagingReceiver injectBrazeMessagingReceiver(BrazeMessagingReceiver receiver) {
            BrazeMessagingReceiver_MembersInjector.injectAnalyticsService(receiver, cacheManager());
            return receiver;
        }
    }

    private final class SigningInjectorImpl implements SigningActivityBindingModule.SigningActivitySubcomponent {
        private SigningPresenterModule module;

        private SigningActivity activity;

        /**
         * Assigned in initialize, which the constructor runs before any inject call, so the map
         * never sees this field unset.
         */
        private Provider<FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder> fragmentSubcomponentBuilderProvider;

        private SigningInjectorImpl(SigningInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * Rebuilt on every call, so each injection of SigningActivity gets a fresh map and
         * dispatcher. The shared entries read the outer component's provider fields at call time,
         * so those fields must already be assigned before any activity is injected.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Keep the size passed to newMapBuilder equal to the number of put calls. Here it is
            // 13: the twelve bindings shared with the confirm-details map plus the
            // WalkthroughFragment binding. Adding a binding means raising it.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(13)
                    .put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider)
                    .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
                    .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider)
                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
                    .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider)
                    .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) updateAppFragmentBuilderProvider)
                    .put(WalkthroughFragment.class, (Provider) fragmentSubcomponentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private SigningContract.Presenter signingPresenterComponent() {
            // Builds a new presenter on each call. It uses the module and activity copied from the
            // builder plus the outer component's storage module.
            return SigningPresenterModule_ProvidePresenterFactory.providePresenterInstance(module, activity, IoModuleKFactory.createChecked(storageModule));
        }

        private void initialize(SigningInjectorBuilder builder) {
            // Each get() returns a new builder, so every WalkthroughFragment gets its own seeded
            // builder and its own subcomponent. No builder state is shared between fragments.
            this.fragmentSubcomponentBuilderProvider = new Provider<FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder>() {
                @Override
                public FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder get() {
                    return new SigningFragmentInjectorBuilder();
                }
            };
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(SigningActivity arg0) {
            injectSigningActivity(arg0);
        }

        /**
         * Every dependency is produced at injection time and nothing is cached on this
         * subcomponent. Injecting the same activity twice hands it new instances.
         */
        private SigningActivity injectSigningActivity(SigningActivity instance) {
            SigningActivity_MembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjector());
            SigningActivity_MembersInjector.injectPresenter(instance, cacheManager());
            SigningActivity_MembersInjector.injectNavigator(instance, resourceUtils());
            SigningActivity_MembersInjector.injectAppConfigService(instance, AppConfigFactory.create(appModule));
            SigningActivity_MembersInjector.injectSettings(instance, provideSession());
            SigningActivity_MembersInjector.injectFlowController(instance, signingPresenterComponent());
            return instance;
        }

        private final class SigningFragmentInjectorImpl implements FragmentBindingModule.FragmentSubcomponent {
            private WalkthroughModule module;

            private WalkthroughFragment fragment;

            private SigningFragmentInjectorImpl(SigningFragmentInjectorBuilder builder) {
                initialize(builder);
            }

            /**
             * The presenter is built from the fragment seeded into the builder, not from the
             * inject argument. Through dagger.android's factory both are the same object, because
             * the fragment is seeded and then injected.
             */
            private LandingContract.Presenter landingPresenter() {
                return WalkthroughModule_ProvidePresenterFactory.proxyProvidePresenter(module, fragment);
            }

            /**
             * The module and fragment shadow the enclosing signing subcomponent's fields of the
             * same names. This inner class needs its own WalkthroughModule and
             * WalkthroughFragment.
             */
            private void initialize(SigningFragmentInjectorBuilder builder) {
                this.module = builder.module;
                this.fragment = builder.fragment;
            }

            @Override
            public void inject(WalkthroughFragment arg0) {
                injectSigningFragment(arg0);
            }

            private WalkthroughFragment injectSigningFragment(WalkthroughFragment instance) {
                WalkthroughFragment_MembersInjector.injectPresenter(instance, landingPresenter());
                WalkthroughFragment_MembersInjector.injectAppConfigService(instance, AppConfigFactory.create(appModule));
                return instance;
            }
        }

        private final class SigningFragmentInjectorBuilder extends FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder {
            private WalkthroughModule module;

            private WalkthroughFragment fragment;

            @Override
            public FragmentBindingModule.FragmentSubcomponent build() {
                // When no module was supplied, a default WalkthroughModule is created, so callers
                // only ever need to seed the fragment.
                if (module == null) {
                    this.module = new WalkthroughModule();
                }
                // The fragment is mandatory because landingPresenter passes it to the provider.
                // Building without seedInstance fails here with IllegalStateException.
                if (fragment == null) {
                    throw new IllegalStateException(WalkthroughFragment.class.getCanonicalName() + " must be set");
                }
                return new SigningFragmentInjectorImpl(this);
            }

            @Override
            public void seedInstance(WalkthroughFragment arg0) {
                // A null fragment is rejected at seeding time by Dagger's Preconditions, before
                // build is ever reached.
                this.fragment = Preconditions.checkNotNull(arg0);
            }
        }
    }

    private final class SigningInjectorBuilder extends SigningActivityBindingModule.SigningActivitySubcomponent.SigningActivitySubcomponentBuilder {
        private SigningPresenterModule module;

        private SigningActivity activity;

        @Override
        public SigningActivityBindingModule.SigningActivitySubcomponent build() {
            if (module == null) {
                this.module = new SigningPresenterModule();
            }
            if (activity == null) {
                throw new IllegalStateException(SigningActivity.class.getCanonicalName() + " must be set");
            }
            // The builder's module and activity are copied into the subcomponent in initialize.
            // Seeding the builder after build does not affect an already built subcomponent.
            return new SigningInjectorImpl(this);
        }

        @Override
        public void seedInstance(SigningActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }

    private final class ConfirmDetailsInjectorImpl implements ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent {
        private ConfirmDetailsModule module;

        private ConfirmDetailsActivity activity;

        private ConfirmDetailsInjectorImpl(ConfirmDetailsBuilder builder) {
            initialize(builder);
        }

        /**
         * Rebuilt on every call. The size 12 must match the put calls below. Unlike the signing
         * map, it has no WalkthroughFragment entry.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
                    .put(FeedbackFragment.class, (Provider) feedbackFragmentBuilderProvider)
                    .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
                    .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider)
                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
                    .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider)
                    .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) updateAppFragmentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private ConfirmDetailsContract.Presenter confirmDetailsPresenterComponent() {
            // Many collaborators are requested anew on each call. Only the module and activity
            // come from the builder; the rest are the outer component's bindings and its
            // networkModule2.
            return ConfirmDetailsModule_ProvidePresenterFactory.providePresenterInstance(module, activity, createReceiptRepository(), createAuthService(), createSessionManager(), provideWalletRepository(), provideSession(), cacheManager(), ComponentFactory4.create(networkModule2), provideRepository());
        }

        private void initialize(ConfirmDetailsBuilder builder) {
            this.module = builder.confirmDetailsModule;
            this.activity = builder.confirmDetailsActivity;
        }

        @Override
        public void inject(ConfirmDetailsActivity arg0) {
            injectConfirmDetailsActivity(arg0);
        }

        /**
         * All five members are set on every inject. The presenter is created here, so each
         * injection creates a new one.
         */
        private ConfirmDetailsActivity injectConfirmDetailsActivity(ConfirmDetailsActivity instance) {
            ConfirmDetailsActivity_MembersInjector.injectAnalyticsService(instance, cacheManager());
            ConfirmDetailsActivity_MembersInjector.injectAnalyticsValues(instance, resourceUtils());
            ConfirmDetailsActivity_MembersInjector.setAndroidInjector(instance, dispatchingFragmentInjector());
            ConfirmDetailsActivity_MembersInjector.injectPresenter(instance, confirmDetailsPresenterComponent());
            ConfirmDetailsActivity_MembersInjector.injectPreferenceService(instance, provideCardRepository());
            return instance;
        }
    }

    private final class ConfirmDetailsBuilder extends ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentBuilder {
        private ConfirmDetailsModule confirmDetailsModule;

        private ConfirmDetailsActivity confirmDetailsActivity;

        @Override
        public ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent build() {
            // A ConfirmDetailsModule is created when none was set, so only the activity has to be
            // seeded.
            if (confirmDetailsModule == null) {
                this.confirmDetailsModule = new ConfirmDetailsModule();
            }
            // Without a seeded activity the presenter provider would get a null activity, so build
            // refuses with IllegalStateException.
            if (confirmDetailsActivity == null) {
                throw new IllegalStateException(ConfirmDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new ConfirmDetailsInjectorImpl(this);
        }

        @Override
        public void seedInstance(ConfirmDetailsActivity arg0) {
            this.confirmDetailsActivity = Preconditions.checkNotNull(arg0);
        }
    }

    private final class ResetPasswordInjectorImpl implements ResetPasswordBindingModule.ResetPasswordSubcomponent {
        private ResetPasswordModule module;

        private ResetPasswordActivity activity;

        private ResetPasswordInjectorImpl(ResetPasswordInjectorBuilder builder) {
            initialize(builder);
        }

        private ResetPasswordContract.Presenter resetPasswordPresenterComponent() {
            // Built anew on each call from the builder's module and activity, the auth service,
            // the session manager and the storage module.
            return ResetPasswordPresenterFactory.providePresenterInstance(module, activity, createAuthService(), createSessionManager(), IoModuleRFactory.createChecked(storageModule));
        }

        private void initialize(ResetPasswordInjectorBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(ResetPasswordActivity arg0) {
            injectResetPasswordActivity(arg0);
        }

        private ResetPasswordActivity injectResetPasswordActivity(ResetPasswordActivity instance) {
            ResetPasswordActivity_MembersInjector.injectPresenter(instance, resetPasswordPresenterComponent());
            return instance;
        }
    }

    private final class ResetPasswordInjectorBuilder extends ResetPasswordBindingModule.ResetPasswordSubcomponent.Builder {
        private ResetPasswordModule module;

        private ResetPasswordActivity activity;

        @Override
        public ResetPasswordBindingModule.ResetPasswordSubcomponent build() {
            // A default ResetPasswordModule is supplied when none was set; the activity remains
            // mandatory.
            if (module == null) {
                this.module = new ResetPasswordModule();
            }
            if (activity == null) {
                // Building without seedInstance fails here rather than later, when the presenter
                // is created.
                throw new IllegalStateException(ResetPasswordActivity.class.getCanonicalName() + " must be set");
            }
            return new ResetPasswordInjectorImpl(this);
        }

        @Override
        public void seedInstance(ResetPasswordActivity arg0) {
            this.activity = Preconditions.checkNotNull(arg0);
        }
    }
}

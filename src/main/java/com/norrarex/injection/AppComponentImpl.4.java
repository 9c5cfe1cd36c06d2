package com.norrarex.injection;
import android.app.Application;
import com.norrarex.appupdate.injection.ContributeUpdateAppDialogFragment.UpdateAppFragmentSubcomponent;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.challenges.di.ChallengesActivityModule;
import com.norrarex.challenges.injection.ContributeChallengesActivity.ChallengesSubcomponent;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.injection.modules.AppModuleDependencyFactory;
import com.norrarex.norrarex.app.injection.modules.ContributeFeedbackFragment.FeedbackSubcomponent;
import com.norrarex.norrarex.app.injection.modules.ContributePaymentMethodSheet.PaymentMethodSheetSubcomponent;
import com.norrarex.norrarex.app.injection.modules.ContributeStudentVerificationModal.StudentVerificationSubcomponent;
import com.norrarex.norrarex.app.injection.modules.FeedbackStorageFactory;
import com.norrarex.norrarex.app.injection.modules.PrivacyStorageFactory;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector_MembersInjector;
import com.norrarex.norrarex.app.receivers.ContributeBrazeMessagingReceiver.BrazeSubcomponent;
import com.norrarex.norrarex.bindings.ContributeCardDetailFragment.CardDetailSubcomponent;
import com.norrarex.norrarex.bindings.ContributeFriendsYoyoSettingsFragment.FriendsYoyoSettingsSubcomponent;
import com.norrarex.norrarex.bindings.ContributePaymentDetailsFragment.PaymentDetailsSubcomponent;
import com.norrarex.norrarex.bindings.ContributePrivacySettingsFragment.PrivacySettingsSubcomponent;
import com.norrarex.norrarex.bindings.ContributeUserPreferencesFragment.UserPreferencesSubcomponent;
import com.norrarex.norrarex.bindings.ContributeWithdrawConsentFragment.WithdrawConsentSubcomponent;
import com.norrarex.norrarex.feedback.injection.FeedbackPresenterFactory;
import com.norrarex.norrarex.feedback.di.FeedbackPresenterModule;
import com.norrarex.norrarex.feedback2.FeedbackDetailPresenter;
import com.norrarex.norrarex.feedback.ui.FeedbackFragment;
import com.norrarex.norrarex.feedback.ui.FeedbackFragmentMembersInjector;
import com.norrarex.norrarex.friendsyoyo.di.FriendsYoyoModule;
import com.norrarex.norrarex.friendsyoyo.di.LifecycleFactory;
import com.norrarex.norrarex.friendsyoyo.di.ViewFactory;
import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoContract;
import com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoPresenter;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragmentMembersInjector;
import com.norrarex.norrarex.preferences.di.PreferencesModule;
import com.norrarex.norrarex.preferences.di.PreferencesPresenterFactory;
import com.norrarex.norrarex.preferences.di.PrivacyPolicyUrlProviderFactory;
import com.norrarex.norrarex.preferences.ui.PreferencesContract;
import com.norrarex.norrarex.userpreferences.ui.PreferenceLinks;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragmentMembersInjector;
import com.norrarex.norrarex.presenters.cards.CardDetailContract;
import com.norrarex.norrarex.presenters.cards.paymentdetails.PaymentDetailsPresenter;
import com.norrarex.norrarex.googlepay.GooglePayContract;
import com.norrarex.norrarex.googlepay.GooglePayPresenterImpl;
import com.norrarex.norrarex.mvp.Event;
import com.norrarex.norrarex.presentation.studentverification.StudentVerificationContract;
import com.norrarex.norrarex.presentation.studentverification.StudentVerificationPresenterImpl;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.privacy.TermViewHolder_MembersInjector;
import com.norrarex.norrarex.terms.di.TermsModule;
import com.norrarex.norrarex.terms.di.TermsModuleFactory;
import com.norrarex.norrarex.privacy.SettingsPrivacyPresenter;
import com.norrarex.norrarex.services.GooglePayGateway;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.fragments.AddCardFragmentMembersInjector;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.FragmentMembersInjector;
import com.norrarex.norrarex.ui.fragments.PaymentCardsFragmentMembersInjector;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModalMembersInjector;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentContract;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragmentMembersInjector;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentLifecycleFactory;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentModule;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentPresenter;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentViewFactory;
import com.norrarex.norrarex.ui.modules.CardDetailModule;
import com.norrarex.norrarex.ui.modules.CardDetailPresenterFactory;
import com.norrarex.norrarex.ui.modules.ContributeDetailedOfferActivity.DetailedOfferSubcomponent;
import com.norrarex.norrarex.ui.di.DetailedOfferActivityModule;
import com.norrarex.norrarex.ui.di.FragmentInteractorModule;
import com.norrarex.norrarex.ui.di.FragmentModule;
import com.norrarex.norrarex.ui.modules.GooglePayGatewayFactory;
import com.norrarex.norrarex.ui.modules.GooglePayLifecycleFactory;
import com.norrarex.norrarex.ui.modules.GooglePayViewFactory;
import com.norrarex.norrarex.ui.modules.PaymentDetailsPresenterFactory;
import com.norrarex.norrarex.ui.modules.StudentVerificationEventsFactory;
import com.norrarex.norrarex.ui.modules.StudentVerificationModule;
import com.norrarex.norrarex.ui.modules.StudentVerificationViewFactory;
import dagger.internal.Preconditions;

/**
 * Dagger component: builders and subcomponents that inject activities, fragments and receivers.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Read by the privacy and preferences subcomponents each time they inject, not when they are
     * built. It must hold its value before the first injection that reads it.
     */
    private ServicesModule networkModule2;

    private Application application;

    /**
     * Read when the withdraw-consent presenter is created, which happens on every inject call
     * rather than at build time.
     */
    private AppModule appModule;

    /**
     * Builder for the app-update dialog subcomponent. It takes no module, so the seeded fragment
     * is its only input and build() fails without it.
     */
    private final class AppUpdateSubcomponentBuilder extends UpdateAppFragmentSubcomponent.Builder {
        private UpdateAppDialogFragment activity;

        @Override
        public UpdateAppFragmentSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new AppUpdateSubcomponentImpl(this);
        }

        /**
         * checkNotNull throws NullPointerException on a null fragment. The null check in build()
         * therefore only fires when seedInstance was never called.
         */
        @Override
        public void seedInstance(UpdateAppDialogFragment fragment) {
            this.activity = Preconditions.checkNotNull(fragment);
        }
    }

    private final class ChallengesActivityBuilder extends ChallengesSubcomponent.Builder {

        private ChallengesActivityModule challengesModule;

        private ChallengesActivity activity;

        /**
         * A missing module is replaced by a fresh default instance, but a missing activity is an
         * error. Supply a module before build() to override the default.
         */
        @Override
        public ChallengesSubcomponent build() {
            if (challengesModule == null) {
                this.challengesModule = new ChallengesActivityModule();
            }
            if (activity == null) {
                throw new IllegalStateException(ChallengesActivity.class.getCanonicalName() + " must be set");
            }
            return new ChallengesActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(ChallengesActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class DetailedOfferActivityBuilder extends DetailedOfferSubcomponent.Builder {

        private DetailedOfferActivityModule module;

        private DetailedOfferAlligatorActivity activity;

        /**
         * Same rules as the other builders: the module is defaulted, and the seeded activity is
         * mandatory.
         */
        @Override
        public DetailedOfferSubcomponent build() {
            if (module == null) {
                module = new DetailedOfferActivityModule();
            }
            if (activity == null) {
                throw new IllegalStateException(DetailedOfferAlligatorActivity.class.getCanonicalName() + " must be set");
            }
            return new DetailedOfferActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DetailedOfferAlligatorActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects WithdrawConsentFragment. Every dependency is created on demand per inject call, and
     * nothing is kept between injections except the module and fragment.
     */
    private final class DiscoverFragmentImpl implements WithdrawConsentSubcomponent {
        private WithdrawConsentModule module;

        private WithdrawConsentFragment fragmentModule;

        /**
         * Copies the module and fragment out of the builder once. Calling seedInstance on the
         * builder afterwards does not change an already built subcomponent.
         */
        private DiscoverFragmentImpl(DiscoverFragmentBuilder builder) {
            initFields(builder);
        }

        /**
         * Uses the fragment seeded into the builder, not the instance later passed to inject.
         */
        private io.reactivex.l<Event> createObservable() {
            return WithdrawConsentLifecycleFactory.createLifecycleFromFragment(module, fragmentModule);
        }

        private WithdrawConsentContract.View createHelper() {
            return WithdrawConsentViewFactory.createViewFromFragment(module, fragmentModule);
        }

        /**
         * Builds a new presenter, with a new lifecycle observable and view, on every call.
         * Injecting the same fragment twice gives it two different presenter instances.
         */
        private WithdrawConsentPresenter createPresenter() {
            return new WithdrawConsentPresenter(createObservable(), createHelper(),
                    AppModuleDependencyFactory.createChecked(appModule));
        }

        /**
         * Both references are taken as they are. build() has already defaulted the module and
         * rejected a missing fragment, so neither is null here.
         */
        private void initFields(DiscoverFragmentBuilder builder) {
            this.module = builder.module;
            this.fragmentModule = builder.fragmentModule;
        }

        @Override
        public void inject(WithdrawConsentFragment instance) {
            injectFragment(instance);
        }

        private WithdrawConsentFragment injectFragment(WithdrawConsentFragment instance) {
            WithdrawConsentFragmentMembersInjector.setPresenter(instance, createPresenter());
            return instance;
        }
    }

    private final class DiscoverFragmentBuilder extends WithdrawConsentSubcomponent.Builder {
        private WithdrawConsentModule module;

        private WithdrawConsentFragment fragmentModule;

        /**
         * The module falls back to a default when none was supplied. A missing fragment fails with
         * an IllegalStateException naming the fragment class.
         */
        @Override
        public WithdrawConsentSubcomponent build() {
            if (module == null) {
                module = new WithdrawConsentModule();
            }
            if (fragmentModule == null) {
                throw new IllegalStateException(WithdrawConsentFragment.class.getCanonicalName() + " must be set");
            }
            return new DiscoverFragmentImpl(this);
        }

        @Override
        public void seedInstance(WithdrawConsentFragment fragment) {
            fragmentModule = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects PrivacySettingsFragment. The presenter combines this subcomponent's module and
     * fragment with storage, config and helpers from the enclosing component.
     */
    private final class OffersFragmentImpl implements PrivacySettingsSubcomponent {
        private TermsModule module;

        private PrivacySettingsFragment repositoryModule;

        private OffersFragmentImpl(OffersFragmentBuilder builder) {
            initFields(builder);
        }

        /**
         * Built afresh for each inject call. The config is read from networkModule2 at that
         * moment, so a later change to the field affects later injections only.
         */
        private SettingsPrivacyPresenter createInteractor() {
            return TermsModuleFactory.provideTermsPresenterChecked(module, repositoryModule,
                    PrivacyStorageFactory.createChecked(storageModule),
                    AppConfigFactory.createFromModule(networkModule2), cacheManager(), resourceUtils());
        }

        private void initFields(OffersFragmentBuilder builder) {
            this.module = builder.module;
            // The fragment that the builder keeps in its activity field is stored here as
            // repositoryModule. Both names hold the same PrivacySettingsFragment.
            this.repositoryModule = builder.activity;
        }

        @Override
        public void inject(PrivacySettingsFragment instance) {
            injectView(instance);
        }

        /**
         * Only the presenter is set. Each call creates a new one.
         */
        private PrivacySettingsFragment injectView(PrivacySettingsFragment instance) {
            TermViewHolder_MembersInjector.injectPresenter(instance, createInteractor());
            return instance;
        }
    }

    private final class OffersFragmentBuilder extends PrivacySettingsSubcomponent.Builder {
        private TermsModule module;

        private PrivacySettingsFragment activity;

        @Override
        public PrivacySettingsSubcomponent build() {
            if (module == null) {
                module = new TermsModule();
            }
            if (activity == null) {
                throw new IllegalStateException(PrivacySettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new OffersFragmentImpl(this);
        }

        @Override
        public void seedInstance(PrivacySettingsFragment fragment) {
            activity = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects CardDetailFragment with a presenter and two members supplied by the enclosing
     * component.
     */
    private final class OfferListFragmentImpl implements CardDetailSubcomponent {
        private CardDetailModule module;

        private CardDetailFragment parentModule;

        private OfferListFragmentImpl(FragmentSubcomponentBuilder builder) {
            initFields(builder);
        }

        /**
         * New presenter per call, bound to the fragment seeded into the builder rather than the
         * instance passed to inject.
         */
        private CardDetailContract.Presenter createDelegate() {
            return CardDetailPresenterFactory.proxyProvidePresenter(module, parentModule, createUserDataStore());
        }

        private void initFields(FragmentSubcomponentBuilder builder) {
            this.module = builder.module;
            this.parentModule = builder.activity;
        }

        @Override
        public void inject(CardDetailFragment instance) {
            injectView(instance);
        }

        /**
         * The presenter is the only member built from this subcomponent's own module and fragment.
         * The other two come from the enclosing component.
         */
        private CardDetailFragment injectView(CardDetailFragment instance) {
            FragmentMembersInjector.setPreferences(instance, createDelegate());
            FragmentMembersInjector.setAnalytics(instance, cacheManager());
            FragmentMembersInjector.setTracker(instance, resourceUtils());
            return instance;
        }
    }

    /**
     * Defaults CardDetailModule when none was set. The fragment must be seeded before build().
     */
    private final class FragmentSubcomponentBuilder extends CardDetailSubcomponent.Builder {
        private CardDetailModule module;

        private CardDetailFragment activity;

        @Override
        public CardDetailSubcomponent build() {
            if (module == null) {
                this.module = new CardDetailModule();
            }
            if (activity == null) {
                throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
            }
            return new OfferListFragmentImpl(this);
        }

        @Override
        public void seedInstance(CardDetailFragment fragment) {
            activity = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects PaymentDetailsFragment. FragmentInteractorModule is a new default instance unless
     * the builder was given one.
     */
    private final class OfferDetailFragmentImpl implements PaymentDetailsSubcomponent {
        private FragmentInteractorModule module;

        private PaymentDetailsFragment parentModule;

        private OfferDetailFragmentImpl(OfferDetailFragmentBuilder builder) {
            initFields(builder);
        }

        /**
         * Creates a new presenter on every call, bound to the fragment seeded into the builder.
         */
        private PaymentDetailsPresenter createAdapter() {
            return PaymentDetailsPresenterFactory.createInteractor(module, parentModule, createUserDataStore());
        }

        private void initFields(OfferDetailFragmentBuilder builder) {
            this.module = builder.module;
            this.parentModule = builder.activity;
        }

        @Override
        public void inject(PaymentDetailsFragment instance) {
            injectView(instance);
        }

        /**
         * The presenter is set first. The remaining two members come from the enclosing component.
         */
        private PaymentDetailsFragment injectView(PaymentDetailsFragment instance) {
            PaymentCardsFragmentMembersInjector.injectPresenter(instance, createAdapter());
            PaymentCardsFragmentMembersInjector.injectAnalytics(instance, cacheManager());
            PaymentCardsFragmentMembersInjector.injectPreferences(instance, resourceUtils());
            return instance;
        }
    }

    /**
     * Defaults FragmentInteractorModule. A missing fragment makes build() throw
     * IllegalStateException.
     */
    private final class OfferDetailFragmentBuilder extends PaymentDetailsSubcomponent.Builder {
        private FragmentInteractorModule module;

        private PaymentDetailsFragment activity;

        @Override
        public PaymentDetailsSubcomponent build() {
            if (module == null) {
                module = new FragmentInteractorModule();
            }
            if (activity == null) {
                throw new IllegalStateException(PaymentDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new OfferDetailFragmentImpl(this);
        }

        @Override
        public void seedInstance(PaymentDetailsFragment fragment) {
            this.activity = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects FriendsYoyoSettingsFragment with a presenter and three members from the enclosing
     * component.
     */
    private final class RedeemFragmentImpl implements FriendsYoyoSettingsSubcomponent {
        private FriendsYoyoModule module;

        private FriendsYoyoSettingsFragment repositoryModule;

        private RedeemFragmentImpl(ChallengeFragmentBuilder builder) {
            initFields(builder);
        }

        private io.reactivex.l<Event> createObservable() {
            return LifecycleFactory.createLifecycleFromFragment(module, repositoryModule);
        }

        private FriendsYoyoContract.View createRepository() {
            return ViewFactory.createViewFromFragment(module, repositoryModule);
        }

        /**
         * The lifecycle observable and view come from the seeded fragment. The other two arguments
         * come from the enclosing component. Each call yields a new presenter.
         */
        private FriendsYoyoPresenter createPresenter() {
            return new FriendsYoyoPresenter(createObservable(), createRepository(), provideSettingsStore(), createSessionManager());
        }

        private void initFields(ChallengeFragmentBuilder builder) {
            this.module = builder.module;
            this.repositoryModule = builder.activity;
        }

        @Override
        public void inject(FriendsYoyoSettingsFragment instance) {
            injectView(instance);
        }

        /**
         * Four members are set on the same instance. Only the first one depends on this
         * subcomponent's module and fragment.
         */
        private FriendsYoyoSettingsFragment injectView(FriendsYoyoSettingsFragment instance) {
            FriendsYoyoSettingsFragmentMembersInjector.setPresenter(instance, createPresenter());
            FriendsYoyoSettingsFragmentMembersInjector.setAnalyticsService(instance, cacheManager());
            FriendsYoyoSettingsFragmentMembersInjector.setAnalyticsStrings(instance, resourceUtils());
            FriendsYoyoSettingsFragmentMembersInjector.setZendeskService(instance, provideWalletRepository());
            return instance;
        }
    }

    /**
     * Defaults FriendsYoyoModule when none was set. The fragment must be seeded.
     */
    private final class ChallengeFragmentBuilder extends FriendsYoyoSettingsSubcomponent.Builder {
        private FriendsYoyoModule module;

        private FriendsYoyoSettingsFragment activity;

        @Override
        public FriendsYoyoSettingsSubcomponent build() {
            if (module == null) {
                module = new FriendsYoyoModule();
            }
            if (activity == null) {
                throw new IllegalStateException(FriendsYoyoSettingsFragment.class.getCanonicalName() + " must be set");
            }
            return new RedeemFragmentImpl(this);
        }

        @Override
        public void seedInstance(FriendsYoyoSettingsFragment fragment) {
            activity = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects UserPreferencesFragment with a presenter and two members from the enclosing
     * component.
     */
    private final class WalletFragmentImpl implements UserPreferencesSubcomponent {
        private PreferencesModule module;

        private UserPreferencesFragment repositoryModule;

        private WalletFragmentImpl(WalletFragmentBuilder builder) {
            initFields(builder);
        }

        /**
         * Links are built from the module and the application context on every presenter creation.
         * They are not cached.
         */
        private PreferenceLinks createRepository() {
            return PrivacyPolicyUrlProviderFactory.proxyProvide(module, context());
        }

        /**
         * Reads networkModule2 at call time, so the config reflects the enclosing component's
         * current field value.
         */
        private PreferencesContract.Presenter createInteractor() {
            return PreferencesPresenterFactory.createPresenter(module, repositoryModule, createAccountRepository(),
                    cacheManager(), resourceUtils(), AppConfigFactory.createFromModule(networkModule2), createRepository());
        }

        private void initFields(WalletFragmentBuilder builder) {
            this.module = builder.module;
            this.repositoryModule = builder.activity;
        }

        @Override
        public void inject(UserPreferencesFragment instance) {
            injectView(instance);
        }

        private UserPreferencesFragment injectView(UserPreferencesFragment instance) {
            UserPreferencesFragmentMembersInjector.injectPresenter(instance, createInteractor());
            UserPreferencesFragmentMembersInjector.injectTracker(instance, cacheManager());
            UserPreferencesFragmentMembersInjector.injectNavigator(instance, resourceUtils());
            return instance;
        }
    }

    /**
     * Defaults PreferencesModule. build() throws when no fragment was seeded.
     */
    private final class WalletFragmentBuilder extends UserPreferencesSubcomponent.Builder {
        private PreferencesModule module;

        private UserPreferencesFragment activity;

        @Override
        public UserPreferencesSubcomponent build() {
            if (module == null) {
                module = new PreferencesModule();
            }
            if (activity == null) {
                throw new IllegalStateException(UserPreferencesFragment.class.getCanonicalName() + " must be set");
            }
            return new WalletFragmentImpl(this);
        }

        @Override
        public void seedInstance(UserPreferencesFragment fragment) {
            this.activity = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects PaymentMethodSheet. The view, lifecycle observable and gateway are all derived from
     * the same seeded sheet.
     */
    private final class ProfileFragmentImpl implements PaymentMethodSheetSubcomponent {
        private FragmentModule module;

        private PaymentMethodSheet activity;

        private ProfileFragmentImpl(ProfileFragmentBuilder builder) {
            initFields(builder);
        }

        private GooglePayContract.View createPresenter() {
            return GooglePayViewFactory.provideView(module, activity);
        }

        private io.reactivex.l<Event> createObservable() {
            return GooglePayLifecycleFactory.createLifecycleObservable(module, activity);
        }

        private GooglePayGateway createProvider() {
            return GooglePayGatewayFactory.createActivityHelper(module, activity);
        }

        /**
         * The view comes first and the lifecycle observable second, the reverse of the other
         * presenters here, following this constructor's parameter order.
         */
        private GooglePayPresenterImpl createController() {
            return new GooglePayPresenterImpl(createPresenter(), createObservable(), resourceUtils(), createProvider());
        }

        private void initFields(ProfileFragmentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(PaymentMethodSheet instance) {
            injectView(instance);
        }

        /**
         * Only the presenter is set. It is rebuilt, with a new gateway, on each inject call.
         */
        private PaymentMethodSheet injectView(PaymentMethodSheet instance) {
            AddCardFragmentMembersInjector.injectPresenter(instance, createController());
            return instance;
        }
    }

    /**
     * Defaults FragmentModule. The sheet must be seeded before build().
     */
    private final class ProfileFragmentBuilder extends PaymentMethodSheetSubcomponent.Builder {
        private FragmentModule module;

        private PaymentMethodSheet activity;

        @Override
        public PaymentMethodSheetSubcomponent build() {
            if (module == null) {
                module = new FragmentModule();
            }
            if (activity == null) {
                throw new IllegalStateException(PaymentMethodSheet.class.getCanonicalName() + " must be set");
            }
            return new ProfileFragmentImpl(this);
        }

        @Override
        public void seedInstance(PaymentMethodSheet sheet) {
            this.activity = Preconditions.checkNotNull(sheet);
        }
    }

    /**
     * Injects StudentVerificationModal with a single presenter member.
     */
    private final class SettingsFragmentImpl implements StudentVerificationSubcomponent {
        private StudentVerificationModule module;

        private StudentVerificationModal activity;

        private SettingsFragmentImpl(SettingsFragmentBuilder builder) {
            initFields(builder);
        }

        private io.reactivex.l<Event> createObservable() {
            return StudentVerificationEventsFactory.provideEvents(module, activity);
        }

        private StudentVerificationContract.StudentVerificationView createDataSource() {
            return StudentVerificationViewFactory.provideView(module, activity);
        }

        /**
         * New presenter per inject. Events and view come from the seeded modal, and the two
         * repositories come from the enclosing component.
         */
        private StudentVerificationPresenterImpl createPresenter() {
            return new StudentVerificationPresenterImpl(createObservable(), createDataSource(), createTransactionRepository(), createCardRepository());
        }

        private void initFields(SettingsFragmentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(StudentVerificationModal instance) {
            injectView(instance);
        }

        private StudentVerificationModal injectView(StudentVerificationModal instance) {
            StudentVerificationModalMembersInjector.setPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Defaults StudentVerificationModule. A missing modal makes build() throw
     * IllegalStateException.
     */
    private final class SettingsFragmentBuilder extends StudentVerificationSubcomponent.Builder {
        private StudentVerificationModule module;

        private StudentVerificationModal activity;

        @Override
        public StudentVerificationSubcomponent build() {
            if (module == null) {
                module = new StudentVerificationModule();
            }
            if (activity == null) {
                throw new IllegalStateException(StudentVerificationModal.class.getCanonicalName() + " must be set");
            }
            return new SettingsFragmentImpl(this);
        }

        @Override
        public void seedInstance(StudentVerificationModal modal) {
            this.activity = Preconditions.checkNotNull(modal);
        }
    }

    /**
     * Injects FeedbackFragment. Here repositoryModule holds the FeedbackPresenterModule and
     * presenterModule holds the seeded fragment.
     */
    private final class CardFragmentImpl implements FeedbackSubcomponent {
        private FeedbackPresenterModule repositoryModule;

        private FeedbackFragment presenterModule;

        private CardFragmentImpl(CardFragmentBuilder builder) {
            initFields(builder);
        }

        /**
         * The storage dependency is created from storageModule on each call, together with a new
         * presenter.
         */
        private FeedbackDetailPresenter createRepository() {
            return FeedbackPresenterFactory.createPresenter(repositoryModule, presenterModule,
                    FeedbackStorageFactory.createChecked(storageModule), cacheManager());
        }

        private void initFields(CardFragmentBuilder builder) {
            this.repositoryModule = builder.repositoryModule;
            this.presenterModule = builder.presenterModule;
        }

        @Override
        public void inject(FeedbackFragment instance) {
            injectView(instance);
        }

        private FeedbackFragment injectView(FeedbackFragment instance) {
            FeedbackFragmentMembersInjector.injectPresenter(instance, createRepository());
            FeedbackFragmentMembersInjector.injectAnalytics(instance, cacheManager());
            return instance;
        }
    }

    /**
     * Defaults FeedbackPresenterModule. The fragment is mandatory.
     */
    private final class CardFragmentBuilder extends FeedbackSubcomponent.Builder {
        private FeedbackPresenterModule repositoryModule;

        private FeedbackFragment presenterModule;

        @Override
        public FeedbackSubcomponent build() {
            if (repositoryModule == null) {
                repositoryModule = new FeedbackPresenterModule();
            }
            if (presenterModule == null) {
                throw new IllegalStateException(FeedbackFragment.class.getCanonicalName() + " must be set");
            }
            return new CardFragmentImpl(this);
        }

        @Override
        public void seedInstance(FeedbackFragment fragment) {
            this.presenterModule = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injects the messaging receiver with a single member from the enclosing component. It keeps
     * no state of its own.
     */
    private final class BrazeReceiverSubcomponentImpl implements BrazeSubcomponent {
        /**
         * Takes nothing from the builder. The builder's null check only ensures that seedInstance
         * was called before build().
         */
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {}

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectReceiver(receiver);
        }

        /**
         * Only the receiver passed in here is populated. The instance seeded into the builder is
         * not touched.
         */
        private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver receiver) {
            BrazeMessagingReceiverInjector_MembersInjector.injectAnalytics(receiver, cacheManager());
            return receiver;
        }
    }

    /**
     * Builder with no module. The receiver is its only required input.
     */
    private final class BrazeReceiverSubcomponentBuilder extends BrazeSubcomponent.Builder {
        private BrazeMessagingReceiver receiver;

        @Override
        public BrazeSubcomponent build() {
            if (receiver == null) {
                throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            }
            return new BrazeReceiverSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrazeMessagingReceiver receiver) {
            this.receiver = Preconditions.checkNotNull(receiver);
        }
    }
}

package com.norrarex.injection;
import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root object graph of the application. Activity, fragment and receiver subcomponents are nested
 * as inner classes so they can reach application-level bindings through AppComponentImpl.this.
 */
public final class AppComponentImpl implements AppComponent {
    private com.norrarex.norrarex.app.di.AppModule appModule;
    private Provider<com.norrarex.norrarex.bindings.CardsFragmentBindingModule.CardsFragmentSubcomponent.Builder> cardsFragmentBuilderProvider;
    private Provider<com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signedUpDialogBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder> modalDialogFragmentBuilderProvider;
    private Provider<com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder> updateAppDialogFragmentBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.FeedbackFragmentModule.FeedbackFragmentSubcomponent.Builder> feedbackFragmentBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.StudentVerificationModalModule.StudentVerificationModalSubcomponent.Builder> studentVerificationModalBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.PaymentMethodSheetModule.PaymentMethodSheetSubcomponent.Builder> paymentMethodSheetBuilderProvider;
    private Provider<com.norrarex.norrarex.bindings.UserPreferencesFragmentBindingModule.UserPreferencesFragmentSubcomponent.Builder> userPreferencesFragmentBuilderProvider;
    private Provider<com.norrarex.norrarex.bindings.FriendsYoyoSettingsFragmentBindingModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsFragmentBuilderProvider;
    private Provider<com.norrarex.norrarex.bindings.PaymentDetailsFragmentBindingModule.PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsFragmentBuilderProvider;
    private Provider<com.norrarex.norrarex.bindings.CardDetailFragmentBindingModule.CardDetailFragmentSubcomponent.Builder> cardDetailFragmentBuilderProvider;
    private Provider<com.norrarex.norrarex.bindings.PrivacySettingsFragmentBindingModule.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsFragmentBuilderProvider;
    private Application application;
    private com.norrarex.navigation.NavigationModule navigationModule;
    private com.norrarex.norrarex.app.di.ServicesModule servicesModule;
    private com.norrarex.norrarex.app.di.modules.RepositoryModule repositoryModule;
    private com.norrarex.injection.InjectionModule injectionModule;
    private Provider<com.norrarex.norrarex.app.di.EntryActivityModule.EntryActivitySubcomponent.Builder> entryActivityBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.EnterPassCodeActivitySubcomponent.Builder> enterPassCodeActivityBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.ManagePasscodeActivitySubcomponent.Builder> managePasscodeActivityBuilderProvider;

    private final class AppUpdateSubcomponentImpl
            implements com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent {
        /**
         * The builder is not read because this subcomponent holds no state. Both values come from
         * application-level accessors at injection time.
         */
        private AppUpdateSubcomponentImpl(AppComponentImpl.AppUpdateSubcomponentBuilder builder) {}

        @Override
        public void inject(com.norrarex.appupdate.ui.UpdateAppDialogFragment fragment) {
            injectAppUpdate(fragment);
        }

        private com.norrarex.appupdate.ui.UpdateAppDialogFragment injectAppUpdate(
                com.norrarex.appupdate.ui.UpdateAppDialogFragment fragment) {
            com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector.setAnalyticsService(fragment,
                    AppComponentImpl.this.cacheManager());
            com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector.setAnalyticsStringValue(fragment,
                    AppComponentImpl.this.resourceUtils());
            return fragment;
        }
    }

    private final class AppUpdateSubcomponentBuilder
            extends com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder {
        private com.norrarex.appupdate.ui.UpdateAppDialogFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent buildSubcomponent() {
            // Dagger's injector builder calls seedInstance before build, so reaching this branch
            // means the builder was built without a fragment. The build fails here instead of
            // producing a subcomponent with nothing to inject.
            if (fragment == null) {
                throw new IllegalStateException(com.norrarex.appupdate.ui.UpdateAppDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new AppUpdateSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.appupdate.ui.UpdateAppDialogFragment instance) {
            // A null instance is rejected at seeding time, so the check in buildSubcomponent only
            // catches a builder that was never seeded.
            fragment = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Builder for the CardDetailFragment subcomponent. The module may be supplied or left to
     * default, but the fragment must be seeded first.
     */
    private final class FragmentSubcomponentBuilder
            extends com.norrarex.norrarex.bindings.CardDetailFragmentBindingModule.CardDetailFragmentSubcomponent.Builder {
        private com.norrarex.norrarex.ui.di.CardDetailFragmentModule cardDetailFragmentModule;
        private com.norrarex.norrarex.ui.fragments.CardDetailFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.norrarex.bindings.CardDetailFragmentBindingModule.CardDetailFragmentSubcomponent buildSubcomponent() {
            // The module has no state of its own, so a default instance is created when none was supplied.
            if (cardDetailFragmentModule == null) {
                cardDetailFragmentModule = new com.norrarex.norrarex.ui.di.CardDetailFragmentModule();
            }
            if (fragment == null) {
                throw new IllegalStateException(com.norrarex.norrarex.ui.fragments.CardDetailFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new CardDetailFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.norrarex.ui.fragments.CardDetailFragment instance) {
            fragment = Preconditions.checkNotNull(instance);
        }
    }

    private final class BrazeReceiverSubcomponentImpl
            implements com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent {
        /**
         * As with the app-update subcomponent, no state is taken from the builder; the receiver
         * only receives an application-level binding.
         */
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {}

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectReceiver(receiver);
        }

        private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver receiver) {
            com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector.injectAnalytics(receiver,
                    AppComponentImpl.this.cacheManager());
            return receiver;
        }
    }

    private final class BrazeReceiverSubcomponentBuilder
            extends com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent.Builder {
        private BrazeMessagingReceiver receiver;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent buildSubcomponent() {
            // A receiver must be seeded before build; otherwise this throws IllegalStateException
            // naming the receiver class.
            if (receiver == null) {
                throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            }
            return new BrazeReceiverSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(BrazeMessagingReceiver instance) {
            // seedInstance rejects null, so the stored receiver is never null once it is set.
            receiver = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for one ShareVoucherActivity. It holds that activity and its presenter module,
     * and it nests the builders for the three share fragments so their bindings can use both.
     */
    private final class ShareVoucherSubcomponentImpl
            implements com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent {
        private com.norrarex.friendsyoyo.di.ShareVoucherPresenterModule shareVoucherModule;
        private ShareVoucherActivity shareVoucherActivity;
        private Provider<com.norrarex.friendsyoyo.di.SharePermissionFragmentBindingModule.SharePermissionFragmentSubcomponent.Builder> sharePermissionFragmentBuilderProvider;
        private Provider<com.norrarex.friendsyoyo.di.ShareVoucherFragmentBindingModule.ShareVoucherFragmentSubcomponent.Builder> shareVoucherFragmentBuilderProvider;
        private Provider<com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetBindingModule.ShareVoucherBottomSheetSubcomponent.Builder> shareVoucherBottomSheetBuilderProvider;

        private ShareVoucherSubcomponentImpl(ShareVoucherSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The first twelve entries repeat the application-level builder providers, so fragments
         * that can appear under any activity still resolve when hosted here. The last three read
         * this subcomponent's own providers because their subcomponents need the activity held by
         * this instance.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // The capacity of 15 equals the entries put below: the 12 fragment builders shared
            // with the application component plus the 3 that exist only inside this activity's
            // subcomponent. A fragment type added or removed here should change this count with
            // it, and each fragment class may appear only once as a key.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(15)
                    .put(com.norrarex.norrarex.feedback.ui.FeedbackFragment.class,
                            (Provider) AppComponentImpl.this.feedbackFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.StudentVerificationModal.class,
                            (Provider) AppComponentImpl.this.studentVerificationModalBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.PaymentMethodSheet.class,
                            (Provider) AppComponentImpl.this.paymentMethodSheetBuilderProvider)
                    .put(com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment.class,
                            (Provider) AppComponentImpl.this.userPreferencesFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment.class,
                            (Provider) AppComponentImpl.this.friendsYoyoSettingsFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment.class,
                            (Provider) AppComponentImpl.this.paymentDetailsFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.CardDetailFragment.class,
                            (Provider) AppComponentImpl.this.cardDetailFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.privacy.PrivacySettingsFragment.class,
                            (Provider) AppComponentImpl.this.privacySettingsFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.cards.CardsFragment.class,
                            (Provider) AppComponentImpl.this.cardsFragmentBuilderProvider)
                    .put(com.norrarex.signuplogin.signup.SignedUpDialog.class,
                            (Provider) AppComponentImpl.this.signedUpDialogBuilderProvider)
                    .put(com.norrarex.norrarex.injection.ModalDialogFragment.class,
                            (Provider) AppComponentImpl.this.modalDialogFragmentBuilderProvider)
                    .put(com.norrarex.appupdate.ui.UpdateAppDialogFragment.class,
                            (Provider) AppComponentImpl.this.updateAppDialogFragmentBuilderProvider)
                    .put(com.norrarex.friendsyoyo.ui.SharePermissionFragment.class, (Provider) sharePermissionFragmentBuilderProvider)
                    .put(com.norrarex.friendsyoyo.ui.ShareVoucherFragment.class, (Provider) shareVoucherFragmentBuilderProvider)
                    .put(com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet.class, (Provider) shareVoucherBottomSheetBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            // Dagger's dispatching injector looks up a fragment by its exact runtime class in this
            // map. A fragment whose class is not a key makes injection throw
            // IllegalArgumentException, so a fragment shown by this activity needs an entry even
            // if it is a subclass of one already listed.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private com.norrarex.friendsyoyo.presenter.ShareVoucherContract.View view() {
            return com.norrarex.friendsyoyo.di.ShareVoucherPresenterModule_ProvideViewFactory.proxyProvideView(
                    shareVoucherModule, shareVoucherActivity);
        }

        /**
         * Nothing here caches the result: the activity presenter and every fragment or sheet
         * presenter each make a separate call to the module with the same activity. Any sharing of
         * the emitted voucher depends on what the module returns.
         */
        private io.reactivex.l<com.norrarex.norrarex.data.model.voucher.Voucher> voucherObservable() {
            return com.norrarex.friendsyoyo.di.ShareVoucherPresenterModule_ProvideVoucherObservableFactory
                    .proxyProvideVoucherObservable(shareVoucherModule, shareVoucherActivity);
        }

        /**
         * A new presenter is constructed on each call, so each injection of the activity receives
         * its own presenter instance.
         */
        private com.norrarex.friendsyoyo.presenter.ShareVoucherPresenter presenter() {
            return new com.norrarex.friendsyoyo.presenter.ShareVoucherPresenter(view(), voucherObservable(),
                    AppComponentImpl.this.userService(), AppComponentImpl.this.friendsYoyoService());
        }

        private void initialize(ShareVoucherSubcomponentBuilder builder) {
            // Each get() returns a new builder, so every fragment instance is seeded into its own
            // subcomponent and no fragment reference is kept between injections. The builders are
            // inner classes of this subcomponent, which is how their presenters and navigators
            // reach the activity and its voucher observable.
            sharePermissionFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.friendsyoyo.di.SharePermissionFragmentBindingModule.SharePermissionFragmentSubcomponent.Builder createBuilder() {
                    return new SharePermissionFragmentSubcomponentBuilder();
                }
            };
            shareVoucherFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.friendsyoyo.di.ShareVoucherFragmentBindingModule.ShareVoucherFragmentSubcomponent.Builder createBuilder() {
                    return new ShareVoucherFragmentSubcomponentBuilder();
                }
            };
            shareVoucherBottomSheetBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetBindingModule.ShareVoucherBottomSheetSubcomponent.Builder createBuilder() {
                    return new ShareVoucherBottomSheetSubcomponentBuilder();
                }
            };
            // The module and activity are copied from a builder that has already passed its null
            // checks, so neither field is null after construction. The providers above do not read
            // them until a fragment builder is requested.
            shareVoucherModule = builder.shareVoucherModule;
            shareVoucherActivity = builder.shareVoucherActivity;
        }

        @Override
        public void inject(ShareVoucherActivity activity) {
            injectShareVoucherActivity(activity);
        }

        private ShareVoucherActivity injectShareVoucherActivity(ShareVoucherActivity activity) {
            // The fragment injector is built fresh for this activity instance, together with a new
            // presenter, on every inject call.
            com.norrarex.friendsyoyo.ui.ShareVoucherActivity_MembersInjector.injectFragmentInjector(activity, fragmentInjector());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivity_MembersInjector.injectPresenter(activity, presenter());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivity_MembersInjector.injectCacheManager(activity,
                    AppComponentImpl.this.cacheManager());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivity_MembersInjector.injectResourceUtils(activity,
                    AppComponentImpl.this.resourceUtils());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivity_MembersInjector.injectImageLoader(activity,
                    AppComponentImpl.this.imageLoader());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivity_MembersInjector.injectShareHelper(activity,
                    AppComponentImpl.this.shareHelper());
            return activity;
        }

        private final class ShareVoucherBottomSheetSubcomponentImpl
                implements com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetBindingModule.ShareVoucherBottomSheetSubcomponent {
            private com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetModule module;
            private com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet bottomSheet;

            private ShareVoucherBottomSheetSubcomponentImpl(ShareVoucherSubcomponentImpl.ShareVoucherBottomSheetSubcomponentBuilder builder) {
                initialize(builder);
            }

            private com.norrarex.friendsyoyo.presenter.ShareVoucherBottomSheetContract.View view() {
                return com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetModule_ProvideViewFactory.proxyProvideView(module,
                        bottomSheet);
            }

            private com.norrarex.friendsyoyo.presenter.ShareVoucherBottomSheetPresenter presenter() {
                // The voucher stream comes from the enclosing activity subcomponent, so the sheet
                // is fed from the same module and activity as the screen that opened it.
                return new com.norrarex.friendsyoyo.presenter.ShareVoucherBottomSheetPresenter(view(),
                        ShareVoucherSubcomponentImpl.this.voucherObservable(), AppComponentImpl.this.friendsYoyoService());
            }

            /**
             * The module and sheet come from a builder whose build already checked the sheet, so
             * the sheet is non-null here.
             */
            private void initialize(ShareVoucherSubcomponentImpl.ShareVoucherBottomSheetSubcomponentBuilder builder) {
                module = builder.module;
                bottomSheet = builder.bottomSheet;
            }

            @Override
            public void inject(com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet sheet) {
                injectShareVoucherBottomSheet(sheet);
            }

            private com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet injectShareVoucherBottomSheet(
                    com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet sheet) {
                com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet_MembersInjector.injectPresenter(sheet, presenter());
                com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet_MembersInjector.injectCacheManager(sheet,
                        AppComponentImpl.this.cacheManager());
                com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet_MembersInjector.injectResourceUtils(sheet,
                        AppComponentImpl.this.resourceUtils());
                return sheet;
            }
        }

        private final class ShareVoucherBottomSheetSubcomponentBuilder
                extends com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetBindingModule.ShareVoucherBottomSheetSubcomponent.Builder {
            private com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetModule module;
            private com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet bottomSheet;

            @Override
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetBindingModule.ShareVoucherBottomSheetSubcomponent buildSubcomponent() {
                // The sheet module is never set through this builder, so a default instance is
                // always created here. The sheet itself must still be seeded.
                if (module == null) {
                    module = new com.norrarex.friendsyoyo.di.ShareVoucherBottomSheetModule();
                }
                // Without a seeded sheet the view binding would have nothing to wrap, so the build
                // stops here.
                if (bottomSheet == null) {
                    throw new IllegalStateException(com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet.class.getCanonicalName()
                            + " must be set");
                }
                return new ShareVoucherBottomSheetSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet instance) {
                bottomSheet = Preconditions.checkNotNull(instance);
            }
        }

        private final class ShareVoucherFragmentSubcomponentImpl
                implements com.norrarex.friendsyoyo.di.ShareVoucherFragmentBindingModule.ShareVoucherFragmentSubcomponent {
            private com.norrarex.friendsyoyo.di.ShareVoucherFragmentModule module;
            private com.norrarex.friendsyoyo.ui.ShareVoucherFragment fragment;

            private ShareVoucherFragmentSubcomponentImpl(ShareVoucherFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * The navigator is built from the activity held by the enclosing subcomponent, not
             * from this fragment, so navigation acts on the hosting ShareVoucherActivity.
             */
            private com.norrarex.friendsyoyo.ui.ShareVoucherNavigator navigator() {
                return com.norrarex.friendsyoyo.di.ShareVoucherFragmentModule_ProvideNavigatorFactory.proxyProvideNavigator(
                        module, ShareVoucherSubcomponentImpl.this.shareVoucherActivity);
            }

            private com.norrarex.friendsyoyo.presenter.ShareVoucherFragmentContract.View view() {
                return com.norrarex.friendsyoyo.di.ShareVoucherFragmentModule_ProvideViewFactory.proxyProvideView(module,
                        fragment);
            }

            private com.norrarex.friendsyoyo.presenter.ShareVoucherFragmentPresenter presenter() {
                // The friends repository is requested from the application's RepositoryModule on
                // every call; a new presenter gets whatever that provide method returns at that
                // moment.
                return new com.norrarex.friendsyoyo.presenter.ShareVoucherFragmentPresenter(view(),
                        ShareVoucherSubcomponentImpl.this.voucherObservable(),
                        com.norrarex.norrarex.app.di.modules.RepositoryModule_ProvideFriendsRepositoryFactory
                                .proxyProvideFriendsRepository(AppComponentImpl.this.repositoryModule),
                        AppComponentImpl.this.cacheManager());
            }

            /**
             * The fields are copied from a builder that has passed its checks, so the module and
             * fragment are both set.
             */
            private void initialize(ShareVoucherFragmentSubcomponentBuilder builder) {
                module = builder.module;
                fragment = builder.fragment;
            }

            @Override
            public void inject(com.norrarex.friendsyoyo.ui.ShareVoucherFragment shareVoucherFragment) {
                injectShareVoucherFragment(shareVoucherFragment);
            }

            private com.norrarex.friendsyoyo.ui.ShareVoucherFragment injectShareVoucherFragment(
                    com.norrarex.friendsyoyo.ui.ShareVoucherFragment shareVoucherFragment) {
                com.norrarex.friendsyoyo.ui.ShareVoucherFragment_MembersInjector.injectNavigator(shareVoucherFragment,
                        navigator());
                com.norrarex.friendsyoyo.ui.ShareVoucherFragment_MembersInjector.injectCacheManager(shareVoucherFragment,
                        AppComponentImpl.this.cacheManager());
                com.norrarex.friendsyoyo.ui.ShareVoucherFragment_MembersInjector.injectResourceUtils(shareVoucherFragment,
                        AppComponentImpl.this.resourceUtils());
                com.norrarex.friendsyoyo.ui.ShareVoucherFragment_MembersInjector.injectPresenter(shareVoucherFragment,
                        presenter());
                return shareVoucherFragment;
            }
        }

        private final class ShareVoucherFragmentSubcomponentBuilder
                extends com.norrarex.friendsyoyo.di.ShareVoucherFragmentBindingModule.ShareVoucherFragmentSubcomponent.Builder {
            private com.norrarex.friendsyoyo.di.ShareVoucherFragmentModule module;
            private com.norrarex.friendsyoyo.ui.ShareVoucherFragment fragment;

            @Override
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.friendsyoyo.di.ShareVoucherFragmentBindingModule.ShareVoucherFragmentSubcomponent buildSubcomponent() {
                // The fragment module is created on demand just as the sheet module is; only the
                // fragment is required.
                if (module == null) {
                    module = new com.norrarex.friendsyoyo.di.ShareVoucherFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.friendsyoyo.ui.ShareVoucherFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new ShareVoucherFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.norrarex.friendsyoyo.ui.ShareVoucherFragment instance) {
                fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class SharePermissionFragmentSubcomponentImpl
                implements com.norrarex.friendsyoyo.di.SharePermissionFragmentBindingModule.SharePermissionFragmentSubcomponent {
            private com.norrarex.friendsyoyo.di.SharePermissionModule module;
            private com.norrarex.friendsyoyo.ui.SharePermissionFragment fragment;

            private SharePermissionFragmentSubcomponentImpl(SharePermissionFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private com.norrarex.friendsyoyo.presenter.SharePermissionContract.View view() {
                return com.norrarex.friendsyoyo.di.SharePermissionModule_ProvideViewFactory.proxyProvideView(module, fragment);
            }

            private com.norrarex.friendsyoyo.presenter.SharePermissionPresenter presenter() {
                return new com.norrarex.friendsyoyo.presenter.SharePermissionPresenter(view(),
                        ShareVoucherSubcomponentImpl.this.voucherObservable());
            }

            /**
             * As with the share-voucher fragment, the navigator is tied to the enclosing activity
             * rather than to this fragment.
             */
            private com.norrarex.friendsyoyo.ui.ShareVoucherNavigator navigator() {
                return com.norrarex.friendsyoyo.di.SharePermissionModule_ProvideNavigatorFactory.proxyProvideNavigator(module,
                        ShareVoucherSubcomponentImpl.this.shareVoucherActivity);
            }

            /**
             * The permission module and fragment are copied from the validated builder;
             * presenter() and navigator() rely on both.
             */
            private void initialize(SharePermissionFragmentSubcomponentBuilder builder) {
                module = builder.module;
                fragment = builder.fragment;
            }

            @Override
            public void inject(com.norrarex.friendsyoyo.ui.SharePermissionFragment sharePermissionFragment) {
                injectSharePermissionFragment(sharePermissionFragment);
            }

            private com.norrarex.friendsyoyo.ui.SharePermissionFragment injectSharePermissionFragment(
                    com.norrarex.friendsyoyo.ui.SharePermissionFragment sharePermissionFragment) {
                com.norrarex.friendsyoyo.ui.SharePermissionFragment_MembersInjector.injectPresenter(sharePermissionFragment,
                        presenter());
                com.norrarex.friendsyoyo.ui.SharePermissionFragment_MembersInjector.injectCacheManager(sharePermissionFragment,
                        AppComponentImpl.this.cacheManager());
                com.norrarex.friendsyoyo.ui.SharePermissionFragment_MembersInjector.injectResourceUtils(sharePermissionFragment,
                        AppComponentImpl.this.resourceUtils());
                com.norrarex.friendsyoyo.ui.SharePermissionFragment_MembersInjector.injectNavigator(sharePermissionFragment,
                        navigator());
                return sharePermissionFragment;
            }
        }

        private final class SharePermissionFragmentSubcomponentBuilder
                extends com.norrarex.friendsyoyo.di.SharePermissionFragmentBindingModule.SharePermissionFragmentSubcomponent.Builder {
            private com.norrarex.friendsyoyo.di.SharePermissionModule module;
            private com.norrarex.friendsyoyo.ui.SharePermissionFragment fragment;

            @Override
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.friendsyoyo.di.SharePermissionFragmentBindingModule.SharePermissionFragmentSubcomponent buildSubcomponent() {
                // The permission module falls back to a default instance, while a missing fragment
                // is an error.
                if (module == null) {
                    module = new com.norrarex.friendsyoyo.di.SharePermissionModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.friendsyoyo.ui.SharePermissionFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new SharePermissionFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.norrarex.friendsyoyo.ui.SharePermissionFragment instance) {
                fragment = Preconditions.checkNotNull(instance);
            }
        }
    }

    private final class ShareVoucherSubcomponentBuilder
            extends com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.Builder {
        private com.norrarex.friendsyoyo.di.ShareVoucherPresenterModule shareVoucherModule;
        private ShareVoucherActivity shareVoucherActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent buildSubcomponent() {
            // The presenter module is only assigned here, so every activity subcomponent receives
            // its own default module instance.
            if (shareVoucherModule == null) {
                shareVoucherModule = new com.norrarex.friendsyoyo.di.ShareVoucherPresenterModule();
            }
            // The activity is required because the view, the voucher observable and both
            // navigators are derived from it.
            if (shareVoucherActivity == null) {
                throw new IllegalStateException(ShareVoucherActivity.class.getCanonicalName() + " must be set");
            }
            return new ShareVoucherSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ShareVoucherActivity activity) {
            // seedInstance accepts only a non-null activity, so the field is null only if seeding
            // was skipped.
            shareVoucherActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for one HelpCentreActivity. It owns builder providers for the nine help-centre
     * fragments and adds them to the application-wide fragment builders when injecting the
     * activity.
     */
    private final class HelpCentreSubcomponentImpl
            implements com.norrarex.zendeskportal.di.HelpCentreActivityModule.HelpCentreActivitySubcomponent {
        private HelpCentreActivity helpCentreActivity;
        private Provider<com.norrarex.zendeskportal.di.HelpCentreHomeFragmentBindingModule.HelpCentreHomeFragmentSubcomponent.Builder> helpCentreHomeFragmentBuilderProvider;
        private Provider<com.norrarex.zendeskportal.di.ArticleFragmentBindingModule.ArticleFragmentSubcomponent.Builder> articleFragmentBuilderProvider;
        private Provider<com.norrarex.zendeskportal.di.CategoriesFragmentBindingModule.CategoriesFragmentSubcomponent.Builder> categoriesFragmentBuilderProvider;
        private Provider<com.norrarex.zendeskportal.di.SectionsFragmentBindingModule.SectionsFragmentSubcomponent.Builder> sectionsFragmentBuilderProvider;
        private Provider<com.norrarex.zendeskportal.di.ArticleListFragmentBindingModule.ArticleListFragmentSubcomponent.Builder> articleListFragmentBuilderProvider;
        private Provider<com.norrarex.zendeskportal.di.ContactUsFragmentBindingModule.ContactUsFragmentSubcomponent.Builder> contactUsFragmentBuilderProvider;
        private Provider<com.norrarex.zendeskportal.di.SearchFragmentBindingModule.SearchFragmentSubcomponent.Builder> searchFragmentBuilderProvider;
        private Provider<com.norrarex.zendeskportal.di.SearchResultsFragmentBindingModule.SearchResultsFragmentSubcomponent.Builder> searchResultsFragmentBuilderProvider;
        private Provider<com.norrarex.zendeskportal.di.RequestsFragmentBindingModule.RequestsFragmentSubcomponent.Builder> requestsFragmentBuilderProvider;

        private HelpCentreSubcomponentImpl(HelpCentreSubcomponentBuilder builder) {
            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // The capacity of 21 equals the entries put below: the same 12 application-wide
            // fragment builders as in the share-voucher map plus the 9 help-centre fragments
            // scoped to this activity. Keep the count and the entries in step.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(21)
                    .put(com.norrarex.norrarex.feedback.ui.FeedbackFragment.class,
                            (Provider) AppComponentImpl.this.feedbackFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.StudentVerificationModal.class,
                            (Provider) AppComponentImpl.this.studentVerificationModalBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.PaymentMethodSheet.class,
                            (Provider) AppComponentImpl.this.paymentMethodSheetBuilderProvider)
                    .put(com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment.class,
                            (Provider) AppComponentImpl.this.userPreferencesFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment.class,
                            (Provider) AppComponentImpl.this.friendsYoyoSettingsFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment.class,
                            (Provider) AppComponentImpl.this.paymentDetailsFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.CardDetailFragment.class,
                            (Provider) AppComponentImpl.this.cardDetailFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.privacy.PrivacySettingsFragment.class,
                            (Provider) AppComponentImpl.this.privacySettingsFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.cards.CardsFragment.class,
                            (Provider) AppComponentImpl.this.cardsFragmentBuilderProvider)
                    .put(com.norrarex.signuplogin.signup.SignedUpDialog.class,
                            (Provider) AppComponentImpl.this.signedUpDialogBuilderProvider)
                    .put(com.norrarex.norrarex.injection.ModalDialogFragment.class,
                            (Provider) AppComponentImpl.this.modalDialogFragmentBuilderProvider)
                    .put(com.norrarex.appupdate.ui.UpdateAppDialogFragment.class,
                            (Provider) AppComponentImpl.this.updateAppDialogFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.HelpCentreHomeFragment.class, (Provider) helpCentreHomeFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.ArticleFragment.class, (Provider) articleFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.CategoriesFragment.class, (Provider) categoriesFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.SectionsFragment.class, (Provider) sectionsFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.ArticleListFragment.class, (Provider) articleListFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.ContactUsFragment.class, (Provider) contactUsFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.SearchFragment.class, (Provider) searchFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.SearchResultsFragment.class, (Provider) searchResultsFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.RequestsFragment.class, (Provider) requestsFragmentBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(HelpCentreSubcomponentBuilder builder) {
            // As in the share-voucher subcomponent, every get() yields a fresh builder, so each
            // help-centre fragment instance gets its own subcomponent.
            helpCentreHomeFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.HelpCentreHomeFragmentBindingModule.HelpCentreHomeFragmentSubcomponent.Builder createBuilder() {
                    return new HelpCentreHomeFragmentSubcomponentBuilder();
                }
            };
            articleFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.ArticleFragmentBindingModule.ArticleFragmentSubcomponent.Builder createBuilder() {
                    return new ArticleFragmentSubcomponentBuilder();
                }
            };
            categoriesFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.CategoriesFragmentBindingModule.CategoriesFragmentSubcomponent.Builder createBuilder() {
                    return new CategoriesFragmentSubcomponentBuilder();
                }
            };
            sectionsFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.SectionsFragmentBindingModule.SectionsFragmentSubcomponent.Builder createBuilder() {
                    return new SectionsFragmentSubcomponentBuilder();
                }
            };
            articleListFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.ArticleListFragmentBindingModule.ArticleListFragmentSubcomponent.Builder createBuilder() {
                    return new ArticleListFragmentSubcomponentBuilder();
                }
            };
            contactUsFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.ContactUsFragmentBindingModule.ContactUsFragmentSubcomponent.Builder createBuilder() {
                    return new ContactUsFragmentSubcomponentBuilder();
                }
            };
            searchFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.SearchFragmentBindingModule.SearchFragmentSubcomponent.Builder createBuilder() {
                    return new SearchFragmentSubcomponentBuilder();
                }
            };
            searchResultsFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.SearchResultsFragmentBindingModule.SearchResultsFragmentSubcomponent.Builder createBuilder() {
                    return new SearchResultsFragmentSubcomponentBuilder();
                }
            };
            requestsFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.RequestsFragmentBindingModule.RequestsFragmentSubcomponent.Builder createBuilder() {
                    return new RequestsFragmentSubcomponentBuilder();
                }
            };
            helpCentreActivity = builder.helpCentreActivity;
        }

        @Override
        public void inject(HelpCentreActivity activity) {
            injectHelpCentreActivity(activity);
        }

        private HelpCentreActivity injectHelpCentreActivity(HelpCentreActivity activity) {
            // A new dispatching injector and map are created for each activity injection; nothing
            // is shared between two HelpCentreActivity instances.
            com.norrarex.zendeskportal.ui.HelpCentreActivity_MembersInjector.injectFragmentInjector(activity, fragmentInjector());
            com.norrarex.zendeskportal.ui.HelpCentreActivity_MembersInjector.injectZendeskHelper(activity,
                    AppComponentImpl.this.zendeskHelper());
            return activity;
        }
    }
}

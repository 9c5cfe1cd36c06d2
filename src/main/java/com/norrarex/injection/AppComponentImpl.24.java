package com.norrarex.injection;

import android.app.Application;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import javax.inject.Provider;

/**
 * Holds the application, the module instances read by the nested builders and subcomponents, and
 * providers for several subcomponent builders. Nested classes are inner classes and read these
 * fields directly.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<com.norrarex.norrarex.activitymodules.OrderingPartnerModule.OrderingPartnerActivitySubcomponent.OrderingPartnerActivitySubcomponentBuilder> orderingPartnerProvider;

    private Provider<com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.QrCodeRedemptionActivitySubcomponentBuilder> qrCodeRedemptionProvider;

    private Provider<com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivityBuilder;

    private com.norrarex.norrarex.app.di.AppModule appModule;

    private Application application;

    private com.norrarex.norrarex.app.di.IoModule storageModule;

    /**
     * Inner, non-static class, so its nested builders and subcomponents can reach both its own
     * members and the AppComponentImpl fields such as appModule and storageModule. Each one can
     * only be created through an enclosing instance.
     */
    private final class ActivitySubcomponentBuilders implements com.norrarex.norrarex.app.di.ModalActivityModule.Subcomponent {
        private com.norrarex.norrarex.ui.di.ModalActivityUiModule fragmentModule;

        private Provider<com.norrarex.norrarex.app.di.UserInfoFragmentModule.Subcomponent.Builder> cardsBuilder;

        private Provider<com.norrarex.norrarex.app.di.MyAccountFragmentModule.Subcomponent.Builder> menuBuilder;

        private final class CardSubcomponentBuilder extends com.norrarex.norrarex.app.di.MyAccountFragmentModule.Subcomponent.Builder {
            private com.norrarex.norrarex.ui.di.MyAccountModule module;

            private com.norrarex.norrarex.ui.fragments.MyAccountFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.MyAccountFragmentModule.Subcomponent buildSubcomponent() {
                // The default module is assigned before the fragment check. A build that fails for
                // a missing fragment still leaves this module on the builder, and a later build
                // after seedInstance reuses that same module.
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.MyAccountModule();
                }
                // The fragment can only come from seedInstance. Without it the build fails with
                // IllegalStateException, and the message carries the fragment's canonical class
                // name.
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.MyAccountFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.CardSubcomponentImpl(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.MyAccountFragment fragment) {
                // Preconditions.checkNotNull throws NullPointerException on null, so this method
                // never stores null. A null fragment at build time means seedInstance was never
                // called.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class CardSubcomponentImpl implements com.norrarex.norrarex.app.di.MyAccountFragmentModule.Subcomponent {
            private com.norrarex.norrarex.ui.di.MyAccountModule module;

            private com.norrarex.norrarex.ui.fragments.MyAccountFragment fragment;

            /**
             * Takes the builder's module and fragment references once, at construction. Re-seeding
             * the builder afterwards does not change a subcomponent that is already built. Two
             * builds from one builder share the same module instance.
             */
            private CardSubcomponentImpl(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.CardSubcomponentBuilder abuilder) {
                initialize(abuilder);
            }

            private com.norrarex.norrarex.ui.fragments.FragmentLifecycle accountView() {
                return com.norrarex.norrarex.ui.di.MyAccountLifecycleFactory.provideManageAccountLifecycle(module, fragment);
            }

            private com.norrarex.norrarex.presentation.account.AccountContract.View accountFragmentView() {
                return com.norrarex.norrarex.ui.di.MyAccountViewFactory.provideAccountView(module, fragment);
            }

            private com.norrarex.norrarex.presentation.account.AccountContract.Presenter accountPresenter() {
                // Every call builds a new presenter, along with a new lifecycle object and a new
                // view wrapper from the factories. Nothing here caches them, so injecting the same
                // fragment twice gives it a second, separate presenter.
                return com.norrarex.norrarex.ui.di.MyAccountPresenterFactory.provideAccountPresenter(module, accountView(), accountFragmentView(), provideSettingsStore(), com.norrarex.norrarex.app.di.IoModuleAccountFactory.createChecked(storageModule), provideLocation(), provideSession());
            }

            private com.norrarex.norrarex.presentation.payment.PaymentContract.View paymentView() {
                return com.norrarex.norrarex.ui.di.ManageAccountPaymentViewFactory.provideManageAccountPaymentView(module, fragment);
            }

            private com.norrarex.norrarex.presentation.payment.PaymentContract.Presenter paymentPresenter() {
                // Calls accountView() again rather than reusing the lifecycle object passed to the
                // account presenter. The lifecycle factory therefore runs once per presenter, and
                // each presenter receives the result of its own call.
                return com.norrarex.norrarex.ui.di.ManageAccountPaymentPresenterFactory.providePresenter(module, accountView(), paymentView(), createCardRepository(), provideLocation(), cacheManager(), resourceUtils());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.CardSubcomponentBuilder abuilder) {
                this.module = abuilder.module;
                this.fragment = abuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.MyAccountFragment arg0) {
                injectMyAccountFragment(arg0);
            }

            /**
             * Sets every member of the given fragment and returns that same instance. Each setter
             * call builds its argument at this point.
             */
            private com.norrarex.norrarex.ui.fragments.MyAccountFragment injectMyAccountFragment(com.norrarex.norrarex.ui.fragments.MyAccountFragment instance) {
                // The account presenter is built before the payment presenter. Both are built from
                // the same module and fragment, and every setter runs against the instance passed
                // to inject, in this order.
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setPreferences(instance, accountPresenter());
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setVoucher(instance, paymentPresenter());
                // The app config is created from appModule on each injection. It is not shared
                // through any field of this subcomponent.
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setSettings(instance, com.norrarex.norrarex.app.di.AppConfigFactory.createAppConfig(appModule));
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setSession(instance, provideSession());
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setLogger(instance, provideLogger());
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setUser(instance, cacheManager());
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setUtils(instance, resourceUtils());
                return instance;
            }
        }

        private final class WalletSubcomponent implements com.norrarex.norrarex.app.di.StudentVerificationFragmentModule.Subcomponent {
            private com.norrarex.norrarex.ui.di.StudentVerificationModule module;

            private com.norrarex.norrarex.ui.fragments.StudentVerificationFragment fragment;

            private WalletSubcomponent(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.WalletSubcomponentBuilder cbuilder) {
                initialize(cbuilder);
            }

            private com.norrarex.norrarex.presentation.verification.StudentVerificationContract.View viewFragment() {
                return com.norrarex.norrarex.ui.di.StudentVerificationViewFactory.provideView(module, fragment);
            }

            private com.norrarex.norrarex.presentation.verification.StudentVerificationPresenter presenter() {
                // The ActivitySubcomponentBuilders.this qualifier binds provideCardObservable to
                // the enclosing ActivitySubcomponentBuilders instance. A new presenter, with a new
                // view wrapper, is created on every call.
                return new com.norrarex.norrarex.presentation.verification.StudentVerificationPresenter(viewFragment(), ActivitySubcomponentBuilders.this.provideCardObservable(), provideVerificationRepository(), provideSettingsStore(), cacheManager(), provideCardRepository());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.WalletSubcomponentBuilder cbuilder) {
                this.module = cbuilder.module;
                this.fragment = cbuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.StudentVerificationFragment arg0) {
                injectStudentVerificationFragment(arg0);
            }

            private com.norrarex.norrarex.ui.fragments.StudentVerificationFragment injectStudentVerificationFragment(com.norrarex.norrarex.ui.fragments.StudentVerificationFragment instance) {
                // The presenter is built first, so its view wrapper is created from this
                // subcomponent's fragment before the utils are set.
                com.norrarex.norrarex.ui.fragments.StudentVerificationFragmentMembersInjector.setPresenter(instance, presenter());
                com.norrarex.norrarex.ui.fragments.StudentVerificationFragmentMembersInjector.setUtils(instance, resourceUtils());
                return instance;
            }
        }

        private final class WalletSubcomponentBuilder extends com.norrarex.norrarex.app.di.StudentVerificationFragmentModule.Subcomponent.Builder {
            private com.norrarex.norrarex.ui.di.StudentVerificationModule module;

            private com.norrarex.norrarex.ui.fragments.StudentVerificationFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.StudentVerificationFragmentModule.Subcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.StudentVerificationModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.StudentVerificationFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.WalletSubcomponent(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.StudentVerificationFragment fragment) {
                // NullPointerException on null, so only a missing seedInstance call reaches the
                // IllegalStateException in buildSubcomponent.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class OfferDetailSubcomponent implements com.norrarex.norrarex.app.di.LinkCardFragmentModule.Subcomponent {
            private com.norrarex.norrarex.ui.di.LinkCardModule module;

            private com.norrarex.norrarex.ui.fragments.LinkCardFragment fragment;

            private OfferDetailSubcomponent(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.OfferDetailSubcomponentBuilder gbuilder) {
                initialize(gbuilder);
            }

            private com.norrarex.norrarex.presentation.linkcard.LinkCardContract.View viewFragment() {
                return com.norrarex.norrarex.ui.di.LinkCardViewFactory.provideFragmentView(module, fragment);
            }

            private com.norrarex.norrarex.presentation.linkcard.LinkCardPresenter presenter() {
                // Built with its constructor directly rather than through a module factory.
                // Argument order must follow the LinkCardPresenter constructor, and appModule and
                // storageModule are read from AppComponentImpl at call time.
                return new com.norrarex.norrarex.presentation.linkcard.LinkCardPresenter(viewFragment(), ActivitySubcomponentBuilders.this.provideCardObservable(), createSessionManager(), com.norrarex.norrarex.app.di.IoModuleLinkCardFactory.createChecked(storageModule), provideSettingsStore(), provideRepository(), cacheManager(), com.norrarex.norrarex.app.di.AppConfigFactory.createAppConfig(appModule));
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.OfferDetailSubcomponentBuilder gbuilder) {
                this.module = gbuilder.module;
                this.fragment = gbuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.LinkCardFragment arg0) {
                injectLinkCardFragment(arg0);
            }

            private com.norrarex.norrarex.ui.fragments.LinkCardFragment injectLinkCardFragment(com.norrarex.norrarex.ui.fragments.LinkCardFragment instance) {
                com.norrarex.norrarex.ui.fragments.PromptMembersInjector.setDependency(instance, provideSettingsApi());
                // presenter() runs here, at inject time, so the LinkCardPresenter constructor sees
                // this fragment's view wrapper. It does not see one from an earlier injection.
                com.norrarex.norrarex.ui.fragments.PromptMembersInjector.setAppNavigator(instance, presenter());
                return instance;
            }
        }

        private final class OfferDetailSubcomponentBuilder extends com.norrarex.norrarex.app.di.LinkCardFragmentModule.Subcomponent.Builder {
            private com.norrarex.norrarex.ui.di.LinkCardModule module;

            private com.norrarex.norrarex.ui.fragments.LinkCardFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.LinkCardFragmentModule.Subcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.LinkCardModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.LinkCardFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.OfferDetailSubcomponent(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.LinkCardFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class HomeSubcomponent implements com.norrarex.norrarex.app.di.UserInfoFragmentModule.Subcomponent {
            private com.norrarex.norrarex.ui.di.UserInfoModule module;

            private com.norrarex.norrarex.ui.fragments.UserInfoFragment fragment;

            private HomeSubcomponent(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.HomeSubcomponentBuilder ebuilder) {
                initialize(ebuilder);
            }

            private com.norrarex.norrarex.presentation.userinfo.UserInfoContract.Presenter presenter() {
                // The fragment is passed straight to the presenter factory without a separate view
                // wrapper. A new presenter results from each call.
                return com.norrarex.norrarex.ui.di.UserInfoPresenterFactory.providePresenter(module, fragment, provideSettingsStore());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.HomeSubcomponentBuilder ebuilder) {
                this.module = ebuilder.module;
                this.fragment = ebuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.UserInfoFragment arg0) {
                injectUserInfoFragment(arg0);
            }

            private com.norrarex.norrarex.ui.fragments.UserInfoFragment injectUserInfoFragment(com.norrarex.norrarex.ui.fragments.UserInfoFragment instance) {
                com.norrarex.norrarex.ui.fragments.UserInfoFragmentMembersInjector.setPresenter(instance, presenter());
                return instance;
            }
        }

        private final class HomeSubcomponentBuilder extends com.norrarex.norrarex.app.di.UserInfoFragmentModule.Subcomponent.Builder {
            private com.norrarex.norrarex.ui.di.UserInfoModule module;

            private com.norrarex.norrarex.ui.fragments.UserInfoFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.UserInfoFragmentModule.Subcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.UserInfoModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.UserInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.HomeSubcomponent(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.UserInfoFragment fragment) {
                // Rejects null immediately. The stored fragment is what HomeSubcomponent later
                // hands to the presenter factory.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class ProfileSubcomponentBuilder extends com.norrarex.norrarex.app.di.ChangePasswordFragmentModule.Subcomponent.Builder {
            private com.norrarex.norrarex.ui.di.ChangePasswordModule module;

            private com.norrarex.norrarex.ui.fragments.ChangePasswordFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.ChangePasswordFragmentModule.Subcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.ChangePasswordModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.ChangePasswordFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.ProfileSubcomponent(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.ChangePasswordFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class ProfileSubcomponent implements com.norrarex.norrarex.app.di.ChangePasswordFragmentModule.Subcomponent {
            private com.norrarex.norrarex.ui.di.ChangePasswordModule module;

            private com.norrarex.norrarex.ui.fragments.ChangePasswordFragment fragment;

            private ProfileSubcomponent(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.ProfileSubcomponentBuilder fbuilder) {
                initialize(fbuilder);
            }

            private com.norrarex.norrarex.ui.fragments.FragmentLifecycle viewFragment() {
                return com.norrarex.norrarex.ui.di.ChangePasswordLifecycleFactory.provideLifecycleProvider(module, fragment);
            }

            private com.norrarex.norrarex.presentation.password.ChangePasswordContract.View view() {
                return com.norrarex.norrarex.ui.di.ChangePasswordViewFactory.provideView(module, fragment);
            }

            private com.norrarex.norrarex.presentation.password.ChangePasswordContract.Presenter presenter() {
                // Passes this subcomponent's lifecycle and view objects and reads storageModule
                // from AppComponentImpl. Each call yields a new presenter.
                return com.norrarex.norrarex.ui.di.ChangePasswordPresenterFactory.providePresenter(module, viewFragment(), view(), com.norrarex.norrarex.app.di.IoModulePasswordFactory.createChecked(storageModule), provideLocation());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.ProfileSubcomponentBuilder fbuilder) {
                this.module = fbuilder.module;
                this.fragment = fbuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.ChangePasswordFragment arg0) {
                injectChangePasswordFragment(arg0);
            }

            private com.norrarex.norrarex.ui.fragments.ChangePasswordFragment injectChangePasswordFragment(com.norrarex.norrarex.ui.fragments.ChangePasswordFragment instance) {
                // The presenter is set before the second member. Each inject call creates a new
                // presenter.
                com.norrarex.norrarex.ui.fragments.ChangePasswordMembersInjector.setPresenter(instance, presenter());
                com.norrarex.norrarex.ui.fragments.ChangePasswordMembersInjector.setAppNavigator(instance, provideSettingsApi());
                return instance;
            }
        }

        private final class ModalSubcomponentBuilder extends com.norrarex.norrarex.app.di.RetailerBannersFragmentModule.Subcomponent.Builder {
            /**
             * Holds the RetailerBannersModule despite its name. bannerView() passes it as the
             * first argument to the view factory, ahead of the fragment.
             */
            private com.norrarex.norrarex.ui.di.RetailerBannersModule view;

            private com.norrarex.norrarex.ui.fragments.RetailerBannersFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.RetailerBannersFragmentModule.Subcomponent buildSubcomponent() {
                if (view == null) {
                    this.view = new com.norrarex.norrarex.ui.di.RetailerBannersModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.RetailerBannersFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.ModalSubcomponent(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.RetailerBannersFragment fragment) {
                // Rejects null immediately. The stored fragment is later paired with the module
                // field named view.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class ModalSubcomponent implements com.norrarex.norrarex.app.di.RetailerBannersFragmentModule.Subcomponent {
            private com.norrarex.norrarex.ui.di.RetailerBannersModule view;

            private com.norrarex.norrarex.ui.fragments.RetailerBannersFragment fragment;

            private ModalSubcomponent(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.ModalSubcomponentBuilder ibuilder) {
                initialize(ibuilder);
            }

            private com.norrarex.norrarex.presentation.banners.RetailerBannersContract.View bannerView() {
                // The module goes first and the fragment second. Both are the references copied
                // from the builder when this subcomponent was constructed.
                return com.norrarex.norrarex.ui.di.RetailerBannersViewFactory.proxyProvideView(view, fragment);
            }

            private com.norrarex.norrarex.presentation.banners.RetailerBannersPresenter bannerPresenter() {
                // The presenter is created per call with a new view wrapper. The card observable
                // comes from the enclosing ActivitySubcomponentBuilders instance.
                return new com.norrarex.norrarex.presentation.banners.RetailerBannersPresenter(bannerView(), ActivitySubcomponentBuilders.this.provideCardObservable(), createPaymentRepository());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.ModalSubcomponentBuilder ibuilder) {
                this.view = ibuilder.view;
                this.fragment = ibuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.RetailerBannersFragment arg0) {
                injectRetailerBannersFragment(arg0);
            }

            private com.norrarex.norrarex.ui.fragments.RetailerBannersFragment injectRetailerBannersFragment(com.norrarex.norrarex.ui.fragments.RetailerBannersFragment instance) {
                com.norrarex.norrarex.ui.fragments.RetailerBannersFragmentMembersInjector.setPresenter(instance, bannerPresenter());
                com.norrarex.norrarex.ui.fragments.RetailerBannersFragmentMembersInjector.setAppConfigService(instance, com.norrarex.norrarex.app.di.AppConfigFactory.createAppConfig(appModule));
                return instance;
            }
        }

        private final class OptionsSubcomponent implements com.norrarex.norrarex.app.di.OptionsFragmentModule.Subcomponent {
            private com.norrarex.norrarex.ui.di.OptionsModule module;

            private com.norrarex.norrarex.ui.fragments.OptionsFragment fragment;

            private OptionsSubcomponent(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.OptionsSubcomponentBuilder cbuilder) {
                initialize(cbuilder);
            }

            private com.norrarex.norrarex.ui.fragments.FragmentLifecycle lifecycle() {
                return com.norrarex.norrarex.ui.di.OptionsLifecycleFactory.provideLifecycle(module, fragment);
            }

            private com.norrarex.norrarex.presentation.options.OptionsContract.View view() {
                return com.norrarex.norrarex.ui.di.OptionsViewFactory.provideView(module, fragment);
            }

            private com.norrarex.norrarex.presentation.options.OptionsContract.Presenter presenter() {
                // The lifecycle and view objects are both built from the same module and fragment,
                // and each call creates new ones.
                return com.norrarex.norrarex.ui.di.OptionsPresenterFactory.providePresenter(module, lifecycle(), view(), provideSettingsStore(), provideLocation());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.OptionsSubcomponentBuilder cbuilder) {
                this.module = cbuilder.module;
                this.fragment = cbuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.OptionsFragment arg0) {
                injectOptionsFragment(arg0);
            }

            private com.norrarex.norrarex.ui.fragments.OptionsFragment injectOptionsFragment(com.norrarex.norrarex.ui.fragments.OptionsFragment instance) {
                com.norrarex.norrarex.ui.fragments.OptionsFragmentMembersInjector.setPresenter(instance, presenter());
                return instance;
            }
        }

        private final class OptionsSubcomponentBuilder extends com.norrarex.norrarex.app.di.OptionsFragmentModule.Subcomponent.Builder {
            private com.norrarex.norrarex.ui.di.OptionsModule module;

            private com.norrarex.norrarex.ui.fragments.OptionsFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.OptionsFragmentModule.Subcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.OptionsModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.OptionsFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.OptionsSubcomponent(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.OptionsFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class DetailsSubcomponent implements com.norrarex.norrarex.app.di.DetailsFragmentModule.Subcomponent {
            private com.norrarex.norrarex.ui.di.DetailsModule module;

            private com.norrarex.norrarex.ui.fragments.DetailsFragment fragment;

            private DetailsSubcomponent(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.DetailsSubcomponentBuilder kbuilder) {
                initialize(kbuilder);
            }

            private com.norrarex.norrarex.presentation.details.DetailsContract.Presenter presenter() {
                // Uses the fragment itself as the view argument. The session manager and account
                // repository come from the enclosing classes.
                return com.norrarex.norrarex.ui.di.DetailsPresenterFactory.providePresenter(module, fragment, createSessionManager(), provideAccountRepository());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.DetailsSubcomponentBuilder kbuilder) {
                this.module = kbuilder.module;
                this.fragment = kbuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.DetailsFragment arg0) {
                injectDetailsFragment(arg0);
            }

            private com.norrarex.norrarex.ui.fragments.DetailsFragment injectDetailsFragment(com.norrarex.norrarex.ui.fragments.DetailsFragment instance) {
                com.norrarex.norrarex.ui.fragments.DetailsFragmentMembersInjector.setPresenter(instance, presenter());
                return instance;
            }
        }

        private final class DetailsSubcomponentBuilder extends com.norrarex.norrarex.app.di.DetailsFragmentModule.Subcomponent.Builder {
            private com.norrarex.norrarex.ui.di.DetailsModule module;

            private com.norrarex.norrarex.ui.fragments.DetailsFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.DetailsFragmentModule.Subcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.DetailsModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.DetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ActivitySubcomponentBuilders.DetailsSubcomponent(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.DetailsFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * A builder for the DetailedOfferAlligatorActivity subcomponent. It defaults the module when
     * none was set and requires the activity from seedInstance.
     */
    private final class DetailedOfferActivityBuilder extends com.norrarex.norrarex.ui.di.DetailedOfferBindingModule.DetailedOfferSubcomponent.DetailedOfferSubcomponentBuilder {
        private com.norrarex.norrarex.ui.di.DetailedOfferModule module;

        private DetailedOfferAlligatorActivity activity;

        @java.lang.Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        /**
         * The module is defaulted before the activity check, so a failed build still leaves a
         * module on this builder for the next attempt.
         */
        public com.norrarex.norrarex.ui.di.DetailedOfferBindingModule.DetailedOfferSubcomponent buildSubcomponent() {
            if (module == null) {
                this.module = new com.norrarex.norrarex.ui.di.DetailedOfferModule();
            }
            if (activity == null) {
                throw new java.lang.IllegalStateException(DetailedOfferAlligatorActivity.class.getCanonicalName() + " must be set");
            }
            return new com.norrarex.injection.AppComponentImpl.DetailedOfferActivitySubcomponentImpl(this);
        }

        @java.lang.Override
        public void seedInstance(DetailedOfferAlligatorActivity detailedOfferAlligatorActivity) {
            // A null activity is rejected here with NullPointerException, so the later
            // IllegalStateException only covers a missing seedInstance call.
            this.activity = dagger.internal.Preconditions.checkNotNull(detailedOfferAlligatorActivity);
        }
    }

    private final class InjectorSubcomponentImpl implements com.norrarex.norrarex.app.di.ModalDialogModule.Subcomponent {
        /**
         * Nothing is copied from the builder. Every value this subcomponent injects comes from
         * methods of the enclosing AppComponentImpl.
         */
        private InjectorSubcomponentImpl(InjectorSubcomponentBuilder injectorSubcomponentBuilder) {
        }

        @java.lang.Override
        public void inject(com.norrarex.norrarex.injection.ModalDialogFragment arg0) {
            injectModalDialogFragment(arg0);
        }

        private com.norrarex.norrarex.injection.ModalDialogFragment injectModalDialogFragment(com.norrarex.norrarex.injection.ModalDialogFragment instance) {
            // The same cacheManager() method also feeds the Braze receiver and several fragments
            // above.
            com.norrarex.norrarex.dialogs.modal.ModalDialogFragmentMembersInjector.setPreference(instance, cacheManager());
            com.norrarex.norrarex.dialogs.modal.ModalDialogFragmentMembersInjector.setUtils(instance, resourceUtils());
            return instance;
        }
    }

    private final class HelpCentreSubcomponentBuilder extends com.norrarex.zendeskportal.di.HelpCentreModule.HelpCentreActivitySubcomponent.HelpCentreActivitySubcomponentBuilder {
        private HelpCentreActivity helpCentreActivity;

        @java.lang.Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.zendeskportal.di.HelpCentreModule.HelpCentreActivitySubcomponent buildSubcomponent() {
            // There is no module to default here. The seeded activity is the only requirement, and
            // a build without it fails with IllegalStateException.
            if (helpCentreActivity == null) {
                throw new java.lang.IllegalStateException(HelpCentreActivity.class.getCanonicalName() + " must be set");
            }
            return new com.norrarex.injection.AppComponentImpl.HelpCentreSubcomponentImpl(this);
        }

        @java.lang.Override
        public void seedInstance(HelpCentreActivity helpCentreActivity) {
            this.helpCentreActivity = dagger.internal.Preconditions.checkNotNull(helpCentreActivity);
        }
    }

    private final class BrazeReceiverSubcomponentBuilder extends com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent.Builder {
        private BrazeMessagingReceiver receiver;

        @java.lang.Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent buildSubcomponent() {
            if (receiver == null) {
                throw new java.lang.IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            }
            return new com.norrarex.injection.AppComponentImpl.BrazeReceiverSubcomponentImpl(this);
        }

        @java.lang.Override
        public void seedInstance(BrazeMessagingReceiver brazeMessagingReceiver) {
            this.receiver = dagger.internal.Preconditions.checkNotNull(brazeMessagingReceiver);
        }
    }

    private final class BrazeReceiverSubcomponentImpl implements com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent {
        /**
         * Nothing is copied from the builder; the seeded receiver is only checked for null at
         * build time. The injected value comes from cacheManager() on AppComponentImpl.
         */
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder brazeReceiverSubcomponentBuilder) {
        }

        @java.lang.Override
        public void inject(BrazeMessagingReceiver arg0) {
            injectBrazeMessagingReceiver(arg0);
        }

        private BrazeMessagingReceiver injectBrazeMessagingReceiver(BrazeMessagingReceiver instance) {
            // The analytics member receives the result of cacheManager(). Nothing else is set on
            // the receiver.
            com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector.injectAnalytics(instance, cacheManager());
            return instance;
        }
    }

    private final class SignupSubcomponentBuilder extends com.norrarex.signuplogin.signup.SignedUpDialogModule.SignedUpDialogSubcomponent.Builder {
        private com.norrarex.signuplogin.signup.SignedUpDialog signupActivity;

        @java.lang.Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.signuplogin.signup.SignedUpDialogModule.SignedUpDialogSubcomponent buildSubcomponent() {
            // The field keeps its name but holds a SignedUpDialog. A build fails until
            // seedInstance has supplied one.
            if (signupActivity == null) {
                throw new java.lang.IllegalStateException(com.norrarex.signuplogin.signup.SignedUpDialog.class.getCanonicalName() + " must be set");
            }
            return new com.norrarex.injection.AppComponentImpl.SignupSubcomponentImpl(this);
        }

        @java.lang.Override
        public void seedInstance(com.norrarex.signuplogin.signup.SignedUpDialog signupView) {
            this.signupActivity = dagger.internal.Preconditions.checkNotNull(signupView);
        }
    }

    private final class AppUpdateSubcomponentBuilder extends com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder {
        private com.norrarex.appupdate.ui.UpdateAppDialogFragment activity;

        @java.lang.Override
        public dagger.android.AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent buildSubcomponent() {
            // Holds an UpdateAppDialogFragment despite its name. It must be seeded before
            // building, or IllegalStateException is thrown.
            if (activity == null) {
                throw new java.lang.IllegalStateException(com.norrarex.appupdate.ui.UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new com.norrarex.injection.AppComponentImpl.AppUpdateSubcomponentImpl(this);
        }

        @java.lang.Override
        public void seedInstance(com.norrarex.appupdate.ui.UpdateAppDialogFragment updateAppDialogFragment) {
            this.activity = dagger.internal.Preconditions.checkNotNull(updateAppDialogFragment);
        }
    }
}

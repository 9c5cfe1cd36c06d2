package com.norrarex.injection;

import android.app.Application;
import com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.signuplogin.signup.TermsActivityBindingModule;
import com.norrarex.norrarex.activitymodules.BgFragmentInjectorModule;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule;
import com.norrarex.norrarex.ui.di.FragmentPresenterModule2;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.zendeskportal.article.ArticleListContract;
import com.norrarex.zendeskportal.articles.ArticlesContract;
import com.norrarex.zendeskportal.di.AttachmentFragmentInjectorModule;
import com.norrarex.zendeskportal.di.ArticleFragmentInjectorModule;
import com.norrarex.zendeskportal.di.ArticleListFragmentInjectorModule;
import com.norrarex.zendeskportal.di.ChatFragmentInjectorModule;
import com.norrarex.zendeskportal.di.FeedbackFragmentInjectorModule;
import com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule;
import com.norrarex.zendeskportal.di.HelpCentreActivityModule;
import com.norrarex.zendeskportal.di.HelpCentreActivityModuleFactory;
import com.norrarex.zendeskportal.di.HelpCentreActivityViewFactory;
import com.norrarex.zendeskportal.di.HelpCentreFragmentPresenterFactory;
import com.norrarex.zendeskportal.di.HelpCentreModule;
import com.norrarex.zendeskportal.di.HelpCentreModule2;
import com.norrarex.zendeskportal.di.HelpCentreNavigatorFactory;
import com.norrarex.zendeskportal.di.HelpCentreServiceActivityModuleFactory;
import com.norrarex.zendeskportal.di.HelpCentreServiceFactory;
import com.norrarex.zendeskportal.di.HelpCentreServiceFragmentModule;
import com.norrarex.zendeskportal.di.HelpCentreServicePresenterFactory;
import com.norrarex.zendeskportal.di.HelpFragmentInjectorModule;
import com.norrarex.zendeskportal.di.ProvideHelpCentreNavigatorFactory;
import com.norrarex.zendeskportal.di.ProvideSettingsFactory;
import com.norrarex.zendeskportal.di.ProvideSettingsServiceFactory;
import com.norrarex.zendeskportal.di.RequestFragmentInjectorModule;
import com.norrarex.zendeskportal.di.SettingsFragmentInjectorModule;
import com.norrarex.zendeskportal.di.SharedPreferenceModule;
import com.norrarex.zendeskportal.di.SharedPreferenceModulePresenterFactory;
import com.norrarex.zendeskportal.di.SharedPreferenceModuleViewFactory;
import com.norrarex.zendeskportal.di.TicketFragmentInjectorModule;
import com.norrarex.zendeskportal.di.TicketNavigatorFactory;
import com.norrarex.zendeskportal.di.TicketServiceFactory;
import com.norrarex.zendeskportal.di.TicketServiceModule;
import com.norrarex.zendeskportal.di.ZendeskRequestActivityModuleFactory;
import com.norrarex.zendeskportal.di.ZendeskRequestFragmentModule;
import com.norrarex.zendeskportal.di.ZendeskRequestFragmentModuleOld;
import com.norrarex.zendeskportal.di.ZendeskRequestInterfaceActivityModuleFactory;
import com.norrarex.zendeskportal.di.ZendeskRequestInterfaceModule;
import com.norrarex.zendeskportal.di.ZendeskRequestInterfacePresenterFactory;
import com.norrarex.zendeskportal.di.ZendeskRequestInterfaceRequestViewFactory;
import com.norrarex.zendeskportal.di.ZendeskRequestInterfaceViewFactory;
import com.norrarex.zendeskportal.di.ZendeskRequestPresenterFactory;
import com.norrarex.zendeskportal.di.ZendeskRequestViewFactory;
import com.norrarex.zendeskportal.request.RequestContract;
import com.norrarex.zendeskportal.requests.RequestsContract;
import com.norrarex.zendeskportal.search.SearchContract;
import com.norrarex.zendeskportal.sections.SectionsContract;
import com.norrarex.zendeskportal.support.SupportContract;
import com.norrarex.zendeskportal.ui.ArticleFragment_MembersInjector;
import com.norrarex.zendeskportal.ui.ArticleListFragment;
import com.norrarex.zendeskportal.ui.ArticleListFragment_MembersInjector;
import com.norrarex.zendeskportal.ui.AttachmentCallback;
import com.norrarex.zendeskportal.ui.CreateTicketFragment;
import com.norrarex.zendeskportal.ui.DetailedArticleFragment;
import com.norrarex.zendeskportal.ui.DetailedArticleFragment_MembersInjector;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;
import com.norrarex.zendeskportal.ui.HelpCentreFragment;
import com.norrarex.zendeskportal.ui.HelpCentreFragmentMembersInjector;
import com.norrarex.zendeskportal.ui.HelpCentreFragment_MembersInjector;
import com.norrarex.zendeskportal.ui.HelpfulOptionsDialogFragment;
import com.norrarex.zendeskportal.ui.RequestCallback;
import com.norrarex.zendeskportal.ui.RequestFragmentMembersInjector;
import com.norrarex.zendeskportal.ui.SearchArticlesFragment;
import com.norrarex.zendeskportal.ui.SectionsFragment;
import com.norrarex.zendeskportal.ui.SectionsFragmentMembersInjector;
import com.norrarex.zendeskportal.ui.SupportFragment_MembersInjector;
import com.norrarex.zendeskportal.ui.TagView;
import com.norrarex.zendeskportal.ui.TicketListFragment;
import com.norrarex.zendeskportal.ui.TicketListFragment_MembersInjector;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;
import com.norrarex.zendeskportal.vote.VoteContract;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root component of the object graph. Every nested builder and subcomponent is a non-static inner
 * class, so each is tied to one instance of this class. They reach shared providers such as
 * cacheManager(), resourceUtils() and provideSession() through AppComponentImpl.this.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<TermsActivityBindingModule.TermsActivitySubcomponent.Builder> termsSubcomponentBuilderProvider;

    private AppModule appModule;

    private Application application;

    private final class AppUpdateSubcomponentBuilder extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder {
        private UpdateAppDialogFragment activity;

        /**
         * The AndroidInjector entry point delegates to build, so both paths run the same null
         * checks and module defaulting. This holds for every builder below.
         */
        @Override
        public AndroidInjector build2() {
            return build();
        }

        public UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
            // A missing fragment fails here at build time rather than later during injection. The
            // message carries the canonical class name so the failing binding shows in the stack
            // trace.
            if (activity == null) {
                throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new AppUpdateSubcomponentImpl(this);
        }

        @Override
        public void setActivity(UpdateAppDialogFragment activity) {
            // Preconditions.checkNotNull throws at once on null, so this field is never set to
            // null. The null check in build only catches a setter that was never called.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class FragmentSubcomponentBuilder extends BgFragmentInjectorModule.BgFragmentSubcomponent.BgFragmentSubcomponentBuilder {
        private FragmentPresenterModule2 module;

        private CardDetailFragment activity;

        @Override
        public AndroidInjector build2() {
            return build();
        }

        public BgFragmentInjectorModule.BgFragmentSubcomponent build() {
            // module has no setter in this builder and the field is private, so this branch always
            // runs. Each built subcomponent gets its own new FragmentPresenterModule2.
            if (module == null) {
                module = new FragmentPresenterModule2();
            }
            if (activity == null) {
                throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
            }
            return new OfferListFragmentImpl(this);
        }

        @Override
        public void seedFragment(CardDetailFragment activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private final class BrazeReceiverSubcomponentImpl implements BrazeReceiverModule.BrazeSubcomponent {
        /**
         * The builder is accepted but nothing is read from it. The receiver checked in build is
         * not kept; the instance to fill arrives through inject.
         */
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BrazeMessagingReceiver receiver) {
            injectReceiver(receiver);
        }

        /**
         * Only the analytics member is set. Its value is fetched from the root component on every
         * call, so each receiver is filled independently.
         */
        private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver receiver) {
            BrazeMessagingReceiverInjector.injectAnalytics(receiver, AppComponentImpl.this.cacheManager());
            return receiver;
        }
    }

    private final class BrazeReceiverSubcomponentBuilder extends BrazeReceiverModule.BrazeSubcomponent.Builder {
        private BrazeMessagingReceiver receiver;

        @Override
        public AndroidInjector build2() {
            return build();
        }

        public BrazeReceiverModule.BrazeSubcomponent build() {
            // There is no module to default here; the receiver is the only required input.
            if (receiver == null) {
                throw new IllegalStateException(BrazeMessagingReceiver.class.getCanonicalName() + " must be set");
            }
            return new BrazeReceiverSubcomponentImpl(this);
        }

        @Override
        public void setReceiver(BrazeMessagingReceiver receiver) {
            this.receiver = Preconditions.checkNotNull(receiver);
        }
    }

    private final class LoyaltySummarySubcomponentBuilder extends LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder {
        private LoyaltySummaryActivity loyaltySummaryActivity;

        @Override
        public AndroidInjector build2() {
            return build();
        }

        public LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent build() {
            // The activity is the only required input. build throws if setActivity was never
            // called.
            if (loyaltySummaryActivity == null) {
                throw new IllegalStateException(LoyaltySummaryActivity.class.getCanonicalName() + " must be set");
            }
            return new LoyaltySummarySubcomponentImpl(this);
        }

        @Override
        public void setActivity(LoyaltySummaryActivity activity) {
            this.loyaltySummaryActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Parent subcomponent for the help-centre activity. Every nested fragment subcomponent passes
     * HelpCentreSubcomponentImpl.this.helpCentreActivity to its module factory inside a provide
     * method. The activity is therefore read each time a fragment is injected, not when that
     * fragment's subcomponent is built.
     */
    private final class HelpCentreSubcomponentImpl implements HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent {
        private HelpCentreActivity helpCentreActivity;

        private final class HelpCentreDetailSubcomponentImpl implements SettingsFragmentInjectorModule.SettingsFragmentSubcomponent {
            private ZendeskRequestFragmentModuleOld module;

            private CreateTicketFragment view;

            /**
             * Fields are copied out of the builder once. Later changes to the builder do not reach
             * an already built subcomponent.
             */
            private HelpCentreDetailSubcomponentImpl(HelpCentreDetailSubcomponentBuilder builder) {
                bindHelpCentreDetailDependencies(builder);
            }

            /**
             * Each provide method calls its factory again on every use, so each injection gets a
             * fresh presenter and a fresh createLocationService() call. Nothing is cached at this
             * level.
             */
            private RequestContract.Presenter provideHelpCentreDetailPresenter() {
                return ProvideSettingsServiceFactory.provideSettingsService(module, view, AppComponentImpl.this.createLocationService());
            }

            private HelpCentreActivityInterface provideHelpCentreDetailContext() {
                return ProvideHelpCentreNavigatorFactory.provideHelpCentreNavigator(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private TagView provideHelpCentreDetailNavigator() {
                return ProvideSettingsFactory.provideSettings(module, view);
            }

            /**
             * Copies module and view by reference. The module is the one build created, so it is
             * never null here.
             */
            private void bindHelpCentreDetailDependencies(HelpCentreDetailSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void injectHelpCentreDetailFragment(CreateTicketFragment dayFragment) {
                injectHelpCentreDetail(dayFragment);
            }

            /**
             * Every value is created at the moment of injection, with the presenter set first.
             * Injecting the same fragment twice replaces each member with a new object. The
             * presenter and navigator are built around this subcomponent's stored view rather than
             * the argument.
             */
            private CreateTicketFragment injectHelpCentreDetail(CreateTicketFragment fragment) {
                SupportFragment_MembersInjector.injectPresenter(fragment, provideHelpCentreDetailPresenter());
                SupportFragment_MembersInjector.injectHelpCentre(fragment, provideHelpCentreDetailContext());
                SupportFragment_MembersInjector.injectSupportTracker(fragment, AppComponentImpl.this.cacheManager());
                SupportFragment_MembersInjector.injectUtils(fragment, AppComponentImpl.this.resourceUtils());
                SupportFragment_MembersInjector.injectAnalytics(fragment, provideHelpCentreDetailNavigator());
                return fragment;
            }
        }

        private final class HelpCentreDetailSubcomponentBuilder extends SettingsFragmentInjectorModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder {
            private ZendeskRequestFragmentModuleOld module;

            private CreateTicketFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public SettingsFragmentInjectorModule.SettingsFragmentSubcomponent build() {
                // No setter assigns module, so build always supplies a fresh
                // ZendeskRequestFragmentModuleOld before checking the view. The order means only a
                // missing view can make build throw.
                if (module == null) {
                    module = new ZendeskRequestFragmentModuleOld();
                }
                // The view must have been set through setView, which already rejects null. This
                // check covers only the case where setView was never called.
                if (view == null) {
                    throw new IllegalStateException(CreateTicketFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreDetailSubcomponentImpl(this);
            }

            @Override
            public void setView(CreateTicketFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        private final class HelpCentreTicketSubcomponentImpl implements ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent {
            private ZendeskRequestInterfaceModule module;

            private TicketThreadFragment view;

            private HelpCentreTicketSubcomponentImpl(HelpCentreTicketSubcomponentBuilder builder) {
                bindHelpCentreTicketDependencies(builder);
            }

            private SupportContract.Presenter provideHelpCentreTicketPresenter() {
                // The ticket presenter takes both the location service and the session manager
                // from the root. Both are requested once per injection, alongside the view stored
                // at build.
                return ZendeskRequestInterfacePresenterFactory.providePresenter(module, view, AppComponentImpl.this.createLocationService(), AppComponentImpl.this.createSessionManager());
            }

            private HelpCentreActivityInterface provideHelpCentreTicketContext() {
                return ZendeskRequestInterfaceActivityModuleFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private AttachmentCallback provideHelpCentreTicketNavigator() {
                return ZendeskRequestInterfaceRequestViewFactory.provideView(module, view);
            }

            private TagView provideHelpCentreTicketView() {
                return ZendeskRequestInterfaceViewFactory.provideView(module, view);
            }

            /**
             * Module and view are taken from the builder after build has defaulted the module and
             * checked the view. Both are non-null from here on.
             */
            private void bindHelpCentreTicketDependencies(HelpCentreTicketSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void inject(TicketThreadFragment articleListFragment) {
                injectHelpCentreTicket(articleListFragment);
            }

            /**
             * Both view-side interfaces come from the module and the view stored at build time,
             * not from the fragment argument. If inject is called with a different fragment
             * instance, its members are still built around the build-time view.
             */
            private TicketThreadFragment injectHelpCentreTicket(TicketThreadFragment fragment) {
                ArticleFragment_MembersInjector.setPresenter(fragment, provideHelpCentreTicketPresenter());
                ArticleFragment_MembersInjector.setHelpCentreActivityInterface(fragment, provideHelpCentreTicketContext());
                ArticleFragment_MembersInjector.setAnalyticsServiceInterface(fragment, AppComponentImpl.this.cacheManager());
                ArticleFragment_MembersInjector.setAnalyticsStrings(fragment, AppComponentImpl.this.resourceUtils());
                ArticleFragment_MembersInjector.setFirstFragmentInterface(fragment, provideHelpCentreTicketNavigator());
                ArticleFragment_MembersInjector.setSecondFragmentInterface(fragment, provideHelpCentreTicketView());
                return fragment;
            }
        }

        private final class HelpCentreTicketSubcomponentBuilder
                extends ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent.ArticleListFragmentSubcomponentBuilder {
            private ZendeskRequestInterfaceModule module;

            private TicketThreadFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent build() {
                if (module == null) {
                    module = new ZendeskRequestInterfaceModule();
                }
                if (view == null) {
                    throw new IllegalStateException(TicketThreadFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreTicketSubcomponentImpl(this);
            }

            @Override
            public void setView(TicketThreadFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        private final class HelpCentreArticleSubcomponentImpl implements AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent {
            private ZendeskRequestFragmentModule module;

            private TicketListFragment view;

            private HelpCentreArticleSubcomponentImpl(HelpCentreArticleSubcomponentBuilder builder) {
                bindHelpCentreArticleDependencies(builder);
            }

            /**
             * The ticket-list presenter takes three root values: location service, session manager
             * and repository. All are fetched again on every injection.
             */
            private RequestsContract.Presenter provideHelpCentreArticlePresenter() {
                return ZendeskRequestPresenterFactory.providePresenter(module, view, AppComponentImpl.this.createLocationService(), AppComponentImpl.this.createSessionManager(),
                        AppComponentImpl.this.provideRepository());
            }

            private HelpCentreActivityInterface provideHelpCentreArticleContext() {
                return ZendeskRequestActivityModuleFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private RequestCallback provideHelpCentreArticleView() {
                return ZendeskRequestViewFactory.provideView(module, view);
            }

            private void bindHelpCentreArticleDependencies(HelpCentreArticleSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void inject(TicketListFragment articleListFragment) {
                injectHelpCentreArticle(articleListFragment);
            }

            /**
             * Five members are set, two of them (analytics service and strings) from the root
             * component. The list-fragment interface is built from the view stored at build time.
             */
            private TicketListFragment injectHelpCentreArticle(TicketListFragment fragment) {
                TicketListFragment_MembersInjector.setPresenter(fragment, provideHelpCentreArticlePresenter());
                TicketListFragment_MembersInjector.setHelpCentreActivityInterface(fragment, provideHelpCentreArticleContext());
                TicketListFragment_MembersInjector.setAnalyticsServiceInterface(fragment, AppComponentImpl.this.cacheManager());
                TicketListFragment_MembersInjector.setAnalyticsStrings(fragment, AppComponentImpl.this.resourceUtils());
                TicketListFragment_MembersInjector.setTicketListFragmentInterface(fragment, provideHelpCentreArticleView());
                return fragment;
            }
        }

        private final class HelpCentreArticleSubcomponentBuilder extends AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent.AttachmentFragmentSubcomponentBuilder {
            /**
             * The module field is assigned only in build, which keeps one module per built
             * subcomponent.
             */
            private ZendeskRequestFragmentModule module;

            private TicketListFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent build() {
                // module is always null on entry because nothing else assigns it. Every
                // subcomponent built here therefore has its own ZendeskRequestFragmentModule.
                if (module == null) {
                    module = new ZendeskRequestFragmentModule();
                }
                if (view == null) {
                    throw new IllegalStateException(TicketListFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreArticleSubcomponentImpl(this);
            }

            @Override
            public void setView(TicketListFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        private final class HelpCentreListSubcomponentImpl implements ArticleFragmentInjectorModule.ArticleFragmentSubcomponent {
            private HelpCentreModule module;

            private ArticleListFragment view;

            private HelpCentreListSubcomponentImpl(HelpCentreListSubcomponentBuilder builder) {
                bindHelpCentreListDependencies(builder);
            }

            /**
             * The list presenter depends on the wallet API from the root plus the stored view. A
             * new presenter is made on each inject call.
             */
            private ArticleListContract.Presenter provideHelpCentreListPresenter() {
                return HelpCentreFragmentPresenterFactory.providePresenter(module, view, AppComponentImpl.this.provideWalletApi());
            }

            private HelpCentreActivityInterface provideHelpCentreListContext() {
                return HelpCentreActivityViewFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreListDependencies(HelpCentreListSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void inject(ArticleListFragment articleListFragment) {
                injectHelpCentreList(articleListFragment);
            }

            /**
             * Only three members are set here: presenter, help-centre interface and analytics. No
             * utils or view-side interface is injected for this fragment.
             */
            private ArticleListFragment injectHelpCentreList(ArticleListFragment fragment) {
                ArticleListFragment_MembersInjector.injectPresenter(fragment, provideHelpCentreListPresenter());
                ArticleListFragment_MembersInjector.injectHelpCentre(fragment, provideHelpCentreListContext());
                ArticleListFragment_MembersInjector.injectAnalytics(fragment, AppComponentImpl.this.cacheManager());
                return fragment;
            }
        }

        private final class HelpCentreListSubcomponentBuilder extends ArticleFragmentInjectorModule.ArticleFragmentSubcomponent.ArticleFragmentSubcomponentBuilder {
            private HelpCentreModule module;

            private ArticleListFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public ArticleFragmentInjectorModule.ArticleFragmentSubcomponent build() {
                // The module defaults to a fresh HelpCentreModule on every build, since the field
                // has no setter.
                if (module == null) {
                    module = new HelpCentreModule();
                }
                if (view == null) {
                    throw new IllegalStateException(ArticleListFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreListSubcomponentImpl(this);
            }

            @Override
            public void setView(ArticleListFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        private final class HelpCentreSearchSubcomponentImpl implements FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent {
            private HelpCentreServiceFragmentModule module;

            private SectionsFragment view;

            private HelpCentreSearchSubcomponentImpl(HelpCentreSearchSubcomponentBuilder builder) {
                bindHelpCentreSearchDependencies(builder);
            }

            /**
             * The sections presenter uses the wallet API from the root and the view stored at
             * build, not the fragment passed to inject.
             */
            private SectionsContract.Presenter provideHelpCentreSearchPresenter() {
                return HelpCentreServicePresenterFactory.providePresenter(module, view, AppComponentImpl.this.provideWalletApi());
            }

            private HelpCentreActivityInterface provideHelpCentreSearchContext() {
                return HelpCentreServiceActivityModuleFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreSearchDependencies(HelpCentreSearchSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void inject(SectionsFragment articleListFragment) {
                injectHelpCentreSearch(articleListFragment);
            }

            /**
             * Only the presenter and the help-centre interface are set. This fragment receives
             * nothing from cacheManager() or resourceUtils().
             */
            private SectionsFragment injectHelpCentreSearch(SectionsFragment fragment) {
                SectionsFragmentMembersInjector.injectPresenter(fragment, provideHelpCentreSearchPresenter());
                SectionsFragmentMembersInjector.injectHelpCentreInterface(fragment, provideHelpCentreSearchContext());
                return fragment;
            }
        }

        private final class HelpCentreSearchSubcomponentBuilder extends FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent.FeedbackFragmentSubcomponentBuilder {
            private HelpCentreServiceFragmentModule module;

            private SectionsFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent build() {
                if (module == null) {
                    module = new HelpCentreServiceFragmentModule();
                }
                if (view == null) {
                    throw new IllegalStateException(SectionsFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreSearchSubcomponentImpl(this);
            }

            @Override
            public void setView(SectionsFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        /**
         * Subcomponent for the helpful-options dialog. Unlike its siblings, it holds no view of
         * its own.
         */
        private final class HelpCentreContactSubcomponentImpl implements RequestFragmentInjectorModule.RequestFragmentSubcomponent {
            private HelpCentreActivityModule module;

            /**
             * Only the module is copied out of the builder. The fragment checked in build is not
             * stored, so this subcomponent's factory uses only the module and the parent's
             * activity. The fragment to fill arrives through inject.
             */
            private HelpCentreContactSubcomponentImpl(HelpCentreContactSubcomponentBuilder builder) {
                bindHelpCentreContactDependencies(builder);
            }

            private HelpCentreActivityInterface provideHelpCentreContactContext() {
                return HelpCentreActivityModuleFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreContactDependencies(HelpCentreContactSubcomponentBuilder builder) {
                this.module = builder.module;
            }

            @Override
            public void inject(HelpfulOptionsDialogFragment articleListFragment) {
                injectHelpCentreContact(articleListFragment);
            }

            /**
             * Four members are set from two sources. The help-centre interface comes from the
             * module and parent activity; the other three come straight from the root component.
             */
            private HelpfulOptionsDialogFragment injectHelpCentreContact(HelpfulOptionsDialogFragment fragment) {
                HelpCentreFragmentMembersInjector.injectHelpCentreInterface(fragment, provideHelpCentreContactContext());
                HelpCentreFragmentMembersInjector.injectArticleCallbacks(fragment, AppComponentImpl.this.cacheManager());
                HelpCentreFragmentMembersInjector.injectUtils(fragment, AppComponentImpl.this.resourceUtils());
                HelpCentreFragmentMembersInjector.injectAccount(fragment, AppComponentImpl.this.provideSession());
                return fragment;
            }
        }

        private final class HelpCentreContactSubcomponentBuilder
                extends RequestFragmentInjectorModule.RequestFragmentSubcomponent.RequestFragmentSubcomponentBuilder {
            private HelpCentreActivityModule module;

            private HelpfulOptionsDialogFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public RequestFragmentInjectorModule.RequestFragmentSubcomponent build() {
                // The module is defaulted here, and the view is then checked even though the
                // subcomponent does not keep it.
                if (module == null) {
                    module = new HelpCentreActivityModule();
                }
                if (view == null) {
                    throw new IllegalStateException(HelpfulOptionsDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreContactSubcomponentImpl(this);
            }

            @Override
            public void setView(HelpfulOptionsDialogFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        /**
         * The FAQ subcomponent pairs HelpCentreModule2 with the detailed-article fragment stored
         * at build.
         */
        private final class HelpCentreFaqSubcomponentImpl implements HelpFragmentInjectorModule.HelpFragmentSubcomponent {
            private HelpCentreModule2 module;

            private DetailedArticleFragment view;

            private HelpCentreFaqSubcomponentImpl(HelpCentreFaqSubcomponentBuilder builder) {
                bindHelpCentreFaqDependencies(builder);
            }

            /**
             * The FAQ presenter is built from the module, the view stored at build and the wallet
             * API, all fetched again on each injection.
             */
            private VoteContract.Presenter provideHelpCentreFaqPresenter() {
                return HelpCentreServiceFactory.provideHelpService(module, view, AppComponentImpl.this.provideWalletApi());
            }

            private HelpCentreActivityInterface provideHelpCentreFaqContext() {
                return HelpCentreNavigatorFactory.provideHelpCentreNavigator(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreFaqDependencies(HelpCentreFaqSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void inject(DetailedArticleFragment articleListFragment) {
                injectHelpCentreFaq(articleListFragment);
            }

            /**
             * Only presenter and help-centre interface are set for this fragment.
             */
            private DetailedArticleFragment injectHelpCentreFaq(DetailedArticleFragment fragment) {
                DetailedArticleFragment_MembersInjector.injectPresenter(fragment, provideHelpCentreFaqPresenter());
                DetailedArticleFragment_MembersInjector.injectHelpCentre(fragment, provideHelpCentreFaqContext());
                return fragment;
            }
        }

        private final class HelpCentreFaqSubcomponentBuilder extends HelpFragmentInjectorModule.HelpFragmentSubcomponent.HelpFragmentSubcomponentBuilder {
            private HelpCentreModule2 module;

            private DetailedArticleFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public HelpFragmentInjectorModule.HelpFragmentSubcomponent build() {
                if (module == null) {
                    module = new HelpCentreModule2();
                }
                if (view == null) {
                    throw new IllegalStateException(DetailedArticleFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreFaqSubcomponentImpl(this);
            }

            @Override
            public void setView(DetailedArticleFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        /**
         * The search-articles subcomponent uses SharedPreferenceModule factories for both its
         * presenter and its help-centre interface.
         */
        private final class HelpCentreRequestSubcomponentImpl implements ChatFragmentInjectorModule.ChatFragmentSubcomponent {
            private SharedPreferenceModule module;

            private SearchArticlesFragment view;

            private HelpCentreRequestSubcomponentImpl(HelpCentreRequestSubcomponentBuilder builder) {
                bindHelpCentreRequestDependencies(builder);
            }

            /**
             * The search presenter receives the wallet API and the repository. It is rebuilt each
             * time the fragment is injected.
             */
            private SearchContract.Presenter provideHelpCentreRequestPresenter() {
                return SharedPreferenceModulePresenterFactory.providePresenter(module, view, AppComponentImpl.this.provideWalletApi(),
                        AppComponentImpl.this.provideRepository());
            }

            private HelpCentreActivityInterface provideHelpCentreRequestContext() {
                return SharedPreferenceModuleViewFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreRequestDependencies(HelpCentreRequestSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void inject(SearchArticlesFragment articleListFragment) {
                injectHelpCentreRequest(articleListFragment);
            }

            /**
             * The presenter is set first, then the help-centre interface, then root-level
             * callbacks, utils and account. Every value is fetched at this moment.
             */
            private SearchArticlesFragment injectHelpCentreRequest(SearchArticlesFragment fragment) {
                RequestFragmentMembersInjector.injectPresenter(fragment, provideHelpCentreRequestPresenter());
                RequestFragmentMembersInjector.injectHelpCentreInterface(fragment, provideHelpCentreRequestContext());
                RequestFragmentMembersInjector.injectArticleCallbacks(fragment, AppComponentImpl.this.cacheManager());
                RequestFragmentMembersInjector.injectUtils(fragment, AppComponentImpl.this.resourceUtils());
                RequestFragmentMembersInjector.injectAccount(fragment, AppComponentImpl.this.provideSession());
                return fragment;
            }
        }

        private final class HelpCentreRequestSubcomponentBuilder extends ChatFragmentInjectorModule.ChatFragmentSubcomponent.ChatFragmentSubcomponentBuilder {
            private SharedPreferenceModule module;

            private SearchArticlesFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public ChatFragmentInjectorModule.ChatFragmentSubcomponent build() {
                if (module == null) {
                    module = new SharedPreferenceModule();
                }
                if (view == null) {
                    throw new IllegalStateException(SearchArticlesFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreRequestSubcomponentImpl(this);
            }

            @Override
            public void setView(SearchArticlesFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        /**
         * The support subcomponent draws its presenter from TicketServiceFactory and its navigator
         * from TicketNavigatorFactory, both through the same module.
         */
        private final class HelpCentreSupportSubcomponentImpl implements TicketFragmentInjectorModule.TicketFragmentSubcomponent {
            private TicketServiceModule module;

            private HelpCentreFragment view;

            private HelpCentreSupportSubcomponentImpl(HelpCentreSupportSubcomponentBuilder builder) {
                bindHelpCentreSupportDependencies(builder);
            }

            /**
             * The support presenter takes three data sources from the root: wallet API, repository
             * and wallet repository. Each is requested once per injection.
             */
            private ArticlesContract.Presenter provideHelpCentreSupportPresenter() {
                return TicketServiceFactory.provideTicketService(module, view, AppComponentImpl.this.provideWalletApi(), AppComponentImpl.this.provideRepository(),
                        AppComponentImpl.this.provideWalletRepository());
            }

            private HelpCentreActivityInterface provideHelpCentreSupportContext() {
                return TicketNavigatorFactory.provideHelpCentreNavigator(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreSupportDependencies(HelpCentreSupportSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void inject(HelpCentreFragment articleListFragment) {
                injectHelpCentreSupport(articleListFragment);
            }

            /**
             * Five members are set. The presenter and navigator are built around the view stored
             * at build; cacheManager(), resourceUtils() and provideSession() come from the root
             * component.
             */
            private HelpCentreFragment injectHelpCentreSupport(HelpCentreFragment fragment) {
                HelpCentreFragment_MembersInjector.setPresenter(fragment, provideHelpCentreSupportPresenter());
                HelpCentreFragment_MembersInjector.setHelpCentreActivityInterface(fragment, provideHelpCentreSupportContext());
                HelpCentreFragment_MembersInjector.setExperimentService(fragment, AppComponentImpl.this.cacheManager());
                HelpCentreFragment_MembersInjector.setAnalyticsStrings(fragment, AppComponentImpl.this.resourceUtils());
                HelpCentreFragment_MembersInjector.setAnalyticsService(fragment, AppComponentImpl.this.provideSession());
                return fragment;
            }
        }

        private final class HelpCentreSupportSubcomponentBuilder extends TicketFragmentInjectorModule.TicketFragmentSubcomponent.TicketFragmentSubcomponentBuilder {
            private TicketServiceModule module;

            private HelpCentreFragment view;

            @Override
            public AndroidInjector build2() {
                return build();
            }

            public TicketFragmentInjectorModule.TicketFragmentSubcomponent build() {
                // The field has no setter, so the module is always a fresh TicketServiceModule
                // here. Only a missing view can make build throw.
                if (module == null) {
                    module = new TicketServiceModule();
                }
                if (view == null) {
                    throw new IllegalStateException(HelpCentreFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreSupportSubcomponentImpl(this);
            }

            @Override
            public void setView(HelpCentreFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }
    }
}

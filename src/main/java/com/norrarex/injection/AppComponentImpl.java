package com.norrarex.injection;

import com.norrarex.norrarex.services.AppConfigService;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivity;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivity;
import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.challenges.ui.ChallengesActivity;
import com.norrarex.challenges.ui.SeasonRewardDetailActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.main.MainActivity;
import com.norrarex.navigation.NavigationModule;
import com.norrarex.navigation.NavigationModuleProvideNavigatorFactory;
import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.login.LoginActivity;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity;
import com.norrarex.signuplogin.signing.SigningActivity;
import com.norrarex.signuplogin.signup.SignUpActivity;
import com.norrarex.signuplogin.signup.SignUpActivityV2;
import com.norrarex.signuplogin.signup.SignUpChooseActivity;
import com.norrarex.signuplogin.signup.SignUpCompleteActivity;
import com.norrarex.signuplogin.signup.TermsActivityV2;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.ContextFactory;
import com.norrarex.norrarex.app.di.HelpCentreApiFactory;
import com.norrarex.norrarex.app.di.HelpCentreManagerFactory;
import com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory;
import com.norrarex.norrarex.app.di.IoModuleCatalogApiFactory;
import com.norrarex.norrarex.app.di.LibAnalyticsFactory;
import com.norrarex.norrarex.app.di.LibCacheFactory;
import com.norrarex.norrarex.app.di.PasscodeStoreFactory;
import com.norrarex.norrarex.app.di.RegistrationFactory;
import com.norrarex.norrarex.app.di.SettingsFactory;
import com.norrarex.norrarex.app.di.SharedPreferenceFactory;
import com.norrarex.norrarex.app.di.VoucherServiceFactory;
import com.norrarex.norrarex.app.navigation.Navigator;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app.receivers.MixpanelReceiver;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivity;
import com.norrarex.norrarex.passcode.PasscodeStore;
import com.norrarex.norrarex.retailer2.RetailerRepository;
import com.norrarex.norrarex.refresh.stampcards.StampCardRepository;
import com.norrarex.norrarex.vouchers.VoucherRepository;
import com.norrarex.norrarex.orderahead.ui.OrderAheadActivity;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivity;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivity;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.services.ExperimentService;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SessionStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.analytics.MixpanelAnalyticsTracker;
import com.norrarex.norrarex.analytics.AppboyAnalyticsTracker;
import com.norrarex.norrarex.analytics.CompositeAnalyticsTracker;
import com.norrarex.norrarex.connectivity.support.HelpCentreApi;
import com.norrarex.norrarex.connectivity.support.SupportService;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedReferralCampaignAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.activities.HomeActivity;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.activities.ModalActivityMembersInjector;
import com.norrarex.norrarex.ui.di.ModalActivityViewFactory;
import com.norrarex.norrarex.ui.di.ModalLifecycleObservableFactory;
import com.norrarex.norrarex.presenter.sharevoucher.ShareVoucherPresenterImpl;
import com.norrarex.norrarex.app.di.SchedulerFactory;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.PasswordActivity;
import com.norrarex.norrarex.ui.activities.PrizeActivity;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.di.DetailedPointRewardsActivityModule;
import com.norrarex.norrarex.ui.di.CardDetailPresenterModule;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.utils.AnalyticsStrings2;
import com.norrarex.norrarex.utils.AnalyticsStringsFactory;
import com.norrarex.norrarex.utils.ContextAnalyticsLabels;
import com.norrarex.norrarex.utils.ContextAnalyticsLabelsFactory;
import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationFailActivity;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.zendeskportal.ui.HelpCentreActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.main.MainActivityBindingModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModule;
import com.norrarex.signuplogin.login.LoginActivityModule;
import com.norrarex.signuplogin.signing.SigningActivityBindingModule;
import com.norrarex.signuplogin.signup.SignUpActivityModule;
import com.norrarex.signuplogin.signup.SignUpChooseActivityModule;
import com.norrarex.signuplogin.signup.TermsActivityBindingModule;
import com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule;
import com.norrarex.norrarex.orderingPartner.di.OrderingPartnerModule;
import com.norrarex.norrarex.partnerLink.di.PartnerLinkModule;
import com.norrarex.norrarex.activitymodules.PrizeActivityModule;
import com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule;
import com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule;
import com.norrarex.norrarex.activitymodules.VerificationFailActivityModule;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.CardLinkedActivityModule;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.IoModuleTransactionApiFactory;
import com.norrarex.norrarex.app.di.IoModuleUserApiFactory;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.VoucherRepositoryFactory;
import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.TransactionRepository;
import com.norrarex.lib.SessionManager;
import com.norrarex.NorraRexApplication;
import com.norrarex.norrarex.AppMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import com.norrarex.challenges.di.ChallengesActivityModule;
import com.norrarex.challenges.di.ChallengesSubcomponentModule.ChallengesSubcomponent;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent;
import com.norrarex.norrarex.friendsyoyo.di.LifecycleFactory;
import com.norrarex.norrarex.friendsyoyo.di.ViewFactory;
import com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.mvp.Lifecycle.Event;
import com.norrarex.norrarex.presentation.studentverification.StudentVerificationContract;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.ui.fragments.CardDetailFragmentMembersInjector;
import com.norrarex.norrarex.ui.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferSubcomponent;
import com.norrarex.norrarex.ui.di.FragmentModule;
import androidx.fragment.app.Fragment;
import com.norrarex.appupdate.di.UpdateAppActivityBindingModule;
import com.norrarex.challenges.di.SeasonRewardDetailProvideEventStreamFactory;
import com.norrarex.challenges.di.SeasonRewardDetailProvidesModule;
import com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule;
import com.norrarex.challenges.di.SeasonRewardDetailViewFactory;
import com.norrarex.challenges.seasons.RewardDetailPresenterImpl;
import com.norrarex.challenges.ui.SeasonRewardDetailActivityMembersInjector;
import com.norrarex.ordering.di.ActivityModule;
import com.norrarex.ordering.di.MenuItemFragmentInjectorModule;
import com.norrarex.ordering.di.MenuItemFragmentModule;
import com.norrarex.ordering.di.MenuItemPresenterFactory;
import com.norrarex.ordering.di.MenuItemViewFactory;
import com.norrarex.ordering.di.LiveOrdersFragmentModule;
import com.norrarex.ordering.di.OrderSummaryFragmentModule;
import com.norrarex.ordering.di.OrderTrackingFragmentModule;
import com.norrarex.ordering.di.OrderingActivityBindingModule;
import com.norrarex.ordering.di.OrderingFragmentBindingModule;
import com.norrarex.ordering.di.OrderingFragmentModule;
import com.norrarex.ordering.di.OrderingNavigatorFactory;
import com.norrarex.ordering.di.OrderingPresenterBindingModule;
import com.norrarex.ordering.di.OrderingPresenterModule;
import com.norrarex.ordering.di.VouchersFragmentModule;
import com.norrarex.ordering.di.VouchersPresenterModuleFactory;
import com.norrarex.ordering.di.VouchersViewModuleFactory;
import com.norrarex.ordering.list.LiveOrdersFragment;
import com.norrarex.ordering.list.OrderingModule;
import com.norrarex.ordering.ui.AddNotesFragment;
import com.norrarex.ordering.ui.AllergenInfoFragment;
import com.norrarex.ordering.ui.CollectionInstructionsFragment;
import com.norrarex.ordering.ui.MenuFragment;
import com.norrarex.ordering.ui.MenuItemFragment;
import com.norrarex.ordering.ui.MenuOptionsView;
import com.norrarex.ordering.ui.MenuItemFragmentInjector;
import com.norrarex.ordering.ui.OrderingActivityInterface;
import com.norrarex.ordering.ui.MenuFragmentInjector;
import com.norrarex.signuplogin.signup.SignedUpDialog;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyModule;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyPresenterFactory;
import com.norrarex.norrarex.app.di.ComponentFactory;
import com.norrarex.norrarex.app.receivers.BrazeReceiverModule;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import io.reactivex.Observable;
import com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule;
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
import com.norrarex.zendeskportal.di.DetailedArticleFragmentModule;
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
import com.norrarex.addLoyaltyCard.injection.ActivityViewModule;
import com.norrarex.addLoyaltyCard.injection.ActivityViewModuleFactory;
import com.norrarex.addLoyaltyCard.injection.AddLoyaltyCardFragmentModule;
import com.norrarex.addLoyaltyCard.injection.DetailViewModule;
import com.norrarex.addLoyaltyCard.injection.DetailViewModuleFactory;
import com.norrarex.addLoyaltyCard.injection.FragmentViewModule;
import com.norrarex.addLoyaltyCard.injection.FragmentViewModuleFactory;
import com.norrarex.addLoyaltyCard.injection.LoyaltyModule;
import com.norrarex.addLoyaltyCard.injection.LoyaltyPresenterFactory;
import com.norrarex.addLoyaltyCard.injection.QuaternaryFragmentModule;
import com.norrarex.addLoyaltyCard.injection.SecondaryFragmentModule;
import com.norrarex.addLoyaltyCard.injection.SummaryActivityViewFactory;
import com.norrarex.addLoyaltyCard.injection.TertiaryFragmentModule;
import com.norrarex.addLoyaltyCard.presenter.LoyaltyCardContract;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragment2;
import com.norrarex.addLoyaltyCard.ui.LoyaltySummaryView;
import com.norrarex.addLoyaltyCard.ui.TransferLoyaltyCardFragment;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule;
import com.norrarex.norrarex.activitymodules.CardDetailFragmentModule;
import com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule;
import com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule;
import com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule;
import com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule;
import com.norrarex.norrarex.services.LocationRepository;
import com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent;
import com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent;
import com.norrarex.activityfeed.injection.TransactionDetailModule;
import com.norrarex.activityfeed.injection.TransactionDetailModuleFactory;
import com.norrarex.activityfeed.detail.TransactionDetailContract;
import com.norrarex.activityfeed.ui.activities.GamifiedCampaignActivityMembersInjector;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivityMembersInjector;
import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent;
import com.norrarex.signuplogin.signup.presenter.ProfileContract;
import com.norrarex.signuplogin.signup.SignUpActivityV2MembersInjector;
import com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent;
import com.norrarex.signuplogin.signup.SignUpV2Module;
import com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent;
import com.norrarex.norrarex.home.HomeFragmentModule.HomeFragmentSubcomponent;
import com.norrarex.norrarex.activitymodules.CardDetailFragmentModule.CardDetailFragmentSubcomponent;
import com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent;
import com.norrarex.norrarex.activitymodules.PartnerLinkActivityModule.PartnerLinkActivitySubcomponent;
import com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent;
import com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent;
import com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent;
import com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent;
import com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent;
import com.norrarex.norrarex.presentation.offer.OfferContract;
import com.norrarex.norrarex.presentation.offer.OfferPresenter;
import com.norrarex.norrarex.ui.di.DetailedOfferActivityModule;
import com.norrarex.norrarex.ui.di.DetailedOfferLifecycleFactory;
import com.norrarex.norrarex.ui.di.DetailedOfferPresenterFactory;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity_MembersInjector;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModule_ProvidePresenterFactory;
import com.norrarex.signuplogin.landing.LandingContract;
import com.norrarex.signuplogin.resetpassword2.ResetPasswordContract;
import com.norrarex.signuplogin.resetpassword.ResetPasswordActivity_MembersInjector;
import com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule;
import com.norrarex.signuplogin.resetpassword.ResetPasswordModule;
import com.norrarex.signuplogin.resetpassword.ResetPasswordPresenterFactory;
import com.norrarex.signuplogin.signing.FragmentBindingModule;
import com.norrarex.signuplogin.signing.SigningActivity_MembersInjector;
import com.norrarex.signuplogin.signing.SigningContract;
import com.norrarex.signuplogin.signing.SigningPresenterModule;
import com.norrarex.signuplogin.signing.SigningPresenterModule_ProvidePresenterFactory;
import com.norrarex.signuplogin.signing.WalkthroughFragment;
import com.norrarex.signuplogin.signing.WalkthroughFragment_MembersInjector;
import com.norrarex.signuplogin.signing.WalkthroughModule;
import com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule;
import com.norrarex.activityfeed.injection.TransactionDetailBindingModule;
import com.norrarex.signuplogin.signup.presenter.HelpContract;
import com.norrarex.signuplogin.signup.presenter.SignUpContract;
import com.norrarex.signuplogin.signup.presenter.SignUpContract2;
import com.norrarex.signuplogin.signup.presenter.SignUpTermsContract;
import com.norrarex.signuplogin.signup.SignUpActivityMembersInjector;
import com.norrarex.signuplogin.signup.SignUpChooseActivityMembersInjector;
import com.norrarex.signuplogin.signup.SignUpCompleteModule;
import com.norrarex.signuplogin.signup.SignUpModule;
import com.norrarex.signuplogin.signup.SignUpNavigator;
import com.norrarex.signuplogin.signup.SignUpTermsFragmentBindingModule;
import com.norrarex.signuplogin.signup.SignupMembersInjector;
import com.norrarex.signuplogin.signup.TermsActivityMembersInjector;
import com.norrarex.norrarex.activitymodules.TermsActivityModule;
import com.norrarex.signuplogin.signup.TermsFragment;
import com.norrarex.signuplogin.signup.TermsFragment2;
import com.norrarex.signuplogin.signup.TermsFragmentBindingModule;
import com.norrarex.signuplogin.signup.TermsFragmentMembersInjector;
import com.norrarex.signuplogin.signup.TermsFragmentModule;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.bottomnavigation.BottomNavFragmentsModule.BottomNavFragmentSubcomponent;
import com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent;
import com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent;
import com.norrarex.main.MainActivityModule;
import com.norrarex.main.MainNavigatorFactory;
import com.norrarex.signuplogin.login.LoginModule;
import com.norrarex.signuplogin.login.LoginPresenterFactory;
import com.norrarex.signuplogin.login2.LoginContract;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment;
import com.norrarex.norrarex.app_tutorial.AppTutorialModule.AppTutorialSubcomponent;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment_MembersInjector;
import com.norrarex.norrarex.app_tutorial.TutorialAnalytics;
import com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent;
import com.norrarex.norrarex.places.PlacesFragment;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;
import com.norrarex.norrarex.stampcard.StampCardNcaPresenter;
import com.norrarex.norrarex.stampcard.StampCardNcaViewModule;
import com.norrarex.norrarex.stampcard.StampCardServiceImpl;
import com.norrarex.norrarex.stampcard2.RetailerAnalyticsImpl;
import com.norrarex.norrarex.stampcard2.StampCardDetailLifecycleFactory;
import com.norrarex.norrarex.stampcard2.StampCardDetailModule;
import com.norrarex.norrarex.stampcard2.StampCardDetailPresenterImpl;
import com.norrarex.norrarex.stampcard2.StampCardDetailView;
import com.norrarex.norrarex.stampcard2.StampCardDetailViewFactory;
import com.norrarex.norrarex.stampcard2.StampCardNcaDetailFragment;
import com.norrarex.norrarex.storeFinder.presentation.StoreFinderContract;
import com.norrarex.norrarex.storeFinder.di.StoreFinderFragmentSubcomponentModule.StoreFinderFragmentSubcomponent;
import com.norrarex.norrarex.storeFinder.di.StoreListListenerFactory;
import com.norrarex.norrarex.storeFinder.di.StoreFinderModule;
import com.norrarex.norrarex.storeFinder.di.StoreFinderPresenterFactory;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;
import com.norrarex.norrarex.ui.di.DetailBannerModule;
import com.norrarex.norrarex.ui.di.HomeFragmentModule;
import com.norrarex.bottomnavigation.BottomNavModule;
import com.norrarex.wallet.WalletBindingModule;
import com.norrarex.wallet.WalletFragment;
import com.norrarex.norrarex.app.di.IoModuleBasketApiFactory;
import com.norrarex.norrarex.retailerspace2.RetailerContract;
import com.norrarex.norrarex.services.SharedPreferenceService;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.orders.BannerTextSource;
import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.orders.OrdersContract;
import com.norrarex.norrarex.orders.OrdersRepositoryImpl;
import com.norrarex.norrarex.orders.OrdersPresenter;
import com.norrarex.norrarex.places.ChooseMyPlaceFragment;
import com.norrarex.norrarex.places.ChooseMyPlaceFragmentModule;
import com.norrarex.norrarex.retailer2.AndroidSwitcherValues;
import com.norrarex.norrarex.retailer2.DashboardViewModel;
import com.norrarex.norrarex.retailer2.DelegatingAnalytics;
import com.norrarex.norrarex.retailer2.RefreshListener;
import com.norrarex.norrarex.retailer2.RetailerActionProcessor;
import com.norrarex.norrarex.retailer2.RetailerAnalyticsValues;
import com.norrarex.norrarex.retailer2.RetailerModule;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.RetailerSwitcherView;
import com.norrarex.norrarex.retailer2.TitleProvider;
import com.norrarex.norrarex.presenters.RetailerSwitcherPresenter;
import com.norrarex.norrarex.presenters.RetailerViewModel;
import com.norrarex.norrarex.settings.di.SettingsModule.SettingsBindingModule;
import com.norrarex.norrarex.settings2.SettingsFragment;
import com.norrarex.norrarex.ui.activities.DeeplinkFragment;
import com.norrarex.norrarex.ui.activities.RetailerSpaceSource;
import com.norrarex.norrarex.ui.fragments.OffersFragment;
import com.norrarex.wallet.loyaltyvoucher.VouchersModule.VouchersBindingModule;
import com.norrarex.activityfeed.injection.DetailFragmentBindingModule;
import com.norrarex.bottomnavigation.BottomNavAnalytics;
import com.norrarex.bottomnavigation.BottomNavFragmentMembersInjector;
import com.norrarex.bottomnavigation.BottomNavFragmentsModule;
import com.norrarex.bottomnavigation.ProvideBottomNavAnalyticsFactory;
import com.norrarex.bottomnavigation.ProvideNavigationListenerFactory;
import com.norrarex.wallet.WalletNavigator;
import com.norrarex.norrarex.feedback.di.FeedbackBindingModule;
import com.norrarex.norrarex.feedback.di.FeedbackChoiceModule;
import com.norrarex.norrarex.feedback.di.FeedbackChoiceModuleFactory;
import com.norrarex.norrarex.feedback2.UserFeedbackContract;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragmentModule;
import com.norrarex.norrarex.places.PlacesFragmentModule;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule;
import com.norrarex.norrarex.settings.di.SettingsDetailModule;
import com.norrarex.norrarex.settings.di.SettingsFragmentModule;
import com.norrarex.norrarex.ui.activities.BottomNavPresenter;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;
import com.norrarex.wallet.WalletModule;
import com.norrarex.wallet.WalletModule_ProvideInteractorFactory;
import com.norrarex.wallet.WalletPresenter;
import com.norrarex.wallet.WalletRepository;
import com.norrarex.wallet.container.WalletContainerBindingModule;
import com.norrarex.wallet.container.WalletContainerFragment;
import com.norrarex.wallet.loyaltyvoucher.VouchersContract;
import com.norrarex.wallet.loyaltyvoucher.VouchersLoyaltyFragment;
import com.norrarex.wallet.loyaltyvoucher.VouchersLoyaltyFragment_MembersInjector;
import com.norrarex.wallet.loyaltyvoucher.VouchersModule;
import com.norrarex.wallet.loyaltyvoucher.VouchersModule_ProvideLifecycleFactory;
import com.norrarex.wallet.loyaltyvoucher.VouchersModule_ProvideViewFactory;
import com.norrarex.wallet.loyaltyvoucher.VouchersPresenter;
import com.norrarex.wallet.notification.NotificationFragment;
import com.norrarex.wallet.notification.NotificationFragmentBindingModule;
import com.norrarex.wallet.notification.NotificationFragment_MembersInjector;
import com.norrarex.wallet.voucher2.VoucherFragment;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragment;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragmentModule;
import com.norrarex.wallet.walletYoyo.WalletYoyoFragment_MembersInjector;
import com.norrarex.wallet.walletYoyo.WalletYoyoEmptyModule;
import com.norrarex.wallet.walletYoyo.WalletYoyoModule_ProvideInteractorFactory;
import com.norrarex.wallet.walletYoyo.WalletYoyoModule_ProvidePresenterFactory;
import com.norrarex.wallet.walletYoyo.WalletYoyoPresenter;
import com.norrarex.wallet.walletYoyo.WalletYoyoRepository;
import com.norrarex.norrarex.activitymodules.DeeplinkFragmentModule;
import com.norrarex.norrarex.activitymodules.RetailerContentFragmentModule;
import com.norrarex.norrarex.app.di.CardsContainerActivityModule;
import com.norrarex.norrarex.app.di.EnterPassCodeActivityModule;
import com.norrarex.norrarex.app.di.EntryActivityModule;
import com.norrarex.norrarex.app.di.IoModuleTermsApiFactory;
import com.norrarex.norrarex.app.di.ManagePasscodeActivityModule;
import com.norrarex.norrarex.app.di.ModalActivityModule;
import com.norrarex.norrarex.app.di.PasswordActivityModule;
import com.norrarex.norrarex.app.di.SetPassCodeActivityModule;
import com.norrarex.norrarex.app.di.YoyoLabsActivityModule;
import com.norrarex.norrarex.app.receivers.MessageReceiver;
import com.norrarex.norrarex.app_tutorial.AppTutorialModule;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment;
import com.norrarex.norrarex.cardMethodsContainer.CardMethodsPresenter;
import com.norrarex.norrarex.cardMethodsContainer.CardStrings;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule;
import com.norrarex.norrarex.cardMethodsContainer.CardsMvpContract;
import com.norrarex.norrarex.feedback.di.FeedbackFragmentModule;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.retailer2.RetailerContentFragment;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragment;
import com.norrarex.norrarex.places2.RetailerSwitcherFragmentModule;
import com.norrarex.norrarex.stampcard.StampCardFragmentModule;
import com.norrarex.norrarex.ui.fragments.DiscoverFragment;
import com.norrarex.norrarex.ui.fragments.voucherpush.VoucherPushDialog;
import com.norrarex.wallet.walletLoyalty.LoyaltyPresenter;
import com.norrarex.challenges.di.ChallengesSubcomponentModule;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerActivityMembersInjector;
import com.norrarex.norrarex.orderingPartner.ui.OrderingPartnerContract;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkActivityMembersInjector;
import com.norrarex.norrarex.partnerLink.ui.PartnerLinkContract;
import com.norrarex.norrarex.paymentcards.PaymentCardContract;
import com.norrarex.norrarex.paymentcards.PaymentCardPresenter;
import com.norrarex.norrarex.voucherdetail.VoucherDetailContract;
import com.norrarex.norrarex.voucherdetail.VoucherDetailPresenterImpl;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentMembersInjector;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderModule;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderModuleProvideObservableFactory;
import com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderModuleProvideViewFactory;
import com.norrarex.norrarex.refresh.RefreshController;
import com.norrarex.norrarex.ui.activities.QRCodeRedemptionActivityInjector;
import com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule;
import com.norrarex.norrarex.ui.di.QRCodeRedemptionModule;
import com.norrarex.norrarex.ui.di.QRCodeRedemptionObservableFactory;
import com.norrarex.norrarex.ui.di.QRCodeRedemptionViewFactory;
import com.norrarex.norrarex.onboarding.OnboardingContract;
import com.norrarex.norrarex.phoneverification.PhoneNumberEntryContract;
import com.norrarex.norrarex.phoneverification.PhoneNumberEntryPresenterImpl;
import com.norrarex.norrarex.phoneverification.PhoneVerificationContract;
import com.norrarex.norrarex.phoneverification.PhoneVerificationPresenterImpl;
import com.norrarex.norrarex.stamp.StampCardContract;
import com.norrarex.norrarex.ui.di.DetailedStampCardActivityModule;
import com.norrarex.norrarex.ui.di.DetailedStampCardPresenterFactory;
import com.norrarex.norrarex.verification.VerificationCodeModule;
import com.norrarex.norrarex.verification.VerificationFailActivity_MembersInjector;
import com.norrarex.norrarex.verification.VerificationFailModule;
import com.norrarex.norrarex.verification.VerificationPhoneActivity_MembersInjector;
import com.norrarex.norrarex.verification.VerificationPhoneModule;
import com.norrarex.norrarex.verification.VerificationPhoneModule_ProvideEventsFactory;
import com.norrarex.norrarex.verification.VerificationPhoneModule_ProvideViewFactory;
import com.norrarex.signuplogin.signup.SignedUpDialogModule;
import com.norrarex.norrarex.activitymodules.HomeActivityModule;
import com.norrarex.norrarex.activitymodules.StoreDetailActivityModule;
import com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule;
import com.norrarex.norrarex.voucher2.VoucherDetailPresenter;
import com.norrarex.norrarex.storeFinder.di.StoreDetailModule;
import com.norrarex.norrarex.storeFinder.di.StoreDetailPresenterFactory;
import com.norrarex.norrarex.storeFinder.presentation.StoreDetailsContract;
import com.norrarex.norrarex.ui.di.CompetitionModule;
import com.norrarex.norrarex.ui.di.DetailedVoucherLifecycleFactory;
import com.norrarex.norrarex.ui.di.DetailedVoucherPresenterFactory;
import com.norrarex.norrarex.voucherredemption.RedeemVoucherBottomSheet;
import com.norrarex.norrarex.voucherredemption.VoucherModule;
import com.norrarex.norrarex.voucherredemption.VoucherModuleProvideViewFactory;
import com.norrarex.norrarex.voucherredemption.VoucherPresenterImpl;
import com.norrarex.norrarex.voucherredemption.VoucherSubcomponentModule;
import com.norrarex.data.DataModule;
import com.norrarex.norrarex.app.di.OffersFragmentBindingModule;
import com.norrarex.norrarex.cardMethodsContainer.CardContainerContract;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment_MembersInjector;
import com.norrarex.norrarex.deeplink.DeepLinkTrackingPresenter;
import com.norrarex.norrarex.deeplink.DeepLinkContract.DeepLinkView;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts.PasscodeCheckView.PasscodeCheckErrorHandler;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts.PasscodeCheckView;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts.PasscodeRegistrationPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationContracts.PasscodeRegistrationView;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupContracts.PasscodeSetupView;
import com.norrarex.norrarex.ui.fragments.EventSource;
import com.norrarex.norrarex.ui.di.EntryModule;
import com.norrarex.norrarex.ui.di.EntryObservableFactory;
import com.norrarex.norrarex.ui.di.EntryViewFactory;
import com.norrarex.norrarex.ui.di.ManagePasscodeLifecycleFactory;
import com.norrarex.norrarex.ui.di.ManagePasscodeModule;
import com.norrarex.norrarex.ui.di.ManagePasscodePresenterFactory;
import com.norrarex.norrarex.ui.di.ManagePasscodeViewFactory;
import com.norrarex.norrarex.ui.di.PassCodeLifecycleFactory;
import com.norrarex.norrarex.ui.di.PassCodePresenterFactory;
import com.norrarex.norrarex.ui.di.PassCodeViewFactory;
import com.norrarex.norrarex.ui.di.SetPassCodeModule;

/**
 * This is the application component. It holds one provider per activity, fragment, view, service
 * and receiver subcomponent builder, and assembles the dispatching injectors from them. Its
 * private provision methods build objects on demand: each call constructs new instances from the
 * modules, so nothing made by these methods is shared between calls.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<Application> applicationProvider;

    /**
     * This field is read by context(), so it must be set before any provision method runs.
     */
    private Application application;

    private com.norrarex.norrarex.app.di.ServicesModule networkModule2;

    private com.norrarex.norrarex.app.di.IoModule storageModule;

    private com.norrarex.norrarex.app.di.AppModule appModule;

    private NavigationModule navigationModule;

    private Provider<com.norrarex.norrarex.app.di.CardLinkedActivityModule.InjectorSubcomponent.Builder> cardLinkedActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent.DetailedVoucherActivitySubcomponentBuilder> detailedVoucherActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.StoreDetailActivityModule.StoreDetailActivitySubcomponent.StoreDetailActivitySubcomponentBuilder> storeDetailActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder> homeActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent.YoyoCompetitionActivitySubcomponentBuilder> yoyoCompetitionActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.TermsActivityModule.TermsActivitySubcomponent.TermsActivitySubcomponentBuilder> termsActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.OrderAheadActivityModule.OrderAheadActivitySubcomponent.OrderAheadActivitySubcomponentBuilder> orderAheadActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent.DetailBannerScreenActivitySubcomponentBuilder> detailBannerActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent.DetailedReferralCampaignActivitySubcomponentBuilder> detailedReferralCampaignActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent.DetailedPointRewardsActivitySubcomponentBuilder> detailedPointRewardsActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent.DetailedStampCardActivitySubcomponentBuilder> detailedStampCardActivityBuilder;

    private Provider<com.norrarex.norrarex.activitymodules.VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent.VerificationPhoneActivitySubcomponentBuilder> verificationPhoneActivityBuilder;

    private Provider<TransactionDetailBindingModule.TransactionDetailSubcomponent.TransactionDetailSubcomponentBuilder> activityFeedBuilderProvider;

    /**
     * The constructor is private, so instances come only through builder(). All provider and
     * module fields are assigned by initialize(builder), and none of the provision methods may run
     * before that call.
     */
    private AppComponentImpl(AppComponentBuilder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a new, independent builder, and each built component keeps its own fields.
     */
    public static AppComponent.AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    // Raw casts let each typed subcomponent builder provider go into the injector factory map.
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMap() {
        // The size hint of 47 equals the number of put calls below, one per activity class. Keep
        // the two in step when an activity is added or removed. Each value is the Provider field
        // itself rather than a built injector, so a fresh subcomponent builder is only obtained
        // when an activity of that class is injected. An activity class that is not a key here has
        // no factory in the dispatching injector, and injecting it through that injector throws.
        return (MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(47).put(EntryActivity.class, (Provider) entryActivitySubcomponentBuilderProvider).put(EnterPassCodeActivity.class, (Provider) enterPassCodeActivitySubcomponentBuilderProvider).put(ManagePasscodeActivity.class, (Provider) managePasscodeActivitySubcomponentBuilderProvider).put(SetPassCodeActivity.class, (Provider) setPassCodeActivitySubcomponentBuilderProvider).put(YoyoLabsActivity.class, (Provider) yoyoLabsActivitySubcomponentBuilderProvider).put(ModalActivity.class, (Provider) modalActivitySubcomponentBuilderProvider).put(PasswordActivity.class, (Provider) passwordActivitySubcomponentBuilderProvider).put(CardsContainerActivity.class, (Provider) cardsContainerActivitySubcomponentBuilderProvider).put(CardLinkedActivity.class, (Provider) cardLinkedActivityBuilder).put(DetailedVoucherAlligatorActivity.class, (Provider) detailedVoucherActivityBuilder).put(StoreDetailActivity.class, (Provider) storeDetailActivityBuilder).put(HomeActivity.class, (Provider) homeActivityBuilder).put(YoyoCompetitionActivity.class, (Provider) yoyoCompetitionActivityBuilder).put(TermsActivity.class, (Provider) termsActivityBuilder).put(OrderAheadActivity.class, (Provider) orderAheadActivityBuilder).put(DetailBannerScreenAlligatorActivity.class, (Provider) detailBannerActivityBuilder).put(DetailedReferralCampaignAlligatorActivity.class, (Provider) detailedReferralCampaignActivityBuilder).put(DetailedPointRewardsAlligatorActivity.class, (Provider) detailedPointRewardsActivityBuilder).put(DetailedStampCardAlligatorActivity.class, (Provider) detailedStampCardActivityBuilder).put(VerificationPhoneActivity.class, (Provider) verificationPhoneActivityBuilder).put(VerificationCodeActivity.class, (Provider) verificationCodeActivitySubcomponentBuilderProvider).put(VerificationFailActivity.class, (Provider) verificationFailActivitySubcomponentBuilderProvider).put(PrizeActivity.class, (Provider) prizeActivitySubcomponentBuilderProvider).put(PartnerLinkActivity.class, (Provider) partnerLinkActivitySubcomponentBuilderProvider).put(QRCodeRedemptionActivity.class, (Provider) qrCodeRedemptionActivitySubcomponentBuilderProvider).put(OrderingPartnerActivity.class, (Provider) orderingPartnerActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(SignUpActivity.class, (Provider) signUpActivitySubcomponentBuilderProvider).put(SignUpCompleteActivity.class, (Provider) signUpCompleteActivitySubcomponentBuilderProvider).put(SignUpChooseActivity.class, (Provider) signUpChooseActivitySubcomponentBuilderProvider).put(TermsActivityV2.class, (Provider) signUpTermsActivitySubcomponentBuilderProvider).put(ResetPasswordActivity.class, (Provider) resetPasswordActivitySubcomponentBuilderProvider).put(ConfirmDetailsActivity.class, (Provider) confirmDetailsActivitySubcomponentBuilderProvider).put(SigningActivity.class, (Provider) signingActivitySubcomponentBuilderProvider).put(SignUpActivityV2.class, (Provider) signUpV2ActivitySubcomponentBuilderProvider).put(TransactionDetailActivity.class, (Provider) transactionDetailActivitySubcomponentBuilderProvider).put(GamifiedCampaignActivity.class, (Provider) gamifiedCampaignActivitySubcomponentBuilderProvider).put(DetailedOfferAlligatorActivity.class, (Provider) detailedOfferActivitySubcomponentBuilderProvider).put(LoyaltySummaryActivity.class, (Provider) loyaltySummaryActivitySubcomponentBuilderProvider).put(HelpCentreActivity.class, (Provider) helpCentreActivitySubcomponentBuilderProvider).put(ShareVoucherActivity.class, (Provider) shareVoucherActivitySubcomponentBuilderProvider).put(ChallengesActivity.class, (Provider) challengesActivitySubcomponentBuilderProvider).put(SeasonRewardDetailActivity.class, (Provider) seasonRewardDetailActivitySubcomponentBuilderProvider).put(WalletAboutLoyaltyActivity.class, (Provider) walletAboutLoyaltyActivitySubcomponentBuilderProvider).put(UpdateAppActivity.class, (Provider) updateAppActivitySubcomponentBuilderProvider).put(OrderingActivity.class, (Provider) orderingActivitySubcomponentBuilderProvider).build());
    }

    private DispatchingAndroidInjector<Activity> activityInjector() {
        // A new dispatching injector and a new map are built on every call. Nothing is cached, so
        // the map always reflects the provider fields as they are at call time. Those fields must
        // already be assigned, or the map will carry nulls.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>> receiverInjectors() {
        // Only these two receiver classes can be injected through the receiver injector. The size
        // hint of 2 matches the two put calls.
        return (MapBuilder.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>newMapBuilder(2).put(MixpanelReceiver.class, (Provider) mixpanelReceiverSubcomponentBuilderProvider).put(BrazeMessagingReceiver.class, (Provider) brazeReceiverSubcomponentBuilderProvider).build());
    }

    private DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
        // Like activityInjector(), this builds a new map and a new injector each time it is
        // called.
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(receiverInjectors());
    }

    private Context context() {
        // Every provision method calls this, so the context is looked up again for each object
        // built. appModule and application must both be set before any provision runs.
        return ContextFactory.createContext(appModule, application);
    }

    private ContextAnalyticsLabels deviceUtils() {
        return new ContextAnalyticsLabels(context());
    }

    private AnalyticsStrings networkUtils() {
        return new AnalyticsStrings(context());
    }

    private com.norrarex.norrarex.analytics.ScreenAwareTracker screenAwareTracker() {
        return com.norrarex.norrarex.app.di.AnalyticsServiceFactory.createAnalyticsService(appModule, context(), deviceUtils(), networkUtils(), resourceUtils());
    }

    private AnalyticsStrings2 resourceUtils() {
        return new AnalyticsStrings2(context());
    }

    private MixpanelAnalyticsTracker cacheStore() {
        // Each call builds a new tracker and three new helper objects. Each of them calls
        // context() on its own, so four context lookups happen per call.
        return new MixpanelAnalyticsTracker(context(), deviceUtils(), networkUtils(), resourceUtils());
    }

    private AppboyAnalyticsTracker cacheFactory() {
        return new AppboyAnalyticsTracker(context());
    }

    private Set<AnalyticsTracker> cacheStrategies() {
        // The set always holds exactly two trackers, built in this order: the one from
        // cacheStore(), then the one from cacheFactory(). The size hint 2 must match the number of
        // add calls.
        return SetBuilder.<AnalyticsTracker>newSetBuilder(2).add(cacheStore()).add(cacheFactory()).build();
    }

    private CompositeAnalyticsTracker cacheManager() {
        // Every call gets a new set and new member trackers, so state held by one composite never
        // reaches another.
        return new CompositeAnalyticsTracker(cacheStrategies());
    }

    private KeyValueStore provideRepository() {
        return SharedPreferenceFactory.createSharedPreference(appModule, context());
    }

    private ExperimentService provideSession() {
        // The key-value store and the app config are created fresh for each settings instance.
        // Nothing here reuses an earlier one.
        return SettingsFactory.createSettings(appModule, context(), provideRepository(), AppConfigFactory.createAppConfig(appModule));
    }

    private Navigator provideAppService() {
        // The navigator is built from its own context(), its own config and its own settings
        // instance. Calling this twice gives two navigators with unrelated settings objects.
        return NavigationModuleProvideNavigatorFactory.provideNavigatorNonNull(navigationModule, context(), (AppConfigService) AppConfigFactory.createAppConfig(appModule), provideSession());
    }

    private com.norrarex.norrarex.refresh.userprofile.UserProfileRepository provideSettingsStore() {
        // The user API is passed through IoModuleUserApiFactory.createChecked rather than read
        // off storageModule directly. storageModule must be assigned before this runs.
        return servicesModule.provideUserService(IoModuleUserApiFactory.createChecked(storageModule));
    }

    private com.norrarex.lib.app.storage.SessionStore provideLibCache() {
        return LibCacheFactory.createCacheManager(appModule, context());
    }

    private DigestBuilder provideLibStore() {
        return LibAnalyticsFactory.createLibAnalytics(appModule, context());
    }

    private PasscodeStore provideSettingsRepository() {
        // Cache and digest builder are created per call and handed straight to the passcode store
        // factory, so each passcode store gets its own pair.
        return PasscodeStoreFactory.createInstance(networkModule2, context(), provideLibCache(), provideLibStore());
    }

    private StringProvider provideLocation() {
        return RegistrationFactory.createDeviceInfo(appModule, context());
    }

    private VoucherRepository provideSettingsApi() {
        // The config is created here separately from the one used by provideSession() and
        // provideAppService().
        return VoucherServiceFactory.provideInstance(networkModule2, (AppConfigService) AppConfigFactory.createAppConfig(appModule), IoModuleVoucherApiFactory.createChecked(storageModule));
    }

    private SessionStore provideCardRepository() {
        return networkModule2.provideSecuredPreferenceService(context());
    }

    private HelpCentreApi provideWalletApi() {
        // As with the other storage-backed providers, storageModule goes through a checked factory
        // call. The context comes from a separate context() call.
        return HelpCentreApiFactory.createInstance(networkModule2, context(), IoModuleCatalogApiFactory.createChecked(storageModule));
    }

    private SupportService provideWalletRepository() {
        // provideSession() runs twice in this call: once as a direct argument and once inside
        // provideAppService(). Each run also goes through provideRepository() and
        // AppConfigFactory.create again. locationRepository() is read on every call, so the field
        // must be assigned before the first call.
        return HelpCentreManagerFactory.provideInstance(networkModule2, context(), provideCardRepository(), provideSession(), locationRepository(), (AppConfigService) AppConfigFactory.createAppConfig(appModule), provideAppService(), provideWalletApi());
    }

    private com.norrarex.norrarex.preferences.PreferenceGateway provideUserPreferences() {
        return servicesModule.provideUserPreferencesService(provideSession(), provideRepository(), provideCardRepository(), com.norrarex.norrarex.app.di.IoModuleMarketingPreferencesApiFactory.createChecked(storageModule));
    }

    /**
     * This builder for the card detail fragment subcomponent builds a CardDetailSubcomponentImpl. The
     * module is optional and defaults when left unset. The fragment is required.
     */
    private final class CardDetailSubcomponentBuilder extends com.norrarex.norrarex.activitymodules.CardDetailFragmentModule.CardDetailFragmentSubcomponent.CardDetailFragmentSubcomponentBuilder {
        private CardDetailPresenterModule module;

        private CardDetailFragment activity;

        @Override
        public com.norrarex.norrarex.activitymodules.CardDetailFragmentModule.CardDetailFragmentSubcomponent build() {
            // The default module is created only at build time, so a module set on the builder
            // before build() is kept rather than replaced.
            if (module == null) {
                this.module = new CardDetailPresenterModule();
            }
            // build() fails with IllegalStateException when seedInstance was never called. The
            // message names the required class.
            if (activity == null) {
                throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
            }
            return new CardDetailSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardDetailFragment fragment) {
            // A null fragment is rejected here with a NullPointerException, so the null check in
            // build() only catches a missing call, never a null argument.
            this.activity = Preconditions.checkNotNull(fragment);
        }
    }

  /**
   * Builder for the update-app dialog subcomponent; it has no module to default, only the seeded
   * fragment.
   */
  private final
  class AppUpdateSubcomponentBuilder
  extends com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder
  {
    private UpdateAppDialogFragment activity;

    @Override
    public
    com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
      // The fragment is held in a field named activity; build fails with IllegalStateException if
      // seedInstance was never called.
      if(activity == null) {
        throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new AppUpdateSubcomponentImpl(this);
    }

    @Override
    public
    void seedInstance(UpdateAppDialogFragment app) {
      this.activity = Preconditions.checkNotNull(app);
    }
  }

    /**
     * The builder follows the same pattern: seedInstance must run with a non-null receiver before
     * build, or build throws IllegalStateException.
     */
    private final class BrazeReceiverSubcomponentBuilder extends com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent.Builder {
        private BrazeMessagingReceiver receiver;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public BrazeReceiverModule.BrazeSubcomponent buildComponent() {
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

    
    /**
     * Injects a BrazeMessagingReceiver. It needs only component-wide bindings, so the constructor
     * takes the builder but keeps nothing from it.
     */
    private final class BrazeReceiverSubcomponentImpl implements com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent {
        
        private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {
        }
        
        @Override
        public void inject(BrazeMessagingReceiver brazeMessagingReceiver) {
            injectReceiver(brazeMessagingReceiver);
        }
        
        private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver brazeMessagingReceiver) {
            BrazeMessagingReceiverInjector.injectAnalytics(brazeMessagingReceiver, cacheManager());
            return brazeMessagingReceiver;
        }
    }

    /**
     * This builder for the point rewards activity subcomponent defaults its module when it is
     * unset and requires the activity.
     */
    private final class DetailedPointRewardsActivityBuilder extends com.norrarex.norrarex.activitymodules.DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent.DetailedPointRewardsActivitySubcomponentBuilder {
        private DetailedPointRewardsActivityModule fragmentModule;

        private DetailedPointRewardsAlligatorActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent build() {
            // The module is created lazily so that a module supplied before build() wins over the
            // default.
            if (fragmentModule == null) {
                this.fragmentModule = new DetailedPointRewardsActivityModule();
            }
            if (activity == null) {
                // Thrown when build() runs without a prior seedInstance call.
                throw new IllegalStateException(DetailedPointRewardsAlligatorActivity.class.getCanonicalName() + " must be set");
            }
            return new DetailedPointRewardsSubcomponent(this);
        }

        @Override
        public void seedInstance(DetailedPointRewardsAlligatorActivity activity) {
            // Null is rejected when seeding, so build() only has to detect a missing call.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects DetailedPointRewardsAlligatorActivity: its points presenter (ui.di module), the app
     * config and a fragment injector. The activity hosts no injected fragments, so the map is empty.
     */
    private final class DetailedPointRewardsSubcomponent implements com.norrarex.norrarex.activitymodules.DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent {
        private final DetailedPointRewardsActivityModule module;

        private final DetailedPointRewardsAlligatorActivity activity;

        private DetailedPointRewardsSubcomponent(DetailedPointRewardsActivityBuilder builder) {
            this.module = builder.fragmentModule;
            this.activity = builder.activity;
        }

        @Override
        public void inject(DetailedPointRewardsAlligatorActivity instance) {
            com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivityInjector.setPresenter(instance, com.norrarex.norrarex.ui.di.DetailedPointRewardsPresenterFactory.createPresenter(module, activity, com.norrarex.norrarex.app.di.IoModulePointsApiFactory.createChecked(storageModule, com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule)), screenAwareTracker(), locationStatus(), (AppConfigService) AppConfigFactory.createAppConfig(appModule), appDataSource(), com.norrarex.norrarex.app.di.IoModuleActivityApiFactory.createChecked(storageModule)));
            com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivityInjector.setAppConfigService(instance, AppConfigFactory.createAppConfig(appModule));
            com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivityInjector.setFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(java.util.Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap()));
        }
    }

  /**
   * Passed first to every repository and service factory below, so it must be set before any of
   * them is called.
   */
  private ServicesModule servicesModule;

  private Provider<com.norrarex.norrarex.services.AppConfigService2> appConfigProvider;

  // The services the module provides, one method per type; each call builds a new instance over
  // its own API clients, as the unscoped bindings of ServicesModule do.
  private com.norrarex.norrarex.retailerspace.ContentRepository contentRepository() {
    return servicesModule.provideRetailerRepository((AppConfigService) AppConfigFactory.createAppConfig(appModule), com.norrarex.norrarex.app.di.IoModuleDiscountApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleContentFlagApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleInAppPurchaseApiFactory.createChecked(storageModule, com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule)), com.norrarex.norrarex.app.di.IoModuleOrderingModuleApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleBasketApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModulePointsApiFactory.createChecked(storageModule, com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule)), com.norrarex.norrarex.app.di.IoModuleReferralApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleStampCardApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.paymentcard.PaymentCardsDataSource paymentCardsDataSource() {
    return servicesModule.provideCardsService(com.norrarex.norrarex.app.di.IoModulePaymentSourceApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.seasons.SeasonsRepository seasonsRepository() {
    return servicesModule.provideSeasonsService(com.norrarex.norrarex.app.di.IoModuleSeasonApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.refresh.studentverification.StudentVerificationRepository studentVerificationRepository() {
    return servicesModule.provideStudentVerificationService(com.norrarex.norrarex.app.di.IoModuleMembershipApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleUserApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.refresh.session.SessionRepository sessionRepository() {
    return servicesModule.provideYoyoSessionService(com.norrarex.norrarex.app.di.IoModuleLoginApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.feed.FeedDataSource feedDataSource() {
    return servicesModule.provideActivityFeedService(AppConfigFactory.createAppConfig(appModule), com.norrarex.norrarex.app.di.IoModuleActivityApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleStampCardApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.data.AppDataSource appDataSource() {
    return servicesModule.provideHomeService(context(), AppConfigFactory.createAppConfig(appModule), com.norrarex.norrarex.app.di.IoModuleActivityApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleDiscountApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModulePaymentSourceApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleInAppPurchaseApiFactory.createChecked(storageModule, com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule)), com.norrarex.norrarex.app.di.IoModuleOrderingModuleApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModulePointsApiFactory.createChecked(storageModule, com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule)), com.norrarex.norrarex.app.di.IoModuleReferralApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleRetailerSpaceApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleStampCardApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleMarketingPreferencesApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleUserApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.contentflags.ContentFlagDataSource contentFlagDataSource() {
    return servicesModule.provideContentFlagService(com.norrarex.norrarex.app.di.IoModuleContentFlagApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.retailer.RetailerSpaceRepository retailerSpaceRepository() {
    return servicesModule.provideRetailerCache(com.norrarex.norrarex.app.di.IoModuleRetailerSpaceApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.retailergroup.RetailerGroupRepository retailerGroupRepository() {
    return servicesModule.provideRetailerService(com.norrarex.norrarex.app.di.IoModuleRetailerSpaceApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.activityfeed2.ActivityFeedRepository activityFeedRepository2() {
    return servicesModule.provideActivityFeedRepository(com.norrarex.norrarex.app.di.IoModuleActivityApiFactory.createChecked(storageModule));
  }

  private com.norrarex.norrarex.services.LocationStatus locationStatus() {
    return servicesModule.provideAppInfo(context());
  }

  private com.norrarex.norrarex.emailcheck.EmailDomainCheckSource emailDomainCheckSource() {
    return servicesModule.provideDeviceService();
  }

  private com.norrarex.norrarex.refresh.walletsummary.WalletSummaryRepository walletSummaryRepository() {
    return servicesModule.provideLocationService();
  }

  private com.norrarex.norrarex.services.LocationRepository locationRepository() {
    return locationRepositoryProvider.get();
  }

  private com.norrarex.norrarex.announcement.AnnouncementFinder announcementFinder;

  // AnnouncementFinder and StampCardRepository are @Singleton in ServicesModule: one each per component.
  private com.norrarex.norrarex.announcement.AnnouncementFinder announcementFinder() {
    if (announcementFinder == null) {
      announcementFinder = servicesModule.provideAnalyticsService();
    }
    return announcementFinder;
  }

  private com.norrarex.norrarex.refresh.stampcards.StampCardRepository stampCardRepository;

  private com.norrarex.norrarex.refresh.stampcards.StampCardRepository stampCardRepository() {
    if (stampCardRepository == null) {
      stampCardRepository = servicesModule.provideCheckoutService();
    }
    return stampCardRepository;
  }

  private com.norrarex.norrarex.services.LocationProvider locationProvider() {
    return servicesModule.provideDeviceLocation(context());
  }

  private com.norrarex.norrarex.crashreporting.CrashReporter crashReporter() {
    return servicesModule.provideLocaleService();
  }

  private com.norrarex.norrarex.menuprice.MenuPriceCalculator menuPriceCalculator() {
    return servicesModule.provideTrackingService();
  }

  private com.norrarex.norrarex.vouchers.VoucherRepository createVoucherRepository() {
    return servicesModule.provideVoucherService((AppConfigService) AppConfigFactory.createAppConfig(appModule), com.norrarex.norrarex.app.di.IoModuleVoucherApiFactory.createChecked(storageModule));
  }

  /**
   * Builder for the confirm-details subcomponent. Its module is optional and defaults to a new
   * instance; the activity must be seeded before build.
   */
  private final
  class ConfirmDetailsBuilder
  extends com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentBuilder
  {
    private ConfirmDetailsModule confirmDetailsModule;

    private ConfirmDetailsActivity confirmDetailsActivity;

    @Override
    public
    com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent build() {
      // A missing module is filled in before the activity check, so a failed build still leaves a
      // default module in place for a later retry.
      if(confirmDetailsModule == null) {
        this.confirmDetailsModule = new ConfirmDetailsModule();
      }
      // A missing seed is reported here at build time, with the class's canonical name followed by
      // "must be set", rather than when seeding.
      if(confirmDetailsActivity == null) {
        throw new IllegalStateException(ConfirmDetailsActivity.class.getCanonicalName() + " must be set");
      }
      // The implementation reads this builder's fields, so both checks above must pass first.
      return new ConfirmDetailsInjectorImpl(this);
    }

    @Override
    public
    void seedInstance(ConfirmDetailsActivity instance) {
        // A null activity fails here with NullPointerException, before build is ever reached.
        this.confirmDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  // SupportRequestService (help-centre ticket requests), built by ServicesModule.provideZendeskService.
  private com.norrarex.norrarex.connectivity.support.SupportRequestService supportRequestService() {
    return com.norrarex.norrarex.app.di.ZendeskServiceFactory.provideInstance(servicesModule, context(), com.norrarex.norrarex.app.di.IoModuleCatalogApiFactory.createChecked(storageModule));
  }

  // The app-level fragment injector handed to activities that add no fragment of their own: the
  // twelve shared fragment builders, in a new map and dispatcher on every call.
  private DispatchingAndroidInjector<Fragment> appFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider).put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentBuilderProvider).build());
  }

    private final class DetailedVoucherActivityBuilder extends com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent.DetailedVoucherActivitySubcomponentBuilder {
        private com.norrarex.norrarex.ui.di.DetailedVoucherActivityModule voucherModule;
        private DetailedVoucherAlligatorActivity voucherActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent buildComponent() {
            // If the activity module is unset, a default is created, so voucherView() and
            // voucherObservable() always receive a module.
            if (voucherModule == null) {
                voucherModule = new com.norrarex.norrarex.ui.di.DetailedVoucherActivityModule();
            }
            if (voucherActivity == null) {
                throw new IllegalStateException(DetailedVoucherAlligatorActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new DetailedVoucherActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DetailedVoucherAlligatorActivity activity) {
            this.voucherActivity = Preconditions.checkNotNull(activity);
        }
    }

    private Provider<com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.VerificationCodeActivitySubcomponentBuilder> verificationCodeActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent.VerificationFailActivitySubcomponentBuilder> verificationFailActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent.PrizeActivitySubcomponentBuilder> prizeActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.PartnerLinkActivityModule.PartnerLinkActivitySubcomponent.PartnerLinkActivitySubcomponentBuilder> partnerLinkActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.QrCodeRedemptionActivitySubcomponentBuilder> qrCodeRedemptionActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.OrderingPartnerActivityModule.OrderingPartnerActivitySubcomponent.OrderingPartnerActivitySubcomponentBuilder> orderingPartnerActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.login.LoginActivityModule.LoginSubcomponent.LoginSubcomponentBuilder> loginActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder> signUpActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.signup.SignUpCompleteActivityModule.SignUpCompleteActivitySubcomponent.SignUpCompleteActivitySubcomponentBuilder> signUpCompleteActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.SignUpChooseActivitySubcomponentBuilder> signUpChooseActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent.Builder> signUpTermsActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordSubcomponent.ResetPasswordSubcomponentBuilder> resetPasswordActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentBuilder> confirmDetailsActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent.SigningActivitySubcomponentBuilder> signingActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.SignUpV2ActivitySubcomponentBuilder> signUpV2ActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent.TransactionDetailSubcomponentBuilder> transactionDetailActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent.GamifiedCampaignSubcomponentBuilder> gamifiedCampaignActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferSubcomponent.DetailedOfferSubcomponentBuilder> detailedOfferActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder> loyaltySummaryActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.HelpCentreActivitySubcomponentBuilder> helpCentreActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.ShareVoucherActivitySubcomponentBuilder> shareVoucherActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.challenges.di.ChallengesSubcomponentModule.ChallengesSubcomponent.ChallengesSubcomponentBuilder> challengesActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent.SeasonRewardDetailSubcomponentBuilder> seasonRewardDetailActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.Builder> walletAboutLoyaltyActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.Builder> updateAppActivitySubcomponentBuilderProvider;


    private Provider<com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signedUpDialogSubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule.InjectorSubcomponent.Builder> modalDialogFragmentSubcomponentBuilderProvider;




    private Provider<com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent.OrderingActivitySubcomponentBuilder> orderingActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelSubcomponent.Builder> mixpanelReceiverSubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent.Builder> brazeReceiverSubcomponentBuilderProvider;

    private com.norrarex.norrarex.app.di.ContextFactory contextProvider;

    private Provider<com.norrarex.norrarex.services.LocationRepository> locationRepositoryProvider;

    private Provider<com.norrarex.norrarex.refresh.RefreshController> refreshControllerProvider;

    private HomeScreenProviderFactory receiverDependencyProvider;

    private MessageReceiverModule receiverModule;

    private com.norrarex.norrarex.utils.ContextAnalyticsLabelsFactory analyticsLabelsProvider;

    private com.norrarex.norrarex.utils.AnalyticsStringsFactory analyticsStringsProvider;

    private com.norrarex.norrarex.utils.ContextHelperFactory contextHelperProvider;

    private com.norrarex.norrarex.analytics.ExternalAnalyticsTracker_Factory externalAnalyticsTrackerProvider;

    private com.norrarex.norrarex.analytics.AppboyAnalyticsTracker_Factory appboyAnalyticsTrackerProvider;

    private Provider<Set<com.norrarex.norrarex.analytics.AnalyticsTracker>> setOfAnalyticsTrackerProvider;

    private com.norrarex.norrarex.analytics.CompositeAnalyticsTracker_Factory compositeAnalyticsTrackerProvider;

    private com.norrarex.norrarex.app.di.SharedPreferenceFactory sharedPreferenceProvider;

    private Provider<com.norrarex.norrarex.app.receivers.MessageReceiver> messageReceiverProvider;





    // Wires every subcomponent builder provider and the application-wide bindings from the component builder.
    private void initialize(final AppComponentBuilder builder) {
        // Each get() returns a new builder rather than a cached one. Builders hold per-instance
        // seed state, so a shared builder would carry one activity's seed into the next injection.
        // Every provider of this form in this method follows the same rule.
        this.entryActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.EntryActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.EntryActivityModule.InjectorSubcomponent.Builder get() {
                return new EntryBuilder();
            }
        };
        this.enterPassCodeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.InjectorSubcomponent.Builder get() {
                return new EnterPassCodeBuilder();
            }
        };
        this.managePasscodeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.InjectorSubcomponent.Builder get() {
                return new ManagePasscodeBuilder();
            }
        };
        this.setPassCodeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.SetPassCodeActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.SetPassCodeActivityModule.InjectorSubcomponent.Builder get() {
                return new SetPassCodeBuilder();
            }
        };
        this.yoyoLabsActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.YoyoLabsActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.YoyoLabsActivityModule.InjectorSubcomponent.Builder get() {
                return new YoyoLabsBuilder();
            }
        };
        this.modalActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.ModalActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.ModalActivityModule.InjectorSubcomponent.Builder get() {
                return new ModalActivityBuilder();
            }
        };
        this.passwordActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.PasswordActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.PasswordActivityModule.InjectorSubcomponent.Builder get() {
                return new PasswordActivitySubcomponentBuilder();
            }
        };
        this.cardsContainerActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.CardsContainerActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.CardsContainerActivityModule.InjectorSubcomponent.Builder get() {
                return new CardsContainerActivitySubcomponentBuilder();
            }
        };
        this.cardLinkedActivityBuilder = new Provider<com.norrarex.norrarex.app.di.CardLinkedActivityModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.CardLinkedActivityModule.InjectorSubcomponent.Builder get() {
                return new CardLinkedActivitySubcomponentBuilder();
            }
        };
        this.detailedVoucherActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent.DetailedVoucherActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent.DetailedVoucherActivitySubcomponentBuilder get() {
                return new DetailedVoucherActivityBuilder();
            }
        };
        this.storeDetailActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.StoreDetailActivityModule.StoreDetailActivitySubcomponent.StoreDetailActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.StoreDetailActivityModule.StoreDetailActivitySubcomponent.StoreDetailActivitySubcomponentBuilder get() {
                return new StoreDetailActivityBuilder();
            }
        };
        this.homeActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder get() {
                return new HomeActivityBuilder();
            }
        };
        this.yoyoCompetitionActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent.YoyoCompetitionActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent.YoyoCompetitionActivitySubcomponentBuilder get() {
                return new YoyoCompetitionActivityBuilder();
            }
        };
        this.termsActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.TermsActivityModule.TermsActivitySubcomponent.TermsActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.TermsActivityModule.TermsActivitySubcomponent.TermsActivitySubcomponentBuilder get() {
                return new TermsActivityBuilder();
            }
        };
        this.orderAheadActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.OrderAheadActivityModule.OrderAheadActivitySubcomponent.OrderAheadActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.OrderAheadActivityModule.OrderAheadActivitySubcomponent.OrderAheadActivitySubcomponentBuilder get() {
                return new OrderAheadActivityBuilder();
            }
        };
        this.detailBannerActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent.DetailBannerScreenActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent.DetailBannerScreenActivitySubcomponentBuilder get() {
                return new DetailBannerScreenActivityBuilder();
            }
        };
        this.detailedReferralCampaignActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent.DetailedReferralCampaignActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent.DetailedReferralCampaignActivitySubcomponentBuilder get() {
                return new DetailedReferralCampaignActivityBuilder();
            }
        };
        this.detailedPointRewardsActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent.DetailedPointRewardsActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent.DetailedPointRewardsActivitySubcomponentBuilder get() {
                return new DetailedPointRewardsActivityBuilder();
            }
        };
        this.detailedStampCardActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent.DetailedStampCardActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent.DetailedStampCardActivitySubcomponentBuilder get() {
                return new DetailedStampCardSubcomponentBuilder();
            }
        };
        this.verificationPhoneActivityBuilder = new Provider<com.norrarex.norrarex.activitymodules.VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent.VerificationPhoneActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent.VerificationPhoneActivitySubcomponentBuilder get() {
                return new VerificationPhoneSubcomponentBuilder();
            }
        };
        this.verificationCodeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.VerificationCodeActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.VerificationCodeActivitySubcomponentBuilder get() {
                return new VerificationCodeSubcomponentBuilder();
            }
        };
        this.verificationFailActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent.VerificationFailActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent.VerificationFailActivitySubcomponentBuilder get() {
                return new VerificationFailSubcomponentBuilder();
            }
        };
        this.prizeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent.PrizeActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent.PrizeActivitySubcomponentBuilder get() {
                return new PrizeActivityBuilder();
            }
        };
        this.partnerLinkActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.PartnerLinkActivityModule.PartnerLinkActivitySubcomponent.PartnerLinkActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.PartnerLinkActivityModule.PartnerLinkActivitySubcomponent.PartnerLinkActivitySubcomponentBuilder get() {
                return new PartnerLinkBuilder();
            }
        };
        this.qrCodeRedemptionActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.QrCodeRedemptionActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.QrCodeRedemptionActivitySubcomponentBuilder get() {
                return new QRCodeRedemptionActivityBuilder();
            }
        };
        this.orderingPartnerActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.OrderingPartnerActivityModule.OrderingPartnerActivitySubcomponent.OrderingPartnerActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.OrderingPartnerActivityModule.OrderingPartnerActivitySubcomponent.OrderingPartnerActivitySubcomponentBuilder get() {
                return new OrderingPartnerActivityBuilder();
            }
        };
        this.mainActivitySubcomponentBuilderProvider = new Provider<com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
                return new MainActivityBuilder();
            }
        };
        this.loginActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.login.LoginActivityModule.LoginSubcomponent.LoginSubcomponentBuilder>() {
            @Override
            public com.norrarex.signuplogin.login.LoginActivityModule.LoginSubcomponent.LoginSubcomponentBuilder get() {
                return new LoginSubcomponentBuilderImpl();
            }
        };
        this.signUpActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder get() {
                return new SignUpSubcomponentBuilder();
            }
        };
        this.signUpCompleteActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpCompleteActivityModule.SignUpCompleteActivitySubcomponent.SignUpCompleteActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignUpCompleteActivityModule.SignUpCompleteActivitySubcomponent.SignUpCompleteActivitySubcomponentBuilder get() {
                return new SignUpCompleteActivitySubcomponentBuilder();
            }
        };
        this.signUpChooseActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.SignUpChooseActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.SignUpChooseActivitySubcomponentBuilder get() {
                return new SignUpChooseSubcomponentBuilder();
            }
        };
        this.signUpTermsActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent.Builder get() {
                return new TermsActivitySubcomponentBuilder();
            }
        };
        this.resetPasswordActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordSubcomponent.ResetPasswordSubcomponentBuilder>() {
            @Override
            public com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordSubcomponent.ResetPasswordSubcomponentBuilder get() {
                return new ResetPasswordInjectorBuilder();
            }
        };
        this.confirmDetailsActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentBuilder>() {
            @Override
            public com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentBuilder get() {
                return new ConfirmDetailsBuilder();
            }
        };
        this.signingActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent.SigningActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent.SigningActivitySubcomponentBuilder get() {
                return new SigningInjectorBuilder();
            }
        };
        this.signUpV2ActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.SignUpV2ActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.SignUpV2ActivitySubcomponentBuilder get() {
                return new SignUpActivitySubcomponentBuilder();
            }
        };
        this.transactionDetailActivitySubcomponentBuilderProvider = new Provider<com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent.TransactionDetailSubcomponentBuilder>() {
            @Override
            public com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent.TransactionDetailSubcomponentBuilder get() {
                return new TransactionDetailSubcomponentBuilder();
            }
        };
        this.gamifiedCampaignActivitySubcomponentBuilderProvider = new Provider<com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent.GamifiedCampaignSubcomponentBuilder>() {
            @Override
            public com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent.GamifiedCampaignSubcomponentBuilder get() {
                return new GamifiedCampaignSubcomponentBuilder();
            }
        };
        this.detailedOfferActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferSubcomponent.DetailedOfferSubcomponentBuilder>() {
            @Override
            public com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferSubcomponent.DetailedOfferSubcomponentBuilder get() {
                return new DetailedOfferSubcomponentBuilder();
            }
        };
        this.loyaltySummaryActivitySubcomponentBuilderProvider = new Provider<com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder get() {
                return new LoyaltySummarySubcomponentBuilder();
            }
        };
        this.helpCentreActivitySubcomponentBuilderProvider = new Provider<com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.HelpCentreActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.HelpCentreActivitySubcomponentBuilder get() {
                return new HelpCentreSubcomponentBuilder();
            }
        };
        this.shareVoucherActivitySubcomponentBuilderProvider = new Provider<com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.ShareVoucherActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.ShareVoucherActivitySubcomponentBuilder get() {
                return new ShareVoucherSubcomponentBuilder();
            }
        };
        this.challengesActivitySubcomponentBuilderProvider = new Provider<com.norrarex.challenges.di.ChallengesSubcomponentModule.ChallengesSubcomponent.ChallengesSubcomponentBuilder>() {
            @Override
            public com.norrarex.challenges.di.ChallengesSubcomponentModule.ChallengesSubcomponent.ChallengesSubcomponentBuilder get() {
                return new ChallengesActivityBuilder();
            }
        };
        this.seasonRewardDetailActivitySubcomponentBuilderProvider = new Provider<com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent.SeasonRewardDetailSubcomponentBuilder>() {
            @Override
            public com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent.SeasonRewardDetailSubcomponentBuilder get() {
                return new SeasonRewardDetailBuilder();
            }
        };
        this.walletAboutLoyaltyActivitySubcomponentBuilderProvider = new Provider<com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.Builder get() {
                return new WalletAboutLoyaltyBuilder();
            }
        };
        this.updateAppActivitySubcomponentBuilderProvider = new Provider<com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.Builder get() {
                return new AppUpdateActivityBuilder();
            }
        };
        this.orderingActivitySubcomponentBuilderProvider = new Provider<com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent.OrderingActivitySubcomponentBuilder>() {
            @Override
            public com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent.OrderingActivitySubcomponentBuilder get() {
                return new OrderingActivityBuilder();
            }
        };
        this.mixpanelReceiverSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelSubcomponent.Builder get() {
                return new MixpanelReceiverSubcomponentBuilder();
            }
        };
        this.brazeReceiverSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeSubcomponent.Builder get() {
                return new BrazeReceiverSubcomponentBuilder();
            }
        };
        // Dagger's InstanceFactory.create rejects a null instance, so the component builder must
        // have been given the Application before initialize runs. Every application-wide binding
        // below starts from this provider through contextProvider.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // This factory is not wrapped in DoubleCheck, so each get() asks AppModule for the context
        // again. Callers must not rely on getting the same object twice from here.
        this.contextProvider = com.norrarex.norrarex.app.di.ContextFactory.create(builder.appModule, applicationProvider);
        this.locationRepositoryProvider = DoubleCheck.provider(com.norrarex.norrarex.app.di.RegionManagerServiceFactory.create(builder.activityModule, contextProvider));
        // This provider is scoped the same way, so the RefreshController handed to the application
        // is shared with every other consumer of this component.
        this.refreshControllerProvider = DoubleCheck.provider(com.norrarex.norrarex.app.di.ProvidesFactory.create(builder.activityModule));
        // This provider is unscoped. The receiver dependency is rebuilt every time
        // MessageReceiverFactory asks for it. Since MessageReceiver itself is scoped, in practice
        // that happens once.
        this.receiverDependencyProvider = HomeScreenProviderFactory.create(builder.receiverModule);
        // The labels, strings and helper factories all read the same context provider and are not
        // memoized.
        this.analyticsLabelsProvider = com.norrarex.norrarex.utils.ContextAnalyticsLabelsFactory.create(contextProvider);
        this.analyticsStringsProvider = com.norrarex.norrarex.utils.AnalyticsStringsFactory.create(contextProvider);
        this.contextHelperProvider = com.norrarex.norrarex.utils.ContextHelperFactory.create(contextProvider);
        this.externalAnalyticsTrackerProvider = com.norrarex.norrarex.analytics.ExternalAnalyticsTracker_Factory.create(contextProvider, analyticsLabelsProvider, analyticsStringsProvider, contextHelperProvider);
        this.appboyAnalyticsTrackerProvider = com.norrarex.norrarex.analytics.AppboyAnalyticsTracker_Factory.create(contextProvider);
        // The two arguments are sizing hints for Dagger's SetFactory: two individual providers and
        // no collection providers, matching the two addProvider calls below. Keep them in step
        // when a tracker is added or removed. Neither tracker factory is scoped, so each get() on
        // this set builds new tracker instances.
        this.setOfAnalyticsTrackerProvider = SetFactory.<com.norrarex.norrarex.analytics.AnalyticsTracker>builder(2, 0)
                .addProvider(externalAnalyticsTrackerProvider)
                .addProvider(appboyAnalyticsTrackerProvider)
                .build();
        // The composite tracker receives whatever set is current at the time of each get(). The
        // composite tracker itself is not scoped either.
        this.compositeAnalyticsTrackerProvider = com.norrarex.norrarex.analytics.CompositeAnalyticsTracker_Factory.create(setOfAnalyticsTrackerProvider);
        this.sharedPreferenceProvider = com.norrarex.norrarex.app.di.SharedPreferenceFactory.create(builder.appModule, contextProvider);
        this.appConfigProvider = (Provider) com.norrarex.norrarex.app.di.AppConfigFactory.create(builder.appModule);
        // The raw Provider cast lets the concrete composite tracker factory be passed where the
        // receiver factory expects its own provider type. Generic types are not checked at this
        // call, so the composite tracker's type must stay compatible with that parameter.
        // DoubleCheck makes one MessageReceiver per component, and it takes its tracker,
        // preferences and config from the first get().
        this.messageReceiverProvider = DoubleCheck.provider(MessageReceiverFactory.create(builder.receiverModule, receiverDependencyProvider, (Provider) compositeAnalyticsTrackerProvider, sharedPreferenceProvider, appConfigProvider));
        // The module and application references are copied into fields after the providers are
        // built. Methods such as injectNorraRexApplication read appModule at injection time
        // rather than through a provider.
        this.appModule = builder.appModule;
        this.application = builder.application;
        this.navigationModule = builder.navigationModule;
        this.dataModule = builder.dataModule;
        this.storageModule = builder.ioModule;
        this.servicesModule = builder.activityModule;
        this.networkModule2 = builder.activityModule;
        // Fragment subcomponent builders follow the same rule as the activity ones: a new builder
        // on every get().
        this.signedUpDialogSubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder get() {
                return new SignedUpDialogSubcomponentBuilder();
            }
        };
        this.modalDialogFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule.InjectorSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule.InjectorSubcomponent.Builder get() {
                return new ModalDialogFragmentSubcomponentBuilder();
            }
        };
        this.receiverModule = builder.receiverModule;
        initializeSharedFragmentBuilders();
    }

    /**
     * This is the only entry point for injecting the application. It fills every member the
     * application declares through AppMembersInjector.
     */
    @Override
    public void inject(NorraRexApplication application) {
        injectNorraRexApplication(application);
    }

    /**
     * Order matters only in that initialize must already have run, since every provider read here
     * is assigned there. The get() calls below are what first create the scoped
     * LocationRepository, RefreshController and MessageReceiver if nothing has asked for them yet.
     * The same application object is returned so the call can be chained.
     */
    private NorraRexApplication injectNorraRexApplication(NorraRexApplication application) {
        AppMembersInjector.setActivityInjector(application, activityInjector());
        AppMembersInjector.setReceiverInjector(application, receiverInjector());
        // Calling get() here ensures the application holds the same LocationRepository instance as
        // every other user of this component.
        AppMembersInjector.setRegionManagerService(application, locationRepositoryProvider.get());
        AppMembersInjector.setSignOutService(application, refreshControllerProvider.get());
        // The MessageReceiver is scoped, so injecting the application twice hands over the same
        // receiver both times.
        AppMembersInjector.setMessageReceiver(application, messageReceiverProvider.get());
        AppMembersInjector.setAnalyticsService(application, cacheManager());
        AppMembersInjector.setUtilsHelper(application, networkUtils());
        AppMembersInjector.setAppConfigService(application, (AppConfigService) com.norrarex.norrarex.app.di.AppConfigFactory.createAppConfig(appModule));
        AppMembersInjector.setAppNavigator(application, provideAppService());
        return application;
    }

    /**
     * Like the update dialog, this subcomponent ignores its builder and takes every member from
     * the enclosing component.
     */
    private final class ModalDialogFragmentSubcomponentImpl implements com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule.InjectorSubcomponent {
        private ModalDialogFragmentSubcomponentImpl(ModalDialogFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(com.norrarex.norrarex.injection.ModalDialogFragment fragment) {
            injectModalDialogFragment(fragment);
        }

        /**
         * The fragment has no members injector of its own: its two @Inject properties are set
         * directly.
         */
        private com.norrarex.norrarex.injection.ModalDialogFragment injectModalDialogFragment(com.norrarex.norrarex.injection.ModalDialogFragment fragment) {
            fragment.setAnalyticsService(AppComponentImpl.this.cacheManager());
            fragment.setAnalyticsStrings(AppComponentImpl.this.resourceUtils());
            return fragment;
        }
    }

    /**
     * Same seed rule as the other builders: seedInstance with a non-null fragment, then build(),
     * or build() throws IllegalStateException.
     */
    private final class ModalDialogFragmentSubcomponentBuilder extends com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule.InjectorSubcomponent.Builder {
        private com.norrarex.norrarex.injection.ModalDialogFragment seedInstance;

        @Override
        public com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule.InjectorSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(com.norrarex.norrarex.injection.ModalDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new ModalDialogFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.norrarex.injection.ModalDialogFragment fragment) {
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * The builder argument is ignored. This subcomponent exists only so that the dialog can go
     * through the same injection path as other fragments.
     */
    private final class SignedUpDialogSubcomponentImpl implements com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent {
        private SignedUpDialogSubcomponentImpl(SignedUpDialogSubcomponentBuilder builder) {}

        // SignedUpDialog has no members to inject.
        @Override
        public void inject(com.norrarex.signuplogin.signup.SignedUpDialog dialog) {}
    }

    /**
     * build() still requires a seed even though inject does nothing with it, so callers follow the
     * same sequence as every other builder.
     */
    private final class SignedUpDialogSubcomponentBuilder extends com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder {
        private com.norrarex.signuplogin.signup.SignedUpDialog seedInstance;

        @Override
        public com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent build() {
            // The same guard again. The dialog must be seeded before build() even though its
            // inject method is empty.
            if (seedInstance == null) {
                throw new IllegalStateException(com.norrarex.signuplogin.signup.SignedUpDialog.class.getCanonicalName()
                        + " must be set");
            }
            return new SignedUpDialogSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.signuplogin.signup.SignedUpDialog dialog) {
            // A null dialog fails here with a NullPointerException, before build() is reached.
            this.seedInstance = Preconditions.checkNotNull(dialog);
        }
    }

    private final class ChallengesActivityBuilder extends com.norrarex.challenges.di.ChallengesSubcomponentModule.ChallengesSubcomponent.ChallengesSubcomponentBuilder {

        private ChallengesActivityModule challengesModule;
        private ChallengesActivity activity;

        @Override
        public com.norrarex.challenges.di.ChallengesSubcomponentModule.ChallengesSubcomponent build() {
            // Default module when none was supplied; the seeded activity is still required.
            if (challengesModule == null) {
                challengesModule = new ChallengesActivityModule();
            }

            if (activity == null) {
                throw new IllegalStateException(ChallengesActivity.class.getCanonicalName() + " must be set");
            } else {
                return new ChallengesActivityComponentImpl(this);
            }
        }

        @Override
        public void seedInstance(ChallengesActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Injects ChallengesActivity: its presenter is built from the view and event stream of the
     * seeded activity; the fragment injector hands out the app-level fragment builders.
     */
    private final class ChallengesActivityComponentImpl implements com.norrarex.challenges.di.ChallengesSubcomponentModule.ChallengesSubcomponent {
        private ChallengesActivityModule challengesModule;
        private ChallengesActivity activity;

        private ChallengesActivityComponentImpl(ChallengesActivityBuilder builder) {
            this.challengesModule = builder.challengesModule;
            this.activity = builder.activity;
        }

        private com.norrarex.challenges.seasons.ChallengesPresenterImpl createPresenter() {
            return new com.norrarex.challenges.seasons.ChallengesPresenterImpl(challengesModule.provideView(activity),
                    challengesModule.provideEventStream(activity), seasonsRepository(), contentFlagDataSource());
        }

        /**
         * The two season tabs, the tutorial that Help opens, plus the twelve app-level fragments; a new map on every call.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            Provider<AppTutorialSubcomponent.Builder> tutorialBuilderProvider = new Provider<AppTutorialSubcomponent.Builder>() {
                @Override
                public AppTutorialSubcomponent.Builder get() {
                    return new AppTutorialSubcomponent.Builder() {
                        @Override
                        public void seedInstance(AppTutorialFragment instance) {
                        }

                        @Override
                        public AppTutorialSubcomponent build() {
                            return fragment -> AppTutorialFragment_MembersInjector.setAnalytics(fragment, new TutorialAnalytics(cacheManager(), resourceUtils()));
                        }
                    };
                }
            };
            Provider<com.norrarex.challenges.di.ChallengeFragmentModule.ChallengeFragmentSubcomponent.ChallengeFragmentSubcomponentBuilder> seasonBuilderProvider = new Provider<com.norrarex.challenges.di.ChallengeFragmentModule.ChallengeFragmentSubcomponent.ChallengeFragmentSubcomponentBuilder>() {
                @Override
                public com.norrarex.challenges.di.ChallengeFragmentModule.ChallengeFragmentSubcomponent.ChallengeFragmentSubcomponentBuilder get() {
                    return new SeasonFragmentSubcomponentBuilder();
                }
            };
            Provider<com.norrarex.challenges.di.RewardsFragmentModule.RewardsFragmentSubcomponent.RewardsFragmentSubcomponentBuilder> rewardsBuilderProvider = new Provider<com.norrarex.challenges.di.RewardsFragmentModule.RewardsFragmentSubcomponent.RewardsFragmentSubcomponentBuilder>() {
                @Override
                public com.norrarex.challenges.di.RewardsFragmentModule.RewardsFragmentSubcomponent.RewardsFragmentSubcomponentBuilder get() {
                    return new SeasonRewardsFragmentSubcomponentBuilder();
                }
            };
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(15).put(com.norrarex.challenges.ui.SeasonFragment.class, (Provider) seasonBuilderProvider).put(com.norrarex.challenges.ui.SeasonRewardsFragment.class, (Provider) rewardsBuilderProvider).put(AppTutorialFragment.class, (Provider) tutorialBuilderProvider).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider).put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentBuilderProvider).build();
        }

        private final class SeasonFragmentSubcomponentBuilder extends com.norrarex.challenges.di.ChallengeFragmentModule.ChallengeFragmentSubcomponent.ChallengeFragmentSubcomponentBuilder {
            private com.norrarex.challenges.ui.SeasonFragment fragment;

            @Override
            public com.norrarex.challenges.di.ChallengeFragmentModule.ChallengeFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.challenges.ui.SeasonFragment.class.getCanonicalName() + " must be set");
                }
                // SeasonFragment has no injected members; its subcomponent only has to exist.
                return new com.norrarex.challenges.di.ChallengeFragmentModule.ChallengeFragmentSubcomponent() {
                    @Override
                    public void inject(com.norrarex.challenges.ui.SeasonFragment instance) {
                    }
                };
            }

            @Override
            public void seedInstance(com.norrarex.challenges.ui.SeasonFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class SeasonRewardsFragmentSubcomponentBuilder extends com.norrarex.challenges.di.RewardsFragmentModule.RewardsFragmentSubcomponent.RewardsFragmentSubcomponentBuilder {
            private com.norrarex.challenges.ui.SeasonRewardsFragment fragment;

            @Override
            public com.norrarex.challenges.di.RewardsFragmentModule.RewardsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.challenges.ui.SeasonRewardsFragment.class.getCanonicalName() + " must be set");
                }
                final com.norrarex.challenges.ui.SeasonRewardsFragment seeded = fragment;
                // The rewards tab's presenter watches the seeded fragment and the host activity's
                // lifecycle.
                return new com.norrarex.challenges.di.RewardsFragmentModule.RewardsFragmentSubcomponent() {
                    @Override
                    public void inject(com.norrarex.challenges.ui.SeasonRewardsFragment instance) {
                        com.norrarex.challenges.ui.SeasonRewardsFragmentMembersInjector.setPresenter(instance, new com.norrarex.challenges.seasons.SeasonDetailPresenterImpl(
                                new com.norrarex.challenges.di.RewardsFragmentProvidesModule().provideView(seeded), challengesModule.provideEventStream(activity),
                                seasonsRepository(), provideSettingsApi()));
                    }
                };
            }

            @Override
            public void seedInstance(com.norrarex.challenges.ui.SeasonRewardsFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        @Override
        public void inject(ChallengesActivity instance) {
            com.norrarex.challenges.ui.ChallengesActivity_MembersInjector.injectDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
            com.norrarex.challenges.ui.ChallengesActivity_MembersInjector.injectFactory(instance, provideWalletRepository());
            com.norrarex.challenges.ui.ChallengesActivity_MembersInjector.injectPresenter(instance, createPresenter());
        }
    }

    /**
     * Injects CardDetailFragment with a presenter and two members supplied by the enclosing
     * component.
     */
    private final class CardDetailSubcomponentImpl implements com.norrarex.norrarex.activitymodules.CardDetailFragmentModule.CardDetailFragmentSubcomponent {
        private CardDetailPresenterModule module;

        private CardDetailFragment parentModule;

        private CardDetailSubcomponentImpl(CardDetailSubcomponentBuilder builder) {
            initFields(builder);
        }

        /**
         * New presenter per call, bound to the fragment seeded into the builder rather than the
         * instance passed to inject.
         */
        private com.norrarex.norrarex.cardmanagement.CardManagementContract.Presenter createDelegate() {
            return module.providePresenter(parentModule, paymentCardsDataSource());
        }

        private void initFields(CardDetailSubcomponentBuilder builder) {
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
            CardDetailFragmentMembersInjector.setPresenter(instance, createDelegate());
            CardDetailFragmentMembersInjector.setAnalytics(instance, cacheManager());
            CardDetailFragmentMembersInjector.setAnalyticsString(instance, resourceUtils());
            return instance;
        }
    }

    
    /**
     * Builds the per-activity subcomponent for OrderingActivity. Building is refused until an
     * activity has been seeded.
     */
    private final class OrderingActivityBuilder extends com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent.OrderingActivitySubcomponentBuilder {
        
        private OrderingActivity activity;
        
        @Override
        public com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(OrderingActivity.class.getCanonicalName() + " must be set");
            }
            return new OrderingActivityComponent(this);
        }

        @Override
        public void seedInstance(OrderingActivity activity) {
            // A null activity fails here rather than later in build.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    
    /**
     * Subcomponent scoped to one OrderingActivity. The nested fragment builders and injectors read
     * this activity through OrderingActivityComponent.this.
     */
    private final class OrderingActivityComponent implements com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent {
        
        
        private OrderingActivity activity;

        private Provider<com.norrarex.ordering.di.LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent.Builder> liveOrdersBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent.Builder> collectionInstructionsBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderingFragmentBindingModule.OrderingFragmentSubcomponent.OrderingFragmentSubcomponentBuilder> addNotesBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderingPresenterBindingModule.OrderingPresenterSubcomponent.OrderingPresenterSubcomponentBuilder> allergenInfoBuilderProvider;

        private Provider<com.norrarex.ordering.di.MenuItemFragmentInjectorModule.MenuItemFragmentSubcomponent.Builder> menuItemBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent.Builder> menuBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderStatusFragmentModule.OrderStatusFragmentSubcomponent.Builder> basketBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderDetailsFragmentModule.OrderDetailsFragmentSubcomponent.Builder> orderReviewBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderCancelFragmentModule.OrderCancelFragmentSubcomponent.Builder> orderStatusBuilderProvider;

        private Provider<com.norrarex.ordering.di.PaymentFragmentModule.PaymentFragmentSubcomponent.Builder> tableNumberBuilderProvider;

        private Provider<com.norrarex.ordering.di.ItemDetailFragmentModule.ItemDetailFragmentSubcomponent.Builder> applyVouchersBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderRefundFragmentModule.OrderRefundFragmentSubcomponent.Builder> basketErrorBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderReviewFragmentModule.OrderReviewFragmentSubcomponent.Builder> editQuantityBuilderProvider;

        private Provider<com.norrarex.ordering.di.OrderHistoryFragmentModule.OrderHistoryFragmentSubcomponent.Builder> menuSelectorBuilderProvider;

        private Provider<com.norrarex.ordering.di.AccountFragmentModule.AccountFragmentSubcomponent.Builder> offerSheetBuilderProvider;

        /**
         * Keeps the seeded activity and creates the six fragment builder providers; each get()
         * hands out a new builder.
         */
        private OrderingActivityComponent(OrderingActivityBuilder builder) {
            this.activity = builder.activity;
            this.liveOrdersBuilderProvider = new Provider<com.norrarex.ordering.di.LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent.Builder>() {
                @Override
                public com.norrarex.ordering.di.LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent.Builder get() {
                    return new LiveOrdersSubcomponentBuilder();
                }
            };
            this.collectionInstructionsBuilderProvider = new Provider<com.norrarex.ordering.di.OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent.Builder>() {
                @Override
                public com.norrarex.ordering.di.OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent.Builder get() {
                    return new CollectionInstructionsSubcomponentBuilder();
                }
            };
            this.addNotesBuilderProvider = new Provider<com.norrarex.ordering.di.OrderingFragmentBindingModule.OrderingFragmentSubcomponent.OrderingFragmentSubcomponentBuilder>() {
                @Override
                public com.norrarex.ordering.di.OrderingFragmentBindingModule.OrderingFragmentSubcomponent.OrderingFragmentSubcomponentBuilder get() {
                    return new AddNotesSubcomponentBuilder();
                }
            };
            this.allergenInfoBuilderProvider = new Provider<com.norrarex.ordering.di.OrderingPresenterBindingModule.OrderingPresenterSubcomponent.OrderingPresenterSubcomponentBuilder>() {
                @Override
                public com.norrarex.ordering.di.OrderingPresenterBindingModule.OrderingPresenterSubcomponent.OrderingPresenterSubcomponentBuilder get() {
                    return new AllergenInfoSubcomponentBuilder();
                }
            };
            this.menuItemBuilderProvider = new Provider<com.norrarex.ordering.di.MenuItemFragmentInjectorModule.MenuItemFragmentSubcomponent.Builder>() {
                @Override
                public com.norrarex.ordering.di.MenuItemFragmentInjectorModule.MenuItemFragmentSubcomponent.Builder get() {
                    return new MenuItemFragmentSubcomponentBuilder();
                }
            };
            this.menuBuilderProvider = new Provider<com.norrarex.ordering.di.OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent.Builder>() {
                @Override
                public com.norrarex.ordering.di.OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent.Builder get() {
                    return new MenuFragmentSubcomponentBuilder();
                }
            };
            this.basketBuilderProvider = BasketInjectorBuilder::new;
            this.orderReviewBuilderProvider = OrderReviewInjectorBuilder::new;
            this.orderStatusBuilderProvider = OrderStatusInjectorBuilder::new;
            this.tableNumberBuilderProvider = TableNumberInjectorBuilder::new;
            this.applyVouchersBuilderProvider = ApplyVouchersInjectorBuilder::new;
            this.basketErrorBuilderProvider = BasketErrorInjectorBuilder::new;
            this.editQuantityBuilderProvider = EditQuantityInjectorBuilder::new;
            this.menuSelectorBuilderProvider = MenuSelectorInjectorBuilder::new;
            this.offerSheetBuilderProvider = OfferSheetInjectorBuilder::new;
        }

        /**
         * The fourteen ordering fragments, the payment sheet and the twelve app-level ones; a new map on every call.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(27).put(LiveOrdersFragment.class, (Provider) liveOrdersBuilderProvider).put(CollectionInstructionsFragment.class, (Provider) collectionInstructionsBuilderProvider).put(AddNotesFragment.class, (Provider) addNotesBuilderProvider).put(AllergenInfoFragment.class, (Provider) allergenInfoBuilderProvider).put(MenuItemFragment.class, (Provider) menuItemBuilderProvider).put(MenuFragment.class, (Provider) menuBuilderProvider).put(com.norrarex.ordering.ui.BasketFragment.class, (Provider) basketBuilderProvider).put(com.norrarex.ordering.ui.OrderReviewFragment.class, (Provider) orderReviewBuilderProvider).put(com.norrarex.ordering.ui.OrderStatusFragment.class, (Provider) orderStatusBuilderProvider).put(com.norrarex.ordering.ui.TableNumberFragment.class, (Provider) tableNumberBuilderProvider).put(com.norrarex.ordering.ui.ApplyVouchersFragment.class, (Provider) applyVouchersBuilderProvider).put(com.norrarex.ordering.ui.BasketErrorDialogFragment.class, (Provider) basketErrorBuilderProvider).put(com.norrarex.ordering.editquantity.EditQuantityFragment.class, (Provider) editQuantityBuilderProvider).put(com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment.class, (Provider) menuSelectorBuilderProvider).put(com.norrarex.norrarex.offersheet.OfferPurchaseSheet.class, (Provider) offerSheetBuilderProvider).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider).put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentBuilderProvider).build();
        }

        @Override
        public void inject(OrderingActivity instance) {
            com.norrarex.ordering.ui.OrderingActivityMembersInjector.injectFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
            com.norrarex.ordering.ui.OrderingActivityMembersInjector.injectSettings(instance, provideAppService());
            com.norrarex.ordering.ui.OrderingActivityMembersInjector.injectNavigator(instance, com.norrarex.norrarex.app.di.ComponentFactory.createChecked(networkModule2));
        }
        
        private final class LiveOrdersSubcomponentBuilder extends com.norrarex.ordering.di.LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent.Builder {
            
            private OrderingModule module;
            
            private LiveOrdersFragment fragment;
            
            @Override
            public com.norrarex.ordering.di.LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent build() {
                // The module is optional: a default instance is created when none was supplied, so
                // the subcomponent never sees a null module. The fragment has no default and must
                // have been seeded.
                if (module == null) {
                    module = new OrderingModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(LiveOrdersFragment.class.getCanonicalName() + " must be set");
                }
                return new LiveOrdersSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(LiveOrdersFragment dashboard) {
                this.fragment = Preconditions.checkNotNull(dashboard);
            }
        }
        /**
         * Builder for the OrderSummaryFragmentModule subcomponent, seeded with a
         * CollectionInstructionsFragment. It falls back to a new ActivityModule when no module is
         * set.
         */
        private final class CollectionInstructionsSubcomponentBuilder extends com.norrarex.ordering.di.OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent.Builder {
            
            private ActivityModule module;
            
            private CollectionInstructionsFragment fragment;
            
            @Override
            public com.norrarex.ordering.di.OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent build() {
                if (module == null) {
                    module = new ActivityModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(CollectionInstructionsFragment.class.getCanonicalName() + " must be set");
                }
                return new CollectionInstructionsSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(CollectionInstructionsFragment instructions) {
                this.fragment = Preconditions.checkNotNull(instructions);
            }
        }
        /**
         * Builder for the OrderingFragmentBindingModule subcomponent, seeded with an
         * AddNotesFragment. It uses a new OrderingFragmentModule by default.
         */
        private final class AddNotesSubcomponentBuilder extends com.norrarex.ordering.di.OrderingFragmentBindingModule.OrderingFragmentSubcomponent.OrderingFragmentSubcomponentBuilder {
            
            private OrderingFragmentModule module;
            
            private AddNotesFragment fragment;
            
            @Override
            public com.norrarex.ordering.di.OrderingFragmentBindingModule.OrderingFragmentSubcomponent build() {
                if (module == null) {
                    module = new OrderingFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(AddNotesFragment.class.getCanonicalName() + " must be set");
                }
                return new AddNotesSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(AddNotesFragment notes) {
                this.fragment = Preconditions.checkNotNull(notes);
            }
        }
        /**
         * Builder for the OrderingPresenterBindingModule subcomponent, seeded with an
         * AllergenInfoFragment. It uses a new OrderingPresenterModule by default.
         */
        private final class AllergenInfoSubcomponentBuilder extends com.norrarex.ordering.di.OrderingPresenterBindingModule.OrderingPresenterSubcomponent.OrderingPresenterSubcomponentBuilder {
            
            private OrderingPresenterModule module;
            
            private AllergenInfoFragment fragment;
            
            @Override
            public com.norrarex.ordering.di.OrderingPresenterBindingModule.OrderingPresenterSubcomponent build() {
                if (module == null) {
                    module = new OrderingPresenterModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(AllergenInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new AllergenInfoSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(AllergenInfoFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
        /**
         * Builder for the menu item subcomponent, seeded with a MenuItemFragment. It uses a new
         * MenuItemFragmentModule when none is set.
         */
        private final class MenuItemFragmentSubcomponentBuilder extends com.norrarex.ordering.di.MenuItemFragmentInjectorModule.MenuItemFragmentSubcomponent.Builder {
            
            private MenuItemFragmentModule module;
            
            private MenuItemFragment fragment;
            
            @Override
            public com.norrarex.ordering.di.MenuItemFragmentInjectorModule.MenuItemFragmentSubcomponent build() {
                if (module == null) {
                    module = new MenuItemFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(MenuItemFragment.class.getCanonicalName() + " must be set");
                }
                return new MenuItemFragmentSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(MenuItemFragment menuItemFragment) {
                this.fragment = Preconditions.checkNotNull(menuItemFragment);
            }
        }
        /**
         * Builder for the order-tracking subcomponent, seeded with a MenuFragment. It uses a new
         * VouchersFragmentModule when none is set.
         */
        private final class MenuFragmentSubcomponentBuilder extends com.norrarex.ordering.di.OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent.Builder {
            
            private VouchersFragmentModule module;
            
            private MenuFragment fragment;
            
            @Override
            public com.norrarex.ordering.di.OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent build() {
                if (module == null) {
                    module = new VouchersFragmentModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(MenuFragment.class.getCanonicalName() + " must be set");
                }
                return new MenuFragmentSubcomponentImpl(this);
            }
            
            @Override
            public void seedInstance(MenuFragment orderDetailsFragment) {
                this.fragment = Preconditions.checkNotNull(orderDetailsFragment);
            }
        }
        /**
         * Injects a MenuItemFragment with an options presenter, the ordering activity interface
         * and a MenuOptionsView. It holds the module and fragment copied from its builder.
         */
        /**
         * Injects LiveOrdersFragment with an orders presenter over the seeded fragment.
         */
        private final class LiveOrdersSubcomponentImpl implements com.norrarex.ordering.di.LiveOrdersFragmentModule.LiveOrdersFragmentSubcomponent {
            private OrderingModule module;

            private LiveOrdersFragment fragment;

            private LiveOrdersSubcomponentImpl(LiveOrdersSubcomponentBuilder builder) {
                this.module = builder.module;
                this.fragment = builder.fragment;
            }

            private com.norrarex.ordering.list.OrderingPresenterImpl createPresenter() {
                return new com.norrarex.ordering.list.OrderingPresenterImpl(module.provideOrderingView(fragment), module.provideOrderingLifecycle(fragment),
                        new com.norrarex.norrarex.orders.OrdersRepositoryImpl(com.norrarex.norrarex.app.di.IoModuleBasketApiFactory.createChecked(storageModule)),
                        module.provideOrderItemMapper(AppConfigFactory.createAppConfig(appModule), module.provideStatusStrings(context())),
                        module.provideOrderingStrings(context()));
            }

            @Override
            public void inject(LiveOrdersFragment instance) {
                com.norrarex.ordering.list.OrderingMembersInjector.injectPresenter(instance, createPresenter());
                com.norrarex.ordering.list.OrderingMembersInjector.injectAppNavigator(instance, provideAppService());
                com.norrarex.ordering.list.OrderingMembersInjector.injectAnalytics(instance, cacheManager());
                com.norrarex.ordering.list.OrderingMembersInjector.injectAnalyticsString(instance, resourceUtils());
            }
        }

        /**
         * Injects CollectionInstructionsFragment with the hosting ordering activity.
         */
        private final class CollectionInstructionsSubcomponentImpl implements com.norrarex.ordering.di.OrderSummaryFragmentModule.OrderSummaryFragmentSubcomponent {
            private ActivityModule module;

            private CollectionInstructionsSubcomponentImpl(CollectionInstructionsSubcomponentBuilder builder) {
                this.module = builder.module;
            }

            @Override
            public void inject(CollectionInstructionsFragment instance) {
                com.norrarex.ordering.ui.CollectionInstructionsFragmentInjector.setOrderingActivityInterface(instance, module.provideActivityView(OrderingActivityComponent.this.activity));
            }
        }

        /**
         * Injects AddNotesFragment with its voucher prompt presenter, the hosting activity and
         * analytics.
         */
        private final class AddNotesSubcomponentImpl implements com.norrarex.ordering.di.OrderingFragmentBindingModule.OrderingFragmentSubcomponent {
            private OrderingFragmentModule module;

            private AddNotesFragment fragment;

            private AddNotesSubcomponentImpl(AddNotesSubcomponentBuilder builder) {
                this.module = builder.module;
                this.fragment = builder.fragment;
            }

            @Override
            public void inject(AddNotesFragment instance) {
                com.norrarex.ordering.ui.AddNotesFragmentMembersInjector.injectPresenter(instance, module.providePresenter(fragment));
                com.norrarex.ordering.ui.AddNotesFragmentMembersInjector.injectActivityInterface(instance, module.provideNavigator(OrderingActivityComponent.this.activity));
                com.norrarex.ordering.ui.AddNotesFragmentMembersInjector.injectTracker(instance, cacheManager());
                com.norrarex.ordering.ui.AddNotesFragmentMembersInjector.injectResourceHelper(instance, networkUtils());
            }
        }

        /**
         * Injects AllergenInfoFragment with its voucher code presenter and the hosting activity.
         */
        private final class AllergenInfoSubcomponentImpl implements com.norrarex.ordering.di.OrderingPresenterBindingModule.OrderingPresenterSubcomponent {
            private OrderingPresenterModule module;

            private AllergenInfoFragment fragment;

            private AllergenInfoSubcomponentImpl(AllergenInfoSubcomponentBuilder builder) {
                this.module = builder.module;
                this.fragment = builder.fragment;
            }

            @Override
            public void inject(AllergenInfoFragment instance) {
                com.norrarex.ordering.ui.AllergenInfoFragmentMembersInjector.injectPresenter(instance, module.providePresenter(fragment));
                com.norrarex.ordering.ui.AllergenInfoFragmentMembersInjector.injectActivityInterface(instance, module.provideActivityView(OrderingActivityComponent.this.activity));
            }
        }

        private final class MenuItemFragmentSubcomponentImpl implements com.norrarex.ordering.di.MenuItemFragmentInjectorModule.MenuItemFragmentSubcomponent {
            
            private MenuItemFragmentModule module;
            
            private MenuItemFragment fragment;
            
            private MenuItemFragmentSubcomponentImpl(MenuItemFragmentSubcomponentBuilder builder) {
                
                initialize(builder);
                
            }
            
            private com.norrarex.ordering.menuitem.MenuItemContract.MenuItemPresenter createPresenter() {
                // Builds a new presenter on every injection, with no caching. The account service
                // and the requester both come from networkModule2, so they share that module's
                // configuration.
                return MenuItemPresenterFactory.providePresenterFromDependencies(module, fragment, menuPriceCalculator(), provideRepository(), com.norrarex.norrarex.app.di.ComponentFactory.createChecked(networkModule2), cacheManager(), networkUtils(), resourceUtils());
            }
            
            private OrderingActivityInterface createNavigator() {
                // Reads the activity held by the enclosing OrderingActivityComponent, not the
                // fragment. The navigator is therefore the ordering activity that hosts this
                // fragment.
                return OrderingNavigatorFactory.provideActivity(module, OrderingActivityComponent.this.activity);
            }
            
            private MenuOptionsView createHelper() {
                return MenuItemViewFactory.provideView(module, fragment);
            }
            
            /**
             * Copies the module and fragment out of the builder. Both are non-null, because build
             * rejects a missing fragment and fills in a default module.
             */
            private void initialize(MenuItemFragmentSubcomponentBuilder builder) {
                this.module = builder.module;
                this.fragment = builder.fragment;
            }
            
            @Override
            public void inject(MenuItemFragment fragment) {
                // The returned fragment is the same object that was passed in, so the return value
                // is ignored.
                injectMenuItemFragment(fragment);
            }
            
            /**
             * The presenter and the options view are built from the fragment seeded into the
             * builder. The argument only receives them, so both must be the same instance, or the
             * presenter will drive a different fragment.
             */
            private MenuItemFragment injectMenuItemFragment(MenuItemFragment fragment) {
                MenuItemFragmentInjector.setPresenter(fragment, createPresenter());
                MenuItemFragmentInjector.setOrderingActivityInterface(fragment, createNavigator());
                MenuItemFragmentInjector.setMenuOptionsView(fragment, createHelper());
                return fragment;
            }
        }
        /**
         * Injects a MenuFragment with a menu presenter, the ordering activity interface and
         * the app config service.
         */
        private final class MenuFragmentSubcomponentImpl implements com.norrarex.ordering.di.OrderTrackingFragmentModule.OrderTrackingFragmentSubcomponent {
            
            private VouchersFragmentModule module;
            
            private MenuFragment fragment;
            
            private MenuFragmentSubcomponentImpl(MenuFragmentSubcomponentBuilder builder) {
                
                initialize(builder);
                
            }
            
            private com.norrarex.ordering.menu.MenuContract.MenuPresenter createPresenter() {
                // Builds a new presenter on every injection. Its dependencies are passed in the
                // order this factory expects.
                return VouchersPresenterModuleFactory.proxyProvideVouchersPresenter(module, fragment, com.norrarex.norrarex.app.di.IoModuleBasketApiFactory.createChecked(storageModule), cacheManager(), networkUtils(), com.norrarex.norrarex.app.di.ComponentFactory.createChecked(networkModule2), provideSettingsApi());
            }
            
            private OrderingActivityInterface createNavigator() {
                // The activity view comes from the enclosing ordering activity, not from the
                // MenuFragment.
                return VouchersViewModuleFactory.proxyProvideActivityView(module, OrderingActivityComponent.this.activity);
            }
            
            private void initialize(MenuFragmentSubcomponentBuilder builder) {
                this.module = builder.module;
                this.fragment = builder.fragment;
            }
            
            @Override
            public void inject(MenuFragment fragment) {
                injectDetail(fragment);
            }
            
            /**
             * Sets the presenter first, then the navigator, then the app config service. Each value
             * is created on the spot for this fragment.
             */
            private MenuFragment injectDetail(MenuFragment fragment) {
                MenuFragmentInjector.setPresenter(fragment, createPresenter());
                MenuFragmentInjector.setOrderingActivityInterface(fragment, createNavigator());
                // The app config service is taken from appModule at the moment of injection rather
                // than stored in this subcomponent.
                MenuFragmentInjector.setAppConfigService(fragment, (AppConfigService) AppConfigFactory.createAppConfig(appModule));
                return fragment;
            }
        }

        /**
         * Builds the OrderStatusFragmentModule subcomponent for one BasketFragment; the seeded fragment is required.
         */
        private final class BasketInjectorBuilder extends com.norrarex.ordering.di.OrderStatusFragmentModule.OrderStatusFragmentSubcomponent.Builder {
            private com.norrarex.ordering.ui.BasketFragment fragment;

            @Override
            public com.norrarex.ordering.di.OrderStatusFragmentModule.OrderStatusFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.ordering.ui.BasketFragment.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.ordering.di.OrderingModule module = new com.norrarex.ordering.di.OrderingModule();
                    com.norrarex.ordering.ui.BasketFragmentMembersInjector.setOrderingActivityInterface(instance, module.provideActivityView(OrderingActivityComponent.this.activity));
                    com.norrarex.ordering.ui.BasketFragmentMembersInjector.setPresenter(instance, com.norrarex.ordering.di.BasketPresenterModuleFactory.proxyProvideBasketPresenter(module, fragment, com.norrarex.norrarex.app.di.IoModuleBasketApiFactory.createChecked(storageModule), cacheManager(), provideSession(), module.provideOrderingStrings(context(), provideSession()), com.norrarex.norrarex.app.di.ComponentFactory.createChecked(networkModule2)));
                    com.norrarex.ordering.ui.BasketFragmentMembersInjector.setZendeskService(instance, provideWalletRepository());
                    com.norrarex.ordering.ui.BasketFragmentMembersInjector.setAnalytics(instance, cacheManager());
                    com.norrarex.ordering.ui.BasketFragmentMembersInjector.setAnalyticsStringService(instance, networkUtils());
                    com.norrarex.ordering.ui.BasketFragmentMembersInjector.setAnalyticsStringValueService(instance, resourceUtils());
                    com.norrarex.ordering.ui.BasketFragmentMembersInjector.setItemTouchInterface(instance, module.provideOrderingConfig());
                };
            }

            @Override
            public void seedInstance(com.norrarex.ordering.ui.BasketFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds the OrderDetailsFragmentModule subcomponent for one OrderReviewFragment; the seeded fragment is required.
         */
        private final class OrderReviewInjectorBuilder extends com.norrarex.ordering.di.OrderDetailsFragmentModule.OrderDetailsFragmentSubcomponent.Builder {
            private com.norrarex.ordering.ui.OrderReviewFragment fragment;

            @Override
            public com.norrarex.ordering.di.OrderDetailsFragmentModule.OrderDetailsFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.ordering.ui.OrderReviewFragment.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.ordering.di.SummaryModule module = new com.norrarex.ordering.di.SummaryModule();
                    com.norrarex.ordering.ui.OrderReviewFragmentMembersInjector.injectPresenter(instance, com.norrarex.ordering.di.SummaryPresenterFactory.provideSummaryPresenterFromDependencies(module, fragment, cacheManager(), networkUtils(), provideSession(), module.provideSubtotalLabels(context(), provideSession())));
                    com.norrarex.ordering.ui.OrderReviewFragmentMembersInjector.injectOrderingActivityInterface(instance, module.provideNavigator(OrderingActivityComponent.this.activity));
                    com.norrarex.ordering.ui.OrderReviewFragmentMembersInjector.injectTracker(instance, provideSession());
                };
            }

            @Override
            public void seedInstance(com.norrarex.ordering.ui.OrderReviewFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds the OrderCancelFragmentModule subcomponent for one OrderStatusFragment; the seeded fragment is required.
         */
        private final class OrderStatusInjectorBuilder extends com.norrarex.ordering.di.OrderCancelFragmentModule.OrderCancelFragmentSubcomponent.Builder {
            private com.norrarex.ordering.ui.OrderStatusFragment fragment;

            @Override
            public com.norrarex.ordering.di.OrderCancelFragmentModule.OrderCancelFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.ordering.ui.OrderStatusFragment.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.ordering.di.OrderStatusModule module = new com.norrarex.ordering.di.OrderStatusModule();
                    com.norrarex.ordering.ui.OrderStatusFragmentMembersInjector.injectPresenter(instance, new com.norrarex.ordering.mapping.OrderStatusPresenter(module.provideView(fragment), module.provideLifecycle(fragment), com.norrarex.norrarex.app.di.IoModuleBasketApiFactory.createChecked(storageModule), module.provideStrings(context()), cacheManager(), resourceUtils(), provideRepository(), module.provideReviewRequester(fragment), provideSession()));
                    com.norrarex.ordering.ui.OrderStatusFragmentMembersInjector.injectOrderingActivityInterface(instance, module.provideNavigator(OrderingActivityComponent.this.activity));
                    com.norrarex.ordering.ui.OrderStatusFragmentMembersInjector.injectMessageReceiver(instance, messageReceiverProvider.get());
                    com.norrarex.ordering.ui.OrderStatusFragmentMembersInjector.injectAnalytics(instance, cacheManager());
                    com.norrarex.ordering.ui.OrderStatusFragmentMembersInjector.injectAnalyticsStringService(instance, networkUtils());
                };
            }

            @Override
            public void seedInstance(com.norrarex.ordering.ui.OrderStatusFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds the PaymentFragmentModule subcomponent for one TableNumberFragment; the seeded fragment is required.
         */
        private final class TableNumberInjectorBuilder extends com.norrarex.ordering.di.PaymentFragmentModule.PaymentFragmentSubcomponent.Builder {
            private com.norrarex.ordering.ui.TableNumberFragment fragment;

            @Override
            public com.norrarex.ordering.di.PaymentFragmentModule.PaymentFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.ordering.ui.TableNumberFragment.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.ordering.di.TableNumberModule module = new com.norrarex.ordering.di.TableNumberModule();
                    com.norrarex.ordering.ui.TableNumberFragmentMembersInjector.injectPresenter(instance, new com.norrarex.ordering.confirm.ConfirmPresenter(module.provideView(fragment), module.provideLifecycle(fragment)));
                    com.norrarex.ordering.ui.TableNumberFragmentMembersInjector.injectActivityInterface(instance, module.provideNavigator(OrderingActivityComponent.this.activity));
                };
            }

            @Override
            public void seedInstance(com.norrarex.ordering.ui.TableNumberFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds the ItemDetailFragmentModule subcomponent for one ApplyVouchersFragment; the seeded fragment is required.
         */
        private final class ApplyVouchersInjectorBuilder extends com.norrarex.ordering.di.ItemDetailFragmentModule.ItemDetailFragmentSubcomponent.Builder {
            private com.norrarex.ordering.ui.ApplyVouchersFragment fragment;

            @Override
            public com.norrarex.ordering.di.ItemDetailFragmentModule.ItemDetailFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.ordering.ui.ApplyVouchersFragment.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.ordering.di.VoucherCodeModule module = new com.norrarex.ordering.di.VoucherCodeModule();
                    com.norrarex.ordering.ui.ApplyVouchersFragmentInjector.setOrderingActivityInterface(instance, module.provideActivityView(OrderingActivityComponent.this.activity));
                    com.norrarex.ordering.ui.ApplyVouchersFragmentInjector.setApplyVoucherInterface(instance, module.provideVoucherCodeScreen(fragment));
                    com.norrarex.ordering.ui.ApplyVouchersFragmentInjector.setZendeskService(instance, provideWalletRepository());
                    com.norrarex.ordering.ui.ApplyVouchersFragmentInjector.setAnalytics(instance, cacheManager());
                    com.norrarex.ordering.ui.ApplyVouchersFragmentInjector.setAnalyticsStringService(instance, networkUtils());
                    com.norrarex.ordering.ui.ApplyVouchersFragmentInjector.setPresenter(instance, module.provideVoucherCodePresenter(fragment, createVoucherRepository(), crashReporter()));
                };
            }

            @Override
            public void seedInstance(com.norrarex.ordering.ui.ApplyVouchersFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds the OrderRefundFragmentModule subcomponent for one BasketErrorDialogFragment; the seeded fragment is required.
         */
        private final class BasketErrorInjectorBuilder extends com.norrarex.ordering.di.OrderRefundFragmentModule.OrderRefundFragmentSubcomponent.Builder {
            private com.norrarex.ordering.ui.BasketErrorDialogFragment fragment;

            @Override
            public com.norrarex.ordering.di.OrderRefundFragmentModule.OrderRefundFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.ordering.ui.BasketErrorDialogFragment.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.ordering.di.BasketErrorModule module = new com.norrarex.ordering.di.BasketErrorModule();
                    com.norrarex.ordering.ui.BasketErrorDialogFragment_MembersInjector.injectPresenter(instance, module.providePresenter(fragment));
                    com.norrarex.ordering.ui.BasketErrorDialogFragment_MembersInjector.injectOrderingActivityInterface(instance, module.provideNavigator(OrderingActivityComponent.this.activity));
                };
            }

            @Override
            public void seedInstance(com.norrarex.ordering.ui.BasketErrorDialogFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds the OrderReviewFragmentModule subcomponent for one EditQuantityFragment; the seeded fragment is required.
         */
        private final class EditQuantityInjectorBuilder extends com.norrarex.ordering.di.OrderReviewFragmentModule.OrderReviewFragmentSubcomponent.Builder {
            private com.norrarex.ordering.editquantity.EditQuantityFragment fragment;

            @Override
            public com.norrarex.ordering.di.OrderReviewFragmentModule.OrderReviewFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.ordering.editquantity.EditQuantityFragment.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.ordering.editquantity.EditQuantityModule module = new com.norrarex.ordering.editquantity.EditQuantityModule();
                    com.norrarex.ordering.editquantity.EditQuantityFragmentMembersInjector.injectOrderingActivityInterface(instance, module.provideOrderingActivityInterface(OrderingActivityComponent.this.activity));
                    com.norrarex.ordering.editquantity.EditQuantityFragmentMembersInjector.injectPresenter(instance, new com.norrarex.ordering.editquantity.EditQuantityPresenterImpl(module.provideView(fragment), module.provideLifecycle(fragment), cacheManager(), resourceUtils()));
                };
            }

            @Override
            public void seedInstance(com.norrarex.ordering.editquantity.EditQuantityFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds the OrderHistoryFragmentModule subcomponent for one MenuSelectorBottomSheetFragment; the seeded fragment is required.
         */
        private final class MenuSelectorInjectorBuilder extends com.norrarex.ordering.di.OrderHistoryFragmentModule.OrderHistoryFragmentSubcomponent.Builder {
            private com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment fragment;

            @Override
            public com.norrarex.ordering.di.OrderHistoryFragmentModule.OrderHistoryFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.ordering.di.MenuSelectorModule module = new com.norrarex.ordering.di.MenuSelectorModule();
                    com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment_MembersInjector.injectOrderingActivityInterface(instance, module.provideNavigator(OrderingActivityComponent.this.activity));
                    com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment_MembersInjector.injectMenuSelectorListener(instance, module.provideIndexListener(fragment));
                };
            }

            @Override
            public void seedInstance(com.norrarex.ordering.ui.MenuSelectorBottomSheetFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builds the payment sheet's subcomponent for the basket's checkout, wired as the detailed
         * offer screen wires the same sheet; the seeded sheet is required.
         */
        private final class OfferSheetInjectorBuilder extends com.norrarex.ordering.di.AccountFragmentModule.AccountFragmentSubcomponent.Builder {
            private com.norrarex.norrarex.offersheet.OfferPurchaseSheet fragment;

            @Override
            public com.norrarex.ordering.di.AccountFragmentModule.AccountFragmentSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(com.norrarex.norrarex.offersheet.OfferPurchaseSheet.class.getCanonicalName() + " must be set");
                }
                return instance -> {
                    com.norrarex.norrarex.offersheet.PaymentsModule module = new com.norrarex.norrarex.offersheet.PaymentsModule();
                    com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectPresenter(instance, new com.norrarex.norrarex.offersheet.BottomSheetOffersPresenterImpl(com.norrarex.norrarex.offersheet.PaymentsModuleViewFactory.provideView(module, fragment),
                            com.norrarex.norrarex.offersheet.PaymentsModuleLifecycleFactory.provideLifecycle(module, fragment),
                            servicesModule.provideIapService(com.norrarex.norrarex.app.di.IoModuleInAppPurchaseApiFactory.createChecked(storageModule, IoModuleVoucherApiFactory.createChecked(storageModule))),
                            new com.norrarex.norrarex.offersheet.YoyoPbbaPaymentSource(com.norrarex.norrarex.app.di.IoModuleInAppPurchaseApiFactory.createChecked(storageModule, IoModuleVoucherApiFactory.createChecked(storageModule))),
                            provideRepository(), paymentCardsDataSource(), com.norrarex.norrarex.app.di.IoModuleBasketApiFactory.createChecked(storageModule),
                            com.norrarex.norrarex.app.di.ComponentFactory.createInstance(servicesModule), new com.norrarex.norrarex.offersheet.RemotePbbaLogoSource(), provideSession()));
                    com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectTracker(instance, provideSession());
                    com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectPbbaSource(instance, cacheManager());
                    com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectUtils(instance, resourceUtils());
                    com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectAppSettings(instance, provideAppService());
                };
            }

            @Override
            public void seedInstance(com.norrarex.norrarex.offersheet.OfferPurchaseSheet fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    private final class AppUpdateActivityBuilder extends com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.Builder {
        
        private UpdateAppActivity activity;
        
        @Override
        public com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(UpdateAppActivity.class.getCanonicalName() + " must be set");
            }
            return new AppUpdateActivityInjector(this);
        }
        
        @Override
        public void seedInstance(UpdateAppActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    
    /**
     * Injects UpdateAppActivity with analytics values and a fragment dispatcher. Nothing is taken
     * from the builder, because the activity needs only component-wide bindings.
     */
    private final class AppUpdateActivityInjector implements com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent {
        
        private AppUpdateActivityInjector(AppUpdateActivityBuilder builder) {
        }
        
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Maps twelve fragment classes to the providers of their subcomponent builders, so the
            // dispatcher can pick an injector by the fragment's runtime class. The initial
            // capacity of 12 matches the entry count, so a new entry should raise it as well. The
            // raw (Provider) casts are needed because the map's value type is a wildcard factory.
            // A fragment class missing from this map has no injector through this activity. The
            // map is rebuilt on every call.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider).put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentBuilderProvider).build();
        }
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            // Each call wraps a freshly built map in a new dispatcher, so every activity injection
            // gets its own DispatchingAndroidInjector.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }
        @Override
        public void inject(UpdateAppActivity updateAppActivity) {
            injectActivity(updateAppActivity);
        }
        private UpdateAppActivity injectActivity(UpdateAppActivity updateAppActivity) {
            // Analytics fields are set first and the fragment injector last. The fragment injector
            // is a new dispatcher built for this activity.
            com.norrarex.appupdate.ui.UpdateAppActivity_MembersInjector.setAnalyticsService(updateAppActivity, cacheManager());
            com.norrarex.appupdate.ui.UpdateAppActivity_MembersInjector.setAnalyticsStringValue(updateAppActivity, resourceUtils());
            com.norrarex.appupdate.ui.UpdateAppActivity_MembersInjector.setFragmentInjector(updateAppActivity, androidInjector());
            return updateAppActivity;
        }
    }

    /**
     * Injects WalletAboutLoyaltyActivity with a presenter bound to the seeded activity, a fragment
     * dispatcher and analytics values.
     */
    private final class WalletAboutLoyaltyInjector implements com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent {
        
        private WalletAboutLoyaltyModule module;
        
        private WalletAboutLoyaltyActivity activity;
        
        private WalletAboutLoyaltyInjector(WalletAboutLoyaltyBuilder builder) {
            
            initialize(builder);
            
        }
        
        private com.norrarex.wallet.walletLoyalty.WalletLoyaltyContract.LoyaltyPresenter createPresenter() {
            // Builds a new presenter per injection from the module, the seeded activity and the
            // repositories.
            return WalletAboutLoyaltyPresenterFactory.provideChecked(module, activity, com.norrarex.norrarex.app.di.IoModuleRetailerLoyaltyApiFactory.createChecked(storageModule), provideRepository(), provideCardRepository());
        }
        
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors() {
            // Holds the same twelve entries as the update-app activity's map. A fragment added to
            // only one of the two lists can be injected under that activity alone.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsFragmentBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider).put(SignedUpDialog.class, (Provider) signedUpDialogBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentBuilderProvider).build();
        }
        
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            // Each call wraps a freshly built map in a new dispatcher. The activity keeps the
            // instance handed over during its own injection.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
        }
        
        private void initialize(WalletAboutLoyaltyBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }
        
        @Override
        public void inject(WalletAboutLoyaltyActivity activity) {
            injectActivity(activity);
        }
        
        private WalletAboutLoyaltyActivity injectActivity(WalletAboutLoyaltyActivity activity) {
            // The presenter is set before the fragment injector and analytics values. All four are
            // created fresh for this activity.
            com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityMembersInjector.injectPresenter(activity, createPresenter());
            com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityMembersInjector.injectFragmentInjector(activity, androidInjector());
            com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityMembersInjector.injectAnalytics(activity, cacheManager());
            com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityMembersInjector.injectAnalyticsString(activity, resourceUtils());
            return activity;
        }
    }

    private final class WalletAboutLoyaltyBuilder extends com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.Builder {
        
        private WalletAboutLoyaltyModule module;
        
        private WalletAboutLoyaltyActivity activity;
        
        @Override
        public com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent build() {
            // When no WalletAboutLoyaltyModule was supplied, a default instance is created. The
            // activity itself has no default.
            if (module == null) {
                module = new WalletAboutLoyaltyModule();
            }
            if (activity == null) {
                throw new IllegalStateException(WalletAboutLoyaltyActivity.class.getCanonicalName() + " must be set");
            }
            return new WalletAboutLoyaltyInjector(this);
        }
        
        @Override
        public void seedInstance(WalletAboutLoyaltyActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects SeasonRewardDetailActivity. Its presenter combines a view and an event stream, both
     * taken from the seeded activity through the module.
     */
    private final class SeasonRewardDetailInjector implements com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent {
        
        private SeasonRewardDetailProvidesModule module;
        
        private SeasonRewardDetailActivity activity;
        
        private SeasonRewardDetailInjector(SeasonRewardDetailBuilder builder) {
            
            initialize(builder);
            
        }
        
        private com.norrarex.challenges.seasons.RewardDetailContract.RewardDetailView createInteractor() {
            return SeasonRewardDetailViewFactory.provideView(module, activity);
        }
        
        private Observable<com.norrarex.norrarex.mvp.Lifecycle.Event> createStream() {
            return SeasonRewardDetailProvideEventStreamFactory.provideEventStream(module, activity);
        }
        
        private RewardDetailPresenterImpl createController() {
            // Each injection builds a new controller. The view and the event stream are derived
            // from the same seeded activity, so they always refer to one screen.
            return new RewardDetailPresenterImpl(createInteractor(), createStream(), seasonsRepository(), provideSettingsApi());
        }
        
        private void initialize(SeasonRewardDetailBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }
        
        @Override
        public void inject(SeasonRewardDetailActivity activity) {
            injectActivity(activity);
        }
        
        private SeasonRewardDetailActivity injectActivity(SeasonRewardDetailActivity activity) {
            // The session is set before the presenter is created and assigned.
            SeasonRewardDetailActivityMembersInjector.setSession(activity, (AppConfigService) AppConfigFactory.createAppConfig(appModule));
            SeasonRewardDetailActivityMembersInjector.setPresenter(activity, createController());
            return activity;
        }
    }

    private final class SeasonRewardDetailBuilder extends com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent.SeasonRewardDetailSubcomponentBuilder {
        
        private SeasonRewardDetailProvidesModule module;
        
        private SeasonRewardDetailActivity activity;
        
        @Override
        public com.norrarex.challenges.di.SeasonRewardDetailSubcomponentModule.SeasonRewardDetailSubcomponent build() {
            // A new SeasonRewardDetailProvidesModule is created when none was set. The activity
            // must still be seeded, or build throws IllegalStateException.
            if (module == null) {
                module = new SeasonRewardDetailProvidesModule();
            }
            if (activity == null) {
                throw new IllegalStateException(SeasonRewardDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new SeasonRewardDetailInjector(this);
        }
        
        @Override
        public void seedInstance(SeasonRewardDetailActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    private Provider<com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder> cardsFragmentBuilderProvider;

    private Provider<com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signedUpDialogBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule.InjectorSubcomponent.Builder> modalDialogFragmentBuilderProvider;

    private Provider<com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.Builder> updateAppDialogFragmentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.FeedbackFragmentBindingModule.InjectorSubcomponent.Builder> feedbackFragmentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule.InjectorSubcomponent.Builder> studentVerificationModalBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule.InjectorSubcomponent.Builder> paymentMethodSheetBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.UserPreferencesFragmentSubcomponentBuilder> userPreferencesFragmentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.FriendsYoyoSettingsFragmentSubcomponentBuilder> friendsYoyoSettingsFragmentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.PaymentDetailsFragmentSubcomponentBuilder> paymentDetailsFragmentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.CardDetailFragmentModule.CardDetailFragmentSubcomponent.CardDetailFragmentSubcomponentBuilder> cardDetailFragmentBuilderProvider;

    private Provider<com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.PrivacySettingsFragmentSubcomponentBuilder> privacySettingsFragmentBuilderProvider;

  private final class AppUpdateSubcomponentImpl implements com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent {
    /**
     * The builder is accepted but nothing is read from it. Its null check in build() is the only
     * use of the seeded fragment.
     */
    private AppUpdateSubcomponentImpl(AppUpdateSubcomponentBuilder builder) {
    }

    /**
     * Only the analytics service and its string values are injected. Both are created per call.
     */
    private UpdateAppDialogFragment injectUpdateAppDialogFragment(UpdateAppDialogFragment instance) {
      UpdateAppDialogFragment_MembersInjector.setAnalyticsService(instance, cacheManager());
      UpdateAppDialogFragment_MembersInjector.setAnalyticsStringValue(instance, resourceUtils());
      return instance;
    }

    @Override
    public void inject(UpdateAppDialogFragment updateAppDialogFragment) {
      injectUpdateAppDialogFragment(updateAppDialogFragment);
    }
  }

    /**
     * Subcomponent for one ShareVoucherActivity. It holds that activity and its presenter module,
     * and it nests the builders for the three share fragments so their bindings can use both.
     */
    private final class ShareVoucherSubcomponentImpl
            implements com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent {
        private com.norrarex.friendsyoyo.di.ShareVoucherModule shareVoucherModule;
        private ShareVoucherActivity shareVoucherActivity;
        private Provider<com.norrarex.friendsyoyo.di.ThirdFragmentSubcomponentModule.ThirdFragmentSubcomponent.ThirdFragmentSubcomponentBuilder> sharePermissionFragmentBuilderProvider;
        private Provider<com.norrarex.friendsyoyo.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder> shareVoucherFragmentBuilderProvider;
        private Provider<com.norrarex.friendsyoyo.di.FragmentSubcomponentModule.FragmentSubcomponent.FragmentSubcomponentBuilder> shareVoucherBottomSheetBuilderProvider;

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
                    .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class,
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
                    .put(com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment.class,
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

        private com.norrarex.friendsyoyo.invite.ShareContract.ShareView view() {
            return com.norrarex.friendsyoyo.di.ShareVoucherViewFactory.createViewFromActivity(
                    shareVoucherModule, shareVoucherActivity);
        }

        /**
         * Nothing here caches the result: the activity presenter and every fragment or sheet
         * presenter each make a separate call to the module with the same activity. Any sharing of
         * the emitted voucher depends on what the module returns.
         */
        private io.reactivex.Observable<com.norrarex.norrarex.mvp.Lifecycle.Event> voucherObservable() {
            return com.norrarex.friendsyoyo.di.ShareVoucherObservableFactory
                    .createVoucherObservableFromActivity(shareVoucherModule, shareVoucherActivity);
        }

        /**
         * A new presenter is constructed on each call, so each injection of the activity receives
         * its own presenter instance.
         */
        private com.norrarex.friendsyoyo.invite.SharePresenter presenter() {
            return new com.norrarex.friendsyoyo.invite.SharePresenter(view(), voucherObservable(),
                    com.norrarex.norrarex.app.di.LocationStatusFactory.createInstance(AppComponentImpl.this.servicesModule, AppComponentImpl.this.context()), AppComponentImpl.this.createVoucherRepository());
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

                public com.norrarex.friendsyoyo.di.ThirdFragmentSubcomponentModule.ThirdFragmentSubcomponent.ThirdFragmentSubcomponentBuilder createBuilder() {
                    return new SharePermissionFragmentSubcomponentBuilder();
                }
            };
            shareVoucherFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.friendsyoyo.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder createBuilder() {
                    return new ShareVoucherFragmentSubcomponentBuilder();
                }
            };
            shareVoucherBottomSheetBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.friendsyoyo.di.FragmentSubcomponentModule.FragmentSubcomponent.FragmentSubcomponentBuilder createBuilder() {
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
            com.norrarex.friendsyoyo.ui.ShareVoucherActivityInjector.setFragmentInjector(activity, fragmentInjector());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivityInjector.setShareVoucherPresenter(activity, presenter());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivityInjector.setAnalyticsService(activity,
                    AppComponentImpl.this.cacheManager());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivityInjector.setAnalyticsStrings(activity,
                    AppComponentImpl.this.resourceUtils());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivityInjector.setAppSettings(activity,
                    AppComponentImpl.this.provideAppService());
            com.norrarex.friendsyoyo.ui.ShareVoucherActivityInjector.setShareVoucherTracker(activity,
                    AppComponentImpl.this.provideWalletRepository());
            return activity;
        }

        private final class ShareVoucherBottomSheetSubcomponentImpl
                implements com.norrarex.friendsyoyo.di.FragmentSubcomponentModule.FragmentSubcomponent {
            private com.norrarex.friendsyoyo.di.FragmentModule module;
            private com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet bottomSheet;

            private ShareVoucherBottomSheetSubcomponentImpl(ShareVoucherSubcomponentImpl.ShareVoucherBottomSheetSubcomponentBuilder builder) {
                initialize(builder);
            }

            private com.norrarex.friendsyoyo.invite.FriendsContract.FriendsView view() {
                return com.norrarex.friendsyoyo.di.FragmentViewFactory.createFragmentViewFromFragment(module,
                        bottomSheet);
            }

            private com.norrarex.friendsyoyo.invite.FriendsPresenter presenter() {
                // The voucher stream comes from the enclosing activity subcomponent, so the sheet
                // is fed from the same module and activity as the screen that opened it.
                return new com.norrarex.friendsyoyo.invite.FriendsPresenter(view(),
                        ShareVoucherSubcomponentImpl.this.voucherObservable(), AppComponentImpl.this.createVoucherRepository());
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
                com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheetInjector.setSharePresenter(sheet, presenter());
                com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheetInjector.setAnalyticsService(sheet,
                        AppComponentImpl.this.cacheManager());
                com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheetInjector.setAnalyticsStrings(sheet,
                        AppComponentImpl.this.resourceUtils());
                return sheet;
            }
        }

        private final class ShareVoucherBottomSheetSubcomponentBuilder
                extends com.norrarex.friendsyoyo.di.FragmentSubcomponentModule.FragmentSubcomponent.FragmentSubcomponentBuilder {
            private com.norrarex.friendsyoyo.di.FragmentModule module;
            private com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet bottomSheet;

            @Override
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.friendsyoyo.di.FragmentSubcomponentModule.FragmentSubcomponent buildSubcomponent() {
                // The sheet module is never set through this builder, so a default instance is
                // always created here. The sheet itself must still be seeded.
                if (module == null) {
                    module = new com.norrarex.friendsyoyo.di.FragmentModule();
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
                implements com.norrarex.friendsyoyo.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent {
            private com.norrarex.friendsyoyo.di.SecondFragmentModule module;
            private com.norrarex.friendsyoyo.ui.ShareVoucherFragment fragment;

            private ShareVoucherFragmentSubcomponentImpl(ShareVoucherFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * The navigator is built from the activity held by the enclosing subcomponent, not
             * from this fragment, so navigation acts on the hosting ShareVoucherActivity.
             */
            private com.norrarex.friendsyoyo.ui.ShareVoucherView navigator() {
                return com.norrarex.friendsyoyo.di.ShareVoucherNavigatorFactory.createNavigatorFromActivity(
                        module, ShareVoucherSubcomponentImpl.this.shareVoucherActivity);
            }

            private com.norrarex.friendsyoyo.invite.ContactsContract.ContactsView view() {
                return com.norrarex.friendsyoyo.di.SecondFragmentViewFactory.createSecondFragmentViewFromFragment(module,
                        fragment);
            }

            private com.norrarex.friendsyoyo.invite.ContactsPresenter presenter() {
                // The contacts API is requested from the application's IoModule on every call; a
                // new presenter gets whatever that provide method returns at that moment.
                return new com.norrarex.friendsyoyo.invite.ContactsPresenter(view(),
                        ShareVoucherSubcomponentImpl.this.voucherObservable(),
                        com.norrarex.norrarex.app.di.IoModuleContactsApiFactory.createChecked(AppComponentImpl.this.storageModule),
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
                com.norrarex.friendsyoyo.ui.ShareVoucherFriendsInjector.setShareVoucherView(shareVoucherFragment,
                        navigator());
                com.norrarex.friendsyoyo.ui.ShareVoucherFriendsInjector.setAnalyticsService(shareVoucherFragment,
                        AppComponentImpl.this.cacheManager());
                com.norrarex.friendsyoyo.ui.ShareVoucherFriendsInjector.setAnalyticsStrings(shareVoucherFragment,
                        AppComponentImpl.this.resourceUtils());
                com.norrarex.friendsyoyo.ui.ShareVoucherFriendsInjector.setFriendsPresenter(shareVoucherFragment,
                        presenter());
                return shareVoucherFragment;
            }
        }

        private final class ShareVoucherFragmentSubcomponentBuilder
                extends com.norrarex.friendsyoyo.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder {
            private com.norrarex.friendsyoyo.di.SecondFragmentModule module;
            private com.norrarex.friendsyoyo.ui.ShareVoucherFragment fragment;

            @Override
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.friendsyoyo.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent buildSubcomponent() {
                // The fragment module is created on demand just as the sheet module is; only the
                // fragment is required.
                if (module == null) {
                    module = new com.norrarex.friendsyoyo.di.SecondFragmentModule();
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
                implements com.norrarex.friendsyoyo.di.ThirdFragmentSubcomponentModule.ThirdFragmentSubcomponent {
            private com.norrarex.friendsyoyo.di.ThirdFragmentModule module;
            private com.norrarex.friendsyoyo.ui.SharePermissionFragment fragment;

            private SharePermissionFragmentSubcomponentImpl(SharePermissionFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private com.norrarex.friendsyoyo.invite.PermissionContract.PermissionView view() {
                return com.norrarex.friendsyoyo.di.ThirdFragmentViewFactory.createThirdFragmentViewFromFragment(module, fragment);
            }

            private com.norrarex.friendsyoyo.invite.PermissionPresenter presenter() {
                return new com.norrarex.friendsyoyo.invite.PermissionPresenter(view(),
                        ShareVoucherSubcomponentImpl.this.voucherObservable());
            }

            /**
             * As with the share-voucher fragment, the navigator is tied to the enclosing activity
             * rather than to this fragment.
             */
            private com.norrarex.friendsyoyo.ui.ShareVoucherView navigator() {
                return com.norrarex.friendsyoyo.di.ThirdFragmentNavigatorFactory.createThirdNavigatorFromActivity(module,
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
                com.norrarex.friendsyoyo.ui.SharePermissionFragmentInjectorMembers.setPresenter(sharePermissionFragment,
                        presenter());
                com.norrarex.friendsyoyo.ui.SharePermissionFragmentInjectorMembers.setAnalyticsService(sharePermissionFragment,
                        AppComponentImpl.this.cacheManager());
                com.norrarex.friendsyoyo.ui.SharePermissionFragmentInjectorMembers.setAnalyticsStrings(sharePermissionFragment,
                        AppComponentImpl.this.resourceUtils());
                com.norrarex.friendsyoyo.ui.SharePermissionFragmentInjectorMembers.setShareVoucherView(sharePermissionFragment,
                        navigator());
                return sharePermissionFragment;
            }
        }

        private final class SharePermissionFragmentSubcomponentBuilder
                extends com.norrarex.friendsyoyo.di.ThirdFragmentSubcomponentModule.ThirdFragmentSubcomponent.ThirdFragmentSubcomponentBuilder {
            private com.norrarex.friendsyoyo.di.ThirdFragmentModule module;
            private com.norrarex.friendsyoyo.ui.SharePermissionFragment fragment;

            @Override
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.friendsyoyo.di.ThirdFragmentSubcomponentModule.ThirdFragmentSubcomponent buildSubcomponent() {
                // The permission module falls back to a default instance, while a missing fragment
                // is an error.
                if (module == null) {
                    module = new com.norrarex.friendsyoyo.di.ThirdFragmentModule();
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
            extends com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.ShareVoucherActivitySubcomponentBuilder {
        private com.norrarex.friendsyoyo.di.ShareVoucherModule shareVoucherModule;
        private ShareVoucherActivity shareVoucherActivity;

        @Override
        public AndroidInjector build() {
            return buildSubcomponent();
        }

        public com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent buildSubcomponent() {
            // The presenter module is only assigned here, so every activity subcomponent receives
            // its own default module instance.
            if (shareVoucherModule == null) {
                shareVoucherModule = new com.norrarex.friendsyoyo.di.ShareVoucherModule();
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
     * Parent subcomponent for the help-centre activity. Every nested fragment subcomponent passes
     * HelpCentreSubcomponentImpl.this.helpCentreActivity to its module factory inside a provide
     * method. The activity is therefore read each time a fragment is injected, not when that
     * fragment's subcomponent is built.
     */
    private final class HelpCentreSubcomponentImpl implements com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent {
        private HelpCentreActivity helpCentreActivity;

        private final class CreateTicketFragmentSubcomponentImpl implements SettingsFragmentInjectorModule.SettingsFragmentSubcomponent {
            private ZendeskRequestFragmentModuleOld module;

            private CreateTicketFragment view;

            /**
             * Fields are copied out of the builder once. Later changes to the builder do not reach
             * an already built subcomponent.
             */
            private CreateTicketFragmentSubcomponentImpl(CreateTicketFragmentSubcomponentBuilder builder) {
                bindHelpCentreDetailDependencies(builder);
            }

            /**
             * Each provide method calls its factory again on every use, so each injection gets a
             * fresh presenter and a fresh supportRequestService() call. Nothing is cached at this
             * level.
             */
            private RequestContract.Presenter provideHelpCentreDetailPresenter() {
                return ProvideSettingsServiceFactory.provideFromInstances(module, view, AppComponentImpl.this.supportRequestService());
            }

            private HelpCentreActivityInterface provideHelpCentreDetailContext() {
                return ProvideHelpCentreNavigatorFactory.provideFromInstances(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private TagView provideHelpCentreDetailNavigator() {
                return ProvideSettingsFactory.provideFromInstances(module, view);
            }

            /**
             * Copies module and view by reference. The module is the one build created, so it is
             * never null here.
             */
            private void bindHelpCentreDetailDependencies(CreateTicketFragmentSubcomponentBuilder builder) {
                this.module = builder.module;
                this.view = builder.view;
            }

            @Override
            public void inject(CreateTicketFragment dayFragment) {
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
                SupportFragment_MembersInjector.injectSupportTracker(fragment, provideHelpCentreDetailNavigator());
                SupportFragment_MembersInjector.injectUtils(fragment, AppComponentImpl.this.resourceUtils());
                SupportFragment_MembersInjector.injectAnalytics(fragment, AppComponentImpl.this.cacheManager());
                return fragment;
            }
        }

        private final class CreateTicketFragmentSubcomponentBuilder extends SettingsFragmentInjectorModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder {
            private ZendeskRequestFragmentModuleOld module;

            private CreateTicketFragment view;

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
                return new CreateTicketFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CreateTicketFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        private final class TicketThreadFragmentSubcomponentImpl implements ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent {
            private ZendeskRequestInterfaceModule module;

            private TicketThreadFragment view;

            private TicketThreadFragmentSubcomponentImpl(TicketThreadFragmentSubcomponentBuilder builder) {
                bindHelpCentreTicketDependencies(builder);
            }

            private SupportContract.SupportPresenter provideHelpCentreTicketPresenter() {
                // The ticket presenter takes both the request service and the location status
                // from the root. Both are requested once per injection, alongside the view stored
                // at build.
                return ZendeskRequestInterfacePresenterFactory.providePresenter(module, view, AppComponentImpl.this.supportRequestService(), AppComponentImpl.this.locationStatus());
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
            private void bindHelpCentreTicketDependencies(TicketThreadFragmentSubcomponentBuilder builder) {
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

        private final class TicketThreadFragmentSubcomponentBuilder
                extends ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent.ArticleListFragmentSubcomponentBuilder {
            private ZendeskRequestInterfaceModule module;

            private TicketThreadFragment view;

            public ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent build() {
                if (module == null) {
                    module = new ZendeskRequestInterfaceModule();
                }
                if (view == null) {
                    throw new IllegalStateException(TicketThreadFragment.class.getCanonicalName() + " must be set");
                }
                return new TicketThreadFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TicketThreadFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        private final class TicketListFragmentSubcomponentImpl implements AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent {
            private ZendeskRequestFragmentModule module;

            private TicketListFragment view;

            private TicketListFragmentSubcomponentImpl(TicketListFragmentSubcomponentBuilder builder) {
                bindHelpCentreArticleDependencies(builder);
            }

            /**
             * The ticket-list presenter takes three root values: request service, location status
             * and repository. All are fetched again on every injection.
             */
            private RequestsContract.RequestsPresenter provideHelpCentreArticlePresenter() {
                return ZendeskRequestPresenterFactory.providePresenter(module, view, AppComponentImpl.this.supportRequestService(), AppComponentImpl.this.locationStatus(),
                        AppComponentImpl.this.provideRepository());
            }

            private HelpCentreActivityInterface provideHelpCentreArticleContext() {
                return ZendeskRequestActivityModuleFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private RequestCallback provideHelpCentreArticleView() {
                return ZendeskRequestViewFactory.provideView(module, view);
            }

            private void bindHelpCentreArticleDependencies(TicketListFragmentSubcomponentBuilder builder) {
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

        private final class TicketListFragmentSubcomponentBuilder extends AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent.AttachmentFragmentSubcomponentBuilder {
            /**
             * The module field is assigned only in build, which keeps one module per built
             * subcomponent.
             */
            private ZendeskRequestFragmentModule module;

            private TicketListFragment view;

            public AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent build() {
                // module is always null on entry because nothing else assigns it. Every
                // subcomponent built here therefore has its own ZendeskRequestFragmentModule.
                if (module == null) {
                    module = new ZendeskRequestFragmentModule();
                }
                if (view == null) {
                    throw new IllegalStateException(TicketListFragment.class.getCanonicalName() + " must be set");
                }
                return new TicketListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TicketListFragment view) {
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
            public void seedInstance(ArticleListFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        private final class SectionsFragmentSubcomponentImpl implements FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent {
            private HelpCentreServiceFragmentModule module;

            private SectionsFragment view;

            private SectionsFragmentSubcomponentImpl(SectionsFragmentSubcomponentBuilder builder) {
                bindHelpCentreSearchDependencies(builder);
            }

            /**
             * The sections presenter uses the wallet API from the root and the view stored at
             * build, not the fragment passed to inject.
             */
            private SectionsContract.SectionsPresenter provideHelpCentreSearchPresenter() {
                return HelpCentreServicePresenterFactory.providePresenter(module, view, AppComponentImpl.this.provideWalletApi());
            }

            private HelpCentreActivityInterface provideHelpCentreSearchContext() {
                return HelpCentreServiceActivityModuleFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreSearchDependencies(SectionsFragmentSubcomponentBuilder builder) {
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

        private final class SectionsFragmentSubcomponentBuilder extends FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent.FeedbackFragmentSubcomponentBuilder {
            private HelpCentreServiceFragmentModule module;

            private SectionsFragment view;

            public FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent build() {
                if (module == null) {
                    module = new HelpCentreServiceFragmentModule();
                }
                if (view == null) {
                    throw new IllegalStateException(SectionsFragment.class.getCanonicalName() + " must be set");
                }
                return new SectionsFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SectionsFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        /**
         * Subcomponent for the helpful-options dialog. Unlike its siblings, it holds no view of
         * its own.
         */
        private final class HelpfulOptionsDialogFragmentSubcomponentImpl implements RequestFragmentInjectorModule.RequestFragmentSubcomponent {
            private HelpCentreActivityModule module;

            /**
             * Only the module is copied out of the builder. The fragment checked in build is not
             * stored, so this subcomponent's factory uses only the module and the parent's
             * activity. The fragment to fill arrives through inject.
             */
            private HelpfulOptionsDialogFragmentSubcomponentImpl(HelpfulOptionsDialogFragmentSubcomponentBuilder builder) {
                bindHelpCentreContactDependencies(builder);
            }

            private HelpCentreActivityInterface provideHelpCentreContactContext() {
                return HelpCentreActivityModuleFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreContactDependencies(HelpfulOptionsDialogFragmentSubcomponentBuilder builder) {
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

        private final class HelpfulOptionsDialogFragmentSubcomponentBuilder
                extends RequestFragmentInjectorModule.RequestFragmentSubcomponent.RequestFragmentSubcomponentBuilder {
            private HelpCentreActivityModule module;

            private HelpfulOptionsDialogFragment view;

            public RequestFragmentInjectorModule.RequestFragmentSubcomponent build() {
                // The module is defaulted here, and the view is then checked even though the
                // subcomponent does not keep it.
                if (module == null) {
                    module = new HelpCentreActivityModule();
                }
                if (view == null) {
                    throw new IllegalStateException(HelpfulOptionsDialogFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpfulOptionsDialogFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HelpfulOptionsDialogFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        /**
         * The detailed-article subcomponent pairs DetailedArticleFragmentModule with the detailed-article fragment stored
         * at build.
         */
        private final class DetailedArticleFragmentSubcomponentImpl implements HelpFragmentInjectorModule.HelpFragmentSubcomponent {
            private DetailedArticleFragmentModule module;

            private DetailedArticleFragment view;

            private DetailedArticleFragmentSubcomponentImpl(DetailedArticleFragmentSubcomponentBuilder builder) {
                bindHelpCentreFaqDependencies(builder);
            }

            /**
             * The detailed-article presenter is built from the module, the view stored at build and the wallet
             * API, all fetched again on each injection.
             */
            private VoteContract.Presenter provideHelpCentreFaqPresenter() {
                return HelpCentreServiceFactory.provideFromInstances(module, view, AppComponentImpl.this.provideWalletApi());
            }

            private HelpCentreActivityInterface provideHelpCentreFaqContext() {
                return HelpCentreNavigatorFactory.provideFromInstances(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreFaqDependencies(DetailedArticleFragmentSubcomponentBuilder builder) {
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

        private final class DetailedArticleFragmentSubcomponentBuilder extends HelpFragmentInjectorModule.HelpFragmentSubcomponent.HelpFragmentSubcomponentBuilder {
            private DetailedArticleFragmentModule module;

            private DetailedArticleFragment view;

            public HelpFragmentInjectorModule.HelpFragmentSubcomponent build() {
                if (module == null) {
                    module = new DetailedArticleFragmentModule();
                }
                if (view == null) {
                    throw new IllegalStateException(DetailedArticleFragment.class.getCanonicalName() + " must be set");
                }
                return new DetailedArticleFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DetailedArticleFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        /**
         * The search-articles subcomponent uses SharedPreferenceModule factories for both its
         * presenter and its help-centre interface.
         */
        private final class SearchArticlesFragmentSubcomponentImpl implements ChatFragmentInjectorModule.ChatFragmentSubcomponent {
            private SharedPreferenceModule module;

            private SearchArticlesFragment view;

            private SearchArticlesFragmentSubcomponentImpl(SearchArticlesFragmentSubcomponentBuilder builder) {
                bindHelpCentreRequestDependencies(builder);
            }

            /**
             * The search presenter receives the wallet API and the repository. It is rebuilt each
             * time the fragment is injected.
             */
            private SearchContract.SearchPresenter provideHelpCentreRequestPresenter() {
                return SharedPreferenceModulePresenterFactory.providePresenter(module, view, AppComponentImpl.this.provideWalletApi(),
                        AppComponentImpl.this.provideRepository());
            }

            private HelpCentreActivityInterface provideHelpCentreRequestContext() {
                return SharedPreferenceModuleViewFactory.provideView(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreRequestDependencies(SearchArticlesFragmentSubcomponentBuilder builder) {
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

        private final class SearchArticlesFragmentSubcomponentBuilder extends ChatFragmentInjectorModule.ChatFragmentSubcomponent.ChatFragmentSubcomponentBuilder {
            private SharedPreferenceModule module;

            private SearchArticlesFragment view;

            public ChatFragmentInjectorModule.ChatFragmentSubcomponent build() {
                if (module == null) {
                    module = new SharedPreferenceModule();
                }
                if (view == null) {
                    throw new IllegalStateException(SearchArticlesFragment.class.getCanonicalName() + " must be set");
                }
                return new SearchArticlesFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SearchArticlesFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        /**
         * The help-centre home subcomponent draws its presenter from TicketServiceFactory and its navigator
         * from TicketNavigatorFactory, both through the same module.
         */
        private final class HelpCentreFragmentSubcomponentImpl implements TicketFragmentInjectorModule.TicketFragmentSubcomponent {
            private TicketServiceModule module;

            private HelpCentreFragment view;

            private HelpCentreFragmentSubcomponentImpl(HelpCentreFragmentSubcomponentBuilder builder) {
                bindHelpCentreSupportDependencies(builder);
            }

            /**
             * The help-centre home presenter takes three data sources from the root: wallet API, repository
             * and wallet repository. Each is requested once per injection.
             */
            private ArticlesContract.ArticlesPresenter provideHelpCentreSupportPresenter() {
                return TicketServiceFactory.provideFromInstances(module, view, AppComponentImpl.this.provideWalletApi(), AppComponentImpl.this.provideRepository(),
                        AppComponentImpl.this.provideWalletRepository());
            }

            private HelpCentreActivityInterface provideHelpCentreSupportContext() {
                return TicketNavigatorFactory.provideFromInstances(module, HelpCentreSubcomponentImpl.this.helpCentreActivity);
            }

            private void bindHelpCentreSupportDependencies(HelpCentreFragmentSubcomponentBuilder builder) {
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
                HelpCentreFragment_MembersInjector.setExperimentService(fragment, AppComponentImpl.this.provideSession());
                HelpCentreFragment_MembersInjector.setAnalyticsStrings(fragment, AppComponentImpl.this.resourceUtils());
                HelpCentreFragment_MembersInjector.setAnalyticsService(fragment, AppComponentImpl.this.cacheManager());
                return fragment;
            }
        }

        private final class HelpCentreFragmentSubcomponentBuilder extends TicketFragmentInjectorModule.TicketFragmentSubcomponent.TicketFragmentSubcomponentBuilder {
            private TicketServiceModule module;

            private HelpCentreFragment view;

            public TicketFragmentInjectorModule.TicketFragmentSubcomponent build() {
                // The field has no setter, so the module is always a fresh TicketServiceModule
                // here. Only a missing view can make build throw.
                if (module == null) {
                    module = new TicketServiceModule();
                }
                if (view == null) {
                    throw new IllegalStateException(HelpCentreFragment.class.getCanonicalName() + " must be set");
                }
                return new HelpCentreFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HelpCentreFragment view) {
                this.view = Preconditions.checkNotNull(view);
            }
        }

        private Provider<com.norrarex.zendeskportal.di.TicketFragmentInjectorModule.TicketFragmentSubcomponent.TicketFragmentSubcomponentBuilder> helpCentreHomeFragmentBuilderProvider;

        private Provider<com.norrarex.zendeskportal.di.HelpFragmentInjectorModule.HelpFragmentSubcomponent.HelpFragmentSubcomponentBuilder> articleFragmentBuilderProvider;

        private Provider<com.norrarex.zendeskportal.di.RequestFragmentInjectorModule.RequestFragmentSubcomponent.RequestFragmentSubcomponentBuilder> categoriesFragmentBuilderProvider;

        private Provider<com.norrarex.zendeskportal.di.FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent.FeedbackFragmentSubcomponentBuilder> sectionsFragmentBuilderProvider;

        private Provider<com.norrarex.zendeskportal.di.ArticleFragmentInjectorModule.ArticleFragmentSubcomponent.ArticleFragmentSubcomponentBuilder> articleListFragmentBuilderProvider;

        private Provider<com.norrarex.zendeskportal.di.SettingsFragmentInjectorModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder> contactUsFragmentBuilderProvider;

        private Provider<com.norrarex.zendeskportal.di.ChatFragmentInjectorModule.ChatFragmentSubcomponent.ChatFragmentSubcomponentBuilder> searchFragmentBuilderProvider;

        private Provider<com.norrarex.zendeskportal.di.ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent.ArticleListFragmentSubcomponentBuilder> searchResultsFragmentBuilderProvider;

        private Provider<com.norrarex.zendeskportal.di.AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent.AttachmentFragmentSubcomponentBuilder> requestsFragmentBuilderProvider;

        private HelpCentreSubcomponentImpl(HelpCentreSubcomponentBuilder builder) {
            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // The capacity of 21 equals the entries put below: the same 12 application-wide
            // fragment builders as in the share-voucher map plus the 9 help-centre fragments
            // scoped to this activity. Keep the count and the entries in step.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(21)
                    .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class,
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
                    .put(com.norrarex.norrarex.cardMethodsContainer.CardContainerFragment.class,
                            (Provider) AppComponentImpl.this.cardsFragmentBuilderProvider)
                    .put(com.norrarex.signuplogin.signup.SignedUpDialog.class,
                            (Provider) AppComponentImpl.this.signedUpDialogBuilderProvider)
                    .put(com.norrarex.norrarex.injection.ModalDialogFragment.class,
                            (Provider) AppComponentImpl.this.modalDialogFragmentBuilderProvider)
                    .put(com.norrarex.appupdate.ui.UpdateAppDialogFragment.class,
                            (Provider) AppComponentImpl.this.updateAppDialogFragmentBuilderProvider)
                    .put(HelpCentreFragment.class, (Provider) helpCentreHomeFragmentBuilderProvider)
                    .put(DetailedArticleFragment.class, (Provider) articleFragmentBuilderProvider)
                    .put(HelpfulOptionsDialogFragment.class, (Provider) categoriesFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.SectionsFragment.class, (Provider) sectionsFragmentBuilderProvider)
                    .put(com.norrarex.zendeskportal.ui.ArticleListFragment.class, (Provider) articleListFragmentBuilderProvider)
                    .put(CreateTicketFragment.class, (Provider) contactUsFragmentBuilderProvider)
                    .put(SearchArticlesFragment.class, (Provider) searchFragmentBuilderProvider)
                    .put(TicketThreadFragment.class, (Provider) searchResultsFragmentBuilderProvider)
                    .put(TicketListFragment.class, (Provider) requestsFragmentBuilderProvider)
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

                public com.norrarex.zendeskportal.di.TicketFragmentInjectorModule.TicketFragmentSubcomponent.TicketFragmentSubcomponentBuilder createBuilder() {
                    return new HelpCentreFragmentSubcomponentBuilder();
                }
            };
            articleFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.HelpFragmentInjectorModule.HelpFragmentSubcomponent.HelpFragmentSubcomponentBuilder createBuilder() {
                    return new DetailedArticleFragmentSubcomponentBuilder();
                }
            };
            categoriesFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.RequestFragmentInjectorModule.RequestFragmentSubcomponent.RequestFragmentSubcomponentBuilder createBuilder() {
                    return new HelpfulOptionsDialogFragmentSubcomponentBuilder();
                }
            };
            sectionsFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.FeedbackFragmentInjectorModule.FeedbackFragmentSubcomponent.FeedbackFragmentSubcomponentBuilder createBuilder() {
                    return new SectionsFragmentSubcomponentBuilder();
                }
            };
            articleListFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.ArticleFragmentInjectorModule.ArticleFragmentSubcomponent.ArticleFragmentSubcomponentBuilder createBuilder() {
                    return new HelpCentreListSubcomponentBuilder();
                }
            };
            contactUsFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.SettingsFragmentInjectorModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder createBuilder() {
                    return new CreateTicketFragmentSubcomponentBuilder();
                }
            };
            searchFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.ChatFragmentInjectorModule.ChatFragmentSubcomponent.ChatFragmentSubcomponentBuilder createBuilder() {
                    return new SearchArticlesFragmentSubcomponentBuilder();
                }
            };
            searchResultsFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.ArticleListFragmentInjectorModule.ArticleListFragmentSubcomponent.ArticleListFragmentSubcomponentBuilder createBuilder() {
                    return new TicketThreadFragmentSubcomponentBuilder();
                }
            };
            requestsFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.zendeskportal.di.AttachmentFragmentInjectorModule.AttachmentFragmentSubcomponent.AttachmentFragmentSubcomponentBuilder createBuilder() {
                    return new TicketListFragmentSubcomponentBuilder();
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
            com.norrarex.zendeskportal.ui.HelpCentreActivityMembersInjector.setFragmentInjector(activity, fragmentInjector());
            com.norrarex.zendeskportal.ui.HelpCentreActivityMembersInjector.setDependency(activity,
                    AppComponentImpl.this.provideWalletApi());
            return activity;
        }
    }

  private final class LoyaltySummarySubcomponentBuilder extends com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder {
    private LoyaltySummaryActivity activity;

    @Override
    public com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(LoyaltySummaryActivity.class.getCanonicalName() + " must be set");
      }
      return new LoyaltySummarySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoyaltySummaryActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * None of these builder providers is read by this class's own code. They are read by the
   * fragment map in LoyaltySummarySubcomponentImpl, so a fragment type is injectable inside that
   * activity only if it has a provider and a map entry.
   */
  private Provider<WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentBuilderProvider;

  private Provider<com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule.InjectorSubcomponent.Builder> studentVerificationBuilderProvider;

  private Provider<com.norrarex.norrarex.feedback.di.FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder> feedbackBuilderProvider;

  private Provider<FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsBuilderProvider;

  private Provider<SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signupBuilderProvider;

    private Provider<UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder> appUpdateBuilderProvider;

  private Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsBuilderProvider;

  private Provider<CardDetailFragmentModule.CardDetailFragmentSubcomponent.Builder> cardDetailBuilderProvider;

  private Provider<com.norrarex.norrarex.app.di.ModalDialogFragmentBindingModule.InjectorSubcomponent.Builder> modalDialogBuilderProvider;

  private Provider<PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsBuilderProvider;

  private Provider<UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.Builder> userPreferencesBuilderProvider;

    /**
     * The help centre activity is required. There is no module here to default.
     */
    private final class HelpCentreSubcomponentBuilder extends com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.HelpCentreActivitySubcomponentBuilder {
        private HelpCentreActivity helpCentreActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent buildComponent() {
            if (helpCentreActivity == null) {
                throw new IllegalStateException(HelpCentreActivity.class.getCanonicalName() + " must be set");
            }
            return new HelpCentreSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HelpCentreActivity activity) {
            this.helpCentreActivity = Preconditions.checkNotNull(activity);
        }
    }

  /**
   * One instance per LoyaltySummaryActivity injection. Its activity field is shared by all four
   * nested fragment subcomponents, and each of them builds its LoyaltySummaryView from that
   * hosting activity, not from its own fragment.
   */
  private final class LoyaltySummarySubcomponentImpl implements com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent {
    private Provider<AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.Builder> addLoyaltyCardBuilderProvider;

    private Provider<com.norrarex.addLoyaltyCard.injection.SecondaryFragmentModule.SecondaryFragmentSubcomponent.Builder> secondaryBuilderProvider;

    private Provider<com.norrarex.addLoyaltyCard.injection.TertiaryFragmentModule.TertiaryFragmentSubcomponent.Builder> tertiaryBuilderProvider;

    private Provider<com.norrarex.addLoyaltyCard.injection.QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.Builder> quaternaryBuilderProvider;

    private LoyaltySummaryActivity activity;

    private final class AddLoyaltyCardFragmentSubcomponentBuilder extends com.norrarex.addLoyaltyCard.injection.AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.Builder {
      private LoyaltyModule loyaltyModule;

      private AddLoyaltyCardFragment fragment;

      @Override
      public com.norrarex.addLoyaltyCard.injection.AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent build() {
        // LoyaltyModule is created when none was supplied. The fragment has no such fallback and
        // must be seeded.
        if (loyaltyModule == null) {
          this.loyaltyModule = new LoyaltyModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(AddLoyaltyCardFragment.class.getCanonicalName() + " must be set");
        }
        return new AddLoyaltyCardFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddLoyaltyCardFragment addLoyaltyCardFragment) {
        this.fragment = Preconditions.checkNotNull(addLoyaltyCardFragment);
      }
    }

    /**
     * Subcomponent for AddLoyaltyCardFragment. It keeps the seeded fragment because the presenter
     * needs it.
     */
    private final class AddLoyaltyCardFragmentSubcomponentImpl implements com.norrarex.addLoyaltyCard.injection.AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent {
      private LoyaltyModule loyaltyModule;

      private AddLoyaltyCardFragment fragment;

      private AddLoyaltyCardFragmentSubcomponentImpl(AddLoyaltyCardFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Builds a new presenter on every call. Both IoModule factories read the same outer
       * storageModule.
       */
      private LoyaltyCardContract.CardPresenter cardPresenter() {
        return LoyaltyPresenterFactory.providePresenterChecked(loyaltyModule, fragment, com.norrarex.norrarex.app.di.IoModuleRetailerLoyaltyApiFactory.createChecked(storageModule), com.norrarex.norrarex.app.di.IoModuleLoginApiFactory.createChecked(storageModule), locationRepositoryProvider.get(), provideSession(), AppConfigFactory.createAppConfig(appModule));
      }

      private LoyaltySummaryView loyaltySummaryView() {
        // The view comes from the host activity even though this subcomponent is seeded with a
        // fragment.
        return SummaryActivityViewFactory.provideView(loyaltyModule, activity);
      }

      private void initialize(final AddLoyaltyCardFragmentSubcomponentBuilder builder) {
        this.loyaltyModule = builder.loyaltyModule;
        this.fragment = builder.fragment;
      }

      @Override
      public void inject(AddLoyaltyCardFragment addLoyaltyCardFragment) {
        injectAddLoyaltyCardFragment(addLoyaltyCardFragment);
      }

      private AddLoyaltyCardFragment injectAddLoyaltyCardFragment(AddLoyaltyCardFragment instance) {
        // Each helper below constructs its value per call, so each injected fragment gets its own
        // presenter and view.
        com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragmentMembersInjector.setPresenter(instance, cardPresenter());
        com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragmentMembersInjector.setView(instance, loyaltySummaryView());
        com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragmentMembersInjector.setStrings(instance, resourceUtils());
        // Analytics for this fragment comes from provideSession(), the same method that feeds the
        // presenter's session argument, called separately.
        com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragmentMembersInjector.setAnalytics(instance, provideSession());
        return instance;
      }
    }

    /**
     * Builder for the LoyaltyEmptyFragment subcomponent. It defaults ActivityViewModule when none
     * was supplied.
     */
    private final class SecondaryFragmentSubcomponentBuilder extends com.norrarex.addLoyaltyCard.injection.SecondaryFragmentModule.SecondaryFragmentSubcomponent.Builder {
      private ActivityViewModule activityViewModule;

      private LoyaltyEmptyFragment fragment;

      @Override
      public com.norrarex.addLoyaltyCard.injection.SecondaryFragmentModule.SecondaryFragmentSubcomponent build() {
        if (activityViewModule == null) {
          this.activityViewModule = new ActivityViewModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(LoyaltyEmptyFragment.class.getCanonicalName() + " must be set");
        }
        return new SecondaryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoyaltyEmptyFragment loyaltyEmptyFragment) {
        this.fragment = Preconditions.checkNotNull(loyaltyEmptyFragment);
      }
    }

    private final class SecondaryFragmentSubcomponentImpl implements com.norrarex.addLoyaltyCard.injection.SecondaryFragmentModule.SecondaryFragmentSubcomponent {
      private ActivityViewModule activityViewModule;

      /**
       * Only the module is kept. The seeded fragment is checked by the builder but not stored,
       * because nothing injected here depends on it.
       */
      private SecondaryFragmentSubcomponentImpl(SecondaryFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private LoyaltySummaryView loyaltySummaryView() {
        return ActivityViewModuleFactory.provideView(activityViewModule, activity);
      }

      private void initialize(final SecondaryFragmentSubcomponentBuilder builder) {
        this.activityViewModule = builder.activityViewModule;
      }

      @Override
      public void inject(LoyaltyEmptyFragment loyaltyEmptyFragment) {
        injectLoyaltyEmptyFragment(loyaltyEmptyFragment);
      }

      private LoyaltyEmptyFragment injectLoyaltyEmptyFragment(LoyaltyEmptyFragment instance) {
        com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragmentMembersInjector.setLoyaltySummaryInterface(instance, loyaltySummaryView());
        com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragmentMembersInjector.setAnalyticsStrings(instance, resourceUtils());
        // This fragment takes its analytics from cacheManager(), while AddLoyaltyCardFragment uses
        // provideSession(). The bindings are per fragment type.
        com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragmentMembersInjector.setAnalyticsService(instance, cacheManager());
        return instance;
      }
    }

    /**
     * Subcomponent for LoyaltySummaryFragment2. It uses FragmentViewModule with the host activity
     * for its view.
     */
    private final class TertiaryFragmentSubcomponentImpl implements com.norrarex.addLoyaltyCard.injection.TertiaryFragmentModule.TertiaryFragmentSubcomponent {
      private FragmentViewModule fragmentViewModule;

      private TertiaryFragmentSubcomponentImpl(TertiaryFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private LoyaltySummaryView loyaltySummaryView() {
        return FragmentViewModuleFactory.provideView(fragmentViewModule, activity);
      }

      private void initialize(final TertiaryFragmentSubcomponentBuilder builder) {
        this.fragmentViewModule = builder.fragmentViewModule;
      }

      @Override
      public void inject(LoyaltySummaryFragment2 loyaltySummaryFragment2) {
        injectLoyaltySummaryFragment2(loyaltySummaryFragment2);
      }

      private LoyaltySummaryFragment2 injectLoyaltySummaryFragment2(LoyaltySummaryFragment2 instance) {
        com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragmentMembersInjector.setLoyaltySummaryInterface(instance, loyaltySummaryView());
        com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragmentMembersInjector.setAnalyticsStrings(instance, resourceUtils());
        com.norrarex.addLoyaltyCard.ui.LoyaltySummaryFragmentMembersInjector.setAnalyticsService(instance, cacheManager());
        return instance;
      }
    }

    private final class TertiaryFragmentSubcomponentBuilder extends com.norrarex.addLoyaltyCard.injection.TertiaryFragmentModule.TertiaryFragmentSubcomponent.Builder {
      private FragmentViewModule fragmentViewModule;

      private LoyaltySummaryFragment2 fragment;

      @Override
      public com.norrarex.addLoyaltyCard.injection.TertiaryFragmentModule.TertiaryFragmentSubcomponent build() {
        if (fragmentViewModule == null) {
          this.fragmentViewModule = new FragmentViewModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(LoyaltySummaryFragment2.class.getCanonicalName() + " must be set");
        }
        return new TertiaryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoyaltySummaryFragment2 loyaltySummaryFragment2) {
        this.fragment = Preconditions.checkNotNull(loyaltySummaryFragment2);
      }
    }

    /**
     * Builder for the TransferLoyaltyCardFragment subcomponent. It defaults DetailViewModule when
     * none was supplied.
     */
    private final class QuaternaryFragmentSubcomponentBuilder extends com.norrarex.addLoyaltyCard.injection.QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.Builder {
      private DetailViewModule detailViewModule;

      private TransferLoyaltyCardFragment fragment;

      @Override
      public com.norrarex.addLoyaltyCard.injection.QuaternaryFragmentModule.QuaternaryFragmentSubcomponent build() {
        if (detailViewModule == null) {
          this.detailViewModule = new DetailViewModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(TransferLoyaltyCardFragment.class.getCanonicalName() + " must be set");
        }
        return new QuaternaryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(TransferLoyaltyCardFragment transferLoyaltyCardFragment) {
        this.fragment = Preconditions.checkNotNull(transferLoyaltyCardFragment);
      }
    }

    private final class QuaternaryFragmentSubcomponentImpl implements com.norrarex.addLoyaltyCard.injection.QuaternaryFragmentModule.QuaternaryFragmentSubcomponent {
      private DetailViewModule detailViewModule;

      private QuaternaryFragmentSubcomponentImpl(QuaternaryFragmentSubcomponentBuilder builder) {
        initialize(builder);
      }

      private LoyaltySummaryView loyaltySummaryView() {
        return DetailViewModuleFactory.provideView(detailViewModule, activity);
      }

      private void initialize(final QuaternaryFragmentSubcomponentBuilder builder) {
        this.detailViewModule = builder.detailViewModule;
      }

      @Override
      public void inject(TransferLoyaltyCardFragment transferLoyaltyCardFragment) {
        injectTransferLoyaltyCardFragment(transferLoyaltyCardFragment);
      }

      private TransferLoyaltyCardFragment injectTransferLoyaltyCardFragment(TransferLoyaltyCardFragment instance) {
        // This fragment receives only a view and strings, with no analytics binding.
        com.norrarex.addLoyaltyCard.ui.TransferLoyaltyCardFragmentMembersInjector.setLoyaltySummaryInterface(instance, loyaltySummaryView());
        com.norrarex.addLoyaltyCard.ui.TransferLoyaltyCardFragmentMembersInjector.setAnalyticsStrings(instance, resourceUtils());
        return instance;
      }
    }

    private LoyaltySummarySubcomponentImpl(LoyaltySummarySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps each concrete fragment class to a provider of its injector builder. Lookup is by the
     * fragment's exact class, so keys must be the concrete types, not supertypes.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // There are 12 root-level entries plus 4 activity-local ones, for 16 in total, which matches
      // the size hint. The hint only presizes the map, so a mismatch is not an error. The raw
      // casts let the typed builder providers fit the map's Provider<AndroidInjector.Factory>
      // value type.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider).put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider).put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider).put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider).put(FriendsYoyoSettingsFragment.class, (Provider) friendsYoyoSettingsBuilderProvider).put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider).put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider).put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider).put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider).put(SignedUpDialog.class, (Provider) signupBuilderProvider).put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider).put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider).put(AddLoyaltyCardFragment.class, (Provider) addLoyaltyCardBuilderProvider).put(LoyaltyEmptyFragment.class, (Provider) secondaryBuilderProvider).put(LoyaltySummaryFragment2.class, (Provider) tertiaryBuilderProvider).put(TransferLoyaltyCardFragment.class, (Provider) quaternaryBuilderProvider).build();
    }

    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      // Builds a fresh map and dispatcher on every call. It is called once per activity injection.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * The providers are lazy and create builders only on get(). The fragment subcomponents
     * therefore see the activity assigned at the end of this method, as long as no fragment is
     * injected before it returns.
     */
    private void initialize(final LoyaltySummarySubcomponentBuilder builder) {
      this.addLoyaltyCardBuilderProvider = new Provider<AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.Builder>() {
        @Override
        public AddLoyaltyCardFragmentModule.AddLoyaltyCardFragmentSubcomponent.Builder get() {
          // Each get() returns a new builder, so an instance seeded for one fragment is never
          // reused for another.
          return new AddLoyaltyCardFragmentSubcomponentBuilder();
        }
      };
      this.secondaryBuilderProvider = new Provider<com.norrarex.addLoyaltyCard.injection.SecondaryFragmentModule.SecondaryFragmentSubcomponent.Builder>() {
        @Override
        public com.norrarex.addLoyaltyCard.injection.SecondaryFragmentModule.SecondaryFragmentSubcomponent.Builder get() {
          return new SecondaryFragmentSubcomponentBuilder();
        }
      };
      this.tertiaryBuilderProvider = new Provider<com.norrarex.addLoyaltyCard.injection.TertiaryFragmentModule.TertiaryFragmentSubcomponent.Builder>() {
        @Override
        public com.norrarex.addLoyaltyCard.injection.TertiaryFragmentModule.TertiaryFragmentSubcomponent.Builder get() {
          return new TertiaryFragmentSubcomponentBuilder();
        }
      };
      this.quaternaryBuilderProvider = new Provider<com.norrarex.addLoyaltyCard.injection.QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.Builder>() {
        @Override
        public com.norrarex.addLoyaltyCard.injection.QuaternaryFragmentModule.QuaternaryFragmentSubcomponent.Builder get() {
          return new QuaternaryFragmentSubcomponentBuilder();
        }
      };
      // Read later by every nested subcomponent's loyaltySummaryView().
      this.activity = builder.activity;
    }

    @Override
    public void inject(LoyaltySummaryActivity loyaltySummaryActivity) {
      injectLoyaltySummaryActivity(loyaltySummaryActivity);
    }

    private LoyaltySummaryActivity injectLoyaltySummaryActivity(
        LoyaltySummaryActivity instance) {
      // The activity receives the dispatcher built from the map above, so its fragments resolve
      // through these activity-local entries as well as the root ones.
      com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivityMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
      com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivityMembersInjector.injectHelper(instance, cacheManager());
      com.norrarex.addLoyaltyCard.ui.LoyaltySummaryActivityMembersInjector.injectManager(instance, provideAppService());
      return instance;
    }
  }

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentBuilderProvider;

  /**
   * Subcomponent for the detailed offer activity. It is the only one shown whose fragment map can
   * inject OfferPurchaseSheet, because the payment sheet builder is an inner class of this
   * subcomponent.
   */
  private final class DetailedOfferSubcomponentImpl implements com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferSubcomponent {
    private DetailedOfferActivityModule module;

    private DetailedOfferAlligatorActivity activity;

    private Provider<com.norrarex.norrarex.offersheet.FragmentBindingModule.PaymentFragmentSubcomponent.Builder> paymentSheetBuilderProvider;

    /**
     * Copies module and activity from the builder once, so later changes to that builder do not
     * reach this subcomponent.
     */
    private DetailedOfferSubcomponentImpl(AppComponentImpl.DetailedOfferSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * View and events come from the activity seeded into the builder, not from the instance later
     * passed to inject.
     */
    private OfferContract.View2 detailedOfferView() {
      return DetailedOfferPresenterFactory.createView(module, activity);
    }

    private io.reactivex.Observable<Lifecycle.Event> detailedOfferEvents() {
      return DetailedOfferLifecycleFactory.createLifecycle(module, activity);
    }

    /**
     * Builds a new presenter, view and event source on every call, so two inject calls leave two
     * separate presenters.
     */
    private OfferPresenter detailedOfferPresenter() {
      return new OfferPresenter(detailedOfferView(), detailedOfferEvents(), screenAwareTracker());
    }

    /**
     * Keys are fragment classes; a fragment whose class is not listed cannot be injected under
     * this activity. The size hint of 14 matches the 14 entries, so keep it in step when adding or
     * removing one. The raw Provider casts are needed because a Provider of a specific Builder is
     * not a Provider of AndroidInjector.Factory under Java's invariant generics. They also switch
     * off the compiler's check that each builder handles the class it is keyed by. A wrong pairing
     * only surfaces as a ClassCastException when that fragment is injected.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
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
          .put(com.norrarex.norrarex.offersheet.OfferPurchaseSheet.class, (Provider) paymentSheetBuilderProvider)
          .build();
    }

    /**
     * Rebuilds the map and a new dispatching injector on every call. Each injected activity gets
     * its own injector.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(AppComponentImpl.DetailedOfferSubcomponentBuilder builder) {
      module = builder.module;
      activity = builder.activity;
      // Hands out a new builder for every fragment that gets injected.
      paymentSheetBuilderProvider = new Provider<com.norrarex.norrarex.offersheet.FragmentBindingModule.PaymentFragmentSubcomponent.Builder>() {
        @Override
        public com.norrarex.norrarex.offersheet.FragmentBindingModule.PaymentFragmentSubcomponent.Builder get() {
          return new OfferPurchaseSheetSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(DetailedOfferAlligatorActivity activity) {
      injectActivity(activity);
    }

    /**
     * Each member gets its own freshly made value. Nothing created here is shared between two
     * activity instances.
     */
    private DetailedOfferAlligatorActivity injectActivity(DetailedOfferAlligatorActivity instance) {
      com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivityInjector.setPresenter(instance, detailedOfferPresenter());
      com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivityInjector.setFragmentInjector(instance, fragmentInjector());
      com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivityInjector.setAppConfigService(instance, AppConfigFactory.createAppConfig(appModule));
      return instance;
    }

    /**
     * Subcomponent for the offer's payment sheet, nested inside the detailed offer subcomponent. It can
     * reach both that subcomponent's fields and the root component's services.
     */
    private final class OfferPurchaseSheetSubcomponentImpl implements com.norrarex.norrarex.offersheet.FragmentBindingModule.PaymentFragmentSubcomponent {
      private com.norrarex.norrarex.offersheet.PaymentsModule module;

      private com.norrarex.norrarex.offersheet.OfferPurchaseSheet fragment;

      private OfferPurchaseSheetSubcomponentImpl(OfferPurchaseSheetSubcomponentBuilder builder) {
        initialize(builder);
      }

      /** The offer's payment sheet presenter, watching the seeded sheet. */
      private com.norrarex.norrarex.offersheet.PbbaPaymentPresenter alligatorPresenter() {
        return new com.norrarex.norrarex.offersheet.BottomSheetOffersPresenterImpl(com.norrarex.norrarex.offersheet.PaymentsModuleViewFactory.provideView(module, fragment),
            com.norrarex.norrarex.offersheet.PaymentsModuleLifecycleFactory.provideLifecycle(module, fragment),
            servicesModule.provideIapService(com.norrarex.norrarex.app.di.IoModuleInAppPurchaseApiFactory.createChecked(storageModule, IoModuleVoucherApiFactory.createChecked(storageModule))),
            new com.norrarex.norrarex.offersheet.YoyoPbbaPaymentSource(com.norrarex.norrarex.app.di.IoModuleInAppPurchaseApiFactory.createChecked(storageModule, IoModuleVoucherApiFactory.createChecked(storageModule))),
            provideRepository(), paymentCardsDataSource(), com.norrarex.norrarex.app.di.IoModuleBasketApiFactory.createChecked(storageModule),
            com.norrarex.norrarex.app.di.ComponentFactory.createInstance(servicesModule), new com.norrarex.norrarex.offersheet.RemotePbbaLogoSource(), provideSession());
      }

      private void initialize(OfferPurchaseSheetSubcomponentBuilder builder) {
        module = builder.module;
        fragment = builder.fragment;
      }

      @Override
      public void inject(com.norrarex.norrarex.offersheet.OfferPurchaseSheet fragment) {
        injectAlligatorFragment(fragment);
      }

      /**
       * The presenter is built before the other members are set, but it takes its dependencies
       * from the outer components, not from the fragment's injected fields.
       */
      private com.norrarex.norrarex.offersheet.OfferPurchaseSheet injectAlligatorFragment(com.norrarex.norrarex.offersheet.OfferPurchaseSheet instance) {
        com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectPresenter(instance, alligatorPresenter());
        com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectTracker(instance, provideSession());
        com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectPbbaSource(instance, cacheManager());
        com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectUtils(instance, resourceUtils());
        com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector.injectAppSettings(instance, provideAppService());
        return instance;
      }
    }

    private final class OfferPurchaseSheetSubcomponentBuilder extends com.norrarex.norrarex.offersheet.FragmentBindingModule.PaymentFragmentSubcomponent.Builder {
      private com.norrarex.norrarex.offersheet.PaymentsModule module;

      private com.norrarex.norrarex.offersheet.OfferPurchaseSheet fragment;

      /**
       * Nothing shown assigns module before build, so a new PaymentsModule is created for
       * each fragment subcomponent. An unseeded fragment is an error.
       */
      @Override
      public com.norrarex.norrarex.offersheet.FragmentBindingModule.PaymentFragmentSubcomponent build() {
        if (module == null) {
          module = new com.norrarex.norrarex.offersheet.PaymentsModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(com.norrarex.norrarex.offersheet.OfferPurchaseSheet.class.getCanonicalName() + " must be set");
        }
        return new OfferPurchaseSheetSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.norrarex.norrarex.offersheet.OfferPurchaseSheet fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the detailed offer subcomponent. A missing module gets a default, while a missing
   * activity throws IllegalStateException.
   */
  private final class DetailedOfferSubcomponentBuilder extends com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferSubcomponent.DetailedOfferSubcomponentBuilder {
    private DetailedOfferActivityModule module;

    private DetailedOfferAlligatorActivity activity;

    @Override
    public com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferSubcomponent build() {
      if (module == null) {
        module = new DetailedOfferActivityModule();
      }
      if (activity == null) {
        throw new IllegalStateException(DetailedOfferAlligatorActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailedOfferSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DetailedOfferAlligatorActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for GamifiedCampaignActivity. It sets only the connectivity service and keeps nothing
   * from its builder.
   */
  private final class GamifiedCampaignActivityInjector implements com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent {
    private GamifiedCampaignActivityInjector(GamifiedCampaignSubcomponentBuilder builder) {}

    @Override
    public void inject(GamifiedCampaignActivity activity) {
      injectActivity(activity);
    }

    private GamifiedCampaignActivity injectActivity(GamifiedCampaignActivity instance) {
      GamifiedCampaignActivityMembersInjector.injectConnectivityService(instance, locationStatus());
      return instance;
    }
  }

  /**
   * Build requires a seeded activity. A null activity is rejected in seedInstance.
   */
  private final class GamifiedCampaignSubcomponentBuilder extends com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent.GamifiedCampaignSubcomponentBuilder {
    private GamifiedCampaignActivity activity;

    @Override
    public com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(GamifiedCampaignActivity.class.getCanonicalName() + " must be set");
      }
      return new GamifiedCampaignActivityInjector(this);
    }

    @Override
    public void seedInstance(GamifiedCampaignActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for TransactionDetailActivity. Its fragment map has the 12 shared entries but not
   * OfferPurchaseSheet, so that fragment cannot be injected under this activity.
   */
  private final class TransactionDetailSubcomponentImpl implements com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent {
    private TransactionDetailModule module;

    private TransactionDetailActivity activity;

    private TransactionDetailSubcomponentImpl(AppComponentImpl.TransactionDetailSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Size hint 12 matches the entry count. The raw casts carry the same unchecked key-to-builder
     * pairing as in the detailed offer map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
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

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Uses the seeded activity and a transaction value built from the root's storageModule. A new
     * presenter is made per call.
     */
    private TransactionDetailContract.TransactionPresenter createTransactionDetailPresenter() {
      return TransactionDetailModuleFactory.createTransactionPresenter(module,
          com.norrarex.norrarex.app.di.IoModuleTransactionApiFactory.createChecked(storageModule), provideLocation(), activity);
    }

    private void initialize(AppComponentImpl.TransactionDetailSubcomponentBuilder builder) {
      module = builder.module;
      activity = builder.activity;
    }

    @Override
    public void inject(TransactionDetailActivity activity) {
      injectActivity(activity);
    }

    /**
     * Every inject call rebuilds the fragment injector and the presenter. Injecting the same
     * activity twice replaces both.
     */
    private TransactionDetailActivity injectActivity(TransactionDetailActivity instance) {
      TransactionDetailActivityMembersInjector.injectFragmentInjector(instance, fragmentInjector());
      TransactionDetailActivityMembersInjector.injectTransactionDetailPresenter(instance, createTransactionDetailPresenter());
      TransactionDetailActivityMembersInjector.injectAnalytics(instance, cacheManager());
      TransactionDetailActivityMembersInjector.injectExperimentService(instance, provideSession());
      TransactionDetailActivityMembersInjector.injectSessionManager(instance, AppConfigFactory.createAppConfig(appModule));
      TransactionDetailActivityMembersInjector.injectAppNavigation(instance, provideAppService());
      return instance;
    }
  }

  /**
   * Builder for the transaction detail subcomponent. It defaults the module when unset and
   * requires a seeded activity.
   */
  private final class TransactionDetailSubcomponentBuilder extends com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent.TransactionDetailSubcomponentBuilder {
    private TransactionDetailModule module;

    private TransactionDetailActivity activity;

    @Override
    public com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailSubcomponent build() {
      if (module == null) {
        this.module = new TransactionDetailModule();
      }
      if (activity == null) {
        throw new IllegalStateException(TransactionDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new TransactionDetailSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TransactionDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for SignUpActivityV2. Its fragment map matches the transaction detail one,
   * without OfferPurchaseSheet.
   */
  private final class SignUpActivitySubcomponentImpl implements com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent {
    private SignUpV2Module module;

    private SignUpActivityV2 activity;

    private SignUpActivitySubcomponentImpl(SignUpActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Gathers the presenter's dependencies from the root component on every call. The seeded
     * activity is passed as well, so it must be the one being signed up through.
     */
    private ProfileContract.ProfilePresenter createSignUpPresenter() {
      return com.norrarex.signuplogin.signup.SignUpV2PresenterFactory.providePresenterNonNull(module, activity, provideSession(),
          sessionRepository(), cacheManager(), resourceUtils(), provideRepository(), screenAwareTracker(),
          provideWalletRepository(), AppConfigFactory.createAppConfig(appModule),
          emailDomainCheckSource(), provideCardRepository());
    }

    /**
     * Twelve entries, matching the size hint. The raw casts skip the compile-time check that each
     * builder serves its key.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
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

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(SignUpActivitySubcomponentBuilder builder) {
      module = builder.module;
      activity = builder.activity;
    }

    @Override
    public void inject(SignUpActivityV2 activity) {
      injectActivity(activity);
    }

    /**
     * The presenter is set first and the fragment injector near the end. Each setter receives a
     * value created for this call.
     */
    private SignUpActivityV2 injectActivity(SignUpActivityV2 instance) {
      SignUpActivityV2MembersInjector.setPresenter(instance, createSignUpPresenter());
      SignUpActivityV2MembersInjector.setAppConfigService(instance, AppConfigFactory.createAppConfig(appModule));
      SignUpActivityV2MembersInjector.setAnalyticsService(instance, cacheManager());
      SignUpActivityV2MembersInjector.setAppNavigation(instance, provideAppService());
      SignUpActivityV2MembersInjector.setAnalyticsStringValue(instance, resourceUtils());
      SignUpActivityV2MembersInjector.setFragmentInjector(instance, fragmentInjector());
      SignUpActivityV2MembersInjector.setSecurePreference(instance, provideCardRepository());
      return instance;
    }
  }

  /**
   * Builder for the sign-up subcomponent. A missing SignUpV2Module gets a default, while a missing
   * activity throws IllegalStateException naming SignUpActivityV2.
   */
  private final class SignUpActivitySubcomponentBuilder extends com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.SignUpV2ActivitySubcomponentBuilder {
    private SignUpV2Module module;

    private SignUpActivityV2 activity;

    @Override
    public com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent build() {
      if (module == null) {
        this.module = new SignUpV2Module();
      }
      if (activity == null) {
        throw new IllegalStateException(SignUpActivityV2.class.getCanonicalName() + " must be set");
      }
      return new SignUpActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SignUpActivityV2 activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

    /**
     * These builder providers are referenced by both fragment maps, which read them on every
     * injection. They must be assigned before the first activity is injected.
     */
    private Provider<com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.WithdrawConsentFragmentSubcomponentBuilder> withdrawConsentFragmentBuilderProvider;

    private Provider<UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder> updateAppFragmentBuilderProvider;

    /**
     * Builder for the card detail subcomponent. The presenter module is optional, but the fragment
     * is required.
     */
    private final class SigningInjectorImpl implements com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent {
        private SigningPresenterModule module;

        private SigningActivity activity;

        /**
         * Assigned in initialize, which the constructor runs before any inject call, so the map
         * never sees this field unset.
         */
        private Provider<com.norrarex.signuplogin.signing.FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder> fragmentSubcomponentBuilderProvider;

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
                    .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider)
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

        private SigningContract.SigningPresenter signingPresenterComponent() {
            // Builds a new presenter on each call. It uses the module and activity copied from the
            // builder plus the outer component's storage module.
            return SigningPresenterModule_ProvidePresenterFactory.createPresenterForActivity(module, activity, com.norrarex.norrarex.app.di.IoModuleOrderingModuleApiFactory.createChecked(storageModule));
        }

        private void initialize(SigningInjectorBuilder builder) {
            // Each get() returns a new builder, so every WalkthroughFragment gets its own seeded
            // builder and its own subcomponent. No builder state is shared between fragments.
            this.fragmentSubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signing.FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder>() {
                @Override
                public com.norrarex.signuplogin.signing.FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder get() {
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
            SigningActivity_MembersInjector.injectAnalyticsService(instance, cacheManager());
            SigningActivity_MembersInjector.injectAnalyticsStrings(instance, resourceUtils());
            SigningActivity_MembersInjector.injectAppConfigService(instance, AppConfigFactory.createAppConfig(appModule));
            SigningActivity_MembersInjector.injectExperimentService(instance, provideSession());
            SigningActivity_MembersInjector.injectSigningPresenter(instance, signingPresenterComponent());
            return instance;
        }

        private final class SigningFragmentInjectorImpl implements com.norrarex.signuplogin.signing.FragmentBindingModule.FragmentSubcomponent {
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
            private LandingContract.LandingPresenter landingPresenter() {
                return com.norrarex.signuplogin.signing.WalkthroughPresenterFactory.createPresenterForFragment(module, fragment);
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
                WalkthroughFragment_MembersInjector.injectAppConfigService(instance, AppConfigFactory.createAppConfig(appModule));
                return instance;
            }
        }

        private final class SigningFragmentInjectorBuilder extends com.norrarex.signuplogin.signing.FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder {
            private WalkthroughModule module;

            private WalkthroughFragment fragment;

            @Override
            public com.norrarex.signuplogin.signing.FragmentBindingModule.FragmentSubcomponent build() {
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

    private final class SigningInjectorBuilder extends com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent.SigningActivitySubcomponentBuilder {
        private SigningPresenterModule module;

        private SigningActivity activity;

        @Override
        public com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent build() {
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

    private final class ConfirmDetailsInjectorImpl implements com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent {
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
                    .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider)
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

        private com.norrarex.signuplogin.signup2.SignUpContract.Presenter confirmDetailsPresenterComponent() {
            // Many collaborators are requested anew on each call. Only the module and activity
            // come from the builder; the rest are the outer component's bindings and its
            // networkModule2.
            return ConfirmDetailsModule_ProvidePresenterFactory.createPresenterFromInstances(module, activity, sessionRepository(), screenAwareTracker(), locationStatus(), provideWalletRepository(), provideSession(), cacheManager(), emailDomainCheckSource(), provideRepository());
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
            ConfirmDetailsActivity_MembersInjector.setAnalyticsService(instance, cacheManager());
            ConfirmDetailsActivity_MembersInjector.setAnalyticsStrings(instance, resourceUtils());
            ConfirmDetailsActivity_MembersInjector.setAndroidInjector(instance, dispatchingFragmentInjector());
            ConfirmDetailsActivity_MembersInjector.setPresenter(instance, confirmDetailsPresenterComponent());
            ConfirmDetailsActivity_MembersInjector.setSecurePreferenceManager(instance, provideCardRepository());
            return instance;
        }
    }

    private final class ResetPasswordInjectorImpl implements com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordSubcomponent {
        private ResetPasswordModule module;

        private ResetPasswordActivity activity;

        private ResetPasswordInjectorImpl(ResetPasswordInjectorBuilder builder) {
            initialize(builder);
        }

        private ResetPasswordContract.ResetPasswordPresenter resetPasswordPresenterComponent() {
            // Built anew on each call from the builder's module and activity, the screen tracker,
            // the location status and the storage module.
            return ResetPasswordPresenterFactory.providePresenterInstance(module, activity, screenAwareTracker(), locationStatus(), com.norrarex.norrarex.app.di.IoModuleLoginApiFactory.createChecked(storageModule));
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

    private final class ResetPasswordInjectorBuilder extends com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordSubcomponent.ResetPasswordSubcomponentBuilder {
        private ResetPasswordModule module;

        private ResetPasswordActivity activity;

        @Override
        public com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordSubcomponent build() {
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

    private NavigationModule networkModule;

    /**
     * The SignUpModule is created here when absent. The activity has to be seeded first, or
     * build() throws IllegalStateException.
     */
    private final class SignUpSubcomponentBuilder extends com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder {

        private SignUpModule signUpModule;

        private SignUpActivity activity;

        @Override
        public void seedInstance(SignUpActivity chooseActivity) {
            activity = Preconditions.checkNotNull(chooseActivity);
        }

        @Override
        public com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent build() {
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
    private final class SignUpSubcomponentImpl implements com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent {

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
            return com.norrarex.signuplogin.signup.SignUpPresenterFactory.providePresenterNonNull(signUpModule, activity, provideSession(), sessionRepository(), cacheManager(), resourceUtils(), provideRepository(), screenAwareTracker(), provideWalletRepository(), (AppConfigService) AppConfigFactory.createAppConfig(appModule), emailDomainCheckSource(), provideCardRepository(), com.norrarex.norrarex.app.di.IoModuleContentFlagApiFactory.createChecked(storageModule));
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
                    .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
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
            SignUpActivityMembersInjector.setAppNavigation(instance, provideAppService());
            SignUpActivityMembersInjector.setAnalyticsStringValue(instance, resourceUtils());
            SignUpActivityMembersInjector.setAppConfigService(instance, AppConfigFactory.createAppConfig(appModule));
            SignUpActivityMembersInjector.setFragmentInjector(instance, dispatchingFragmentInjector());
            SignUpActivityMembersInjector.setSecurePreference(instance, provideCardRepository());
            return instance;
        }

    }

    /**
     * Only the activity is required, and no module is needed for this subcomponent.
     */
    private final class SignUpChooseSubcomponentBuilder extends com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.SignUpChooseActivitySubcomponentBuilder {

        private SignUpChooseActivity activity;

        @Override
        public void seedInstance(SignUpChooseActivity chooseActivity) {
            activity = Preconditions.checkNotNull(chooseActivity);
        }

        @Override
        public com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent build() {
            if (activity == null)
                throw new IllegalStateException(SignUpChooseActivity.class.getCanonicalName() + " must be set");
            return new SignUpChooseSubcomponentImpl(this);
        }

    }

    /**
     * Keeps nothing from its builder. All dependencies are read from the enclosing component.
     */
    private final class SignUpChooseSubcomponentImpl implements com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent {

        private SignUpChooseSubcomponentImpl(SignUpChooseSubcomponentBuilder builder) {
        }

        /**
         * This holds the same 12 entries as the SignUpActivity map. A fragment added to one map is
         * not injectable from the other activity unless it is added there as well.
         */
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
                    .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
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
            SignUpChooseActivityMembersInjector.setAnalyticsStrings(instance, resourceUtils());
            SignUpChooseActivityMembersInjector.setFragmentInjector(instance, dispatchingFragmentInjector());
            SignUpChooseActivityMembersInjector.setAppNavigation(instance, provideAppService());
            SignUpChooseActivityMembersInjector.setZendeskService(instance, provideWalletRepository());
            SignUpChooseActivityMembersInjector.setExperimentService(instance, provideSession());
            return instance;
        }

    }

    /**
     * TermsActivityV2 builder. The module is optional and defaults here, while the activity must
     * be seeded before build().
     */
    private final class TermsActivitySubcomponentBuilder extends com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent.Builder {

        private com.norrarex.signuplogin.signup.TermsActivityModule termsActivityModule;

        private TermsActivityV2 activity;

        @Override
        public void seedInstance(TermsActivityV2 termsActivity) {
            activity = Preconditions.checkNotNull(termsActivity);
        }

        @Override
        public com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent build() {
            if (termsActivityModule == null)
                termsActivityModule = new com.norrarex.signuplogin.signup.TermsActivityModule();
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
    private final class TermsActivitySubcomponentImpl implements com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent {

        private com.norrarex.signuplogin.signup.TermsActivityModule termsActivityModule;

        private TermsActivityV2 activity;

        private Provider<com.norrarex.signuplogin.signup.TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder> termsLoginBuilderProvider;

        private Provider<com.norrarex.signuplogin.signup.SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.Builder> termsSignUpBuilderProvider;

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
                    .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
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
            this.termsLoginBuilderProvider = new Provider<com.norrarex.signuplogin.signup.TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder>() {
                @Override
                public com.norrarex.signuplogin.signup.TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder get() {
                    return new TermsLoginSubcomponentBuilder();
                }
            };
            this.termsSignUpBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.Builder>() {
                @Override
                public com.norrarex.signuplogin.signup.SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.Builder get() {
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
        private final class TermsSignUpSubcomponentBuilder extends com.norrarex.signuplogin.signup.SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent.Builder {

            private TermsFragmentModule termsFragmentModule;

            private TermsFragment termsFragment;

            @Override
            public void seedInstance(TermsFragment base) {
                termsFragment = Preconditions.checkNotNull(base);
            }

            @Override
            public com.norrarex.signuplogin.signup.SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent build() {
                // Each fragment subcomponent gets its own TermsFragmentModule when none is set.
                // Nothing is shared with the activity's TermsActivityModule.
                if (termsFragmentModule == null)
                    termsFragmentModule = new TermsFragmentModule();
                if (termsFragment == null)
                    throw new IllegalStateException(TermsFragment.class.getCanonicalName() + " must be set");
                return new TermsSignUpSubcomponentImpl(this);
            }

        }

        private final class TermsSignUpSubcomponentImpl implements com.norrarex.signuplogin.signup.SignUpTermsFragmentBindingModule.SignUpTermsFragmentSubcomponent {

            private TermsFragmentModule termsFragmentModule;

            private TermsFragment termsFragment;

            private TermsSignUpSubcomponentImpl(TermsSignUpSubcomponentBuilder builder) {
                initializeSignUp(builder);
            }

            @SuppressWarnings("unchecked")
            private SignUpTermsContract.SignUpTermsPresenter loginPresenter() {
                return com.norrarex.signuplogin.signup.SignUpTermsPresenterFactory.providePresenter(termsFragmentModule, termsFragment, com.norrarex.norrarex.app.di.IoModuleTermsApiFactory.createChecked(storageModule), AppConfigFactory.createAppConfig(appModule), cacheManager(), resourceUtils());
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
        private final class TermsLoginSubcomponentBuilder extends com.norrarex.signuplogin.signup.TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder {

            private TermsFragmentModule termsFragmentModule;

            private TermsFragment2 termsFragment2;

            @Override
            public void seedInstance(TermsFragment2 base) {
                termsFragment2 = Preconditions.checkNotNull(base);
            }

            @Override
            public com.norrarex.signuplogin.signup.TermsFragmentBindingModule.TermsFragmentSubcomponent build() {
                if (termsFragmentModule == null)
                    termsFragmentModule = new TermsFragmentModule();
                if (termsFragment2 == null)
                    throw new IllegalStateException(TermsFragment2.class.getCanonicalName() + " must be set");
                return new TermsLoginSubcomponentImpl(this);
            }

        }

        private final class TermsLoginSubcomponentImpl implements com.norrarex.signuplogin.signup.TermsFragmentBindingModule.TermsFragmentSubcomponent {

            private TermsFragmentModule termsFragmentModule;

            private TermsFragment2 termsFragment2;

            private TermsLoginSubcomponentImpl(TermsLoginSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * A new presenter is built for each call from the seeded TermsFragment2 and nine
             * values taken from the enclosing component. The storage module is read twice, through
             * two different factories.
             */
            @SuppressWarnings("unchecked")
            private SignUpContract2.SignUpViewPresenter loginViewPresenter() {
                return com.norrarex.signuplogin.signup.TermsFragmentPresenterFactory.provideTermsPresenter(termsFragmentModule, termsFragment2, provideSession(), screenAwareTracker(), com.norrarex.norrarex.app.di.IoModuleTermsApiFactory.createChecked(storageModule), provideSettingsStore(), AppConfigFactory.createAppConfig(appModule), provideRepository(), cacheManager(), resourceUtils(), com.norrarex.norrarex.app.di.IoModuleContentFlagApiFactory.createChecked(storageModule));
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

    private final class DetailBannerScreenActivityBuilder
            extends com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent.DetailBannerScreenActivitySubcomponentBuilder {
        private DetailBannerModule fragmentModule;

        private DetailBannerScreenAlligatorActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent build() {
            if (fragmentModule == null) {
                fragmentModule = new DetailBannerModule();
            }
            if (activity == null) {
                // Same rule as the other builders: the module may be left out, the activity may
                // not.
                throw new IllegalStateException(DetailBannerScreenAlligatorActivity.class.getCanonicalName() + " must be set");
            }
            return new DetailBannerScreenActivityInjector(this);
        }

        @Override
        public void seedInstance(DetailBannerScreenAlligatorActivity detailBannerScreenAlligatorActivity) {
            activity = Preconditions.checkNotNull(detailBannerScreenAlligatorActivity);
        }
    }

    /**
     * Injects DetailBannerScreenAlligatorActivity: an announcement presenter over the seeded
     * activity's view and lifecycle, the app config and the app-level fragment injector.
     */
    private final class DetailBannerScreenActivityInjector implements com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent {
        private DetailBannerModule fragmentModule;

        private DetailBannerScreenAlligatorActivity activity;

        private DetailBannerScreenActivityInjector(DetailBannerScreenActivityBuilder builder) {
            this.fragmentModule = builder.fragmentModule;
            this.activity = builder.activity;
        }

        private com.norrarex.norrarex.presentation.announcement.AnnouncementPresenter announcementPresenter() {
            return new com.norrarex.norrarex.presentation.announcement.AnnouncementPresenter(fragmentModule.provideView(activity), fragmentModule.provideObservable(activity),
                    announcementFinder(), cacheManager(), provideCardRepository(), provideRepository(), AppConfigFactory.createAppConfig(appModule));
        }

        @Override
        public void inject(DetailBannerScreenAlligatorActivity instance) {
            com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivityInjector.setPresenter(instance, announcementPresenter());
            com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivityInjector.setAppConfigService(instance, AppConfigFactory.createAppConfig(appModule));
            com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivityInjector.setFragmentInjector(instance, appFragmentInjector());
        }
    }

    private final class TermsActivityBuilder extends com.norrarex.norrarex.activitymodules.TermsActivityModule.TermsActivitySubcomponent.TermsActivitySubcomponentBuilder {
        private com.norrarex.norrarex.ui.di.TermsModule termsModule;

        private TermsActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.TermsActivityModule.TermsActivitySubcomponent build() {
            if (termsModule == null) {
                termsModule = new com.norrarex.norrarex.ui.di.TermsModule();
            }
            if (activity == null) {
                throw new IllegalStateException(TermsActivity.class.getCanonicalName() + " must be set");
            }
            return new TermsActivityInjectorImpl(this);
        }

        @Override
        public void seedInstance(TermsActivity termsActivity) {
            activity = Preconditions.checkNotNull(termsActivity);
        }
    }

    /**
     * Injects TermsActivity: a terms presenter over the seeded activity and the terms API, the
     * analytics tracker and strings, and the app-level fragment injector.
     */
    private final class TermsActivityInjectorImpl implements com.norrarex.norrarex.activitymodules.TermsActivityModule.TermsActivitySubcomponent {
        private com.norrarex.norrarex.ui.di.TermsModule termsModule;

        private TermsActivity activity;

        private TermsActivityInjectorImpl(TermsActivityBuilder builder) {
            this.termsModule = builder.termsModule;
            this.activity = builder.activity;
        }

        @Override
        public void inject(TermsActivity instance) {
            com.norrarex.norrarex.ui.activities.TermsActivityInjector.setPresenter(instance, termsModule.providePresenter(activity, com.norrarex.norrarex.app.di.IoModuleTermsApiFactory.createChecked(storageModule)));
            com.norrarex.norrarex.ui.activities.TermsActivityInjector.setAnalyticsService(instance, cacheManager());
            com.norrarex.norrarex.ui.activities.TermsActivityInjector.setAnalyticsStrings(instance, resourceUtils());
            com.norrarex.norrarex.ui.activities.TermsActivityInjector.setFragmentInjector(instance, appFragmentInjector());
        }
    }

    private final class OrderAheadActivityBuilder extends com.norrarex.norrarex.activitymodules.OrderAheadActivityModule.OrderAheadActivitySubcomponent.OrderAheadActivitySubcomponentBuilder {
        private com.norrarex.norrarex.orderahead.di2.OrderAheadModule orderAheadModule;

        private OrderAheadActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.OrderAheadActivityModule.OrderAheadActivitySubcomponent build() {
            if (orderAheadModule == null) {
                orderAheadModule = new com.norrarex.norrarex.orderahead.di2.OrderAheadModule();
            }
            if (activity == null) {
                throw new IllegalStateException(OrderAheadActivity.class.getCanonicalName() + " must be set");
            }
            return new OrderAheadActivityInjectorImpl(this);
        }

        @Override
        public void seedInstance(OrderAheadActivity orderAheadActivity) {
            activity = Preconditions.checkNotNull(orderAheadActivity);
        }
    }

    /**
     * Injects OrderAheadActivity: a presenter over the seeded activity, the basket API and the
     * string provider, the app-level fragment injector and the analytics tracker.
     */
    private final class OrderAheadActivityInjectorImpl implements com.norrarex.norrarex.activitymodules.OrderAheadActivityModule.OrderAheadActivitySubcomponent {
        private com.norrarex.norrarex.orderahead.di2.OrderAheadModule orderAheadModule;

        private OrderAheadActivity activity;

        private OrderAheadActivityInjectorImpl(OrderAheadActivityBuilder builder) {
            this.orderAheadModule = builder.orderAheadModule;
            this.activity = builder.activity;
        }

        @Override
        public void inject(OrderAheadActivity instance) {
            com.norrarex.norrarex.orderahead.ui.OrderAheadActivityMembersInjector.setPresenter(instance, orderAheadModule.providePresenter(activity, com.norrarex.norrarex.app.di.IoModuleBasketApiFactory.createChecked(storageModule), provideLocation()));
            com.norrarex.norrarex.orderahead.ui.OrderAheadActivityMembersInjector.setFragmentInjector(instance, appFragmentInjector());
            com.norrarex.norrarex.orderahead.ui.OrderAheadActivityMembersInjector.setDependency(instance, cacheManager());
        }
    }

    private final class DetailedReferralCampaignActivityBuilder extends com.norrarex.norrarex.activitymodules.DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent.DetailedReferralCampaignActivitySubcomponentBuilder {
        private com.norrarex.norrarex.ui.di.DetailedReferralCampaignActivityModule referralModule;

        private DetailedReferralCampaignAlligatorActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent build() {
            if (referralModule == null) {
                referralModule = new com.norrarex.norrarex.ui.di.DetailedReferralCampaignActivityModule();
            }
            if (activity == null) {
                throw new IllegalStateException(DetailedReferralCampaignAlligatorActivity.class.getCanonicalName() + " must be set");
            }
            return new DetailedReferralCampaignActivityInjectorImpl(this);
        }

        @Override
        public void seedInstance(DetailedReferralCampaignAlligatorActivity referralActivity) {
            activity = Preconditions.checkNotNull(referralActivity);
        }
    }

    /**
     * Injects DetailedReferralCampaignAlligatorActivity: the app config, a referral presenter over
     * the seeded activity, analytics, and the app-level fragment injector.
     */
    private final class DetailedReferralCampaignActivityInjectorImpl implements com.norrarex.norrarex.activitymodules.DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent {
        private com.norrarex.norrarex.ui.di.DetailedReferralCampaignActivityModule referralModule;

        private DetailedReferralCampaignAlligatorActivity activity;

        private DetailedReferralCampaignActivityInjectorImpl(DetailedReferralCampaignActivityBuilder builder) {
            this.referralModule = builder.referralModule;
            this.activity = builder.activity;
        }

        @Override
        public void inject(DetailedReferralCampaignAlligatorActivity instance) {
            com.norrarex.norrarex.ui.activities.DetailedReferralCampaignActivityMembersInjector.setSessionManager(instance, AppConfigFactory.createAppConfig(appModule));
            com.norrarex.norrarex.ui.activities.DetailedReferralCampaignActivityMembersInjector.setPresenter(instance, com.norrarex.norrarex.ui.di.DetailedReferralCampaignPresenterFactory.createPresenter(referralModule, activity,
                    com.norrarex.norrarex.app.di.IoModuleReferralApiFactory.createChecked(storageModule), locationStatus(), (AppConfigService) AppConfigFactory.createAppConfig(appModule)));
            com.norrarex.norrarex.ui.activities.DetailedReferralCampaignActivityMembersInjector.setAnalytics(instance, cacheManager());
            com.norrarex.norrarex.ui.activities.DetailedReferralCampaignActivityMembersInjector.setPreferences(instance, resourceUtils());
            com.norrarex.norrarex.ui.activities.DetailedReferralCampaignActivityMembersInjector.setFragmentInjector(instance, appFragmentInjector());
        }
    }

    private final class MixpanelReceiverSubcomponentBuilder extends com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelSubcomponent.Builder {
        private MixpanelReceiver receiver;

        @Override
        public com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelSubcomponent build() {
            if (receiver == null) {
                throw new IllegalStateException(MixpanelReceiver.class.getCanonicalName() + " must be set");
            }
            return new MixpanelReceiverSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MixpanelReceiver receiver) {
            this.receiver = Preconditions.checkNotNull(receiver);
        }
    }

    /**
     * Injects a MixpanelReceiver with the home screen provider of the receiver module and the
     * key-value store. Nothing is kept from the builder.
     */
    private final class MixpanelReceiverSubcomponentImpl implements com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelSubcomponent {
        private MixpanelReceiverSubcomponentImpl(MixpanelReceiverSubcomponentBuilder builder) {
        }

        @Override
        public void inject(MixpanelReceiver receiver) {
            com.norrarex.norrarex.app.receivers.MixpanelReceiverInjector.injectHomeScreen(receiver, receiverDependencyProvider.get());
            com.norrarex.norrarex.app.receivers.MixpanelReceiverInjector.injectTracker(receiver, provideRepository());
        }
    }

    private final class SignUpCompleteActivitySubcomponentBuilder extends com.norrarex.signuplogin.signup.SignUpCompleteActivityModule.SignUpCompleteActivitySubcomponent.SignUpCompleteActivitySubcomponentBuilder {
        private SignUpCompleteModule module;

        private SignUpCompleteActivity activity;

        @Override
        public com.norrarex.signuplogin.signup.SignUpCompleteActivityModule.SignUpCompleteActivitySubcomponent build() {
            if (module == null) {
                module = new SignUpCompleteModule();
            }
            if (activity == null) {
                throw new IllegalStateException(SignUpCompleteActivity.class.getCanonicalName() + " must be set");
            }
            return new SignUpCompleteActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SignUpCompleteActivity signUpCompleteActivity) {
            activity = Preconditions.checkNotNull(signUpCompleteActivity);
        }
    }

    /**
     * Injects SignUpCompleteActivity with an experiment presenter over the seeded activity and the
     * app navigator.
     */
    private final class SignUpCompleteActivitySubcomponentImpl implements com.norrarex.signuplogin.signup.SignUpCompleteActivityModule.SignUpCompleteActivitySubcomponent {
        private SignUpCompleteModule module;

        private SignUpCompleteActivity activity;

        private SignUpCompleteActivitySubcomponentImpl(AppComponentImpl.SignUpCompleteActivitySubcomponentBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(SignUpCompleteActivity instance) {
            com.norrarex.signuplogin.signup.SignUpCompleteActivityMembersInjector.setPresenter(instance, com.norrarex.signuplogin.signup.SignUpCompleteFactory.providePresenterNonNull(module, activity, provideSession()));
            com.norrarex.signuplogin.signup.SignUpCompleteActivityMembersInjector.setAppNavigator(instance, provideAppService());
        }
    }

    private final class LoginSubcomponentImpl implements com.norrarex.signuplogin.login.LoginActivityModule.LoginSubcomponent {
        private LoginModule presenterModule;

        private LoginActivity activity;

        private LoginSubcomponentImpl(
                LoginSubcomponentBuilderImpl builder) {
            initialize(builder);
        }

        private LoginContract.Presenter createPresenter() {
            // A new presenter is made for each injection, bound to the seeded activity rather than
            // to the inject argument. Its storage dependency comes from IoModuleLoginApiFactory over the
            // outer storageModule, which is read at call time.
            return LoginPresenterFactory.proxyProvidePresenter(this.presenterModule, this.activity, com.norrarex.norrarex.app.di.IoModuleLoginApiFactory.createChecked(AppComponentImpl.this.storageModule), AppComponentImpl.this.sessionRepository(), AppComponentImpl.this.provideSession(), AppComponentImpl.this.cacheManager(), AppComponentImpl.this.screenAwareTracker(), AppComponentImpl.this.provideCardRepository());
        }

        /**
         * Copies only the references. Seeding the same builder again after build() does not change
         * a subcomponent that is already built.
         */
        private void initialize(LoginSubcomponentBuilderImpl builder) {
            this.presenterModule = builder.presenterModule;
            this.activity = builder.activity;
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        private LoginActivity injectLoginActivity(
                LoginActivity instance) {
            com.norrarex.signuplogin.login.LoginActivityMembersInjector.setPresenter(instance,
                    createPresenter());
            com.norrarex.signuplogin.login.LoginActivityMembersInjector.setAppNavigation(instance,
                    AppComponentImpl.this.provideAppService());
            com.norrarex.signuplogin.login.LoginActivityMembersInjector.setFragmentInjector(instance, appFragmentInjector());
            return instance;
        }
    }

    private final class LoginSubcomponentBuilderImpl
            extends com.norrarex.signuplogin.login.LoginActivityModule.LoginSubcomponent.LoginSubcomponentBuilder {
        private LoginModule presenterModule;

        private LoginActivity activity;

        @Override
        public com.norrarex.signuplogin.login.LoginActivityModule.LoginSubcomponent build() {
            if (presenterModule == null) {
                presenterModule = new LoginModule();
            }
            if (activity == null) {
                // The login presenter needs the seeded activity, so build() refuses to continue
                // without it.
                throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
            }
            return new LoginSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(LoginActivity loginActivity) {
            activity = Preconditions.checkNotNull(loginActivity);
        }
    }

    /**
     * Activity-level subcomponent. It holds the seeded MainActivity and its modules, and owns the
     * builder providers for the fragments hosted in that activity. Its nested fragment
     * subcomponents call both this class and the outer component.
     */
    private final class MainActivitySubcomponentImpl implements com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent {
        private MainActivityModule module;

        private MainActivity mainActivity;

        private HomeFragmentModule fragmentModule;

    private Provider<BottomNavFragmentsModule.BottomNavFragmentSubcomponent.BottomNavFragmentSubcomponentBuilder> bottomNavBuilderProvider;



        private Provider<com.norrarex.norrarex.places.PlacesFragmentModule.PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder> placesBuilderProvider;


        private Provider<AppTutorialSubcomponent.Builder> appTutorialBuilderProvider;

        private Provider<com.norrarex.norrarex.stampcard.StampCardFragmentModule.StampCardFragmentSubcomponent.Builder> stampCardBuilderProvider;

        private Provider<com.norrarex.norrarex.stampcard2.StampCardFragmentModule.StampCardFragmentSubcomponent.Builder> paymentFragmentProvider;

        private Provider<PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsBuilderProvider;

        private Provider<StoreFinderFragmentSubcomponent.StoreFinderFragmentSubcomponentBuilder> storeFinderBuilderProvider;

        private MainActivitySubcomponentImpl(
                MainActivityBuilder builder) {
            initialize(builder);
        }

        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            // Builds a new map on every call. 26 is the expected size and matches the number of
            // put calls, so a new fragment type needs both a new entry and a larger count. The
            // first twelve values are providers held by the outer component. The last fourteen are this
            // activity subcomponent's own providers, whose builders are inner classes and can
            // reach the activity-level bindings. The raw Map cast is needed because those values
            // are Providers of concrete builder types, not of AndroidInjector.Factory. A fragment
            // class missing from this map gets no injector from the dispatcher built on it.
            return (Map) MapBuilder.newMapBuilder(26).put(com.norrarex.norrarex.home.HomeBackgroundFragment.class, homeBackgroundBuilderProvider)
                    .put(SettingsFragment.class, AppComponentImpl.this.settingsFragmentInjectorProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.updateAppDialogFragmentInjectorProvider)
                    .put(BottomNavigationFragment.class, bottomNavBuilderProvider)
                    .put(PlacesFragment.class, placesBuilderProvider)
                    .put(AppTutorialFragment.class, appTutorialBuilderProvider)
                    .put(StampCardNcaFragment.class, stampCardBuilderProvider)
                    .put(StampCardNcaDetailFragment.class, paymentFragmentProvider)
                    .put(PaymentDetailsFragment.class, paymentDetailsBuilderProvider)
                    .put(FindStoreFragment.class, storeFinderBuilderProvider)
                    .put(com.norrarex.norrarex.retailer2.RetailerContentFragment.class, retailerFragmentBuilderProvider)
                    .put(DeeplinkFragment.class, deeplinkFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.places.ChooseMyPlaceFragment.class, chooseMyPlaceBuilderProvider)
                    .put(com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet.class, retailerSwitcherBuilderProvider)
                    .put(VoucherPushDialog.class, voucherPushDialogSubcomponentBuilderProvider)
                    .put(com.norrarex.norrarex.feedback3.UserFeedbackDialog.class, AppComponentImpl.this.feedbackDialogFragmentSubcomponentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.StudentVerificationModal.class, AppComponentImpl.this.studentVerificationBuilderProvider).build();
        }

        /**
         * Each call wraps a newly built map in a new dispatcher. MainActivity and every
         * StampCardNcaDetailFragment therefore hold separate instances, but they resolve the same
         * bindings.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private com.norrarex.norrarex.services.GooglePayGateway createMainPresenter() {
            return com.norrarex.main.GooglePayGatewayFactory.provideGooglePayGatewayInstance(this.module, this.mainActivity);
        }

        private com.norrarex.norrarex.activitymodules.Navigator createMainUseCase() {
            return MainNavigatorFactory.provideNavigatorInstance(this.module, this.mainActivity);
        }

        private void initialize(
                final MainActivityBuilder builder) {
            // Each provider returns a new builder on every get(). No builder or seeded fragment is
            // ever shared between two injections. The providers are raw anonymous types whose
            // get() returns Object, so the cast in fragmentInjectorMap depends on each builder
            // really being the factory for its fragment class.
            this.bottomNavBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public BottomNavFragmentSubcomponent.BottomNavFragmentSubcomponentBuilder createBuilder() {
                    return new BottomNavigationBuilder();
                }
            };
            this.placesBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.norrarex.places.PlacesFragmentModule.PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder createBuilder() {
                    return new PlacesFragmentSubcomponentBuilder();
                }
            };
            this.appTutorialBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public AppTutorialSubcomponent.Builder createBuilder() {
                    return new AppTutorialSubcomponentBuilder();
                }
            };
            this.stampCardBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.norrarex.stampcard.StampCardFragmentModule.StampCardFragmentSubcomponent.Builder createBuilder() {
                    return new StampCardNcaSubcomponentBuilderImpl();
                }
            };
            this.paymentFragmentProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public com.norrarex.norrarex.stampcard2.StampCardFragmentModule.StampCardFragmentSubcomponent.Builder createBuilder() {
                    return new StampCardNcaDetailSubcomponentBuilderImpl();
                }
            };
            this.paymentDetailsBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public PaymentDetailsFragmentSubcomponent.Builder createBuilder() {
                    return new InjectedFragmentSubcomponentBuilderImpl();
                }
            };
            this.storeFinderBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return createBuilder();
                }

                public StoreFinderFragmentSubcomponent.StoreFinderFragmentSubcomponentBuilder createBuilder() {
                    return new StoreFinderSubcomponentBuilderImpl();
                }
            };
            this.retailerFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return new RetailerSubcomponentBuilder();
                }
            };
            this.deeplinkFragmentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return new DeeplinkSubcomponentBuilder();
                }
            };
            this.chooseMyPlaceBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return new ChooseMyPlaceSubcomponentBuilder();
                }
            };
            this.retailerSwitcherBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return new RetailerSwitcherSubcomponentBuilder();
                }
            };
            this.voucherPushDialogSubcomponentBuilderProvider = new Provider() {
                @Override
                public Object get() {
                    return new VoucherPushDialogSubcomponentBuilder();
                }
            };
            // These copies can come after the providers because the providers read nothing until
            // get(). The nested subcomponents read module and mainActivity through
            // createMainUseCase only while injecting, which is after this constructor has
            // returned.
            this.module = builder.module;
            this.mainActivity = builder.activity;
            this.fragmentModule = builder.fragmentModule;
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        private MainActivity injectMainActivity(
                MainActivity instance) {
            // Every call builds a new dispatcher, a new AppConfig and a new GooglePayGateway for
            // the activity being injected.
            com.norrarex.main.MainActivityMembersInjector.injectFragmentInjector(instance,
                    fragmentInjector());
            com.norrarex.main.MainActivityMembersInjector.injectAppConfigService(instance,
                    AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
            com.norrarex.main.MainActivityMembersInjector.injectPreferenceService(instance,
                    AppComponentImpl.this.provideRepository());
            // The Google Pay gateway is built from the seeded mainActivity, not from the instance
            // argument. Injecting a MainActivity other than the seeded one would tie it to the
            // seeded activity.
            com.norrarex.main.MainActivityMembersInjector.injectGooglePayService(instance,
                    createMainPresenter());
            com.norrarex.main.MainActivityMembersInjector.injectAnalyticsService(instance,
                    AppComponentImpl.this.provideSession());
            return instance;
        }

        /** The places tab; its presenter observes the seeded fragment. */
        private final class PlacesFragmentSubcomponentImpl implements com.norrarex.norrarex.places.PlacesFragmentModule.PlacesFragmentSubcomponent {
            private final com.norrarex.norrarex.places.PlacesProviderModule module = new com.norrarex.norrarex.places.PlacesProviderModule();

            private final com.norrarex.norrarex.places.PlacesFragment placesFragment;

            private PlacesFragmentSubcomponentImpl(MainActivitySubcomponentImpl.PlacesFragmentSubcomponentBuilder builder) {
                placesFragment = builder.seedInstance;
            }

            @Override
            public void inject(com.norrarex.norrarex.places.PlacesFragment fragment) {
                com.norrarex.norrarex.places.PlacesFragmentMembersInjector.setPresenter(fragment, new com.norrarex.norrarex.places.PlacesPresenter(
                        com.norrarex.norrarex.places.ProvideViewFactory.provideViewFromFragment(module, placesFragment),
                        com.norrarex.norrarex.places.ProvideLifecycleFactory.provideLifecycleFromFragment(module, placesFragment),
                        AppComponentImpl.this.retailerSpaceRepository(), MainActivitySubcomponentImpl.this.createMainUseCase(),
                        AppComponentImpl.this.provideRepository(), (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule)));
                com.norrarex.norrarex.places.PlacesFragmentMembersInjector.setViewModel(fragment, AppComponentImpl.this.screenAwareTracker());
                com.norrarex.norrarex.places.PlacesFragmentMembersInjector.setUtils(fragment, AppComponentImpl.this.networkUtils());
            }
        }

        private final class PlacesFragmentSubcomponentBuilder extends com.norrarex.norrarex.places.PlacesFragmentModule.PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder {
            private com.norrarex.norrarex.places.PlacesFragment seedInstance;

            @Override
            public com.norrarex.norrarex.places.PlacesFragmentModule.PlacesFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.norrarex.norrarex.places.PlacesFragment.class.getCanonicalName() + " must be set");
                }
                return new PlacesFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.norrarex.norrarex.places.PlacesFragment fragment) {
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        /** The home feed's background: its presenter loads the region content and the stamp cards of the seeded fragment. */
        private final class HomeBackgroundSubcomponentImpl implements com.norrarex.norrarex.home.HomeFragmentModule.HomeFragmentSubcomponent {
            private final com.norrarex.norrarex.home.HomeFragmentProvidesModule module = new com.norrarex.norrarex.home.HomeFragmentProvidesModule();

            private final com.norrarex.norrarex.home.HomeBackgroundFragment homeBackgroundFragment;

            private HomeBackgroundSubcomponentImpl(HomeBackgroundSubcomponentBuilder builder) {
                homeBackgroundFragment = builder.seedInstance;
            }

            @Override
            public void inject(com.norrarex.norrarex.home.HomeBackgroundFragment fragment) {
                // Its stamp card child resolves through the activity's map.
                com.norrarex.norrarex.home.HomeBackgroundFragment_MembersInjector.injectFragmentInjector(fragment, fragmentInjector());
                com.norrarex.norrarex.home.HomeBackgroundFragment_MembersInjector.injectPresenter(fragment, new com.norrarex.norrarex.home.HomePresenterImpl(
                        com.norrarex.norrarex.home.HomeViewFactory.proxyProvideHomeView(module, homeBackgroundFragment),
                        com.norrarex.norrarex.home.HomeLifecycleFactory.proxyProvideLifecycle(module, homeBackgroundFragment),
                        AppComponentImpl.this.locationRepository(), AppComponentImpl.this.cacheManager(),
                        (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule),
                        new com.norrarex.norrarex.home.HomeDataProvider(com.norrarex.norrarex.app.di.IoModuleDiscountApiFactory.createChecked(AppComponentImpl.this.storageModule),
                                com.norrarex.norrarex.app.di.IoModuleRetailerLoyaltyApiFactory.createChecked(AppComponentImpl.this.storageModule)),
                        AppComponentImpl.this.stampCardRepository()));
            }
        }

        private final class HomeBackgroundSubcomponentBuilder extends com.norrarex.norrarex.home.HomeFragmentModule.HomeFragmentSubcomponent.Builder {
            private com.norrarex.norrarex.home.HomeBackgroundFragment seedInstance;

            @Override
            public com.norrarex.norrarex.home.HomeFragmentModule.HomeFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.norrarex.norrarex.home.HomeBackgroundFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeBackgroundSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(com.norrarex.norrarex.home.HomeBackgroundFragment fragment) {
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final Provider<com.norrarex.norrarex.home.HomeFragmentModule.HomeFragmentSubcomponent.Builder> homeBackgroundBuilderProvider = new Provider<com.norrarex.norrarex.home.HomeFragmentModule.HomeFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.home.HomeFragmentModule.HomeFragmentSubcomponent.Builder get() {
                return new HomeBackgroundSubcomponentBuilder();
            }
        };

        /** The voucher push dialog needs only the experiment service. */
        private final class VoucherPushDialogSubcomponentImpl implements com.norrarex.norrarex.ui.di.FragmentInjectorModule.FragmentSubcomponent {
            private VoucherPushDialogSubcomponentImpl(VoucherPushDialogSubcomponentBuilder builder) {
            }

            @Override
            public void inject(VoucherPushDialog dialog) {
                com.norrarex.norrarex.ui.fragments.voucherpush.VoucherPushMembersInjector.setUser(dialog, AppComponentImpl.this.provideSession());
            }
        }

        private final class VoucherPushDialogSubcomponentBuilder extends com.norrarex.norrarex.ui.di.FragmentInjectorModule.FragmentSubcomponent.Builder {
            private VoucherPushDialog seedInstance;

            @Override
            public com.norrarex.norrarex.ui.di.FragmentInjectorModule.FragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(VoucherPushDialog.class.getCanonicalName() + " must be set");
                }
                return new VoucherPushDialogSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(VoucherPushDialog dialog) {
                seedInstance = Preconditions.checkNotNull(dialog);
            }
        }

        private final class StoreFinderSubcomponentImpl implements com.norrarex.norrarex.storeFinder.di.StoreFinderFragmentSubcomponentModule.StoreFinderFragmentSubcomponent {
            private StoreFinderModule module;

            private FindStoreFragment activity;

            private StoreFinderSubcomponentImpl(
                    StoreFinderSubcomponentBuilderImpl builder) {
                initialize(builder);
            }

            private StoreFinderContract.StoreFinderPresenter createPresenter() {
                // The presenter gets the seeded fragment, a storage dependency from
                // IoModuleOutletApiFactory and a fresh AppConfig built from appModule. All of them are
                // rebuilt on each injection.
                return StoreFinderPresenterFactory.provideStoreFinderPresenterChecked(this.module, this.activity, com.norrarex.norrarex.app.di.IoModuleOutletApiFactory.createChecked(AppComponentImpl.this.storageModule), AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils(), AppComponentImpl.this.retailerSpaceRepository(), (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
            }

            /**
             * Built from the module and the seeded fragment, not from the inject argument.
             */
            private StoreListListener createStoreListListener() {
                return StoreListListenerFactory.provideStoreListListenerChecked(this.module, this.activity);
            }

            private void initialize(StoreFinderSubcomponentBuilderImpl builder) {
                this.module = builder.module;
                this.activity = builder.activity;
            }

            @Override
            public void inject(FindStoreFragment findStoreFragment) {
                injectStoreFinderFragment(findStoreFragment);
            }

            private FindStoreFragment injectStoreFinderFragment(
                    FindStoreFragment instance) {
                com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragmentMembersInjector.setPresenter(instance,
                        createPresenter());
                com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragmentMembersInjector.setAccountManager(instance,
                        AppComponentImpl.this.cacheManager());
                com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragmentMembersInjector.setImageLoader(instance,
                        (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragmentMembersInjector.setListener(instance,
                        createStoreListListener());
                com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragmentMembersInjector.setPreferences(instance,
                        AppComponentImpl.this.provideAppService());
                // An IMainNavigator built from the host activity subcomponent's module and seeded
                // MainActivity, not from this fragment.
                com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragmentMembersInjector.setNetworkMonitor(instance,
                        MainActivitySubcomponentImpl.this.createMainUseCase());
                com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragmentMembersInjector.setDateFormatter(instance,
                        AppComponentImpl.this.networkUtils());
                return instance;
            }
        }

        private final class StoreFinderSubcomponentBuilderImpl
                extends com.norrarex.norrarex.storeFinder.di.StoreFinderFragmentSubcomponentModule.StoreFinderFragmentSubcomponent.StoreFinderFragmentSubcomponentBuilder {
            private StoreFinderModule module;

            private FindStoreFragment activity;

            @Override
            public com.norrarex.norrarex.storeFinder.di.StoreFinderFragmentSubcomponentModule.StoreFinderFragmentSubcomponent build() {
                if (module == null) {
                    module = new StoreFinderModule();
                }
                // The field named activity holds the FindStoreFragment. It must be seeded before
                // build().
                if (activity == null) {
                    throw new IllegalStateException(FindStoreFragment.class.getCanonicalName() + " must be set");
                }
                return new StoreFinderSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FindStoreFragment findStoreFragment) {
                activity = Preconditions.checkNotNull(findStoreFragment);
            }
        }

        /**
         * The builder carries no module and the constructor keeps nothing from it. The members
         * need only the outer component and the instance being injected.
         */
        private final class InjectedFragmentSubcomponentImpl implements com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent {
            private InjectedFragmentSubcomponentImpl(
                    InjectedFragmentSubcomponentBuilderImpl builder) {
            }

            @Override
            public void inject(PaymentDetailsFragment paymentDetailsFragment) {
                injectFragment(paymentDetailsFragment);
            }

            /**
             * The card list presenter is built for the instance passed in, from the outer
             * component's payment card source.
             */
            private PaymentDetailsFragment injectFragment(PaymentDetailsFragment instance) {
                com.norrarex.norrarex.ui.fragments.PaymentCardsFragmentMembersInjector.injectPresenter(instance,
                        new com.norrarex.norrarex.ui.di.FragmentInteractorModule().provideCardListPresenter(instance, AppComponentImpl.this.paymentCardsDataSource()));
                com.norrarex.norrarex.ui.fragments.PaymentCardsFragmentMembersInjector.injectAnalytics(instance,
                        AppComponentImpl.this.cacheManager());
                com.norrarex.norrarex.ui.fragments.PaymentCardsFragmentMembersInjector.injectPreferences(instance,
                        AppComponentImpl.this.resourceUtils());
                return instance;
            }
        }

        private final class InjectedFragmentSubcomponentBuilderImpl
                extends com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.PaymentDetailsFragmentSubcomponentBuilder {
            private PaymentDetailsFragment fragment;

            @Override
            public com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent build() {
                // No module is involved here. The seeded fragment is the only requirement.
                if (fragment == null) {
                    throw new IllegalStateException(PaymentDetailsFragment.class.getCanonicalName() + " must be set");
                }
                return new InjectedFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PaymentDetailsFragment paymentDetailsFragment) {
                fragment = Preconditions.checkNotNull(paymentDetailsFragment);
            }
        }

        /**
         * Holds the module and seeded fragment for one detail fragment. View, lifecycle events,
         * presenter and tracker are all built fresh for each injection.
         */
        private final class StampCardNcaDetailSubcomponentImpl implements com.norrarex.norrarex.stampcard2.StampCardFragmentModule.StampCardFragmentSubcomponent {
            private StampCardDetailModule paymentModule;

            private StampCardNcaDetailFragment paymentFragment;

            private StampCardNcaDetailSubcomponentImpl(
                    StampCardNcaDetailSubcomponentBuilderImpl builder) {
                initialize(builder);
            }

            private StampCardDetailView createInteractor() {
                return StampCardDetailViewFactory.provideView(this.paymentModule, this.paymentFragment);
            }

            /**
             * Taken from the module for the seeded fragment, so the presenter sees that fragment's
             * own lifecycle events.
             */
            private io.reactivex.Observable<Lifecycle.Event> createStream() {
                return StampCardDetailLifecycleFactory.provideLifecycle(this.paymentModule, this.paymentFragment);
            }

            /**
             * Each call builds a new view, new lifecycle events and a new mapper. The presenter is
             * bound to the seeded paymentFragment, not to whatever instance is passed to inject.
             */
            private StampCardDetailPresenterImpl createViewModel() {
                return new StampCardDetailPresenterImpl(createInteractor(), createStream(), new com.norrarex.norrarex.stampcard2.StampCardServiceImpl());
            }

            /**
             * A new tracker per injection, built from shared outer dependencies.
             */
            private RetailerAnalyticsImpl createTracker() {
                return new RetailerAnalyticsImpl(AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils());
            }

            private void initialize(StampCardNcaDetailSubcomponentBuilderImpl builder) {
                this.paymentModule = builder.paymentModule;
                this.paymentFragment = builder.paymentFragment;
            }

            @Override
            public void inject(StampCardNcaDetailFragment stampCardNcaDetailFragment) {
                injectFragment(stampCardNcaDetailFragment);
            }

            private StampCardNcaDetailFragment injectFragment(
                    StampCardNcaDetailFragment instance) {
                // The detail fragment gets its host activity's fragment map. Fragments nested
                // inside it resolve through the same 22 bindings, including another
                // StampCardNcaDetailFragment.
                com.norrarex.norrarex.stampcard2.StampCardNcaDetailFragmentMembersInjector.injectFragmentInjector(instance,
                        MainActivitySubcomponentImpl.this.fragmentInjector());
                com.norrarex.norrarex.stampcard2.StampCardNcaDetailFragmentMembersInjector.injectPresenter(instance,
                        this.createViewModel());
                // Built from the host activity subcomponent, so it follows the seeded
                // MainActivity.
                com.norrarex.norrarex.stampcard2.StampCardNcaDetailFragmentMembersInjector.injectUserSession(instance,
                        MainActivitySubcomponentImpl.this.createMainUseCase());
                com.norrarex.norrarex.stampcard2.StampCardNcaDetailFragmentMembersInjector.injectAnalytics(instance,
                        this.createTracker());
                return instance;
            }
        }

        private final class StampCardNcaDetailSubcomponentBuilderImpl
                extends com.norrarex.norrarex.stampcard2.StampCardFragmentModule.StampCardFragmentSubcomponent.Builder {
            private StampCardDetailModule paymentModule;

            private StampCardNcaDetailFragment paymentFragment;

            @Override
            public com.norrarex.norrarex.stampcard2.StampCardFragmentModule.StampCardFragmentSubcomponent build() {
                // Default module when none was supplied. A missing fragment is the only way
                // build() can fail.
                if (paymentModule == null) {
                    paymentModule = new StampCardDetailModule();
                }
                if (paymentFragment == null) {
                    throw new IllegalStateException(StampCardNcaDetailFragment.class.getCanonicalName() + " must be set");
                }
                return new StampCardNcaDetailSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(StampCardNcaDetailFragment stampCardNcaDetailFragment) {
                paymentFragment = Preconditions.checkNotNull(stampCardNcaDetailFragment);
            }
        }

        /**
         * Stamp card fragment subcomponent. The presenter, its service and the config are all
         * built anew on each injection, from the seeded fragment and the shared outer modules.
         */
        private final class StampCardNcaSubcomponentImpl implements com.norrarex.norrarex.stampcard.StampCardFragmentModule.StampCardFragmentSubcomponent {
            private StampCardNcaViewModule walletModule;

            private StampCardNcaFragment walletFragment;

            private StampCardNcaSubcomponentImpl(
                    StampCardNcaSubcomponentBuilderImpl builder) {
                initialize(builder);
            }

            private com.norrarex.norrarex.stampcard.StampCardNcaView createRepository() {
                return com.norrarex.norrarex.stampcard.StampCardViewFactory.provideFromFragment(this.walletModule, this.walletFragment);
            }

            private io.reactivex.Observable<Lifecycle.Event> createStream() {
                return com.norrarex.norrarex.stampcard.StampCardLifecycleFactory.provideFromFragment(this.walletModule, this.walletFragment);
            }

            private StampCardServiceImpl createMapper() {
                return new StampCardServiceImpl(com.norrarex.norrarex.app.di.IoModuleStampCardApiFactory.createChecked(AppComponentImpl.this.storageModule));
            }

            private StampCardNcaPresenter createPresenter() {
                // The presenter combines this fragment's view and lifecycle events with the
                // app-wide session.
                return new StampCardNcaPresenter(createRepository(), createStream(), createMapper(), AppComponentImpl.this.provideSession());
            }

            private void initialize(StampCardNcaSubcomponentBuilderImpl builder) {
                this.walletModule = builder.walletModule;
                this.walletFragment = builder.walletFragment;
            }

            @Override
            public void inject(StampCardNcaFragment stampCardNcaFragment) {
                injectFragment(stampCardNcaFragment);
            }

            private StampCardNcaFragment injectFragment(
                    StampCardNcaFragment instance) {
                com.norrarex.norrarex.stampcard.StampCardNcaFragmentMembersInjector.injectPresenter(instance,
                        this.createPresenter());
                com.norrarex.norrarex.stampcard.StampCardNcaFragmentMembersInjector.injectConfig(instance,
                        AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                // Built from the host activity subcomponent, so it follows that activity's seeded
                // MainActivity.
                com.norrarex.norrarex.stampcard.StampCardNcaFragmentMembersInjector.injectNavigator(instance,
                        MainActivitySubcomponentImpl.this.createMainUseCase());
                return instance;
            }
        }

        private final class StampCardNcaSubcomponentBuilderImpl
                extends com.norrarex.norrarex.stampcard.StampCardFragmentModule.StampCardFragmentSubcomponent.Builder {
            private StampCardNcaViewModule walletModule;

            private StampCardNcaFragment walletFragment;

            @Override
            public com.norrarex.norrarex.stampcard.StampCardFragmentModule.StampCardFragmentSubcomponent build() {
                // Default module when none was supplied. Only the seeded fragment is required.
                if (walletModule == null) {
                    walletModule = new StampCardNcaViewModule();
                }
                if (walletFragment == null) {
                    throw new IllegalStateException(StampCardNcaFragment.class.getCanonicalName() + " must be set");
                }
                return new StampCardNcaSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(StampCardNcaFragment stampCardNcaFragment) {
                walletFragment = Preconditions.checkNotNull(stampCardNcaFragment);
            }
        }

    private final class AppTutorialSubcomponentImpl implements com.norrarex.norrarex.app_tutorial.AppTutorialModule.AppTutorialSubcomponent {
      private AppTutorialSubcomponentImpl(AppTutorialSubcomponentBuilder builder) {
      }

      /**
       * A new TutorialAnalytics is created per injection from the same two application-level
       * sources that the update dialog uses.
       */
      private TutorialAnalytics tutorialAnalytics() {
        return new TutorialAnalytics(cacheManager(), resourceUtils());
      }

      @Override
      public void inject(AppTutorialFragment fragment) {
        injectFragment(fragment);
      }

      private AppTutorialFragment injectFragment(AppTutorialFragment fragment) {
        AppTutorialFragment_MembersInjector.setAnalytics(fragment, tutorialAnalytics());
        return fragment;
      }
    }

    private final class AppTutorialSubcomponentBuilder extends com.norrarex.norrarex.app_tutorial.AppTutorialModule.AppTutorialSubcomponent.Builder {
      private AppTutorialFragment appTutorialFragment;

      /**
       * Requires a seeded AppTutorialFragment before build().
       */
      @Override
      public com.norrarex.norrarex.app_tutorial.AppTutorialModule.AppTutorialSubcomponent build() {
        if (appTutorialFragment == null) {
          throw new IllegalStateException(
              AppTutorialFragment.class.getCanonicalName() + " must be set");
        }
        return new AppTutorialSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppTutorialFragment fragment) {
        appTutorialFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class RetailerSwitcherSubcomponentImpl implements com.norrarex.norrarex.places2.RetailerSwitcherFragmentModule.FragmentSubcomponent {
      private com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet retailerSwitcherFragment;

      private com.norrarex.norrarex.places2.RetailerModule switcherModule;

      private RetailerSwitcherSubcomponentImpl(RetailerSwitcherSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * A new presenter is created on every call. It takes its lifecycle and view from the seeded
       * fragment through switcherModule, so both fields must already be copied from the builder.
       */
      private RetailerSwitcherPresenter switcherPresenter() {
        return new RetailerSwitcherPresenter(lifecycleEvents(), switcherView(), AppComponentImpl.this.retailerSpaceRepository(),
            (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
      }

      private io.reactivex.Observable<Lifecycle.Event> lifecycleEvents() {
        return com.norrarex.norrarex.places2.LifecycleFactory.provideLifecycle(switcherModule, retailerSwitcherFragment);
      }

      private RetailerSwitcherView switcherView() {
        return com.norrarex.norrarex.places2.FragmentViewFactory.provideFragmentView(switcherModule, retailerSwitcherFragment);
      }

      /**
       * Wraps the application context. This is the first link of the title provider chain.
       */
      private AndroidSwitcherValues androidSwitcherValues() {
        return new AndroidSwitcherValues(context());
      }

      private TitleProvider titleProvider() {
        return com.norrarex.norrarex.places2.AnalyticsValuesFactory.provideAnalyticsValues(switcherModule, androidSwitcherValues());
      }

      private DelegatingAnalytics delegatingAnalytics() {
        return new DelegatingAnalytics(cacheManager(), titleProvider());
      }

      /**
       * The chain runs context → AndroidSwitcherValues → TitleProvider → DelegatingAnalytics →
       * RefreshListener. Each step is rebuilt whenever refreshListener() is called.
       */
      private RefreshListener refreshListener() {
        return com.norrarex.norrarex.places2.AnalyticsFactory.provideAnalytics(switcherModule, delegatingAnalytics());
      }

      /**
       * Copies the module and the seeded fragment out of the builder. Every provider method in
       * this class reads these two fields, so this must run in the constructor before any inject()
       * call.
       */
      private void initialize(RetailerSwitcherSubcomponentBuilder builder) {
        this.switcherModule = builder.switcherModule;
        this.retailerSwitcherFragment = builder.retailerSwitcherFragment;
      }

      @Override
      public void inject(com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet fragment) {
        injectSwitcherFragment(fragment);
      }

      private com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet injectSwitcherFragment(com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet fragment) {
        com.norrarex.norrarex.retailer2.SwitcherMembersInjector.injectPresenter(fragment, switcherPresenter());
        com.norrarex.norrarex.retailer2.SwitcherMembersInjector.injectSettings(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
        com.norrarex.norrarex.retailer2.SwitcherMembersInjector.injectSwitcherView(fragment, refreshListener());
        return fragment;
      }
    }

    private final class RetailerSwitcherSubcomponentBuilder extends com.norrarex.norrarex.places2.RetailerSwitcherFragmentModule.FragmentSubcomponent.FragmentSubcomponentBuilder {
      private com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet retailerSwitcherFragment;

      private com.norrarex.norrarex.places2.RetailerModule switcherModule;

      /**
       * When no RetailerModule was supplied, a default one is created. The fragment, however, is
       * mandatory: if seedInstance() was never called, build() throws IllegalStateException naming
       * the fragment class.
       */
      @Override
      public com.norrarex.norrarex.places2.RetailerSwitcherFragmentModule.FragmentSubcomponent build() {
        // Filling in the default module before the fragment check means a thrown build() leaves a
        // module behind in the builder. That is harmless, because no subcomponent is returned.
        if (switcherModule == null) {
          this.switcherModule = new com.norrarex.norrarex.places2.RetailerModule();
        }
        if (retailerSwitcherFragment == null) {
          throw new IllegalStateException(
              com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet.class.getCanonicalName() + " must be set");
        }
        return new RetailerSwitcherSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet fragment) {
        retailerSwitcherFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class ChooseMyPlaceSubcomponentImpl implements com.norrarex.norrarex.places.ChooseMyPlaceFragmentModule.ChooseMyPlaceFragmentSubcomponent {
      private ChooseMyPlaceFragment chooseMyPlaceFragment;

      private com.norrarex.norrarex.places.PlacesModule placesModule;

      private ChooseMyPlaceSubcomponentImpl(ChooseMyPlaceSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The fragment is passed to the factory next to analytics, retailer space, retailer group
       * and main navigator dependencies.
       */
      private com.norrarex.norrarex.places.PlacesPresenterInterface presenter() {
        return com.norrarex.norrarex.places.PlacesPresenterFactory.proxyProvidePresenter(placesModule, chooseMyPlaceFragment,
            cacheManager(), retailerSpaceRepository(), retailerGroupRepository(),
            MainActivitySubcomponentImpl.this.createMainUseCase());
      }

      /**
       * Same role as the switcher's initialize(): presenter() depends on placesModule and
       * chooseMyPlaceFragment being set here first.
       */
      private void initialize(ChooseMyPlaceSubcomponentBuilder builder) {
        this.placesModule = builder.placesModule;
        this.chooseMyPlaceFragment = builder.chooseMyPlaceFragment;
      }

      @Override
      public void inject(ChooseMyPlaceFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * The analytics service is set before the presenter. Both are ready when inject() returns.
       */
      private ChooseMyPlaceFragment injectFragment(ChooseMyPlaceFragment fragment) {
        com.norrarex.norrarex.places.ChooseMyPlaceFragmentMembersInjector.setAnalyticsService(fragment, cacheManager());
        com.norrarex.norrarex.places.ChooseMyPlaceFragmentMembersInjector.setPresenter(fragment, presenter());
        return fragment;
      }
    }

    private final class ChooseMyPlaceSubcomponentBuilder extends com.norrarex.norrarex.places.ChooseMyPlaceFragmentModule.ChooseMyPlaceFragmentSubcomponent.ChooseMyPlaceFragmentSubcomponentBuilder {
      private ChooseMyPlaceFragment chooseMyPlaceFragment;

      private com.norrarex.norrarex.places.PlacesModule placesModule;

      /**
       * PlacesModule defaults to a new instance. A fragment must have been seeded before
       * build().
       */
      @Override
      public com.norrarex.norrarex.places.ChooseMyPlaceFragmentModule.ChooseMyPlaceFragmentSubcomponent build() {
        if (placesModule == null) {
          this.placesModule = new com.norrarex.norrarex.places.PlacesModule();
        }
        if (chooseMyPlaceFragment == null) {
          throw new IllegalStateException(
              ChooseMyPlaceFragment.class.getCanonicalName() + " must be set");
        }
        return new ChooseMyPlaceSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ChooseMyPlaceFragment fragment) {
        chooseMyPlaceFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class DeeplinkSubcomponentImpl implements com.norrarex.norrarex.activitymodules.DeeplinkFragmentModule.DeeplinkFragmentSubcomponent {
      private DeeplinkFragment deeplinkFragment;

      private DeeplinkSubcomponentImpl(DeeplinkSubcomponentBuilder builder) {
        initialize(builder);
      }

      private RetailerContract.Presenter createPresenter() {
        // The presenter is built from the activity-level fragmentModule, not from a
        // module owned by this subcomponent. The deeplink fragment itself is passed in, and the
        // factory receives it together with location status, app data and experiment dependencies.
        return com.norrarex.norrarex.ui.di.HomePresenterFactory.createPresenter(
            MainActivitySubcomponentImpl.this.fragmentModule, deeplinkFragment,
            AppComponentImpl.this.locationStatus(), AppComponentImpl.this.appDataSource(), provideSession());
      }

      private void initialize(DeeplinkSubcomponentBuilder builder) {
        this.deeplinkFragment = builder.deeplinkFragment;
      }

      @Override
      public void inject(DeeplinkFragment fragment) {
        injectDeeplinkFragment(fragment);
      }

      private DeeplinkFragment injectDeeplinkFragment(DeeplinkFragment fragment) {
        // The deeplink fragment receives the main activity's fragment injector rather than one of
        // its own. Any fragment it hosts is resolved against the activity-level bindings.
        com.norrarex.norrarex.ui.activities.HomeActivityInjector.setFragmentInjector(fragment, MainActivitySubcomponentImpl.this.fragmentInjector());
        com.norrarex.norrarex.ui.activities.HomeActivityInjector.setDataService(fragment, provideSession());
        com.norrarex.norrarex.ui.activities.HomeActivityInjector.setPresenter(fragment, createPresenter());
        com.norrarex.norrarex.ui.activities.HomeActivityInjector.setAppNavigation(fragment,
            AppComponentImpl.this.provideAppService());
        com.norrarex.norrarex.ui.activities.HomeActivityInjector.setMainNavigation(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
        com.norrarex.norrarex.ui.activities.HomeActivityInjector.setPreferenceService(fragment, AppComponentImpl.this.provideRepository());
        return fragment;
      }
    }

    private final class DeeplinkSubcomponentBuilder extends com.norrarex.norrarex.activitymodules.DeeplinkFragmentModule.DeeplinkFragmentSubcomponent.DeeplinkFragmentSubcomponentBuilder {
      private DeeplinkFragment deeplinkFragment;

      /**
       * Requires a seeded DeeplinkFragment. No module is created here, because the presenter uses
       * the activity's module.
       */
      @Override
      public com.norrarex.norrarex.activitymodules.DeeplinkFragmentModule.DeeplinkFragmentSubcomponent build() {
        if (deeplinkFragment == null) {
          throw new IllegalStateException(
              DeeplinkFragment.class.getCanonicalName() + " must be set");
        }
        return new DeeplinkSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DeeplinkFragment fragment) {
        deeplinkFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class RetailerSubcomponentImpl implements com.norrarex.norrarex.activitymodules.RetailerContentFragmentModule.RetailerContentFragmentSubcomponent {
      private com.norrarex.norrarex.retailer2.RetailerContentFragment retailerContentFragment;

      private RetailerModule retailerModule;

      private RetailerSubcomponentImpl(RetailerSubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * A new SharedPreferenceService is created from the application context on each call.
       */
      private SharedPreferenceService sharedPreferenceService() {
        return new SharedPreferenceService(context());
      }

      /**
       * Built fresh for each retailer view model, using content, content flag, student
       * verification and seasons repositories along with session and config.
       */
      private DashboardViewModel dashboardViewModel() {
        return new DashboardViewModel(contentRepository(), contentFlagDataSource(), sharedPreferenceService(),
            AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), provideSession(),
            studentVerificationRepository(), seasonsRepository());
      }

      /**
       * The analytics values are derived from the context via retailerModule. Both the screen
       * listener and the action processor depend on them.
       */
      private RetailerAnalyticsValues retailerAnalyticsValues() {
        return retailerModule.provideRetailerAnalyticsValues(context());
      }

      private RetailerScreenListener retailerScreenListener() {
        return retailerModule.provideRetailerAnalytics(cacheManager(), retailerAnalyticsValues());
      }

      /**
       * This takes nine collaborators. The screen listener is built through the module factory,
       * and storage comes from storageModule on the application component.
       */
      private RetailerActionProcessor retailerActionProcessor() {
        return new RetailerActionProcessor(retailerScreenListener(), provideSettingsApi(), provideSession(),
            provideRepository(), provideCardRepository(), paymentCardsDataSource(), provideSettingsStore(),
            IoModuleBasketApiFactory.createChecked(AppComponentImpl.this.storageModule), retailerSpaceRepository());
      }

      /**
       * Building this view model also builds a dashboard view model and an action processor, each
       * with its own repository set. The app config is read from appModule three times along this
       * path, once here and once in each of those two builders.
       */
      private RetailerViewModel retailerViewModel() {
        return new RetailerViewModel(dashboardViewModel(), retailerActionProcessor(), provideSession(),
            (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), provideSettingsStore(),
            retailerSpaceRepository());
      }

      private OrdersContract.View2 ordersContractView() {
        return retailerModule.provideRetailerFragmentView(retailerContentFragment);
      }

      private io.reactivex.Observable<Lifecycle.Event> retailerObservable() {
        return retailerModule.provideRetailerObservable(retailerContentFragment);
      }

      /**
       * The orders repository wraps the application-level storage from storageModule.
       */
      private OrdersRepositoryImpl ordersRepositoryImpl() {
        return new OrdersRepositoryImpl(IoModuleBasketApiFactory.createChecked(AppComponentImpl.this.storageModule));
      }

      /**
       * The banner text depends on the app config and the context, and is passed to the orders
       * presenter.
       */
      private BannerTextSource bannerTextSource() {
        return retailerModule.provideRetailerConfig(
            AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), context());
      }

      /**
       * The orders presenter is assembled from this fragment's orders view and lifecycle stream,
       * both derived from retailerContentFragment. That field must therefore already be set by
       * initialize().
       */
      private OrdersPresenter ordersPresenter() {
        return new OrdersPresenter(ordersContractView(), retailerObservable(), ordersRepositoryImpl(), bannerTextSource(), cacheManager(), resourceUtils());
      }

      /**
       * retailerModule and retailerContentFragment are read by the orders, lifecycle, analytics
       * and banner providers. Assign them before anything else runs.
       */
      private void initialize(RetailerSubcomponentBuilder builder) {
        this.retailerModule = builder.retailerModule;
        this.retailerContentFragment = builder.retailerContentFragment;
      }

      @Override
      public void inject(com.norrarex.norrarex.retailer2.RetailerContentFragment fragment) {
        injectRetailerFragment(fragment);
      }

      /**
       * Every member is assigned before this method returns, so the fragment must not read these
       * fields before inject() has been called. createMainUseCase() is called twice, once for
       * navigation and once for the secondary retailer slot. Each call goes through the activity
       * subcomponent separately.
       */
      private com.norrarex.norrarex.retailer2.RetailerContentFragment injectRetailerFragment(com.norrarex.norrarex.retailer2.RetailerContentFragment fragment) {
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectData(fragment, retailerViewModel());
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectAnalytics(fragment, retailerScreenListener());
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectUser(fragment, provideSession());
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectConfigService(fragment,
            (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectSettings(fragment, provideRepository());
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectNavigation(fragment, AppComponentImpl.this.provideAppService());
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectBottomNavigation(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectView(fragment, ordersPresenter());
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectRetailerSecondary(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
        com.norrarex.norrarex.retailer2.RetailerFragmentMembersInjector.injectUtils(fragment, resourceUtils());
        return fragment;
      }
    }

    private final class RetailerSubcomponentBuilder extends com.norrarex.norrarex.activitymodules.RetailerContentFragmentModule.RetailerContentFragmentSubcomponent.RetailerContentFragmentSubcomponentBuilder {
      private com.norrarex.norrarex.retailer2.RetailerContentFragment retailerContentFragment;

      private RetailerModule retailerModule;

      /**
       * RetailerModule defaults to a new instance. The seeded com.norrarex.norrarex.retailer2.RetailerContentFragment is required and is
       * kept under the field name retailerContentFragment.
       */
      @Override
      public com.norrarex.norrarex.activitymodules.RetailerContentFragmentModule.RetailerContentFragmentSubcomponent build() {
        if (retailerModule == null) {
          this.retailerModule = new RetailerModule();
        }
        if (retailerContentFragment == null) {
          throw new IllegalStateException(
              com.norrarex.norrarex.retailer2.RetailerContentFragment.class.getCanonicalName() + " must be set");
        }
        return new RetailerSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.norrarex.norrarex.retailer2.RetailerContentFragment fragment) {
        retailerContentFragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class BottomNavigationSubcomponentImpl implements com.norrarex.bottomnavigation.BottomNavFragmentsModule.BottomNavFragmentSubcomponent {
      private BottomNavModule bottomNavigationModule;

      private BottomNavigationFragment bottomNavigationView;


      private BottomNavPresenter mainPresenter() {
        // Builds a new presenter on every call, so each injected fragment gets its own instance.
        // The argument order must match the BottomNavPresenter constructor exactly; swapping two
        // arguments of the same type would still compile.
        return new BottomNavPresenter(lifecycleEvents(), retailerSpaceView(), AppComponentImpl.this.appDataSource(), AppComponentImpl.this.locationStatus(), AppComponentImpl.this.provideRepository(), AppComponentImpl.this.provideLocation(), retailerSpaceSource(), createMainUseCase(), AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils(), AppComponentImpl.this.provideWalletRepository(), com.norrarex.norrarex.app.di.ZendeskServiceFactory.provideInstance(AppComponentImpl.this.servicesModule, AppComponentImpl.this.context(), com.norrarex.norrarex.app.di.IoModuleCatalogApiFactory.createChecked(AppComponentImpl.this.storageModule)), AppComponentImpl.this.provideSession(), AppComponentImpl.this.contentFlagDataSource(), AppComponentImpl.this.provideSettingsApi(), AppComponentImpl.this.studentVerificationRepository(), (AppConfigService) AppConfigFactory.createChecked(AppComponentImpl.this.appModule), reviewRequester(), createMainPresenter(), com.norrarex.norrarex.app.di.IoModulePaymentSourceApiFactory.createChecked(AppComponentImpl.this.storageModule), com.norrarex.norrarex.app.di.IoModuleTermsApiFactory.createChecked(AppComponentImpl.this.storageModule));
      }

      /** The host view and the review requester both come from the seeded fragment. */
      private com.norrarex.norrarex.ui.activities.RetailerSpaceView retailerSpaceView() {
        return com.norrarex.bottomnavigation.ProvideHostActivityFactory.proxyProvideHostActivity(bottomNavigationModule, bottomNavigationView);
      }

      private com.norrarex.norrarex.services.ReviewRequester reviewRequester() {
        return com.norrarex.bottomnavigation.ProvideLocationServiceFactory.proxyProvideLocationService(bottomNavigationModule, bottomNavigationView);
      }

      private BottomNavAnalytics bottomNavigationPresenter() {
        // Uses the module copied in initialize, so this is only valid after the subcomponent has
        // been initialised.
        return ProvideBottomNavAnalyticsFactory.proxyProvideBottomNavAnalytics(bottomNavigationModule, AppComponentImpl.this.cacheManager(), (AppConfigService) AppConfigFactory.createChecked(AppComponentImpl.this.appModule), AppComponentImpl.this.resourceUtils());
      }

      private WalletNavigator walletRepository() {
        // Passes the fragment held by this subcomponent, so the listener is bound to the same
        // fragment that was seeded into the builder.
        return ProvideNavigationListenerFactory.proxyProvideNavigationListener(bottomNavigationModule, bottomNavigationView);
      }

      // Sets up the builders of the fragments hosted by the bottom navigation.
      private void initialize(BottomNavigationBuilder c1) {
        // Each get() returns a new builder rather than a shared one. A builder keeps the instance
        // seeded into it, so sharing one between fragments would let a later seed replace an
        // earlier one.
        this.retailerPlaceholderFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.Builder>() {
          @Override
          public com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.Builder get() {
            return new TabBuilder();
          }
        };
        this.walletBuilderProvider = new Provider<WalletBindingModule.WalletSubcomponent.Builder>() {
          @Override
          public WalletBindingModule.WalletSubcomponent.Builder get() {
            return new WalletBuilder();
          }
        };
        this.activityFeedBuilderProvider = new Provider<DetailFragmentBindingModule.DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder>() {
          @Override
          public DetailFragmentBindingModule.DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder get() {
            return new ActivityFeedFragmentSubcomponentBuilder();
          }
        };
        this.settingsDetailBuilderProvider = new Provider<SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder>() {
          @Override
          public SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder get() {
            return new WalletViewSubcomponentBuilder();
          }
        };
        this.settingsFragmentSubcomponentBuilderProvider = new Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder>() {
          @Override
          public SettingsFragmentModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder get() {
            return new WalletCardSubcomponentBuilder();
          }
        };
        this.placesTabBuilderProvider = new Provider<PlacesFragmentModule.PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder>() {
          @Override
          public PlacesFragmentModule.PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder get() {
            return new PlacesFragmentSubcomponentBuilder();
          }
        };
        this.discoverFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.ui.di.FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder>() {
          @Override
          public com.norrarex.norrarex.ui.di.FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder get() {
            return new FragmentBindingSubcomponentBuilder();
          }
        };
        this.homeFeedBuilderProvider = new Provider<HomeFeedFragmentModule.HomeFeedSubcomponent.HomeFeedSubcomponentBuilder>() {
          @Override
          public HomeFeedFragmentModule.HomeFeedSubcomponent.HomeFeedSubcomponentBuilder get() {
            return new HomeFeedFragmentSubcomponentBuilder();
          }
        };
        this.feedbackFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.feedback.di.FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder>() {
          @Override
          public com.norrarex.norrarex.feedback.di.FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder get() {
            return new FeedbackFragmentSubcomponentBuilder();
          }
        };
        // The module and fragment are copied last, but none of the providers above read them until
        // get() is called, so this order is not observable.
        this.bottomNavigationModule = c1.module;
        this.bottomNavigationView = c1.activity;
      }

      @Override
      public void inject(BottomNavigationFragment activity) {
        injectBottomNavigationView(activity);
      }

      private BottomNavigationFragment injectBottomNavigationView(BottomNavigationFragment instance) {
        // The child fragment injector is set first so that child fragments attached later can
        // resolve their own subcomponents through the builders created in initialize.
        BottomNavFragmentMembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        // mainPresenter() builds a fresh presenter, so injecting the same fragment twice replaces
        // its presenter instead of reusing the old one.
        BottomNavFragmentMembersInjector.injectHomeActivity(instance, mainPresenter());
        BottomNavFragmentMembersInjector.injectNavigationHelper(instance, AppComponentImpl.this.provideWalletRepository());
        BottomNavFragmentMembersInjector.injectSharedPreferenceService(instance, AppComponentImpl.this.provideCardRepository());
        BottomNavFragmentMembersInjector.injectBottomNavAnalytics(instance, bottomNavigationPresenter());
        // The receiver comes from the outer component's provider. Whether get() returns a shared
        // or a new instance depends on how that provider was bound.
        BottomNavFragmentMembersInjector.injectPushReceiver(instance, AppComponentImpl.this.messageReceiverProvider.get());
        BottomNavFragmentMembersInjector.injectFeatureFlags(instance, createMainUseCase());
        BottomNavFragmentMembersInjector.injectAppConfigService(instance, (AppConfigService) AppConfigFactory.createChecked(AppComponentImpl.this.appModule));
        BottomNavFragmentMembersInjector.injectAppLifecycle(instance, AppComponentImpl.this.provideAppService());
        // The crash reporter is built from the services module, not the app module, unlike the app
        // config above.
        BottomNavFragmentMembersInjector.injectUserSession(instance, AppComponentImpl.this.crashReporter());
        return instance;
      }

      /** The settings screen of settings2; it needs preferences and app navigation only. */
      private final class WalletViewSubcomponentImpl implements SettingsDetailModule.SettingsDetailSubcomponent {
        private WalletViewSubcomponentImpl(WalletViewSubcomponentBuilder builder) {
        }

        @Override
        public void inject(com.norrarex.norrarex.settings2.SettingsFragment fragment) {
          com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector.injectSharedPreferenceService(fragment, new SharedPreferenceService(AppComponentImpl.this.context()));
          com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector.injectAppNavigator(fragment, AppComponentImpl.this.provideAppService());
        }
      }

      private final class WalletViewSubcomponentBuilder extends SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder {
        private com.norrarex.norrarex.settings2.SettingsFragment seedInstance;

        @Override
        public SettingsDetailModule.SettingsDetailSubcomponent build() {
          if (seedInstance == null) {
            throw new IllegalStateException(com.norrarex.norrarex.settings2.SettingsFragment.class.getCanonicalName() + " must be set");
          }
          return new WalletViewSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.norrarex.settings2.SettingsFragment fragment) {
          seedInstance = Preconditions.checkNotNull(fragment);
        }
      }

      /** The settings tab; its presenter observes the seeded fragment. */
      private final class WalletCardSubcomponentImpl implements SettingsFragmentModule.SettingsFragmentSubcomponent {
        private final com.norrarex.norrarex.settings.di.SettingsModule module = new com.norrarex.norrarex.settings.di.SettingsModule();

        private final com.norrarex.norrarex.settings2.SettingsFragment2 settingsFragment;

        private WalletCardSubcomponentImpl(WalletCardSubcomponentBuilder builder) {
          settingsFragment = builder.seedInstance;
        }

        @Override
        public void inject(com.norrarex.norrarex.settings2.SettingsFragment2 fragment) {
          com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector2.setPresenter(fragment, new com.norrarex.norrarex.settings.presenter.SettingsPresenter(
              com.norrarex.norrarex.settings.di.LifecycleObservableFactory.createLifecycleFromFragment(module, settingsFragment),
              com.norrarex.norrarex.settings.di.SettingsViewFactory.createViewFromFragment(module, settingsFragment),
              MainActivitySubcomponentImpl.this.createMainUseCase(), AppComponentImpl.this.provideSession(),
              com.norrarex.norrarex.app.di.IoModuleRetailerLoyaltyApiFactory.createChecked(AppComponentImpl.this.storageModule),
              AppComponentImpl.this.provideCardRepository(), AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule),
              AppComponentImpl.this.provideWalletRepository()));
          com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector2.setAnalytics(fragment, new com.norrarex.norrarex.settings.SettingsTracker(AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils()));
          com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector2.setAppNavigator(fragment, AppComponentImpl.this.provideAppService());
          com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector2.setExperimentService(fragment, AppComponentImpl.this.provideSession());
          com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector2.setAppConfigService(fragment, AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
        }
      }

      private final class WalletCardSubcomponentBuilder extends SettingsFragmentModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder {
        private com.norrarex.norrarex.settings2.SettingsFragment2 seedInstance;

        @Override
        public SettingsFragmentModule.SettingsFragmentSubcomponent build() {
          if (seedInstance == null) {
            throw new IllegalStateException(com.norrarex.norrarex.settings2.SettingsFragment2.class.getCanonicalName() + " must be set");
          }
          return new WalletCardSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.norrarex.settings2.SettingsFragment2 fragment) {
          seedInstance = Preconditions.checkNotNull(fragment);
        }
      }

      /** The discover tab; its nearby-outlets presenter observes the seeded fragment. */
      private final class FragmentBindingSubcomponentImpl implements com.norrarex.norrarex.ui.di.FragmentBindingModule.FragmentSubcomponent {
        private final com.norrarex.norrarex.ui.di.FragmentServiceModule module = new com.norrarex.norrarex.ui.di.FragmentServiceModule();

        private final DiscoverFragment discoverFragment;

        private FragmentBindingSubcomponentImpl(FragmentBindingSubcomponentBuilder builder) {
          discoverFragment = builder.seedInstance;
        }

        @Override
        public void inject(DiscoverFragment fragment) {
          com.norrarex.norrarex.ui.fragments.OtherPresenterMembersInjector.setPresenter(fragment, new com.norrarex.norrarex.discover.nearby.NearbyDiscoverPresenter(
              com.norrarex.norrarex.ui.di.FragmentLifecycleFactory.createLifecycle(module, discoverFragment),
              com.norrarex.norrarex.ui.di.FragmentPresenterFactory.createView(module, discoverFragment),
              module.provideService(new com.norrarex.norrarex.services.ResourceStringProvider(AppComponentImpl.this.context())),
              AppComponentImpl.this.retailerSpaceRepository(), MainActivitySubcomponentImpl.this.createMainUseCase(),
              AppComponentImpl.this.provideRepository(), AppComponentImpl.this.cacheManager(),
              module.provideService(new com.norrarex.norrarex.services.PlacesLocationService(AppComponentImpl.this.context())),
              module.provideService(new com.norrarex.norrarex.services.DiscoverDataSourceImpl(AppComponentImpl.this.context())),
              AppComponentImpl.this.locationProvider(),
              com.norrarex.norrarex.app.di.IoModuleOutletApiFactory.createChecked(AppComponentImpl.this.storageModule),
              (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule)));
        }
      }

      private final class FragmentBindingSubcomponentBuilder extends com.norrarex.norrarex.ui.di.FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder {
        private DiscoverFragment seedInstance;

        @Override
        public com.norrarex.norrarex.ui.di.FragmentBindingModule.FragmentSubcomponent build() {
          if (seedInstance == null) {
            throw new IllegalStateException(DiscoverFragment.class.getCanonicalName() + " must be set");
          }
          return new FragmentBindingSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DiscoverFragment fragment) {
          seedInstance = Preconditions.checkNotNull(fragment);
        }
      }

      private final class FeedbackFragmentSubcomponentImpl implements com.norrarex.norrarex.feedback.di.FeedbackBindingModule.FeedbackFragmentSubcomponent {
        private FeedbackChoiceModule feedbackChoiceModule;

        private com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment userFeedbackFragment;

        private FeedbackFragmentSubcomponentImpl(FeedbackFragmentSubcomponentBuilder builder) {
          // All state comes from the builder. build() has already defaulted the module and checked
          // the fragment, so neither field is null here.
          initialize(builder);
        }

        private SharedPreferenceService createOfferBuilder() {
          // A new preference service is created for every presenter; nothing here keeps one
          // between injections.
          return new SharedPreferenceService(AppComponentImpl.this.context());
        }

        private UserFeedbackContract.UserFeedbackPresenter createPresenter() {
          // The presenter receives the fragment seeded into the builder, not the instance later
          // passed to inject. Both are expected to be the same object.
          return com.norrarex.norrarex.feedback.di.FeedbackChoiceModuleFactory.proxyProvidePresenter(feedbackChoiceModule, userFeedbackFragment, com.norrarex.norrarex.app.di.IoModuleUserFeedbackApiFactory.createChecked(AppComponentImpl.this.storageModule), AppComponentImpl.this.cacheManager(), AppComponentImpl.this.locationStatus(), createOfferBuilder());
        }

        private void initialize(FeedbackFragmentSubcomponentBuilder builder) {
          this.feedbackChoiceModule = builder.feedbackChoiceModule;
          this.userFeedbackFragment = builder.userFeedbackFragment;
        }

        @Override
        public void inject(com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment activity) {
          injectFragment(activity);
        }

        /**
         * The presenter is created per injection, so each call builds a new presenter and
         * preference service.
         */
        private com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment injectFragment(com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment instance) {
          com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment_MembersInjector.setPresenter(instance, createPresenter());
          com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment_MembersInjector.setAnalytics(instance, AppComponentImpl.this.cacheManager());
          com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment_MembersInjector.setAnalyticsStrings(instance, AppComponentImpl.this.resourceUtils());
          com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment_MembersInjector.setAppConfigService(instance, AppConfigFactory.createChecked(AppComponentImpl.this.appModule));
          return instance;
        }
      }

      private final class FeedbackFragmentSubcomponentBuilder extends com.norrarex.norrarex.feedback.di.FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder {
        private FeedbackChoiceModule feedbackChoiceModule;

        private com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment userFeedbackFragment;

        @Override
        public com.norrarex.norrarex.feedback.di.FeedbackBindingModule.FeedbackFragmentSubcomponent build() {
          // The choice module is optional and defaults to a new instance. The fragment is
          // mandatory and has no default.
          if (feedbackChoiceModule == null) {
            this.feedbackChoiceModule = new FeedbackChoiceModule();
          }
          if (userFeedbackFragment == null) {
            throw new IllegalStateException(com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment.class.getCanonicalName() + " must be set");
          }
          return new FeedbackFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment userFeedbackFragment) {
          // Rejects null immediately, so build only fails when this method was never called.
          this.userFeedbackFragment = Preconditions.checkNotNull(userFeedbackFragment);
        }
      }

      private Provider<WalletBindingModule.WalletSubcomponent.Builder> walletBuilderProvider;

      private Provider<com.norrarex.activityfeed.injection.DetailFragmentBindingModule.DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder> activityFeedBuilderProvider;

      private Provider<SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder> settingsDetailBuilderProvider;

      private Provider<com.norrarex.norrarex.places.PlacesFragmentModule.PlacesFragmentSubcomponent.PlacesFragmentSubcomponentBuilder> placesTabBuilderProvider;


      private Provider<com.norrarex.norrarex.homeFeedFragment.HomeFeedFragmentModule.HomeFeedSubcomponent.HomeFeedSubcomponentBuilder> homeFeedBuilderProvider;

      private BottomNavigationSubcomponentImpl(BottomNavigationBuilder builder) {
        initialize(builder);
      }

      // Injector factories for every fragment reachable from the bottom navigation, keyed by fragment class.
      private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
        // Builds the lookup that the fragment dispatcher uses, keyed by fragment class. The size
        // hint of 32 matches the entries below: 12 builder providers from the application
        // component, 10 from the main-activity subcomponent and 10 owned by this subcomponent.
        // Change the hint whenever an entry is added or removed. Each class may appear only once.
        // A fragment class with no entry here has no factory in this map, so it cannot be injected
        // through this dispatcher. The raw (Provider) casts let builder providers of different
        // concrete types share the map's single wildcard value type.
        return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(32)
            .put(OffersFragment.class, (Provider) AppComponentImpl.this.offersFragmentBuilderProvider)
            .put(FriendsYoyoSettingsFragment.class, (Provider) AppComponentImpl.this.friendsSettingsBuilderProvider)
            .put(PrivacySettingsFragment.class, (Provider) AppComponentImpl.this.privacySettingsBuilderProvider)
            .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signedUpDialogBuilderProvider)
            .put(ModalDialogFragment.class, (Provider) AppComponentImpl.this.modalDialogBuilderProvider)
            .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
            .put(BottomNavigationFragment.class, (Provider) MainActivitySubcomponentImpl.this.bottomNavBuilderProvider)
            .put(com.norrarex.norrarex.retailer2.RetailerContentFragment.class, (Provider) MainActivitySubcomponentImpl.this.retailerFragmentBuilderProvider)
            .put(DeeplinkFragment.class, (Provider) MainActivitySubcomponentImpl.this.deeplinkFragmentBuilderProvider)
            .put(ChooseMyPlaceFragment.class, (Provider) MainActivitySubcomponentImpl.this.chooseMyPlaceBuilderProvider)
            .put(com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet.class, (Provider) MainActivitySubcomponentImpl.this.retailerSwitcherBuilderProvider)
            .put(AppTutorialFragment.class, (Provider) MainActivitySubcomponentImpl.this.appTutorialBuilderProvider)
            .put(com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment.class, (Provider) MainActivitySubcomponentImpl.this.storeFinderBuilderProvider)
            .put(VoucherPushDialog.class, (Provider) MainActivitySubcomponentImpl.this.voucherPushDialogSubcomponentBuilderProvider)
            .put(WalletFragment.class, (Provider) walletBuilderProvider)
            .put(com.norrarex.activityfeed.ui.feed.MyActivityFragment.class, (Provider) activityFeedBuilderProvider)
            .put(com.norrarex.norrarex.settings2.SettingsFragment.class, (Provider) settingsDetailBuilderProvider)
            .put(com.norrarex.norrarex.settings2.SettingsFragment2.class, (Provider) settingsFragmentSubcomponentBuilderProvider)
            .put(com.norrarex.norrarex.places.PlacesFragment.class, (Provider) placesTabBuilderProvider)
            .put(HomeFeedFragment.class, (Provider) homeFeedBuilderProvider)
            .put(RetailerPlaceholderFragment.class, (Provider) retailerPlaceholderFragmentSubcomponentBuilderProvider)
            .put(DiscoverFragment.class, (Provider) discoverFragmentSubcomponentBuilderProvider)
            .put(com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment.class, (Provider) feedbackFragmentSubcomponentBuilderProvider)
            // The banner shows the feedback sheet on this fragment's child fragment manager.
            .put(com.norrarex.norrarex.feedback3.UserFeedbackDialog.class, (Provider) AppComponentImpl.this.feedbackDialogFragmentSubcomponentBuilderProvider)
            // The discover screen's location prompt: its presenter records the permission prompt.
            .put(com.norrarex.norrarex.ui.fragments.LocationPromptDialog.class, (Provider) () -> (AndroidInjector.Factory<com.norrarex.norrarex.ui.fragments.LocationPromptDialog>) dialog -> instance ->
                instance.presenter = new com.norrarex.norrarex.presenter.voucherdetail.DetailPresenterImpl(AppComponentImpl.this.cacheManager()))
            .build();
      }

      /**
       * A new map and a new dispatcher are created on every call. The builder providers inside are
       * only asked for a builder when a fragment is actually injected, so building the map does
       * not construct any fragment subcomponent.
       */
      private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
      }

      private io.reactivex.Observable<Lifecycle.Event> lifecycleEvents() {
        return com.norrarex.bottomnavigation.ProvideBottomNavLifecycleFactory.proxyProvideBottomNavLifecycle(bottomNavigationModule, bottomNavigationView);
      }

      /**
       * Combines the app data, the main repository and the app config into the retailer space source.
       */
      private RetailerSpaceSource retailerSpaceSource() {
        return com.norrarex.bottomnavigation.ProvideHomeActivityHelperFactory.proxyProvideHomeActivityHelper(bottomNavigationModule,
            AppComponentImpl.this.appDataSource(), AppComponentImpl.this.provideRepository(),
            (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
      }





            /**
             * This is the home feed scope. It is the only scope shown that builds a full fragment
             * map, and that map covers itself and all three enclosing scopes.
             */
            private final class HomeFeedFragmentSubcomponentImpl implements com.norrarex.norrarex.homeFeedFragment.HomeFeedFragmentModule.HomeFeedSubcomponent {
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedProvidesModule homeFeedModule;
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment homeFeedFragment;

                /**
                 * Instances are created only from a builder whose build() has already checked the
                 * fragment. initialize runs before any binding method can be reached.
                 */
                private HomeFeedFragmentSubcomponentImpl(HomeFeedFragmentSubcomponentBuilder builder) {
                    initialize(builder);
                }

                /** Injector factories for every fragment reachable from the home feed, including the enclosing scopes. */
                private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
                    // The capacity 32 matches the number of put calls below. There are 12 entries
                    // from AppComponentImpl, 10 from MainActivitySubcomponentImpl, 9 from
                    // BottomNavigationSubcomponentImpl and StoriesFragment from this scope. Keep
                    // the number in step when an entry is added or removed. Each value is cast to
                    // a raw Provider because Java generics are invariant. A Provider of one
                    // specific subcomponent builder does not type-check as a
                    // Provider<AndroidInjector.Factory<? extends Fragment>>, even where that
                    // builder acts as the factory.
                    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(32)
                            .put(com.norrarex.norrarex.settings2.SettingsFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.settingsDetailBuilderProvider)
                            .put(com.norrarex.appupdate.ui.UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
                            .put(com.norrarex.bottomnavigation.BottomNavigationFragment.class, (Provider) MainActivitySubcomponentImpl.this.bottomNavBuilderProvider)
                            .put(com.norrarex.norrarex.app_tutorial.AppTutorialFragment.class, (Provider) MainActivitySubcomponentImpl.this.appTutorialBuilderProvider)
                            .put(com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment.class, (Provider) MainActivitySubcomponentImpl.this.storeFinderBuilderProvider).put(WalletFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.walletBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.feed.MyActivityFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.activityFeedBuilderProvider)
                            .put(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.homeFeedBuilderProvider)
                            .put(ModalDialogFragment.class, (Provider) AppComponentImpl.this.modalDialogFragmentBuilderProvider)
                            .put(com.norrarex.norrarex.home.HomeBackgroundFragment.class, (Provider) MainActivitySubcomponentImpl.this.homeBackgroundBuilderProvider).build();
                }

                /**
                 * This runs fragmentInjectorFactories() again on every call and rebuilds all 32
                 * entries. It is called once per HomeFeedFragment injection and once per
                 * StoriesFragment injection.
                 */
                private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
                    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
                }

                /** Built as the retailer content scope builds it, for the feed's retailer rows. */
                private RetailerViewModel retailerViewModel() {
                    return new RetailerViewModel(new DashboardViewModel(contentRepository(), contentFlagDataSource(), new SharedPreferenceService(context()),
                            AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), provideSession(), studentVerificationRepository(), seasonsRepository()),
                            new RetailerActionProcessor(retailerScreenListener(), provideSettingsApi(), provideSession(), provideRepository(), provideCardRepository(),
                                    paymentCardsDataSource(), provideSettingsStore(), IoModuleBasketApiFactory.createChecked(AppComponentImpl.this.storageModule), retailerSpaceRepository()),
                            provideSession(), (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), provideSettingsStore(), retailerSpaceRepository());
                }

                private com.norrarex.norrarex.retailer2.RetailerScreenListener retailerScreenListener() {
                    return homeFeedModule.provideRetailerAnalytics(cacheManager(), homeFeedModule.provideRetailerAnalyticsValues(context()));
                }

                /** The live orders presenter; the fragment is its view and lifecycle source. */
                private OrdersPresenter ordersPresenter() {
                    return new OrdersPresenter(homeFeedModule.provideFeedView(homeFeedFragment), homeFeedModule.provideEvents(homeFeedFragment),
                            new OrdersRepositoryImpl(IoModuleBasketApiFactory.createChecked(AppComponentImpl.this.storageModule)),
                            homeFeedModule.provideFeedConfig(AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), context()), cacheManager(), resourceUtils());
                }

                /**
                 * The anonymous provider hands out a new StoriesFragmentSubcomponentBuilder on
                 * every get(). Each StoriesFragment therefore seeds and builds its own
                 * subcomponent. By this point the builder has already replaced a missing
                 * homeFeedModule with a default and rejected a missing fragment, so both fields
                 * copied here are non-null. They must be set before any binding method below runs,
                 * because ordersPresenter() passes homeFeedFragment to the module.
                 */
                private void initialize(HomeFeedFragmentSubcomponentBuilder builder) {
                    homeFeedModule = builder.homeFeedModule;
                    homeFeedFragment = builder.homeFeedFragment;
                }

                @Override
                public void inject(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment fragment) {
                    injectHomeFeedFragment(fragment);
                }

                /**
                 * Every member gets a freshly built object. retailerViewModel() and ordersPresenter()
                 * construct their whole graphs on each call. createMainUseCase() comes from the
                 * activity scope, the rest from the application scope.
                 */
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment injectHomeFeedFragment(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment fragment) {
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector.setChildFragmentInjector(fragment, dispatchingFragmentInjector());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector.setNavigator(fragment, retailerViewModel());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector.setDataSource(fragment, ordersPresenter());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector.setRetailerAnalytics(fragment, retailerScreenListener());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector.setAnalytics(fragment, provideRepository());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector.setAppConfig(fragment, (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector.setCardRepository(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
                    com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector.setSessionManager(fragment, AppComponentImpl.this.provideAppService());
                    return fragment;
                }
            }

            private final class HomeFeedFragmentSubcomponentBuilder extends com.norrarex.norrarex.homeFeedFragment.HomeFeedFragmentModule.HomeFeedSubcomponent.HomeFeedSubcomponentBuilder {
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedProvidesModule homeFeedModule;
                private com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment homeFeedFragment;

                @Override
                public com.norrarex.norrarex.homeFeedFragment.HomeFeedFragmentModule.HomeFeedSubcomponent build() {
                    // This follows the same contract as the stories builder. A missing
                    // HomeFeedModule is replaced by a default, while a missing fragment throws
                    // IllegalStateException naming
                    // com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.
                    if (homeFeedModule == null) {
                        homeFeedModule = new com.norrarex.norrarex.homeFeedFragment.HomeFeedProvidesModule();
                    }
                    if (homeFeedFragment == null) {
                        throw new IllegalStateException(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.class
                                .getCanonicalName() + " must be set");
                    }
                    return new HomeFeedFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment fragment) {
                    // A null fragment throws NullPointerException here, before build() is reached.
                    homeFeedFragment = Preconditions.checkNotNull(fragment);
                }
            }







      private final class WalletBuilder extends com.norrarex.wallet.WalletBindingModule.WalletSubcomponent.Builder {
        private WalletModule walletModule;

        private WalletFragment walletFragment;

        @Override
        public com.norrarex.wallet.WalletBindingModule.WalletSubcomponent build() {
          // A default WalletModule is used when none was supplied.
          if (walletModule == null) {
            this.walletModule = new WalletModule();
          }
          // Building without a seeded WalletFragment throws IllegalStateException before any
          // wallet scope is created.
          if (walletFragment == null) {
            throw new IllegalStateException(WalletFragment.class.getCanonicalName() + " must be set");
          }
          return new WalletFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(WalletFragment instance) {
          // A null fragment is rejected here, so build() only has to guard against seedInstance
          // never having been called.
          walletFragment = Preconditions.checkNotNull(instance);
        }
      }

            /**
             * Per-tab injector. Module and view are copied from the builder once, in the
             * constructor, so later changes to that builder do not reach an injector already
             * built.
             */
            private final class TabInjector implements com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent {

                private RetailerPlaceholderModule module;
                private RetailerPlaceholderFragment view;

                private TabInjector(TabBuilder builder) {
                    initialize(builder);
                }

                /**
                 * The view comes from the module and the fragment seeded into the builder. That
                 * seeded fragment need not be the one later passed to inject.
                 */
                @SuppressWarnings("unchecked")
                private PaymentCardContract.PaymentCardView createRepository() {
                    return RetailerPlaceholderModuleProvideViewFactory.provideView(module, view);
                }

                @SuppressWarnings("unchecked")
                private io.reactivex.Observable<Lifecycle.Event> createObservable() {
                    return RetailerPlaceholderModuleProvideObservableFactory.provideObservable(module, view);
                }

                /**
                 * Calls the module factories again on every call, so each injection builds a new
                 * PaymentCardPresenter. Nothing is cached on this injector.
                 */
                @SuppressWarnings("unchecked")
                private PaymentCardPresenter createInteractor() {
                    return new PaymentCardPresenter(createRepository(), createObservable(), appDataSource(),
                            AppConfigFactory.createAppConfig(appModule), provideSession(),
                            MainActivitySubcomponentImpl.this.createMainUseCase(), resourceUtils());
                }

                @SuppressWarnings("unchecked")
                private void initialize(final TabBuilder builder) {
                    this.module = builder.module;
                    this.view = builder.view;
                }

                @Override
                public void inject(RetailerPlaceholderFragment fragment) {
                    injectView(fragment);
                }

                /**
                 * createMainUseCase() is called twice per injection: once here for the navigator
                 * and once inside createInteractor() for the presenter. Whether both receive the
                 * same object is decided by createMainUseCase, not here.
                 */
                @SuppressWarnings("unchecked")
                private RetailerPlaceholderFragment injectView(RetailerPlaceholderFragment fragment) {
                    RetailerPlaceholderFragmentMembersInjector.injectAnalytics(fragment, cacheManager());
                    RetailerPlaceholderFragmentMembersInjector.injectBottomNavigator(fragment,
                            MainActivitySubcomponentImpl.this.createMainUseCase());
                    RetailerPlaceholderFragmentMembersInjector.injectPresenter(fragment, createInteractor());
                    RetailerPlaceholderFragmentMembersInjector.injectAnalyticsStringValue(fragment, resourceUtils());
                    return fragment;
                }
            }

            private final class TabBuilder extends com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.Builder {

                private RetailerPlaceholderModule module;
                private RetailerPlaceholderFragment view;

                @Override
                public com.norrarex.norrarex.retailerplaceholder.RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent build() {
                    // Default module when none was supplied. The view must have been seeded, or
                    // build() throws.
                    if (module == null) {
                        module = new RetailerPlaceholderModule();
                    }

                    if (view == null) {
                        throw new IllegalStateException(RetailerPlaceholderFragment.class.getCanonicalName() + " must be set");
                    } else {
                        return new TabInjector(this);
                    }
                }

                @Override
                public void seedInstance(RetailerPlaceholderFragment view) {
                    this.view = Preconditions.checkNotNull(view);
                }
            }

            private final class ActivityFeedFragmentSubcomponentImpl
                    implements com.norrarex.activityfeed.injection.DetailFragmentBindingModule.DetailFragmentSubcomponent {
                /**
                 * Set in initialize and placed into the map under TransactionsFragment; the
                 * next two fields follow the same pattern for the content and messages fragments.
                 */
                private Provider<com.norrarex.activityfeed.injection.ReviewFragmentBindingModule.ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder> activityFeedHeaderFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.activityfeed.injection.FeedFragmentBindingModule.FeedFragmentSubcomponent.FeedFragmentSubcomponentBuilder> activityFeedSectionFragmentSubcomponentBuilderProvider;
                private Provider<com.norrarex.activityfeed.injection.SummaryFragmentBindingModule.SummaryFragmentSubcomponent.SummaryFragmentSubcomponentBuilder> activityFeedItemFragmentSubcomponentBuilderProvider;

                private ActivityFeedFragmentSubcomponentImpl(ActivityFeedFragmentSubcomponentBuilder builder) {
                    initialize(builder);
                }

                // Every fragment injector reachable from the activity feed, from the app, main activity,
                // bottom navigation and this subcomponent.
                @SuppressWarnings({"unchecked", "rawtypes"})
                private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
                    // The 34 is the entry count: 12 app-level entries, 10 from the main activity,
                    // 9 from bottom navigation and 3 from this subcomponent (12 + 10 + 9 + 3 =
                    // 34). It only sizes the map, so an extra put still works, but keep it in step
                    // when entries are added or removed. Each value is cast to raw Provider
                    // because Provider<X> is not a Provider<Y> under Java generics even when X
                    // extends Y; the SuppressWarnings on the method covers that cast. Keys are
                    // exact fragment classes, so a subclass of a listed fragment gets no entry
                    // from its parent's key.
                    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(34)
                            .put(com.norrarex.norrarex.settings2.SettingsFragment.class,
                                    (Provider) BottomNavigationSubcomponentImpl.this.settingsDetailBuilderProvider)
                            .put(com.norrarex.signuplogin.signup.TermsFragment2.class,
                                    (Provider) AppComponentImpl.this.signupFragmentInjectorProvider)
                            .put(com.norrarex.appupdate.ui.UpdateAppDialogFragment.class,
                                    (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
                            .put(com.norrarex.bottomnavigation.BottomNavigationFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.bottomNavBuilderProvider)
                            .put(com.norrarex.norrarex.app_tutorial.AppTutorialFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.appTutorialBuilderProvider)
                            .put(com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment.class,
                                    (Provider) MainActivitySubcomponentImpl.this.storeFinderBuilderProvider)
                            .put(WalletFragment.class,
                                    (Provider) BottomNavigationSubcomponentImpl.this.walletBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.feed.MyActivityFragment.class,
                                    (Provider) BottomNavigationSubcomponentImpl.this.activityFeedBuilderProvider)
                            .put(com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment.class,
                                    (Provider) BottomNavigationSubcomponentImpl.this.homeFeedBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.feed.TransactionsFragment.class,
                                    (Provider) activityFeedHeaderFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.feed.ActivityContentFragment.class,
                                    (Provider) activityFeedSectionFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment.class,
                                    (Provider) activityFeedItemFragmentSubcomponentBuilderProvider).build();
                }

                private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                    // A new map and a new dispatching injector are built on every call, so each
                    // com.norrarex.activityfeed.ui.feed.MyActivityFragment injection gets its own dispatcher, and no lookup result
                    // is cached between fragments. Asking this dispatcher to inject a fragment
                    // whose class has no key in the map fails with IllegalArgumentException.
                    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
                }

                /**
                 * Runs from the constructor, so all three provider fields are set before inject
                 * can read them into the map. Each get() returns a fresh builder, so a builder and
                 * the single seed it holds are never shared between two fragments.
                 */
                private void initialize(ActivityFeedFragmentSubcomponentBuilder builder) {
                    activityFeedHeaderFragmentSubcomponentBuilderProvider =
                            new Provider<com.norrarex.activityfeed.injection.ReviewFragmentBindingModule.ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder>() {
                                @Override
                                public com.norrarex.activityfeed.injection.ReviewFragmentBindingModule.ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder get() {
                                    return new TransactionsFragmentSubcomponentBuilder();
                                }
                            };
                    activityFeedSectionFragmentSubcomponentBuilderProvider =
                            new Provider<com.norrarex.activityfeed.injection.FeedFragmentBindingModule.FeedFragmentSubcomponent.FeedFragmentSubcomponentBuilder>() {
                                @Override
                                public com.norrarex.activityfeed.injection.FeedFragmentBindingModule.FeedFragmentSubcomponent.FeedFragmentSubcomponentBuilder get() {
                                    return new ActivityContentFragmentSubcomponentBuilder();
                                }
                            };
                    activityFeedItemFragmentSubcomponentBuilderProvider =
                            new Provider<com.norrarex.activityfeed.injection.SummaryFragmentBindingModule.SummaryFragmentSubcomponent.SummaryFragmentSubcomponentBuilder>() {
                                @Override
                                public com.norrarex.activityfeed.injection.SummaryFragmentBindingModule.SummaryFragmentSubcomponent.SummaryFragmentSubcomponentBuilder get() {
                                    return new ActivityMessagesFragmentSubcomponentBuilder();
                                }
                            };
                }

                @Override
                public void inject(com.norrarex.activityfeed.ui.feed.MyActivityFragment fragment) {
                    injectActivityFeedFragment(fragment);
                }

                private com.norrarex.activityfeed.ui.feed.MyActivityFragment injectActivityFeedFragment(
                        com.norrarex.activityfeed.ui.feed.MyActivityFragment fragment) {
                    // The dispatcher passed here carries the three feed-tab builders of
                    // this subcomponent together with every entry from the main activity, bottom
                    // navigation and app levels.
                    com.norrarex.activityfeed.ui.feed.MyActivityFragmentInjector.injectFragmentInjector(fragment,
                            getDispatchingAndroidInjectorOfFragment());
                    com.norrarex.activityfeed.ui.feed.MyActivityFragmentInjector.injectAnalytics(fragment,
                            AppComponentImpl.this.cacheManager());
                    com.norrarex.activityfeed.ui.feed.MyActivityFragmentInjector.injectBottomNavigation(fragment,
                            MainActivitySubcomponentImpl.this.createMainUseCase());
                    return fragment;
                }

                /** The activity feed repository all three feed tabs read; a new one on each call. */
                private com.norrarex.norrarex.activityfeed2.ActivityFeedRepository activityFeedRepository() {
                    return com.norrarex.norrarex.app.di.RequesterPresenterFactory.createChecked(AppComponentImpl.this.servicesModule,
                            com.norrarex.norrarex.app.di.IoModuleActivityApiFactory.createChecked(AppComponentImpl.this.storageModule));
                }

                private final class ActivityMessagesFragmentSubcomponentImpl
                        implements com.norrarex.activityfeed.injection.SummaryFragmentBindingModule.SummaryFragmentSubcomponent {
                    private com.norrarex.activityfeed.injection.StatusFragmentModule activityFeedItemModule;
                    private com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment activityFeedItemFragment;

                    private ActivityMessagesFragmentSubcomponentImpl(ActivityMessagesFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * Presenter from the item module, the seeded fragment and the app repository;
                     * a new one on each call.
                     */
                    private com.norrarex.norrarex.activityfeed.CompetitionContract.CompetitionPresenter getPresenter() {
                        return com.norrarex.activityfeed.injection.StatusFragmentModuleFactory
                                .createStatusPresenter(activityFeedItemModule, activityFeedItemFragment,
                                        activityFeedRepository());
                    }

                    /**
                     * Module and seed are both non-null here because the messages builder defaults the
                     * module and rejects a missing seed.
                     */
                    private void initialize(ActivityMessagesFragmentSubcomponentBuilder builder) {
                        activityFeedItemModule = builder.activityFeedItemModule;
                        activityFeedItemFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment fragment) {
                        injectActivityFeedItemFragment(fragment);
                    }

                    private com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment injectActivityFeedItemFragment(
                            com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment fragment) {
                        com.norrarex.activityfeed.ui.feed.TransactionFragmentInjector.injectPresenter(fragment,
                                getPresenter());
                        com.norrarex.activityfeed.ui.feed.TransactionFragmentInjector.injectAnalytics(fragment,
                                AppComponentImpl.this.cacheManager());
                        return fragment;
                    }
                }

                private final class ActivityMessagesFragmentSubcomponentBuilder
                        extends com.norrarex.activityfeed.injection.SummaryFragmentBindingModule.SummaryFragmentSubcomponent.SummaryFragmentSubcomponentBuilder {
                    private com.norrarex.activityfeed.injection.StatusFragmentModule activityFeedItemModule;
                    private com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment seedInstance;

                    @Override
                    public com.norrarex.activityfeed.injection.SummaryFragmentBindingModule.SummaryFragmentSubcomponent build() {
                        // No setter for activityFeedItemModule is present, so every build()
                        // creates a new module before checking the seed.
                        if (activityFeedItemModule == null) {
                            activityFeedItemModule = new com.norrarex.activityfeed.injection.StatusFragmentModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new ActivityMessagesFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.activityfeed.ui.feed.ActivityMessagesFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }

                private final class ActivityContentFragmentSubcomponentImpl
                        implements com.norrarex.activityfeed.injection.FeedFragmentBindingModule.FeedFragmentSubcomponent {
                    private com.norrarex.activityfeed.injection.FeedFragmentModule activityFeedSectionModule;
                    private com.norrarex.activityfeed.ui.feed.ActivityContentFragment activityFeedSectionFragment;

                    private ActivityContentFragmentSubcomponentImpl(ActivityContentFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * Lifecycle events come from the section module using the seeded fragment, so
                     * the presenter observes that fragment and not the argument later passed to
                     * inject.
                     */
                    private io.reactivex.Observable<Lifecycle.Event> getLifecycleEvents() {
                        return com.norrarex.activityfeed.injection.FeedFragmentObservableFactory
                                .createObservable(activityFeedSectionModule, activityFeedSectionFragment);
                    }

                    private com.norrarex.norrarex.activityfeed.ActivityContract.ActivityView getView() {
                        return com.norrarex.activityfeed.injection.FeedFragmentViewFactory
                                .createView(activityFeedSectionModule, activityFeedSectionFragment);
                    }

                    private com.norrarex.activityfeed.detail.ActivityFeedPresenter getActivityFeedSectionPresenter() {
                        return new com.norrarex.activityfeed.detail.ActivityFeedPresenter(getLifecycleEvents(), getView(), activityFeedRepository(),
                                com.norrarex.norrarex.app.di.ContentFlagDataSourceFactory.createInstance(AppComponentImpl.this.servicesModule, com.norrarex.norrarex.app.di.IoModuleContentFlagApiFactory.createChecked(AppComponentImpl.this.storageModule)),
                                com.norrarex.norrarex.app.di.LocationStatusFactory.createInstance(AppComponentImpl.this.servicesModule, AppComponentImpl.this.context()),
                                provideUserPreferences(), provideRepository(), AppComponentImpl.this.cacheManager(), provideSession(),
                                com.norrarex.norrarex.app.di.IoModuleTermsApiFactory.createChecked(AppComponentImpl.this.storageModule));
                    }

                    /**
                     * Runs once from the constructor; the module and seed cannot be null because
                     * build() has already defaulted one and checked the other.
                     */
                    private void initialize(ActivityContentFragmentSubcomponentBuilder builder) {
                        activityFeedSectionModule = builder.activityFeedSectionModule;
                        activityFeedSectionFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.activityfeed.ui.feed.ActivityContentFragment fragment) {
                        injectActivityFeedSectionFragment(fragment);
                    }

                    private com.norrarex.activityfeed.ui.feed.ActivityContentFragment injectActivityFeedSectionFragment(
                            com.norrarex.activityfeed.ui.feed.ActivityContentFragment fragment) {
                        com.norrarex.activityfeed.ui.feed.ActivityFeedHostInjector.injectPresenter(fragment,
                                getActivityFeedSectionPresenter());
                        com.norrarex.activityfeed.ui.feed.ActivityFeedHostInjector.injectAnalytics(fragment,
                                AppComponentImpl.this.cacheManager());
                        return fragment;
                    }
                }

                private final class ActivityContentFragmentSubcomponentBuilder
                        extends com.norrarex.activityfeed.injection.FeedFragmentBindingModule.FeedFragmentSubcomponent.FeedFragmentSubcomponentBuilder {
                    private com.norrarex.activityfeed.injection.FeedFragmentModule activityFeedSectionModule;
                    private com.norrarex.activityfeed.ui.feed.ActivityContentFragment seedInstance;

                    @Override
                    public com.norrarex.activityfeed.injection.FeedFragmentBindingModule.FeedFragmentSubcomponent build() {
                        // The section builder creates its module the same way, then requires the
                        // seed.
                        if (activityFeedSectionModule == null) {
                            activityFeedSectionModule = new com.norrarex.activityfeed.injection.FeedFragmentModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.activityfeed.ui.feed.ActivityContentFragment.class
                                    .getCanonicalName() + " must be set");
                        }
                        return new ActivityContentFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.activityfeed.ui.feed.ActivityContentFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }

                private final class TransactionsFragmentSubcomponentImpl
                        implements com.norrarex.activityfeed.injection.ReviewFragmentBindingModule.ReviewFragmentSubcomponent {
                    private com.norrarex.activityfeed.injection.ReviewFragmentModule activityFeedHeaderModule;
                    private com.norrarex.activityfeed.ui.feed.TransactionsFragment activityFeedHeaderFragment;

                    private TransactionsFragmentSubcomponentImpl(TransactionsFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * Presenter from the header module, the seeded fragment and the app
                     * repository; a new one on each call.
                     */
                    private com.norrarex.norrarex.activityfeed.TransactionsContract.TransactionsPresenter getPresenter() {
                        return com.norrarex.activityfeed.injection.ReviewFragmentModuleFactory
                                .createReviewPresenter(activityFeedHeaderModule, activityFeedHeaderFragment,
                                        activityFeedRepository());
                    }

                    private void initialize(TransactionsFragmentSubcomponentBuilder builder) {
                        activityFeedHeaderModule = builder.activityFeedHeaderModule;
                        activityFeedHeaderFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.activityfeed.ui.feed.TransactionsFragment fragment) {
                        injectActivityFeedHeaderFragment(fragment);
                    }

                    private com.norrarex.activityfeed.ui.feed.TransactionsFragment injectActivityFeedHeaderFragment(
                            com.norrarex.activityfeed.ui.feed.TransactionsFragment fragment) {
                        com.norrarex.activityfeed.ui.feed.DetailFragmentInjector.injectPresenter(fragment,
                                getPresenter());
                        com.norrarex.activityfeed.ui.feed.DetailFragmentInjector.injectAnalytics(fragment,
                                AppComponentImpl.this.cacheManager());
                        return fragment;
                    }
                }

                private final class TransactionsFragmentSubcomponentBuilder
                        extends com.norrarex.activityfeed.injection.ReviewFragmentBindingModule.ReviewFragmentSubcomponent.ReviewFragmentSubcomponentBuilder {
                    private com.norrarex.activityfeed.injection.ReviewFragmentModule activityFeedHeaderModule;
                    private com.norrarex.activityfeed.ui.feed.TransactionsFragment seedInstance;

                    @Override
                    public com.norrarex.activityfeed.injection.ReviewFragmentBindingModule.ReviewFragmentSubcomponent build() {
                        // No setter for activityFeedHeaderModule is present, so each build() gets
                        // a new module before the seed check.
                        if (activityFeedHeaderModule == null) {
                            activityFeedHeaderModule = new com.norrarex.activityfeed.injection.ReviewFragmentModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.activityfeed.ui.feed.TransactionsFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new TransactionsFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.activityfeed.ui.feed.TransactionsFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }
            }

            /**
             * The activity feed builder has no module; build() only needs the seed.
             */
            private final class ActivityFeedFragmentSubcomponentBuilder
                    extends com.norrarex.activityfeed.injection.DetailFragmentBindingModule.DetailFragmentSubcomponent.DetailFragmentSubcomponentBuilder {
                private com.norrarex.activityfeed.ui.feed.MyActivityFragment seedInstance;

                @Override
                public com.norrarex.activityfeed.injection.DetailFragmentBindingModule.DetailFragmentSubcomponent build() {
                    if (seedInstance == null) {
                        throw new IllegalStateException(com.norrarex.activityfeed.ui.feed.MyActivityFragment.class.getCanonicalName()
                                + " must be set");
                    }
                    return new ActivityFeedFragmentSubcomponentImpl(this);
                }

                @Override
                public void seedInstance(com.norrarex.activityfeed.ui.feed.MyActivityFragment fragment) {
                    seedInstance = Preconditions.checkNotNull(fragment);
                }
            }

            /**
             * Wallet fragment subcomponent. It holds six child builder providers, one per child
             * fragment type, filled by initialize from the constructor.
             */
            private final class WalletFragmentSubcomponentImpl
                    implements com.norrarex.wallet.WalletBindingModule.WalletSubcomponent {
                private com.norrarex.wallet.WalletModule walletModule;

                /**
                 * The seeded wallet fragment, copied from the builder.
                 */
                private WalletFragment walletFragment;





                private Provider<com.norrarex.wallet.walletYoyo.WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent.Builder> walletYoyoFragmentSubcomponentBuilderProvider;

                private Provider<com.norrarex.wallet.notification.NotificationFragmentBindingModule.NotificationFragmentSubcomponent.NotificationFragmentSubcomponentBuilder> notificationFragmentSubcomponentBuilderProvider;


                private WalletFragmentSubcomponentImpl(WalletBuilder builder) {
                    initialize(builder);
                }

                /** The wallet container tab: its presenter picks the wallet view strategy from the app config. */
                private final class WalletContainerFragmentSubcomponentImpl implements com.norrarex.wallet.container.WalletContainerBindingModule.WalletFragmentSubcomponent {
                    private final com.norrarex.wallet.container.WalletModule module = new com.norrarex.wallet.container.WalletModule();
                    private final com.norrarex.wallet.container.WalletContainerFragment walletContainerFragment;

                    private WalletContainerFragmentSubcomponentImpl(WalletContainerFragmentSubcomponentBuilder builder) {
                        walletContainerFragment = builder.seedInstance;
                    }

                    private final Provider<com.norrarex.wallet.container.WalletBottomSheetFragmentModule.WalletBottomSheetFragmentSubcomponent.WalletBottomSheetFragmentSubcomponentBuilder> walletBottomSheetBuilderProvider = new Provider<com.norrarex.wallet.container.WalletBottomSheetFragmentModule.WalletBottomSheetFragmentSubcomponent.WalletBottomSheetFragmentSubcomponentBuilder>() {
                        @Override
                        public com.norrarex.wallet.container.WalletBottomSheetFragmentModule.WalletBottomSheetFragmentSubcomponent.WalletBottomSheetFragmentSubcomponentBuilder get() {
                            return new WalletBottomSheetSubcomponentBuilder();
                        }
                    };

                    /** The wallet's map plus the card switcher's sheet, which the container's pages show on its child fragment manager. */
                    private DispatchingAndroidInjector<Fragment> getContainerFragmentInjector() {
                        Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> map = new java.util.LinkedHashMap<>(getSubcomponentBuilderMapOfClassOfAndProviderOfFactoryOf());
                        map.put(com.norrarex.wallet.container.WalletBottomSheetFragment.class, (Provider) walletBottomSheetBuilderProvider);
                        // The pages the container's navigator places in its content area: the loyalty wallet and phone verification.
                        map.put(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment.class, (Provider) (Provider<com.norrarex.wallet.walletLoyalty.LoyaltyFragmentModule.LoyaltyFragmentSubcomponent.Builder>) WalletLoyaltySubcomponentBuilder::new);
                        map.put(com.norrarex.wallet.phoneverification.PhoneVerificationFragment.class, (Provider) (Provider<com.norrarex.wallet.phoneverification.PhoneVerificationFragmentBindingModule.PhoneVerificationFragmentSubcomponent.PhoneVerificationFragmentSubcomponentBuilder>) PhoneVerificationSubcomponentBuilder::new);
                        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(map);
                    }

                    @Override
                    public void inject(com.norrarex.wallet.container.WalletContainerFragment fragment) {
                        com.norrarex.wallet.container.WalletContainerFragment_MembersInjector.setFragmentInjector(fragment, getContainerFragmentInjector());
                        com.norrarex.wallet.container.WalletContainerFragment_MembersInjector.setPresenter(fragment, module.providePresenter(fragment,
                                module.provideStrategy(provideSession(), module.provideInteractor(com.norrarex.norrarex.app.di.IoModuleContentFlagApiFactory.createChecked(AppComponentImpl.this.storageModule)),
                                        AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), provideRepository())));
                    }

                    /** The card switcher's sheet: its presenter lists the user's cards; a choice navigates within the seeded container. */
                    private final class WalletBottomSheetSubcomponentImpl implements com.norrarex.wallet.container.WalletBottomSheetFragmentModule.WalletBottomSheetFragmentSubcomponent {
                        private final com.norrarex.wallet.container.WalletFragmentPresentationModule presentationModule = new com.norrarex.wallet.container.WalletFragmentPresentationModule();
                        private final com.norrarex.wallet.container.WalletBottomSheetFragment walletBottomSheetFragment;

                        private WalletBottomSheetSubcomponentImpl(WalletBottomSheetSubcomponentBuilder builder) {
                            walletBottomSheetFragment = builder.seedInstance;
                        }

                        @Override
                        public void inject(com.norrarex.wallet.container.WalletBottomSheetFragment fragment) {
                            com.norrarex.wallet.container.WalletBottomSheetFragmentMembersInjector.injectPresenter(fragment, new com.norrarex.wallet.container.CardSelectionPresenter(
                                    com.norrarex.wallet.container.WalletFragmentViewFactory.provideViewFor(presentationModule, walletBottomSheetFragment),
                                    com.norrarex.wallet.container.WalletFragmentLifecycleFactory.provideLifecycleFor(presentationModule, walletBottomSheetFragment),
                                    MainActivitySubcomponentImpl.this.createMainUseCase(), AppComponentImpl.this.paymentCardsDataSource(), AppComponentImpl.this.locationStatus(),
                                    provideRepository(), provideSession(), resourceUtils(), AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule)));
                            com.norrarex.wallet.container.WalletBottomSheetFragmentMembersInjector.injectAppConfigService(fragment, AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                            com.norrarex.wallet.container.WalletBottomSheetFragmentMembersInjector.injectPreferenceService(fragment, provideRepository());
                            com.norrarex.wallet.container.WalletBottomSheetFragmentMembersInjector.injectNavigator(fragment, walletContainerFragment.getChildNavigator());
                            com.norrarex.wallet.container.WalletBottomSheetFragmentMembersInjector.injectInteractor(fragment, AppComponentImpl.this.cacheManager());
                            com.norrarex.wallet.container.WalletBottomSheetFragmentMembersInjector.injectUtils(fragment, resourceUtils());
                            com.norrarex.wallet.container.WalletBottomSheetFragmentMembersInjector.injectExperiment(fragment, provideSession());
                            com.norrarex.wallet.container.WalletBottomSheetFragmentMembersInjector.injectAppSettings(fragment, provideAppService());
                        }
                    }

                    private final class WalletBottomSheetSubcomponentBuilder extends com.norrarex.wallet.container.WalletBottomSheetFragmentModule.WalletBottomSheetFragmentSubcomponent.WalletBottomSheetFragmentSubcomponentBuilder {
                        private com.norrarex.wallet.container.WalletBottomSheetFragment seedInstance;

                        @Override
                        public com.norrarex.wallet.container.WalletBottomSheetFragmentModule.WalletBottomSheetFragmentSubcomponent build() {
                            if (seedInstance == null) {
                                throw new IllegalStateException(com.norrarex.wallet.container.WalletBottomSheetFragment.class.getCanonicalName() + " must be set");
                            }
                            return new WalletBottomSheetSubcomponentImpl(this);
                        }

                        @Override
                        public void seedInstance(com.norrarex.wallet.container.WalletBottomSheetFragment fragment) {
                            seedInstance = Preconditions.checkNotNull(fragment);
                        }
                    }

                    /** The loyalty wallet page: its presenter shows the user's loyalty code and reads the linked cards. */
                    private final class WalletLoyaltySubcomponentImpl implements com.norrarex.wallet.walletLoyalty.LoyaltyFragmentModule.LoyaltyFragmentSubcomponent {
                        private final com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragmentModule module = new com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragmentModule();
                        private final com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment walletLoyaltyFragment;

                        private WalletLoyaltySubcomponentImpl(WalletLoyaltySubcomponentBuilder builder) {
                            walletLoyaltyFragment = builder.seedInstance;
                        }

                        @Override
                        public void inject(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment fragment) {
                            com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragmentMembersInjector.injectPresenter(fragment, com.norrarex.wallet.walletLoyalty.WalletLoyaltyPresenterFactory.provideChecked(module,
                                    walletLoyaltyFragment, provideCardRepository(), AppComponentImpl.this.paymentCardsDataSource(), provideRepository()));
                            com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragmentMembersInjector.injectAnalytics(fragment, AppComponentImpl.this.cacheManager());
                            com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragmentMembersInjector.injectAnalyticsString(fragment, resourceUtils());
                            com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragmentMembersInjector.injectMainNavigator(fragment, MainActivitySubcomponentImpl.this.createMainUseCase());
                            com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragmentMembersInjector.injectAppConfigService(fragment, AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                            com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragmentMembersInjector.injectUserService(fragment, provideSession());
                        }
                    }

                    private final class WalletLoyaltySubcomponentBuilder extends com.norrarex.wallet.walletLoyalty.LoyaltyFragmentModule.LoyaltyFragmentSubcomponent.Builder {
                        private com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment seedInstance;

                        @Override
                        public com.norrarex.wallet.walletLoyalty.LoyaltyFragmentModule.LoyaltyFragmentSubcomponent build() {
                            if (seedInstance == null) {
                                throw new IllegalStateException(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment.class.getCanonicalName() + " must be set");
                            }
                            return new WalletLoyaltySubcomponentImpl(this);
                        }

                        @Override
                        public void seedInstance(com.norrarex.wallet.walletLoyalty.WalletLoyaltyFragment fragment) {
                            seedInstance = Preconditions.checkNotNull(fragment);
                        }
                    }

                    /** The wallet's phone verification page: its presenter goes back through the main navigator. */
                    private final class PhoneVerificationSubcomponentImpl implements com.norrarex.wallet.phoneverification.PhoneVerificationFragmentBindingModule.PhoneVerificationFragmentSubcomponent {
                        private final com.norrarex.wallet.phoneverification.PhoneVerificationPresenterModule module = new com.norrarex.wallet.phoneverification.PhoneVerificationPresenterModule();
                        private final com.norrarex.wallet.phoneverification.PhoneVerificationFragment phoneVerificationFragment;

                        private PhoneVerificationSubcomponentImpl(PhoneVerificationSubcomponentBuilder builder) {
                            phoneVerificationFragment = builder.seedInstance;
                        }

                        @Override
                        public void inject(com.norrarex.wallet.phoneverification.PhoneVerificationFragment fragment) {
                            com.norrarex.wallet.phoneverification.PhoneVerificationFragment_MembersInjector.setPresenter(fragment, com.norrarex.wallet.phoneverification.PhoneVerificationPresenter_Factory.providePresenter(module,
                                    phoneVerificationFragment, MainActivitySubcomponentImpl.this.createMainUseCase()));
                        }
                    }

                    private final class PhoneVerificationSubcomponentBuilder extends com.norrarex.wallet.phoneverification.PhoneVerificationFragmentBindingModule.PhoneVerificationFragmentSubcomponent.PhoneVerificationFragmentSubcomponentBuilder {
                        private com.norrarex.wallet.phoneverification.PhoneVerificationFragment seedInstance;

                        @Override
                        public com.norrarex.wallet.phoneverification.PhoneVerificationFragmentBindingModule.PhoneVerificationFragmentSubcomponent build() {
                            if (seedInstance == null) {
                                throw new IllegalStateException(com.norrarex.wallet.phoneverification.PhoneVerificationFragment.class.getCanonicalName() + " must be set");
                            }
                            return new PhoneVerificationSubcomponentImpl(this);
                        }

                        @Override
                        public void seedInstance(com.norrarex.wallet.phoneverification.PhoneVerificationFragment fragment) {
                            seedInstance = Preconditions.checkNotNull(fragment);
                        }
                    }
                }

                private final class WalletContainerFragmentSubcomponentBuilder extends com.norrarex.wallet.container.WalletContainerBindingModule.WalletFragmentSubcomponent.WalletFragmentSubcomponentBuilder {
                    private com.norrarex.wallet.container.WalletContainerFragment seedInstance;

                    @Override
                    public com.norrarex.wallet.container.WalletContainerBindingModule.WalletFragmentSubcomponent build() {
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.wallet.container.WalletContainerFragment.class.getCanonicalName() + " must be set");
                        }
                        return new WalletContainerFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.wallet.container.WalletContainerFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }

                /** A voucher's detail page; the presenter observes the seeded fragment. */
                private final class VoucherFragmentSubcomponentImpl implements com.norrarex.wallet.voucher.VoucherDetailFragmentBindingModule.VoucherDetailFragmentSubcomponent {
                    private final com.norrarex.wallet.voucher.VoucherDetailPresenterModule module = new com.norrarex.wallet.voucher.VoucherDetailPresenterModule();
                    private final com.norrarex.wallet.voucher.VoucherFragment voucherFragment;

                    private VoucherFragmentSubcomponentImpl(VoucherFragmentSubcomponentBuilder builder) {
                        voucherFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.wallet.voucher.VoucherFragment fragment) {
                        com.norrarex.wallet.voucher.VoucherDetailFragment_MembersInjector.setPresenter(fragment, new com.norrarex.wallet.voucher.VoucherDetailPresenterImpl(module.provideView(voucherFragment),
                                module.provideLifecycle(voucherFragment), MainActivitySubcomponentImpl.this.createMainUseCase(), AppComponentImpl.this.refreshControllerProvider.get(),
                                provideCardRepository(), provideSettingsApi(), createVoucherRepository(),
                                (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule)));
                        com.norrarex.wallet.voucher.VoucherDetailFragment_MembersInjector.setShareInteractor(fragment, cacheManager());
                        com.norrarex.wallet.voucher.VoucherDetailFragment_MembersInjector.setAppConfigService(fragment, (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                        com.norrarex.wallet.voucher.VoucherDetailFragment_MembersInjector.setPreferences(fragment, provideAppService());
                        com.norrarex.wallet.voucher.VoucherDetailFragment_MembersInjector.setNavigator(fragment, provideSession());
                    }
                }

                private final class VoucherFragmentSubcomponentBuilder extends com.norrarex.wallet.voucher.VoucherDetailFragmentBindingModule.VoucherDetailFragmentSubcomponent.VoucherDetailFragmentSubcomponentBuilder {
                    private com.norrarex.wallet.voucher.VoucherFragment seedInstance;

                    @Override
                    public com.norrarex.wallet.voucher.VoucherDetailFragmentBindingModule.VoucherDetailFragmentSubcomponent build() {
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.wallet.voucher.VoucherFragment.class.getCanonicalName() + " must be set");
                        }
                        return new VoucherFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.wallet.voucher.VoucherFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }

                /** The wallet pager's vouchers tab; its presenter observes the seeded fragment and its voucher pages resolve through the wallet map. */
                private final class VouchersTabSubcomponentImpl implements com.norrarex.wallet.voucher2.VouchersModule.VouchersSubcomponent {
                    private final com.norrarex.wallet.voucher2.VouchersPresenterModule module = new com.norrarex.wallet.voucher2.VouchersPresenterModule();
                    private final com.norrarex.wallet.voucher2.VoucherFragment vouchersFragment;

                    private VouchersTabSubcomponentImpl(VouchersTabSubcomponentBuilder builder) {
                        vouchersFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.wallet.voucher2.VoucherFragment fragment) {
                        com.norrarex.wallet.voucher2.VouchersFragmentMembersInjector.setFragmentInjector(fragment, getDispatchingAndroidInjectorOfFragment());
                        com.norrarex.wallet.voucher2.VouchersFragmentMembersInjector.setPresenter(fragment, com.norrarex.wallet.voucher2.VouchersPresenterFactory.providePresenter(module,
                                vouchersFragment, getWalletHelper(), AppComponentImpl.this.provideUserPreferences(), AppComponentImpl.this.cacheManager(),
                                IoModuleTermsApiFactory.createChecked(AppComponentImpl.this.storageModule)));
                        com.norrarex.wallet.voucher2.VouchersFragmentMembersInjector.setAnalyticsService(fragment, AppComponentImpl.this.cacheManager());
                        com.norrarex.wallet.voucher2.VouchersFragmentMembersInjector.setAppUtils(fragment, AppComponentImpl.this.resourceUtils());
                        com.norrarex.wallet.voucher2.VouchersFragmentMembersInjector.setComponentHelper(fragment, (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                    }
                }

                private final class VouchersTabSubcomponentBuilder extends com.norrarex.wallet.voucher2.VouchersModule.VouchersSubcomponent.VouchersSubcomponentBuilder {
                    private com.norrarex.wallet.voucher2.VoucherFragment seedInstance;

                    @Override
                    public com.norrarex.wallet.voucher2.VouchersModule.VouchersSubcomponent build() {
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.wallet.voucher2.VoucherFragment.class.getCanonicalName() + " must be set");
                        }
                        return new VouchersTabSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.wallet.voucher2.VoucherFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }

                /** The card-linking page that the wallet container places in its content area; it navigates within that container. */
                private final class LinkCardSubcomponentImpl implements com.norrarex.wallet.linkcard.LinkCardFragmentModule.LinkCardFragmentSubcomponent {
                    private final com.norrarex.wallet.linkcard.LinkCardModule module = new com.norrarex.wallet.linkcard.LinkCardModule();
                    private final com.norrarex.wallet.linkcard.LinkCardFragment linkCardFragment;

                    private LinkCardSubcomponentImpl(LinkCardSubcomponentBuilder builder) {
                        linkCardFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(com.norrarex.wallet.linkcard.LinkCardFragment fragment) {
                        com.norrarex.wallet.container.WalletContainerFragment container = (com.norrarex.wallet.container.WalletContainerFragment) linkCardFragment.getParentFragment();
                        com.norrarex.wallet.linkcard.LinkCardFragment_MembersInjector.setPresenter(fragment, new com.norrarex.wallet.linkcard.LinkCardPresenterImpl(
                                module.provideLinkCardView(linkCardFragment), module.provideLifecycle(linkCardFragment), MainActivitySubcomponentImpl.this.createMainUseCase(),
                                container.getChildNavigator(), module.provideContentFlagInteractor(com.norrarex.norrarex.app.di.IoModuleContentFlagApiFactory.createChecked(AppComponentImpl.this.storageModule)),
                                AppComponentImpl.this.resourceUtils()));
                        com.norrarex.wallet.linkcard.LinkCardFragment_MembersInjector.setAnalytics(fragment, AppComponentImpl.this.cacheManager());
                        com.norrarex.wallet.linkcard.LinkCardFragment_MembersInjector.setAnalyticsStrings(fragment, AppComponentImpl.this.resourceUtils());
                    }
                }

                private final class LinkCardSubcomponentBuilder extends com.norrarex.wallet.linkcard.LinkCardFragmentModule.LinkCardFragmentSubcomponent.LinkCardFragmentSubcomponentBuilder {
                    private com.norrarex.wallet.linkcard.LinkCardFragment seedInstance;

                    @Override
                    public com.norrarex.wallet.linkcard.LinkCardFragmentModule.LinkCardFragmentSubcomponent build() {
                        if (seedInstance == null) {
                            throw new IllegalStateException(com.norrarex.wallet.linkcard.LinkCardFragment.class.getCanonicalName() + " must be set");
                        }
                        return new LinkCardSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(com.norrarex.wallet.linkcard.LinkCardFragment fragment) {
                        seedInstance = Preconditions.checkNotNull(fragment);
                    }
                }

                private final Provider<com.norrarex.wallet.linkcard.LinkCardFragmentModule.LinkCardFragmentSubcomponent.LinkCardFragmentSubcomponentBuilder> linkCardBuilderProvider = new Provider<com.norrarex.wallet.linkcard.LinkCardFragmentModule.LinkCardFragmentSubcomponent.LinkCardFragmentSubcomponentBuilder>() {
                    @Override
                    public com.norrarex.wallet.linkcard.LinkCardFragmentModule.LinkCardFragmentSubcomponent.LinkCardFragmentSubcomponentBuilder get() {
                        return new LinkCardSubcomponentBuilder();
                    }
                };

                private final Provider<com.norrarex.wallet.voucher2.VouchersModule.VouchersSubcomponent.VouchersSubcomponentBuilder> vouchersTabBuilderProvider = new Provider<com.norrarex.wallet.voucher2.VouchersModule.VouchersSubcomponent.VouchersSubcomponentBuilder>() {
                    @Override
                    public com.norrarex.wallet.voucher2.VouchersModule.VouchersSubcomponent.VouchersSubcomponentBuilder get() {
                        return new VouchersTabSubcomponentBuilder();
                    }
                };

                private Provider<WalletContainerBindingModule.WalletFragmentSubcomponent.WalletFragmentSubcomponentBuilder> walletContainerFragmentSubcomponentBuilderProvider;

                private Provider<com.norrarex.wallet.voucher.VoucherDetailFragmentBindingModule.VoucherDetailFragmentSubcomponent.VoucherDetailFragmentSubcomponentBuilder> voucherFragmentSubcomponentBuilderProvider;

                private Provider<com.norrarex.wallet.loyaltyvoucher.VouchersFragmentModule.VouchersSubcomponent.Builder> vouchersLoyaltyFragmentSubcomponentBuilderProvider;

                private Provider<com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder> cardsContainerSubcomponentProvider;

                // Every fragment injector factory reachable from the wallet screen, keyed by fragment class.
                private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getSubcomponentBuilderMapOfClassOfAndProviderOfFactoryOf() {
                    // The size hint of 37 equals the number of put calls below: 12 app-wide
                    // entries, 10 from the main activity, 9 from bottom navigation and 6 from this
                    // wallet scope. Each fragment class should appear once, and the hint should
                    // change whenever an entry is added or removed. The raw (Provider) casts get
                    // past generic invariance, so the compiler does not check that a provider
                    // really yields a factory for its key; a mismatched pair fails only at
                    // runtime, when that fragment is injected.
                    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(37)
                            .put(com.norrarex.norrarex.feedback3.UserFeedbackDialog.class, (Provider) AppComponentImpl.this.feedbackDialogFragmentSubcomponentBuilderProvider)
                            .put(StudentVerificationModal.class, (Provider) AppComponentImpl.this.studentVerificationModalSubcomponentBuilderProvider)
                            .put(PaymentMethodSheet.class, (Provider) AppComponentImpl.this.paymentMethodSheetSubcomponentBuilderProvider)
                            .put(UserPreferencesFragment.class, (Provider) AppComponentImpl.this.userPreferencesFragmentSubcomponentBuilderProvider)
                            .put(FriendsYoyoSettingsFragment.class, (Provider) AppComponentImpl.this.friendsYoyoSettingsFragmentSubcomponentBuilderProvider)
                            .put(PaymentDetailsFragment.class, (Provider) AppComponentImpl.this.paymentDetailsFragmentSubcomponentBuilderProvider)
                            .put(CardDetailFragment.class, (Provider) AppComponentImpl.this.cardDetailFragmentSubcomponentBuilderProvider)
                            .put(PrivacySettingsFragment.class, (Provider) AppComponentImpl.this.privacySettingsFragmentSubcomponentBuilderProvider)
                            .put(WithdrawConsentFragment.class, (Provider) AppComponentImpl.this.withdrawConsentFragmentSubcomponentBuilderProvider)
                            .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signedUpDialogSubcomponentBuilderProvider)
                            .put(ModalDialogFragment.class, (Provider) AppComponentImpl.this.modalDialogFragmentSubcomponentBuilderProvider)
                            .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.appUpdateSubcomponentBuilderProvider)
                            .put(BottomNavigationFragment.class, (Provider) MainActivitySubcomponentImpl.this.bottomNavBuilderProvider)
                            .put(RetailerContentFragment.class, (Provider) MainActivitySubcomponentImpl.this.retailerFragmentBuilderProvider)
                            .put(DeeplinkFragment.class, (Provider) MainActivitySubcomponentImpl.this.deeplinkFragmentBuilderProvider)
                            .put(ChooseMyPlaceFragment.class, (Provider) MainActivitySubcomponentImpl.this.chooseMyPlaceBuilderProvider)
                            .put(com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet.class, (Provider) MainActivitySubcomponentImpl.this.retailerSwitcherBuilderProvider)
                            .put(AppTutorialFragment.class, (Provider) MainActivitySubcomponentImpl.this.appTutorialBuilderProvider)
                            .put(StampCardNcaFragment.class, (Provider) MainActivitySubcomponentImpl.this.stampCardBuilderProvider)
                            .put(StampCardNcaDetailFragment.class, (Provider) MainActivitySubcomponentImpl.this.paymentFragmentProvider)
                            .put(VoucherPushDialog.class, (Provider) MainActivitySubcomponentImpl.this.voucherPushDialogSubcomponentBuilderProvider)
                            .put(FindStoreFragment.class, (Provider) MainActivitySubcomponentImpl.this.storeFinderBuilderProvider)
                            .put(RetailerPlaceholderFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.retailerPlaceholderFragmentSubcomponentBuilderProvider)
                            .put(WalletFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.walletBuilderProvider)
                            .put(MyActivityFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.activityFeedBuilderProvider)
                            .put(com.norrarex.norrarex.settings2.SettingsFragment2.class, (Provider) BottomNavigationSubcomponentImpl.this.settingsFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.norrarex.settings2.SettingsFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.settingsDetailBuilderProvider)
                            .put(PlacesFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.placesTabBuilderProvider)
                            .put(DiscoverFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.discoverFragmentSubcomponentBuilderProvider)
                            .put(HomeFeedFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.homeFeedBuilderProvider)
                            .put(com.norrarex.norrarex.feedback3.UserFeedbackBannerFragment.class, (Provider) BottomNavigationSubcomponentImpl.this.feedbackFragmentSubcomponentBuilderProvider)
                            .put(WalletContainerFragment.class, (Provider) walletContainerFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.wallet.voucher.VoucherFragment.class, (Provider) voucherFragmentSubcomponentBuilderProvider)
                            .put(VouchersLoyaltyFragment.class, (Provider) vouchersLoyaltyFragmentSubcomponentBuilderProvider)
                            .put(CardContainerFragment.class, (Provider) cardsContainerSubcomponentProvider)
                            .put(WalletYoyoFragment.class, (Provider) walletYoyoFragmentSubcomponentBuilderProvider)
                            .put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentBuilderProvider)
                            .put(com.norrarex.wallet.voucher2.VoucherFragment.class, (Provider) vouchersTabBuilderProvider)
                            .put(com.norrarex.wallet.linkcard.LinkCardFragment.class, (Provider) linkCardBuilderProvider)
                            .build();
                }

                /**
                 * A new dispatching injector, and a new copy of the map, is made on every call, so
                 * WalletFragment and each VouchersLoyaltyFragment get separate injectors over the
                 * same set of factories. A fragment class missing from the map cannot be injected
                 * through it, and dagger.android reports that at the point of injection.
                 */
                private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
                    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getSubcomponentBuilderMapOfClassOfAndProviderOfFactoryOf());
                }

                /**
                 * The module is called afresh on each use and nothing here keeps the result. The
                 * wallet presenter and every vouchers presenter each trigger their own call, so
                 * whether they share one repository depends only on what the module returns.
                 */
                private WalletRepository getWalletHelper() {
                    return WalletModule_ProvideInteractorFactory.provideInteractorInstance(walletModule,
                            AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule),
                            IoModuleVoucherApiFactory.createChecked(AppComponentImpl.this.storageModule));
                }

                private WalletPresenter getWalletPresenter() {
                    return com.norrarex.wallet.PresenterFactory.provideWalletPresenter(walletModule, walletFragment, getWalletHelper(),
                            AppComponentImpl.this.screenAwareTracker(), AppComponentImpl.this.provideRepository(),
                            AppComponentImpl.this.provideUserPreferences(), AppComponentImpl.this.contentFlagDataSource(),
                            AppComponentImpl.this.provideSession(), AppComponentImpl.this.provideSettingsApi(),
                            AppComponentImpl.this.appDataSource(), AppComponentImpl.this.resourceUtils(),
                            AppComponentImpl.this.provideCardRepository(),
                            IoModuleTermsApiFactory.createChecked(AppComponentImpl.this.storageModule));
                }

                /**
                 * The six builder providers are assigned before anything can read them. They are
                 * only read when a fragment map is built during injection, which cannot happen
                 * until construction has finished.
                 */
                private void initialize(WalletBuilder builder) {
                    // Each get() returns a new builder, so every injected child fragment gets its
                    // own subcomponent and two fragments of the same class never share one.
                    walletContainerFragmentSubcomponentBuilderProvider = new Provider<WalletContainerBindingModule.WalletFragmentSubcomponent.WalletFragmentSubcomponentBuilder>() {
                        @Override
                        public WalletContainerBindingModule.WalletFragmentSubcomponent.WalletFragmentSubcomponentBuilder get() {
                            return new WalletContainerFragmentSubcomponentBuilder();
                        }
                    };
                    voucherFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.wallet.voucher.VoucherDetailFragmentBindingModule.VoucherDetailFragmentSubcomponent.VoucherDetailFragmentSubcomponentBuilder>() {
                        @Override
                        public com.norrarex.wallet.voucher.VoucherDetailFragmentBindingModule.VoucherDetailFragmentSubcomponent.VoucherDetailFragmentSubcomponentBuilder get() {
                            return new VoucherFragmentSubcomponentBuilder();
                        }
                    };
                    vouchersLoyaltyFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.wallet.loyaltyvoucher.VouchersFragmentModule.VouchersSubcomponent.Builder>() {
                        @Override
                        public com.norrarex.wallet.loyaltyvoucher.VouchersFragmentModule.VouchersSubcomponent.Builder get() {
                            return new VouchersLoyaltyFragmentSubcomponentBuilder();
                        }
                    };
                    cardsContainerSubcomponentProvider = new Provider<com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder>() {
                        @Override
                        public com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder get() {
                            return new CardContainerFragmentSubcomponentBuilder();
                        }
                    };
                    walletYoyoFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.wallet.walletYoyo.WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent.Builder>() {
                        @Override
                        public com.norrarex.wallet.walletYoyo.WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent.Builder get() {
                            return new WalletYoyoFragmentSubcomponentBuilder();
                        }
                    };
                    notificationFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.wallet.notification.NotificationFragmentBindingModule.NotificationFragmentSubcomponent.NotificationFragmentSubcomponentBuilder>() {
                        @Override
                        public com.norrarex.wallet.notification.NotificationFragmentBindingModule.NotificationFragmentSubcomponent.NotificationFragmentSubcomponentBuilder get() {
                            return new NotificationFragmentSubcomponentBuilder();
                        }
                    };
                    // Module and seed are copied out of the builder once. Changes made to the
                    // builder after build() do not reach this subcomponent.
                    walletModule = builder.walletModule;
                    // The seeded fragment, not the argument to inject, is what the presenter is
                    // built with in getWalletPresenter. Callers must inject the same
                    // WalletFragment instance they seeded, or the presenter will be bound to a
                    // different object than the one receiving it.
                    walletFragment = builder.walletFragment;
                }

                @Override
                public void inject(WalletFragment fragment) {
                    injectWalletFragment(fragment);
                }

                /**
                 * The injector is set first, and the presenter is built on the spot with the
                 * seeded fragment. App-wide values are fetched again on each injection, so nothing
                 * is cached between calls.
                 */
                private WalletFragment injectWalletFragment(WalletFragment instance) {
                    com.norrarex.wallet.WalletMembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
                    com.norrarex.wallet.WalletMembersInjector.injectPresenter(instance, getWalletPresenter());
                    com.norrarex.wallet.WalletMembersInjector.injectExperimentService(instance, AppComponentImpl.this.provideSession());
                    com.norrarex.wallet.WalletMembersInjector.injectAnalyticsStrings(instance, AppComponentImpl.this.resourceUtils());
                    // The provider is read on every injection, and the cast assumes it yields a
                    // MessageReceiver; any other type fails here with a ClassCastException.
                    com.norrarex.wallet.WalletMembersInjector.injectReceiver(instance, AppComponentImpl.this.messageReceiverProvider.get());
                    com.norrarex.wallet.WalletMembersInjector.injectAppConfig(instance, AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                    com.norrarex.wallet.WalletMembersInjector.injectAnalytics(instance, AppComponentImpl.this.cacheManager());
                    // The navigator comes from the enclosing bottom-navigation scope, so it is
                    // shared with sibling tabs to whatever extent that scope's method shares it.
                    com.norrarex.wallet.WalletMembersInjector.injectNavigator(instance, BottomNavigationSubcomponentImpl.this.walletRepository());
                    return instance;
                }

                private final class NotificationFragmentSubcomponentImpl implements com.norrarex.wallet.notification.NotificationFragmentBindingModule.NotificationFragmentSubcomponent {
                    /**
                     * The builder is accepted but nothing is kept from it, not even the seed. The
                     * seed only serves the null check in build().
                     */
                    private NotificationFragmentSubcomponentImpl(NotificationFragmentSubcomponentBuilder builder) {}

                    @Override
                    public void inject(NotificationFragment fragment) {
                        injectNotificationFragment(fragment);
                    }

                    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
                        // The main navigator is the only member set, and it comes from the
                        // activity scope, two levels up.
                        NotificationFragment_MembersInjector.setMainNavigator(instance, MainActivitySubcomponentImpl.this.createMainUseCase());
                        return instance;
                    }
                }

                private final class NotificationFragmentSubcomponentBuilder extends com.norrarex.wallet.notification.NotificationFragmentBindingModule.NotificationFragmentSubcomponent.NotificationFragmentSubcomponentBuilder {
                    private NotificationFragment seedInstance;

                    @Override
                    public com.norrarex.wallet.notification.NotificationFragmentBindingModule.NotificationFragmentSubcomponent build() {
                        // A subcomponent cannot be built without a seed. Calling build() before
                        // seedInstance() throws an IllegalStateException that names the fragment
                        // class.
                        if (seedInstance == null) {
                            throw new IllegalStateException(NotificationFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new NotificationFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(NotificationFragment instance) {
                        // A null instance is rejected at once with a NullPointerException, so the
                        // seed field can only be unset, never explicitly null.
                        seedInstance = Preconditions.checkNotNull(instance);
                    }
                }

                /**
                 * The module and the seed are copied from the builder in initialize. Each
                 * presenter request builds a new repository and a new presenter.
                 */
                private final class WalletYoyoFragmentSubcomponentImpl implements com.norrarex.wallet.walletYoyo.WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent {
                    private com.norrarex.wallet.walletYoyo.WalletYoyoModule walletYoyoModule;
                    private WalletYoyoFragment walletYoyoFragment;

                    private WalletYoyoFragmentSubcomponentImpl(WalletYoyoFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    private WalletYoyoRepository getWalletYoyoRepository() {
                        return WalletYoyoModule_ProvideInteractorFactory.provideInteractor(walletYoyoModule, AppComponentImpl.this.provideSession());
                    }

                    private WalletYoyoPresenter getWalletYoyoPresenter() {
                        // Like the wallet presenter, this one is bound to the seeded fragment. The
                        // navigator comes from the activity scope, and the repository is rebuilt
                        // on each call from the session store.
                        return WalletYoyoModule_ProvidePresenterFactory.providePresenter(walletYoyoModule, walletYoyoFragment,
                                MainActivitySubcomponentImpl.this.createMainUseCase(),
                                AppComponentImpl.this.refreshControllerProvider.get(),
                                AppComponentImpl.this.provideCardRepository(), getWalletYoyoRepository(),
                                AppComponentImpl.this.provideSession(),
                                AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule),
                                AppComponentImpl.this.provideRepository());
                    }

                    private void initialize(WalletYoyoFragmentSubcomponentBuilder builder) {
                        walletYoyoModule = builder.walletYoyoModule;
                        walletYoyoFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(WalletYoyoFragment fragment) {
                        injectWalletYoyoFragment(fragment);
                    }

                    /**
                     * Every injection builds a new presenter, so a fragment injected twice ends up
                     * with a second presenter and the first is no longer referenced by it.
                     */
                    private WalletYoyoFragment injectWalletYoyoFragment(WalletYoyoFragment instance) {
                        WalletYoyoFragment_MembersInjector.injectPresenter(instance, getWalletYoyoPresenter());
                        WalletYoyoFragment_MembersInjector.injectSessionStore(instance, AppComponentImpl.this.cacheManager());
                        WalletYoyoFragment_MembersInjector.injectMainNavigator(instance, MainActivitySubcomponentImpl.this.createMainUseCase());
                        WalletYoyoFragment_MembersInjector.injectAppUtils(instance, AppComponentImpl.this.resourceUtils());
                        WalletYoyoFragment_MembersInjector.injectAppConfigService(instance, (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
                        return instance;
                    }
                }

                private final class WalletYoyoFragmentSubcomponentBuilder extends com.norrarex.wallet.walletYoyo.WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent.Builder {
                    private com.norrarex.wallet.walletYoyo.WalletYoyoModule walletYoyoModule;
                    private WalletYoyoFragment seedInstance;

                    @Override
                    public com.norrarex.wallet.walletYoyo.WalletYoyoFragmentModule.WalletYoyoFragmentSubcomponent build() {
                        // When no module has been set, a default one is created, so only the seed
                        // is mandatory. The module is defaulted before the seed check, but a
                        // missing seed still fails the build.
                        if (walletYoyoModule == null) {
                            walletYoyoModule = new com.norrarex.wallet.walletYoyo.WalletYoyoModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(WalletYoyoFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new WalletYoyoFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(WalletYoyoFragment instance) {
                        seedInstance = Preconditions.checkNotNull(instance);
                    }
                }

                /**
                 * The card container scope holds only its module and the seeded fragment.
                 * Everything else is fetched from the app scope on each call.
                 */
                private final class CardContainerFragmentSubcomponentImpl implements com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent {
                    private CardsContainerModule cardsContainerModule;
                    private CardContainerFragment cardContainerFragment;

                    private CardContainerFragmentSubcomponentImpl(CardContainerFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * View and lifecycle are both derived from the seeded fragment held here, not
                     * from the argument to inject. The two must be the same instance for the
                     * presenter to drive the fragment it is injected into.
                     */
                    private com.norrarex.norrarex.cardMethodsContainer.CardContainerContract.CardMethodsView getCardsView() {
                        return com.norrarex.norrarex.cardMethodsContainer.ProvideCardsViewFactory.provideCardsView(cardsContainerModule, cardContainerFragment);
                    }

                    private io.reactivex.Observable<Lifecycle.Event> getLifecycleEvents() {
                        return com.norrarex.norrarex.cardMethodsContainer.ProvideCardEventsFactory.provideCardEvents(cardsContainerModule, cardContainerFragment);
                    }

                    private CardStrings getCardStrings() {
                        return com.norrarex.norrarex.cardMethodsContainer.ProvideCardStringsFactory.provideCardStrings(cardsContainerModule, AppComponentImpl.this.context());
                    }

                    /**
                     * The presenter is created with new on every call, so each injection gets its
                     * own instance with nothing shared between fragments. The string set is
                     * rebuilt from the app-wide string provider each time as well.
                     */
                    private CardMethodsPresenter getCardMethodsPresenter() {
                        com.norrarex.lib.io.api.PaymentSourceApi cardsRequester = com.norrarex.norrarex.app.di.IoModulePaymentSourceApiFactory.createChecked(AppComponentImpl.this.storageModule);
                        return new CardMethodsPresenter(getCardsView(), getLifecycleEvents(), AppComponentImpl.this.servicesModule.provideCardsService(cardsRequester),
                                (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), getCardStrings(),
                                AppComponentImpl.this.provideSession(), AppComponentImpl.this.cacheManager(),
                                AppComponentImpl.this.resourceUtils(),
                                cardsRequester,
                                AppComponentImpl.this.servicesModule.provideUserService(com.norrarex.norrarex.app.di.IoModuleUserApiFactory.createChecked(AppComponentImpl.this.storageModule)));
                    }

                    private void initialize(CardContainerFragmentSubcomponentBuilder builder) {
                        cardsContainerModule = builder.cardsContainerModule;
                        cardContainerFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(CardContainerFragment fragment) {
                        injectCardContainerFragment(fragment);
                    }

                    private CardContainerFragment injectCardContainerFragment(CardContainerFragment instance) {
                        com.norrarex.norrarex.cardMethodsContainer.CardsFragmentMembersInjector.injectPresenter(instance, getCardMethodsPresenter());
                        com.norrarex.norrarex.cardMethodsContainer.CardsFragmentMembersInjector.injectAppUtils(instance, AppComponentImpl.this.resourceUtils());
                        com.norrarex.norrarex.cardMethodsContainer.CardsFragmentMembersInjector.injectAppConfig(instance, AppComponentImpl.this.provideAppService());
                        return instance;
                    }
                }

                private final class CardContainerFragmentSubcomponentBuilder extends com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder {
                    private CardsContainerModule cardsContainerModule;
                    private CardContainerFragment seedInstance;

                    @Override
                    public com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent build() {
                        // A default CardsContainerModule is created when none was supplied, so
                        // seeding is the only required step before build().
                        if (cardsContainerModule == null) {
                            cardsContainerModule = new CardsContainerModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(CardContainerFragment.class
                                    .getCanonicalName() + " must be set");
                        }
                        return new CardContainerFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(CardContainerFragment instance) {
                        seedInstance = Preconditions.checkNotNull(instance);
                    }
                }

                /**
                 * The vouchers scope depends on the wallet scope for its repository and its
                 * dispatching injector, and on the activity scope for navigation.
                 */
                private final class VouchersLoyaltyFragmentSubcomponentImpl implements com.norrarex.wallet.loyaltyvoucher.VouchersFragmentModule.VouchersSubcomponent {
                    private VouchersModule vouchersModule;
                    private VouchersLoyaltyFragment vouchersLoyaltyFragment;

                    private VouchersLoyaltyFragmentSubcomponentImpl(VouchersLoyaltyFragmentSubcomponentBuilder builder) {
                        initialize(builder);
                    }

                    /**
                     * The view and the lifecycle source below both use the seeded fragment, so
                     * inject must receive that same instance.
                     */
                    private VouchersContract.View getVouchersView() {
                        return VouchersModule_ProvideViewFactory.proxyProvideView(vouchersModule, vouchersLoyaltyFragment);
                    }

                    private io.reactivex.Observable<Lifecycle.Event> getLifecycleEvents() {
                        return VouchersModule_ProvideLifecycleFactory.proxyProvideLifecycle(vouchersModule, vouchersLoyaltyFragment);
                    }

                    /**
                     * The wallet repository comes from the enclosing wallet scope through a
                     * separate call, not from the instance already handed to the wallet presenter.
                     * The navigator comes from the main activity scope.
                     */
                    private VouchersPresenter getVouchersPresenter() {
                        return new VouchersPresenter(getVouchersView(), getLifecycleEvents(),
                                WalletFragmentSubcomponentImpl.this.getWalletHelper(),
                                MainActivitySubcomponentImpl.this.createMainUseCase(),
                                AppComponentImpl.this.provideUserPreferences(),
                                IoModuleTermsApiFactory.createChecked(AppComponentImpl.this.storageModule));
                    }

                    private void initialize(VouchersLoyaltyFragmentSubcomponentBuilder builder) {
                        vouchersModule = builder.vouchersModule;
                        vouchersLoyaltyFragment = builder.seedInstance;
                    }

                    @Override
                    public void inject(VouchersLoyaltyFragment fragment) {
                        injectVouchersLoyaltyFragment(fragment);
                    }

                    private VouchersLoyaltyFragment injectVouchersLoyaltyFragment(VouchersLoyaltyFragment instance) {
                        // The child receives the wallet scope's injector rather than one of its
                        // own, so any fragments it hosts resolve against the same 37 entries. A
                        // fragment that must be reachable from inside the voucher list has to be
                        // registered in the wallet map.
                        VouchersLoyaltyFragment_MembersInjector.injectFragmentInjector(instance, WalletFragmentSubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                        VouchersLoyaltyFragment_MembersInjector.injectPresenter(instance, getVouchersPresenter());
                        return instance;
                    }
                }

                private final class VouchersLoyaltyFragmentSubcomponentBuilder extends com.norrarex.wallet.loyaltyvoucher.VouchersFragmentModule.VouchersSubcomponent.Builder {
                    private VouchersModule vouchersModule;
                    private VouchersLoyaltyFragment seedInstance;

                    @Override
                    public com.norrarex.wallet.loyaltyvoucher.VouchersFragmentModule.VouchersSubcomponent build() {
                        // A default VouchersModule is created when none was supplied. Only the
                        // seed is checked before the subcomponent is created.
                        if (vouchersModule == null) {
                            vouchersModule = new VouchersModule();
                        }
                        if (seedInstance == null) {
                            throw new IllegalStateException(VouchersLoyaltyFragment.class.getCanonicalName()
                                    + " must be set");
                        }
                        return new VouchersLoyaltyFragmentSubcomponentImpl(this);
                    }

                    @Override
                    public void seedInstance(VouchersLoyaltyFragment instance) {
                        seedInstance = Preconditions.checkNotNull(instance);
                    }
                }
            }

            private Provider<RetailerPlaceholderFragmentModule.RetailerPlaceholderFragmentSubcomponent.Builder> retailerPlaceholderFragmentSubcomponentBuilderProvider;

            private Provider<SettingsFragmentModule.SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder> settingsFragmentSubcomponentBuilderProvider;

            private Provider<com.norrarex.norrarex.ui.di.FragmentBindingModule.FragmentSubcomponent.FragmentSubcomponentBuilder> discoverFragmentSubcomponentBuilderProvider;

            private Provider<com.norrarex.norrarex.feedback.di.FeedbackBindingModule.FeedbackFragmentSubcomponent.Builder> feedbackFragmentSubcomponentBuilderProvider;
    }







        /**
         * Read by the activity feed's map under the BottomNavigationFragment key, so it must be
         * set before any feed fragment is injected.
         */

        private Provider<RetailerContentFragmentModule.RetailerContentFragmentSubcomponent.RetailerContentFragmentSubcomponentBuilder> retailerFragmentBuilderProvider;

        private Provider<DeeplinkFragmentModule.DeeplinkFragmentSubcomponent.DeeplinkFragmentSubcomponentBuilder> deeplinkFragmentBuilderProvider;

        private Provider<com.norrarex.norrarex.places.ChooseMyPlaceFragmentModule.ChooseMyPlaceFragmentSubcomponent.ChooseMyPlaceFragmentSubcomponentBuilder> chooseMyPlaceBuilderProvider;

        private Provider<com.norrarex.norrarex.places2.RetailerSwitcherFragmentModule.FragmentSubcomponent.FragmentSubcomponentBuilder> retailerSwitcherBuilderProvider;

        private Provider<com.norrarex.norrarex.storeFinder.di.StoreFinderFragmentSubcomponentModule.StoreFinderFragmentSubcomponent.Builder> storeFinderFragmentSubcomponentBuilderProvider;

        private Provider<com.norrarex.norrarex.ui.di.FragmentInjectorModule.FragmentSubcomponent.Builder> voucherPushDialogSubcomponentBuilderProvider;





        /**
         * Builds the bottom navigation subcomponent; the module defaults to a new BottomNavModule
         * when unset.
         */
        private final class BottomNavigationBuilder extends com.norrarex.bottomnavigation.BottomNavFragmentsModule.BottomNavFragmentSubcomponent.BottomNavFragmentSubcomponentBuilder {

            private BottomNavModule module;
            private BottomNavigationFragment activity;

            @Override
            public com.norrarex.bottomnavigation.BottomNavFragmentsModule.BottomNavFragmentSubcomponent build() {
                if (module == null) {
                    module = new BottomNavModule();
                }

                if (activity == null) {
                    throw new IllegalStateException(BottomNavigationFragment.class.getCanonicalName() + " must be set");
                } else {
                    return new BottomNavigationSubcomponentImpl(this);
                }
            }

            @Override
            public void seedInstance(BottomNavigationFragment activity) {
                this.activity = Preconditions.checkNotNull(activity);
            }
        }
    }













    /**
     * The fragment builder providers at this level appear in every descendant fragment map.
     * Replacing one changes how that fragment class is injected in all nested scopes.
     */
    private Provider<WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.Builder> withdrawConsentFragmentSubcomponentBuilderProvider;

    private Provider<com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder> appUpdateSubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.FeedbackDetailsFragmentBindingModule.InjectorSubcomponent.Builder> feedbackDialogFragmentSubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule.InjectorSubcomponent.Builder> studentVerificationModalSubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule.InjectorSubcomponent.Builder> paymentMethodSheetSubcomponentBuilderProvider;

    private Provider<UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.Builder> userPreferencesFragmentSubcomponentBuilderProvider;

    private Provider<FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsYoyoSettingsFragmentSubcomponentBuilderProvider;

    private Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder> paymentDetailsFragmentSubcomponentBuilderProvider;

    private Provider<CardDetailFragmentModule.CardDetailFragmentSubcomponent.Builder> cardDetailFragmentSubcomponentBuilderProvider;

    private Provider<PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.Builder> privacySettingsFragmentSubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.ModalActivityModule.InjectorSubcomponent.Builder> modalActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.SetPassCodeActivityModule.InjectorSubcomponent.Builder> setPassCodeActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.InjectorSubcomponent.Builder> managePasscodeActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.EntryActivityModule.InjectorSubcomponent.Builder> entryActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.InjectorSubcomponent.Builder> enterPassCodeActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.YoyoLabsActivityModule.InjectorSubcomponent.Builder> yoyoLabsActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.PasswordActivityModule.InjectorSubcomponent.Builder> passwordActivitySubcomponentBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.CardsContainerActivityModule.InjectorSubcomponent.Builder> cardsContainerActivitySubcomponentBuilderProvider;



  private com.norrarex.norrarex.app.di.IoModule ioModule;

    /**
     * Both modules are defaulted independently before the activity check, so either, both or
     * neither may be supplied by the caller.
     */
    private final class MainActivityBuilder extends com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {

        private MainActivityModule module;
        private HomeFragmentModule fragmentModule;
        private MainActivity activity;

        @Override
        public com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent build() {
            if (module == null) {
                module = new MainActivityModule();
            }

            if (fragmentModule == null) {
                fragmentModule = new HomeFragmentModule();
            }

            if (activity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            } else {
                return new MainActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(MainActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-OrderingPartnerActivity subcomponent; module and activity are copied from the builder at
     * construction.
     */
    private final class OrderingPartnerActivitySubcomponentImpl implements com.norrarex.norrarex.activitymodules.OrderingPartnerActivityModule.OrderingPartnerActivitySubcomponent {

        private OrderingPartnerModule module;
        private OrderingPartnerActivity activity;

        private OrderingPartnerActivitySubcomponentImpl(OrderingPartnerActivityBuilder builder) {
            initialize(builder);
        }

        // The builder providers are held with their own builder types, hence the raw casts.
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> createFragmentInjectorMap() {
            // The size hint of 12 matches the twelve put calls below. Keys are concrete fragment
            // classes, and a fragment whose class is not a key has no factory in this map. The
            // same twelve entries appear in the PartnerLink and Prize injectors, so a fragment
            // added here alone is injectable only under OrderingPartnerActivity.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
                    .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)
                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)
                    .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)
                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)
                    .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)
                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)
                    .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
                    .build();
        }

        /**
         * Builds a new map and dispatching injector on every call, so each injected activity gets
         * its own.
         */
        private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(createFragmentInjectorMap());
        }

        private com.norrarex.norrarex.orderingPartner.ArticleIdProvider createUseCase() {
            return com.norrarex.norrarex.orderingPartner.di.OrderingPartnerModule_ArticleIdProviderFactory.createArticleIdProvider(module, context());
        }

        /**
         * The presenter receives the seeded activity and a use case built from the same module
         * instance.
         */
        private OrderingPartnerContract.Presenter createPresenter() {
            return com.norrarex.norrarex.orderingPartner.di.OrderingPartnerModule_PresenterFactory.createPresenter(module, activity, provideRepository(),
                    createUseCase(), cacheManager());
        }

        private void initialize(final OrderingPartnerActivityBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(OrderingPartnerActivity activity) {
            injectActivity(activity);
        }

        /**
         * Fragment injector, presenter and features are set on every injection, and the first two
         * are rebuilt each time.
         */
        private OrderingPartnerActivity injectActivity(OrderingPartnerActivity activity) {
            OrderingPartnerActivityMembersInjector.injectFragmentInjector(activity, createFragmentInjector());
            OrderingPartnerActivityMembersInjector.injectPresenter(activity, createPresenter());
            OrderingPartnerActivityMembersInjector.injectZendeskService(activity, provideWalletRepository());
            return activity;
        }
    }

    private final class OrderingPartnerActivityBuilder extends com.norrarex.norrarex.activitymodules.OrderingPartnerActivityModule.OrderingPartnerActivitySubcomponent.OrderingPartnerActivitySubcomponentBuilder {

        private OrderingPartnerModule module;
        private OrderingPartnerActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.OrderingPartnerActivityModule.OrderingPartnerActivitySubcomponent build() {
            if (module == null) {
                module = new OrderingPartnerModule();
            }

            if (activity == null) {
                throw new IllegalStateException(OrderingPartnerActivity.class.getCanonicalName() + " must be set");
            } else {
                return new OrderingPartnerActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(OrderingPartnerActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-QRCodeRedemptionActivity subcomponent; the module defaults in the builder, so it is
     * never null here.
     */
    private final class QRCodeRedemptionActivitySubcomponentImpl implements com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent {

        private QRCodeRedemptionModule qrCodeRedemptionActivityModule;
        private QRCodeRedemptionActivity qrCodeRedemptionActivity;

        private QRCodeRedemptionActivitySubcomponentImpl(QRCodeRedemptionActivityBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private io.reactivex.Observable<Lifecycle.Event> createObservable() {
            return QRCodeRedemptionObservableFactory.proxyProvideObservable(qrCodeRedemptionActivityModule, qrCodeRedemptionActivity);
        }

        @SuppressWarnings("unchecked")
        private VoucherDetailContract.VoucherDetailView createDataSource() {
            return QRCodeRedemptionViewFactory.proxyProvideView(qrCodeRedemptionActivityModule, qrCodeRedemptionActivity);
        }

        /**
         * refreshControllerProvider is read through get() and cast. A provider yielding another
         * type fails here with ClassCastException at injection time, not when the subcomponent is
         * built.
         */
        @SuppressWarnings("unchecked")
        private VoucherDetailPresenterImpl createInteractor2() {
            return new VoucherDetailPresenterImpl(createObservable(), createDataSource(),
                    refreshControllerProvider.get(), provideCardRepository(), provideSettingsApi(),
                    AppConfigFactory.createAppConfig(appModule));
        }

        @SuppressWarnings("unchecked")
        private void initialize(final QRCodeRedemptionActivityBuilder builder) {
            this.qrCodeRedemptionActivityModule = builder.qrCodeRedemptionActivityModule;
            this.qrCodeRedemptionActivity = builder.activity;
        }

        @Override
        public void inject(QRCodeRedemptionActivity activity) {
            injectQrCodeRedemptionActivity(activity);
        }

        /**
         * A new VoucherDetailPresenterImpl is built per injection, with its lifecycle stream and
         * view taken from the module and the seeded activity.
         */
        @SuppressWarnings("unchecked")
        private QRCodeRedemptionActivity injectQrCodeRedemptionActivity(QRCodeRedemptionActivity activity) {
            QRCodeRedemptionActivityInjector.setPresenter(activity, createInteractor2());
            QRCodeRedemptionActivityInjector.setEventTracker(activity, cacheManager());
            // Same cast pattern as refreshControllerProvider: a wrong type from receiverProvider
            // surfaces as ClassCastException during injection.
            QRCodeRedemptionActivityInjector.setMessageReceiver(activity, messageReceiverProvider.get());
            return activity;
        }
    }

    private final class QRCodeRedemptionActivityBuilder extends com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.QrCodeRedemptionActivitySubcomponentBuilder {

        private QRCodeRedemptionModule qrCodeRedemptionActivityModule;
        private QRCodeRedemptionActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent build() {
            if (qrCodeRedemptionActivityModule == null) {
                qrCodeRedemptionActivityModule = new QRCodeRedemptionModule();
            }

            if (activity == null) {
                throw new IllegalStateException(QRCodeRedemptionActivity.class.getCanonicalName() + " must be set");
            } else {
                return new QRCodeRedemptionActivitySubcomponentImpl(this);
            }
        }

        @Override
        public void seedInstance(QRCodeRedemptionActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-PartnerLinkActivity subcomponent; module and activity are copied from the builder at
     * construction.
     */
    private final class PartnerLinkInjector implements com.norrarex.norrarex.activitymodules.PartnerLinkActivityModule.PartnerLinkActivitySubcomponent {

        private PartnerLinkModule module;
        private PartnerLinkActivity activity;

        private PartnerLinkInjector(PartnerLinkBuilder builder) {
            initialize(builder);
        }

        // The builder providers are held with their own builder types, hence the raw casts.
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> createFragmentInjectorMap() {
            // Same twelve entries and size hint as the OrderingPartner and Prize maps. Keep all
            // three in step, or a fragment injects under one activity and not another.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)

                    .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)

                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)

                    .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)

                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)

                    .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)

                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)

                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)

                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)

                    .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)

                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)

                    .build();
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(createFragmentInjectorMap());
        }

        @SuppressWarnings("unchecked")
        private PartnerLinkContract.Presenter createPresenter() {
            // The same module instance supplies both the use case and the presenter.
            PartnerLinkModule partnerLinkModule = module;
            return com.norrarex.norrarex.partnerLink.di.PartnerLinkPresenterFactory.providePresenterChecked(partnerLinkModule, activity,
                    com.norrarex.norrarex.partnerLink.di.PartnerLinkRepositoryFactory.provideRepositoryChecked(partnerLinkModule));
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PartnerLinkBuilder builder) {
            this.module = builder.module;
            this.activity = builder.activity;
        }

        @Override
        public void inject(PartnerLinkActivity activity) {
            injectActivity(activity);
        }

        /**
         * Both the fragment injector and the presenter are rebuilt on each injection.
         */
        @SuppressWarnings("unchecked")
        private PartnerLinkActivity injectActivity(PartnerLinkActivity activity) {
            PartnerLinkActivityMembersInjector.setFragmentInjector(activity, createFragmentInjector());
            PartnerLinkActivityMembersInjector.setPresenter(activity, createPresenter());
            return activity;
        }
    }

    private final class PartnerLinkBuilder extends com.norrarex.norrarex.activitymodules.PartnerLinkActivityModule.PartnerLinkActivitySubcomponent.PartnerLinkActivitySubcomponentBuilder {

        private PartnerLinkModule module;
        private PartnerLinkActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.PartnerLinkActivityModule.PartnerLinkActivitySubcomponent build() {
            if (module == null) {
                module = new PartnerLinkModule();
            }

            if (activity == null) {
                throw new IllegalStateException(PartnerLinkActivity.class.getCanonicalName() + " must be set");
            } else {
                return new PartnerLinkInjector(this);
            }
        }

        @Override
        public void seedInstance(PartnerLinkActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * PrizeActivity takes no module. The constructor keeps nothing from the builder, and the
     * seeded activity is only checked for presence in build().
     */
    private final class PrizeActivityInjector implements com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent {

        private PrizeActivityInjector(PrizeActivityBuilder builder) {
        }

        // The builder providers are held with their own builder types, hence the raw casts.
        @SuppressWarnings("unchecked")
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> createFragmentInjectorMap() {
            // Same twelve entries and size hint as the OrderingPartner and PartnerLink maps.
            // PrizeActivity therefore hosts the same set of injectable fragments as those two
            // activities.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)

                    .put(StudentVerificationModal.class, (Provider) studentVerificationModalBuilderProvider)

                    .put(PaymentMethodSheet.class, (Provider) paymentMethodSheetBuilderProvider)

                    .put(UserPreferencesFragment.class, (Provider) userPreferencesFragmentBuilderProvider)

                    .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentBuilderProvider)

                    .put(CardDetailFragment.class, (Provider) cardDetailFragmentBuilderProvider)

                    .put(PrivacySettingsFragment.class, (Provider) privacySettingsFragmentBuilderProvider)

                    .put(WithdrawConsentFragment.class, (Provider) withdrawConsentFragmentBuilderProvider)

                    .put(SignedUpDialog.class, (Provider) signupBuilderProvider)

                    .put(ModalDialogFragment.class, (Provider) modalDialogFragmentBuilderProvider)

                    .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)

                    .build();
        }

        @SuppressWarnings("unchecked")
        private DispatchingAndroidInjector<Fragment> createFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(createFragmentInjectorMap());
        }

        @Override
        public void inject(PrizeActivity activity) {
            injectActivity(activity);
        }

        /**
         * Features are set before the fragment injector; each call builds a new fragment injector
         * map.
         */
        @SuppressWarnings("unchecked")
        private PrizeActivity injectActivity(PrizeActivity activity) {
            com.norrarex.norrarex.ui.activities.PrizeActivityInjector.setZendeskService(activity, provideWalletRepository());
            com.norrarex.norrarex.ui.activities.PrizeActivityInjector.setFragmentInjector(activity, createFragmentInjector());
            return activity;
        }
    }

    /**
     * Unlike the other builders there is no module field, so build() has nothing to default and
     * only requires the seeded activity.
     */
    private final class PrizeActivityBuilder extends com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent.PrizeActivitySubcomponentBuilder {

        private PrizeActivity activity;

        @Override
        public com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(PrizeActivity.class.getCanonicalName() + " must be set");
            } else {
                return new PrizeActivityInjector(this);
            }
        }

        @Override
        public void seedInstance(PrizeActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

  /**
   * Injects VerificationFailActivity with its presenter and a fragment dispatcher. Both are built
   * anew on each inject() call from the module and activity captured at construction.
   */
  private final class VerificationFailSubcomponent
      implements com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent {
    private VerificationFailModule module;

    private VerificationFailActivity activity;

    private VerificationFailSubcomponent(VerificationFailSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter is tied to the activity seeded into the builder, not to the instance later
     * passed to inject().
     */
    private OnboardingContract.OnboardingPresenter verificationFailPresenter() {
      return com.norrarex.norrarex.verification.VerificationFailPresenterFactory.provideFailPresenter(module, activity);
    }

    /**
     * Maps each fragment class to the provider of its subcomponent builder. The fragment
     * dispatcher looks up a fragment by its class here, so a fragment type missing from this map
     * cannot be injected from this activity. The same twelve entries appear in all four activity
     * subcomponents. A fragment type added to one map must be added to the others, or it will only
     * be injectable under some activities.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The capacity of 12 matches the number of entries below. The raw Provider casts are needed
      // because each builder provider has its own type argument, which does not match
      // Provider<AndroidInjector.Factory<? extends Fragment>>.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider)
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

    /**
     * Each call builds a new map and a new dispatcher. Only the builder providers behind them are
     * shared.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * build() has already defaulted the module and checked the activity, so both fields are
     * non-null once this returns.
     */
    private void initialize(VerificationFailSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(VerificationFailActivity activity) {
      injectVerificationFailActivity(activity);
    }

    /**
     * Each injection gets a newly built presenter and dispatcher. Nothing is cached between calls.
     */
    private VerificationFailActivity injectVerificationFailActivity(VerificationFailActivity instance) {
      VerificationFailActivity_MembersInjector.injectPresenter(instance, verificationFailPresenter());
      VerificationFailActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class VerificationFailSubcomponentBuilder
      extends com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent.VerificationFailActivitySubcomponentBuilder {
    private VerificationFailModule module;

    private VerificationFailActivity activity;

    @Override
    public com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent build() {
      // Defaults the module before the activity check, so a missing module is never an error.
      if (module == null) {
        module = new VerificationFailModule();
      }
      // Fails fast when seedInstance() was never called. A null passed to seedInstance() has
      // already thrown NullPointerException.
      if (activity == null) {
        throw new IllegalStateException(VerificationFailActivity.class.getCanonicalName() + " must be set");
      }
      return new VerificationFailSubcomponent(this);
    }

    @Override
    public void seedInstance(VerificationFailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects VerificationCodeActivity with a PhoneVerificationPresenterImpl, the app navigator, the
   * tracker and a fragment dispatcher.
   */
  private final class VerificationCodeSubcomponent
      implements com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent {

    private VerificationCodeModule module;

    private VerificationCodeActivity activity;

    private VerificationCodeSubcomponent(VerificationCodeSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * View for the seeded activity, resolved through the module.
     */
    private PhoneVerificationContract.PhoneVerificationView verificationCodePresenter() {
      return com.norrarex.norrarex.verification.VerificationCodeViewFactory.provideVerificationView(module, activity);
    }

    /**
     * Event source for the seeded activity, resolved through the module.
     */
    private io.reactivex.Observable<Event> verificationCodeStore() {
      return com.norrarex.norrarex.verification.VerificationCodeEventsFactory.provideVerificationEvents(module, activity);
    }

    /**
     * A new presenter on every call. locationRepository() and the app config are read at this
     * point, not when the subcomponent is built.
     */
    private PhoneVerificationPresenterImpl verificationCodeModel() {
      // Constructor arguments are positional: the location status and tracker come before
      // provideSession(), and the phone auth API comes after it. Swapping two arguments of the
      // same type would still compile.
      return new PhoneVerificationPresenterImpl(verificationCodePresenter(), verificationCodeStore(), locationStatus(), screenAwareTracker(), provideSession(), com.norrarex.norrarex.app.di.IoModulePhoneAuthApiFactory.createChecked(storageModule), locationRepository(), (AppConfigService) AppConfigFactory.createAppConfig(appModule));
    }

    /**
     * Same twelve fragment entries as in VerificationFailSubcomponent. Keep them in step.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider)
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

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(VerificationCodeSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(VerificationCodeActivity activity) {
      injectVerificationCodeActivity(activity);
    }

    /**
     * The presenter is built here, so each injected activity owns a separate presenter instance.
     */
    private VerificationCodeActivity injectVerificationCodeActivity(VerificationCodeActivity instance) {
      com.norrarex.norrarex.verification.VerificationCodeMembersInjector.setPresenter(instance, verificationCodeModel());
      com.norrarex.norrarex.verification.VerificationCodeMembersInjector.setAppNavigator(instance, provideAppService());
      com.norrarex.norrarex.verification.VerificationCodeMembersInjector.setTracker(instance, provideSession());
      com.norrarex.norrarex.verification.VerificationCodeMembersInjector.setFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Injects VerificationPhoneActivity with a PhoneNumberEntryPresenterImpl and a fragment
   * dispatcher, along with the members set below.
   */
  private final class VerificationPhoneSubcomponent
      implements com.norrarex.norrarex.activitymodules.VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent {
    private VerificationPhoneModule module;

    private VerificationPhoneActivity activity;

    private VerificationPhoneSubcomponent(VerificationPhoneSubcomponentBuilder builder) {
      initialize(builder);
    }

    private PhoneNumberEntryContract.PhoneNumberEntryView verificationPhonePresenter() {
      return VerificationPhoneModule_ProvideViewFactory.providePhoneView(module, activity);
    }

    private io.reactivex.Observable<Event> verificationPhoneStore() {
      return VerificationPhoneModule_ProvideEventsFactory.provideEvents(module, activity);
    }

    /**
     * The argument order differs from PhoneVerificationPresenterImpl: here the phone auth API
     * comes before provideSession(), and there it comes after. Check the constructor before
     * reordering.
     */
    private PhoneNumberEntryPresenterImpl verificationPhoneModel() {
      return new PhoneNumberEntryPresenterImpl(verificationPhonePresenter(), verificationPhoneStore(), locationStatus(), screenAwareTracker(), com.norrarex.norrarex.app.di.IoModulePhoneAuthApiFactory.createChecked(
              storageModule), provideSession(), locationRepository(), (AppConfigService) AppConfigFactory.createAppConfig(appModule));
    }

    /**
     * Same twelve fragment entries as the other activity subcomponents.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider)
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

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(VerificationPhoneSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(VerificationPhoneActivity activity) {
      injectVerificationPhoneActivity(activity);
    }

    private VerificationPhoneActivity injectVerificationPhoneActivity(
            VerificationPhoneActivity instance) {
      VerificationPhoneActivity_MembersInjector.injectPresenter(instance, verificationPhoneModel());
      VerificationPhoneActivity_MembersInjector.injectTracker(instance, screenAwareTracker());
      VerificationPhoneActivity_MembersInjector.injectLocationHelper(instance, provideSession());
      VerificationPhoneActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * The module defaults when absent, and the VerificationCodeActivity must be seeded or build()
   * throws IllegalStateException.
   */
  private final class VerificationCodeSubcomponentBuilder
      extends com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.VerificationCodeActivitySubcomponentBuilder {

    private VerificationCodeModule module;

    private VerificationCodeActivity activity;

    @Override
    public com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent build() {
      if (module == null) {
        module = new VerificationCodeModule();
      }
      if (activity == null) {
        throw new IllegalStateException(VerificationCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new VerificationCodeSubcomponent(this);
    }

    @Override
    public void seedInstance(VerificationCodeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The module defaults when absent, and the VerificationPhoneActivity must be seeded or build()
   * throws IllegalStateException.
   */
  private final class VerificationPhoneSubcomponentBuilder
      extends com.norrarex.norrarex.activitymodules.VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent.VerificationPhoneActivitySubcomponentBuilder {
    private VerificationPhoneModule module;

    private VerificationPhoneActivity activity;

    @Override
    public com.norrarex.norrarex.activitymodules.VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent build() {
      if (module == null) {
        module = new VerificationPhoneModule();
      }
      if (activity == null) {
        throw new IllegalStateException(VerificationPhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new VerificationPhoneSubcomponent(this);
    }

    @Override
    public void seedInstance(VerificationPhoneActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects DetailedStampCardAlligatorActivity with a stamp card presenter and a fragment
   * dispatcher.
   */
  private final class DetailedStampCardSubcomponent
      implements com.norrarex.norrarex.activitymodules.DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent {

    private DetailedStampCardActivityModule module;

    private DetailedStampCardAlligatorActivity activity;

    private DetailedStampCardSubcomponent(DetailedStampCardSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The presenter is assembled from the module, the seeded activity, the tracker, the app
     * config and the retailer space API from storageModule. All of these are obtained again on each
     * call.
     */
    private StampCardContract.StampCardPresenter detailedStampCardPresenter() {
      return DetailedStampCardPresenterFactory.createPresenter(module, activity, screenAwareTracker(),
          (AppConfigService) AppConfigFactory.createAppConfig(appModule),
          com.norrarex.norrarex.app.di.IoModuleRetailerSpaceApiFactory.createChecked(storageModule));
    }

    /**
     * Same twelve fragment entries as the other activity subcomponents.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackFragmentBuilderProvider)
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

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(DetailedStampCardSubcomponentBuilder builder) {
      this.module = builder.module;
      this.activity = builder.activity;
    }

    @Override
    public void inject(DetailedStampCardAlligatorActivity activity) {
      injectDetailedStampCardActivity(activity);
    }

    private DetailedStampCardAlligatorActivity injectDetailedStampCardActivity(
            DetailedStampCardAlligatorActivity instance) {
      com.norrarex.norrarex.ui.activities.DetailedStampCardActivityMembersInjector.setPresenter(instance, detailedStampCardPresenter());
      com.norrarex.norrarex.ui.activities.DetailedStampCardActivityMembersInjector.setFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  private final class DetailedStampCardSubcomponentBuilder
      extends com.norrarex.norrarex.activitymodules.DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent.DetailedStampCardActivitySubcomponentBuilder {

    private DetailedStampCardActivityModule module;

    private DetailedStampCardAlligatorActivity activity;

    /**
     * A missing module is replaced by a default. A missing activity throws IllegalStateException
     * with the activity's canonical class name.
     */
    @Override
    public com.norrarex.norrarex.activitymodules.DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent build() {
      if (module == null) {
        module = new DetailedStampCardActivityModule();
      }
      if (activity == null) {
        throw new IllegalStateException(DetailedStampCardAlligatorActivity.class.getCanonicalName()
            + " must be set");
      }
      return new DetailedStampCardSubcomponent(this);
    }

    @Override
    public void seedInstance(DetailedStampCardAlligatorActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

    private Provider<SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signedUpBuilderProvider;

    private Provider<com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule.InjectorSubcomponent.Builder> paymentMethodBuilderProvider;

    private Provider<FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.Builder> friendsSettingsBuilderProvider;

    private final class YoyoCompetitionActivityBuilder extends com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent.YoyoCompetitionActivitySubcomponentBuilder {
        private CompetitionModule competitionModule;
        private YoyoCompetitionActivity competitionActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent buildComponent() {
            // The competition module defaults the same way. The activity still has to be seeded
            // first.
            if (competitionModule == null) {
                competitionModule = new CompetitionModule();
            }
            if (competitionActivity == null) {
                throw new IllegalStateException(YoyoCompetitionActivity.class.getCanonicalName() + " must be set");
            }
            return new YoyoCompetitionActivityInjector(this);
        }

        @Override
        public void seedInstance(YoyoCompetitionActivity activity) {
            this.competitionActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Per-YoyoCompetitionActivity subcomponent; the presenter is built from CompetitionModule and
     * the seeded activity on every injection.
     */
    private final class YoyoCompetitionActivityInjector implements com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent {
        private CompetitionModule competitionModule;
        private YoyoCompetitionActivity competitionActivity;

        private YoyoCompetitionActivityInjector(YoyoCompetitionActivityBuilder builder) {
            this.competitionModule = builder.competitionModule;
            this.competitionActivity = builder.competitionActivity;
        }

        private com.norrarex.norrarex.competition.CompetitionContract.Presenter competitionPresenter() {
            return com.norrarex.norrarex.ui.di.CompetitionPresenterFactory.createPresenter(competitionModule,
                    com.norrarex.norrarex.ui.di.CompetitionProviderFactory.createProvider(competitionModule, competitionActivity),
                    com.norrarex.norrarex.ui.di.CompetitionViewFactory.createView(competitionModule, competitionActivity),
                    feedDataSource(), locationStatus(), activityFeedRepository2());
        }

        @Override
        public void inject(YoyoCompetitionActivity activity) {
            com.norrarex.norrarex.ui.activities.CompetitionActivityInjector.setPresenter(activity, competitionPresenter());
            com.norrarex.norrarex.ui.activities.CompetitionActivityInjector.setAnalytics(activity, cacheManager());
            com.norrarex.norrarex.ui.activities.CompetitionActivityInjector.setSessionService(activity, provideSession());
            com.norrarex.norrarex.ui.activities.CompetitionActivityInjector.setAppConfigService(activity, AppConfigFactory.createAppConfig(appModule));
            com.norrarex.norrarex.ui.activities.CompetitionActivityInjector.setAnalyticsStringValue(activity, resourceUtils());
            com.norrarex.norrarex.ui.activities.CompetitionActivityInjector.setAppNavigation(activity, provideAppService());
        }
    }

    private final class HomeActivitySubcomponentImpl implements com.norrarex.norrarex.activitymodules.HomeActivityModule.HomeActivitySubcomponent {
        /**
         * Nothing from the builder is kept. The activity comes in through inject.
         */
        private HomeActivitySubcomponentImpl(HomeActivityBuilder builder) {}

        /**
         * These are the twelve fragment types that can be injected inside HomeActivity. Each maps
         * to the app-level builder provider for that fragment.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The size hint matches the number of put calls, so keep it in step when adding or
            // removing an entry. The raw Map cast is needed because the builder providers are not
            // typed as providers of AndroidInjector.Factory, and Java generics do not treat them
            // as the same type.
            return (Map) MapBuilder.newMapBuilder(12).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, AppComponentImpl.this.feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, AppComponentImpl.this.studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, AppComponentImpl.this.paymentMethodBuilderProvider)
                    .put(UserPreferencesFragment.class, AppComponentImpl.this.userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, AppComponentImpl.this.friendsSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, AppComponentImpl.this.paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, AppComponentImpl.this.cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, AppComponentImpl.this.privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, AppComponentImpl.this.withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, AppComponentImpl.this.signedUpBuilderProvider)
                    .put(ModalDialogFragment.class, AppComponentImpl.this.modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.appUpdateBuilderProvider).build();
        }

        /**
         * A new map and a new dispatching injector are created on every call. No instance is
         * shared between activities.
         */
        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @Override
        public void inject(HomeActivity activity) {
            injectHomeActivity(activity);
        }

        /**
         * Each inject call gives the activity its own fragment injector. The navigator, config and
         * router come from app-level methods as named.
         */
        private HomeActivity injectHomeActivity(HomeActivity activity) {
            com.norrarex.norrarex.ui.activities.HomeActivityMembersInjector.setFragmentInjector(activity, dispatchingAndroidInjectorOfFragment());
            com.norrarex.norrarex.ui.activities.HomeActivityMembersInjector.setHomeNavigator(activity, AppComponentImpl.this.screenAwareTracker());
            com.norrarex.norrarex.ui.activities.HomeActivityMembersInjector.setConfig(activity, AppComponentImpl.this.provideAppService());
            com.norrarex.norrarex.ui.activities.HomeActivityMembersInjector.setRouter(activity, AppComponentImpl.this.provideSession());
            return activity;
        }
    }

    private final class HomeActivityBuilder extends com.norrarex.norrarex.activitymodules.HomeActivityModule.HomeActivitySubcomponent.HomeActivitySubcomponentBuilder {
        private HomeActivity homeActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        /**
         * HomeActivity has no module, so the seeded activity is the only precondition.
         */
        public HomeActivityModule.HomeActivitySubcomponent buildComponent() {
            if (homeActivity == null) {
                throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(HomeActivity activity) {
            this.homeActivity = Preconditions.checkNotNull(activity);
        }
    }

    private final class StoreDetailActivitySubcomponentImpl implements com.norrarex.norrarex.activitymodules.StoreDetailActivityModule.StoreDetailActivitySubcomponent {
        /**
         * These fields are copied from the builder once, in the constructor. buildComponent
         * guarantees both are non-null before the constructor runs.
         */
        private StoreDetailModule storeDetailModule;
        private StoreDetailActivity storeDetailActivity;

        private StoreDetailActivitySubcomponentImpl(StoreDetailActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * The presenter is built from this subcomponent's module and seeded activity, together
         * with the app-level cacheManager() and the app config from appModule.
         */
        private StoreDetailsContract.Presenter storeFinderPresenter() {
            return StoreDetailPresenterFactory.provideStoreDetailViewChecked(storeDetailModule, storeDetailActivity, AppComponentImpl.this.cacheManager(),
                    AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
        }

        /**
         * This is the same twelve-entry fragment map as HomeActivity's. StoreDetailActivity adds
         * no fragment of its own.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            return (Map) MapBuilder.newMapBuilder(12).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, AppComponentImpl.this.feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, AppComponentImpl.this.studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, AppComponentImpl.this.paymentMethodBuilderProvider)
                    .put(UserPreferencesFragment.class, AppComponentImpl.this.userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, AppComponentImpl.this.friendsSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, AppComponentImpl.this.paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, AppComponentImpl.this.cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, AppComponentImpl.this.privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, AppComponentImpl.this.withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, AppComponentImpl.this.signedUpBuilderProvider)
                    .put(ModalDialogFragment.class, AppComponentImpl.this.modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.appUpdateBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        private void initialize(StoreDetailActivityBuilder builder) {
            storeDetailModule = builder.storeDetailModule;
            storeDetailActivity = builder.storeDetailActivity;
        }

        @Override
        public void inject(StoreDetailActivity activity) {
            injectStoreDetailActivity(activity);
        }

        /**
         * The presenter is obtained anew for each inject call, through storeFinderPresenter().
         */
        private StoreDetailActivity injectStoreDetailActivity(StoreDetailActivity activity) {
            com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivityMembersInjector.injectPresenter(activity, storeFinderPresenter());
            com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivityMembersInjector.injectFragmentInjector(activity, dispatchingAndroidInjectorOfFragment());
            com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivityMembersInjector.injectConfig(activity, AppComponentImpl.this.provideAppService());
            com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivityMembersInjector.injectAnalytics(activity, AppComponentImpl.this.cacheManager());
            com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivityMembersInjector.injectUtils(activity, AppComponentImpl.this.deviceUtils());
            return activity;
        }
    }

    private final class StoreDetailActivityBuilder extends com.norrarex.norrarex.activitymodules.StoreDetailActivityModule.StoreDetailActivitySubcomponent.StoreDetailActivitySubcomponentBuilder {
        private StoreDetailModule storeDetailModule;
        private StoreDetailActivity storeDetailActivity;

        @Override
        public AndroidInjector build() {
            return buildComponent();
        }

        public StoreDetailActivityModule.StoreDetailActivitySubcomponent buildComponent() {
            // If no StoreDetailModule was set, a default one is created here. That keeps
            // storeDetailModule non-null for the presenter factory.
            if (storeDetailModule == null) {
                storeDetailModule = new StoreDetailModule();
            }
            if (storeDetailActivity == null) {
                throw new IllegalStateException(StoreDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new StoreDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(StoreDetailActivity activity) {
            this.storeDetailActivity = Preconditions.checkNotNull(activity);
        }
    }

    private final class DetailedVoucherActivitySubcomponentImpl implements com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent {
        private com.norrarex.norrarex.ui.di.DetailedVoucherActivityModule voucherModule;
        private DetailedVoucherAlligatorActivity voucherActivity;
        /**
         * This provider is scoped to one DetailedVoucherActivitySubcomponentImpl. That is why
         * RedeemVoucherBottomSheet can be injected only under this activity and not under Home or
         * StoreDetail.
         */
        private Provider<VoucherSubcomponentModule.VoucherSubcomponent.Builder> voucherTokenBuilderProvider;

        private DetailedVoucherActivitySubcomponentImpl(DetailedVoucherActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * The view and the lifecycle stream below both come from the same module and activity
         * pair. The bottom sheet reuses that pair as well.
         */
        private com.norrarex.norrarex.voucher2.VoucherContract.VoucherView voucherView() {
            return DetailedVoucherPresenterFactory.createView(voucherModule, voucherActivity);
        }

        private io.reactivex.Observable<Lifecycle.Event> voucherObservable() {
            return DetailedVoucherLifecycleFactory.createLifecycle(voucherModule, voucherActivity);
        }

        /**
         * A new presenter is created on each call. Each inject therefore gets its own presenter,
         * view and lifecycle stream.
         */
        private VoucherDetailPresenter voucherPresenter() {
            return new VoucherDetailPresenter(voucherView(), voucherObservable(), AppComponentImpl.this.provideRepository(), AppComponentImpl.this.cacheManager(),
                    AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule), AppComponentImpl.this.provideSettingsApi(),
                    AppComponentImpl.this.crashReporter());
        }

        /**
         * This map has thirteen entries: the twelve shared fragment types plus
         * RedeemVoucherBottomSheet.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
            // The last put uses this subcomponent's own provider, not an AppComponentImpl field.
            return (Map) MapBuilder.newMapBuilder(13).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, AppComponentImpl.this.feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, AppComponentImpl.this.studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, AppComponentImpl.this.paymentMethodBuilderProvider)
                    .put(UserPreferencesFragment.class, AppComponentImpl.this.userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, AppComponentImpl.this.friendsSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, AppComponentImpl.this.paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, AppComponentImpl.this.cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, AppComponentImpl.this.privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, AppComponentImpl.this.withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, AppComponentImpl.this.signedUpBuilderProvider)
                    .put(ModalDialogFragment.class, AppComponentImpl.this.modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.appUpdateBuilderProvider).put(RedeemVoucherBottomSheet.class, voucherTokenBuilderProvider)
                    .build();
        }

        private DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DetailedVoucherActivityBuilder builder) {
            // Both values are non-null here because buildComponent defaults the module and rejects
            // a missing activity.
            voucherModule = builder.voucherModule;
            voucherActivity = builder.voucherActivity;
            // Each request for the bottom sheet's injector gets a fresh builder
            voucherTokenBuilderProvider = new Provider<VoucherSubcomponentModule.VoucherSubcomponent.Builder>() {
                @Override
                public VoucherSubcomponentModule.VoucherSubcomponent.Builder get() {
                    // Each builder stores the sheet it was seeded with. Handing out one shared
                    // builder would carry a previous sheet into the next build.
                    return new VoucherTokenSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(DetailedVoucherAlligatorActivity activity) {
            injectDetailedVoucherActivity(activity);
        }

        /**
         * The app config is read straight from appModule here (the injector's session-manager slot).
         * The navigator comes from provideAppService() and the experiment service from provideSession().
         */
        private DetailedVoucherAlligatorActivity injectDetailedVoucherActivity(DetailedVoucherAlligatorActivity activity) {
            com.norrarex.norrarex.ui.activities.DetailedVoucherActivityMembersInjector.setPresenter(activity, voucherPresenter());
            com.norrarex.norrarex.ui.activities.DetailedVoucherActivityMembersInjector.setFragmentInjector(activity, dispatchingAndroidInjectorOfFragment());
            com.norrarex.norrarex.ui.activities.DetailedVoucherActivityMembersInjector.setConfig(activity, AppComponentImpl.this.provideAppService());
            com.norrarex.norrarex.ui.activities.DetailedVoucherActivityMembersInjector.setSessionManager(activity, AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule));
            com.norrarex.norrarex.ui.activities.DetailedVoucherActivityMembersInjector.setRouter(activity, AppComponentImpl.this.provideSession());
            return activity;
        }

        /**
         * This is a subcomponent of the detailed voucher activity, so it can reach both the outer
         * activity's members and app-level members.
         */
        private final class VoucherTokenSubcomponentImpl implements com.norrarex.norrarex.voucherredemption.VoucherSubcomponentModule.VoucherSubcomponent {
            private VoucherModule tokenModule;
            private RedeemVoucherBottomSheet tokenActivity;

            private VoucherTokenSubcomponentImpl(VoucherTokenSubcomponentBuilder builder) {
                initialize(builder);
            }

            /**
             * Returns the bottom sheet's view contract, built from tokenModule and the seeded
             * sheet.
             */
            private com.norrarex.norrarex.voucherredemption.VoucherContract.View tokenPresenter() {
                return VoucherModuleProvideViewFactory.provideView(tokenModule, tokenActivity);
            }

            /**
             * Builds a new VoucherPresenterImpl on each call. Its lifecycle stream comes from the
             * hosting DetailedVoucherAlligatorActivity, not from the bottom sheet, so it follows
             * the activity's screen events.
             */
            private VoucherPresenterImpl tokenView() {
                return new VoucherPresenterImpl(tokenPresenter(), DetailedVoucherActivitySubcomponentImpl.this.voucherObservable(),
                        AppComponentImpl.this.provideSettingsApi());
            }

            /**
             * Both fields are non-null because the builder defaults the module and rejects an
             * unseeded sheet.
             */
            private void initialize(VoucherTokenSubcomponentBuilder builder) {
                tokenModule = builder.tokenModule;
                tokenActivity = builder.tokenActivity;
            }

            @Override
            public void inject(RedeemVoucherBottomSheet bottomSheet) {
                injectTokenActivity(bottomSheet);
            }

            private RedeemVoucherBottomSheet injectTokenActivity(RedeemVoucherBottomSheet bottomSheet) {
                // Every inject call sets a new presenter on the sheet.
                com.norrarex.norrarex.voucherredemption.VoucherFragmentMembersInjector.setPresenter(bottomSheet, tokenView());
                return bottomSheet;
            }
        }

        private final class VoucherTokenSubcomponentBuilder extends com.norrarex.norrarex.voucherredemption.VoucherSubcomponentModule.VoucherSubcomponent.Builder {
            private VoucherModule tokenModule;
            private RedeemVoucherBottomSheet tokenActivity;

            @Override
            public AndroidInjector build() {
                return buildComponent();
            }

            public VoucherSubcomponentModule.VoucherSubcomponent buildComponent() {
                // If no VoucherModule was supplied, a default is used. Only the bottom sheet has
                // to be provided through seedInstance.
                if (tokenModule == null) {
                    tokenModule = new VoucherModule();
                }
                if (tokenActivity == null) {
                    throw new IllegalStateException(RedeemVoucherBottomSheet.class.getCanonicalName()
                            + " must be set");
                }
                return new VoucherTokenSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RedeemVoucherBottomSheet bottomSheet) {
                this.tokenActivity = Preconditions.checkNotNull(bottomSheet);
            }
        }
    }


    private Provider<OffersFragmentBindingModule.InjectorSubcomponent.Builder> offersFragmentBuilderProvider;




    private Provider<SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder> settingsFragmentBuilderProvider;

    private DataModule dataModule;

    /**
     * Subcomponent for CardLinkedActivity. It adds the card-linked and card-linking fragments to
     * the app-wide ones, and scopes them to this activity so their router and permission helper
     * are built on it.
     */
    private final class CardLinkedActivitySubcomponentImpl
            implements com.norrarex.norrarex.app.di.CardLinkedActivityModule.InjectorSubcomponent {
        private CardLinkedActivity cardLinkedActivity;
        private Provider<com.norrarex.norrarex.ui.di.FirstFragmentSubcomponentModule.FirstFragmentSubcomponent.FirstFragmentSubcomponentBuilder> cardLinkedFragmentBuilderProvider;
        private Provider<com.norrarex.norrarex.ui.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder> notificationsPromptBuilderProvider;

        private CardLinkedActivitySubcomponentImpl(CardLinkedActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        // App-wide fragment injectors plus the two fragments scoped to this activity.
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            // The expected size is 14: the twelve app-wide fragment builders plus this activity's
            // CardLinkedFragment and CardLinkingFragment builders. Keep the number in step when
            // entries are added or removed. The raw Provider casts bypass the generic checks, so
            // each class key must be paired with the builder for exactly that type. A mismatch
            // compiles, but fails with a ClassCastException only when that fragment is injected.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
                    .put(com.norrarex.norrarex.home.HomeBackgroundFragment.class, (Provider) AppComponentImpl.this.homeFragmentBuilderProvider)
                    .put(OffersFragment.class, (Provider) AppComponentImpl.this.offersFragmentBuilderProvider)
                    .put(SettingsFragment.class, (Provider) AppComponentImpl.this.settingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) AppComponentImpl.this.withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signupBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
                    .put(CardLinkedFragment.class, (Provider) cardLinkedFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment.class, (Provider) notificationsPromptBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            // A new map and dispatching injector are built on every call. The activity gets an
            // injector that knows only the fragment classes in this map. Injecting any other
            // fragment class through it fails inside the dispatcher.
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        private void initialize(CardLinkedActivitySubcomponentBuilder builder) {
            // Each get() returns a new builder, because a builder keeps the seeded fragment and
            // serves one build. Reusing one would carry the previous fragment into the next
            // injection.
            cardLinkedFragmentBuilderProvider = new Provider<com.norrarex.norrarex.ui.di.FirstFragmentSubcomponentModule.FirstFragmentSubcomponent.FirstFragmentSubcomponentBuilder>() {
                @Override
                public com.norrarex.norrarex.ui.di.FirstFragmentSubcomponentModule.FirstFragmentSubcomponent.FirstFragmentSubcomponentBuilder get() {
                    return new CardLinkedFragmentSubcomponentBuilder();
                }
            };
            notificationsPromptBuilderProvider = new Provider<com.norrarex.norrarex.ui.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder>() {
                @Override
                public com.norrarex.norrarex.ui.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder get() {
                    return new NotificationsPromptSubcomponentBuilder();
                }
            };
            // The providers above are lazy and never read this field. The activity is read only
            // when a fragment's router or permission helper is resolved, so assigning it after the
            // providers is safe.
            cardLinkedActivity = builder.cardLinkedActivity;
        }

        @Override
        public void inject(CardLinkedActivity activity) {
            injectCardLinkedActivity(activity);
        }

        private CardLinkedActivity injectCardLinkedActivity(CardLinkedActivity activity) {
            com.norrarex.norrarex.ui.activities.CardLinkedActivityInjector.setFragmentInjector(activity, fragmentInjector());
            return activity;
        }

        /**
         * Child of the card-linked activity subcomponent. It uses the seeded fragment, the
         * enclosing activity and app-wide dependencies.
         */
        private final class CardLinkedFragmentSubcomponentImpl
                implements com.norrarex.norrarex.ui.di.FirstFragmentSubcomponentModule.FirstFragmentSubcomponent {
            private com.norrarex.norrarex.ui.di.CardLinkedModule cardLinkedFragmentModule;
            private CardLinkedFragment cardLinkedFragment;

            private CardLinkedFragmentSubcomponentImpl(CardLinkedFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private com.norrarex.norrarex.ui.cards.GooglePayContract.GooglePayView view() {
                return com.norrarex.norrarex.ui.di.CardLinkedGooglePayViewFactory.provideView(cardLinkedFragmentModule,
                        cardLinkedFragment);
            }

            private io.reactivex.Observable<com.norrarex.norrarex.mvp.Lifecycle.Event> lifecycleEvents() {
                return com.norrarex.norrarex.ui.di.CardLinkedEventsFactory.provideEvents(cardLinkedFragmentModule,
                        cardLinkedFragment);
            }

            private com.norrarex.norrarex.services.GooglePayGateway googlePayService() {
                // The Google Pay gateway is tied to the host activity, not to the fragment.
                return com.norrarex.norrarex.ui.di.CardLinkedServiceFactory.provideService(
                        cardLinkedFragmentModule, CardLinkedActivitySubcomponentImpl.this.cardLinkedActivity);
            }

            private com.norrarex.norrarex.ui.cards.GooglePayPresenterImpl cardLinkedPresenter() {
                // App-wide dependencies come from the outer component and its modules. The seeded
                // fragment and the host activity supply only the view, the events and the gateway.
                com.norrarex.lib.io.api.PaymentSourceApi cardsRequester = com.norrarex.norrarex.app.di.IoModulePaymentSourceApiFactory.createChecked(AppComponentImpl.this.storageModule);
                return new com.norrarex.norrarex.ui.cards.GooglePayPresenterImpl(view(), lifecycleEvents(),
                        AppComponentImpl.this.provideSession(), AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule),
                        googlePayService(), AppComponentImpl.this.servicesModule.provideCardsService(cardsRequester), cardsRequester,
                        AppComponentImpl.this.servicesModule.provideUserService(com.norrarex.norrarex.app.di.IoModuleUserApiFactory.createChecked(AppComponentImpl.this.storageModule)),
                        AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils());
            }

            private com.norrarex.norrarex.ui.activities.HomeView activityRouter() {
                return com.norrarex.norrarex.ui.di.CardLinkedNavigatorFactory.provideNavigator(cardLinkedFragmentModule,
                        CardLinkedActivitySubcomponentImpl.this.cardLinkedActivity);
            }

            private void initialize(CardLinkedFragmentSubcomponentBuilder builder) {
                cardLinkedFragmentModule = builder.cardLinkedFragmentModule;
                cardLinkedFragment = builder.cardLinkedFragment;
            }

            @Override
            public void inject(CardLinkedFragment fragment) {
                injectCardLinkedFragment(fragment);
            }

            private CardLinkedFragment injectCardLinkedFragment(CardLinkedFragment fragment) {
                com.norrarex.norrarex.ui.fragments.CardLinkedFragment_MembersInjector.injectPresenter(fragment, cardLinkedPresenter());
                com.norrarex.norrarex.ui.fragments.CardLinkedFragment_MembersInjector.injectActivityListener(fragment, activityRouter());
                // This is the second call to googlePayService() in this injection; the presenter
                // got the first. Each call goes back to the module factory, so the presenter and
                // the fragment hold the same gateway only if the module returns the same one.
                com.norrarex.norrarex.ui.fragments.CardLinkedFragment_MembersInjector.injectGooglePayService(fragment, googlePayService());
                return fragment;
            }
        }

        /**
         * Child for the notifications prompt that replaces CardLinkedFragment (CardLinkedFragmentModule):
         * a CardActionPresenterImpl on the seeded fragment, and the enclosing activity as its HomeView.
         */
        private final class NotificationsPromptSubcomponentImpl
                implements com.norrarex.norrarex.ui.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent {
            private final com.norrarex.norrarex.ui.di.CardLinkedFragmentModule module = new com.norrarex.norrarex.ui.di.CardLinkedFragmentModule();

            @Override
            public void inject(com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment fragment) {
                com.norrarex.norrarex.ui.fragments.NotificationsPromptFragmentMembersInjector.injectPresenter(fragment,
                        new com.norrarex.norrarex.ui.cards.CardActionPresenterImpl(
                                com.norrarex.norrarex.ui.di.CardLinkedViewFactory.provideCardActionView(module, fragment),
                                com.norrarex.norrarex.ui.di.CardLinkedObservableFactory.provideLifecycleObservable(module, fragment)));
                com.norrarex.norrarex.ui.fragments.NotificationsPromptFragmentMembersInjector.injectActivityListener(fragment,
                        com.norrarex.norrarex.ui.di.CardLinkedActivityFactory.provideActivityView(module,
                                CardLinkedActivitySubcomponentImpl.this.cardLinkedActivity));
            }
        }

        private final class NotificationsPromptSubcomponentBuilder
                extends com.norrarex.norrarex.ui.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent.SecondFragmentSubcomponentBuilder {
            private com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment seedInstance;

            @Override
            public com.norrarex.norrarex.ui.di.SecondFragmentSubcomponentModule.SecondFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new NotificationsPromptSubcomponentImpl();
            }

            @Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment fragment) {
                seedInstance = Preconditions.checkNotNull(fragment);
            }
        }

        private final class CardLinkedFragmentSubcomponentBuilder
                extends com.norrarex.norrarex.ui.di.FirstFragmentSubcomponentModule.FirstFragmentSubcomponent.FirstFragmentSubcomponentBuilder {
            private com.norrarex.norrarex.ui.di.CardLinkedModule cardLinkedFragmentModule;
            private CardLinkedFragment cardLinkedFragment;

            @Override
            public com.norrarex.norrarex.ui.di.FirstFragmentSubcomponentModule.FirstFragmentSubcomponent build() {
                // The module is defaulted the same way. The missing-fragment check still runs
                // after it.
                if (cardLinkedFragmentModule == null) {
                    cardLinkedFragmentModule = new com.norrarex.norrarex.ui.di.CardLinkedModule();
                }
                if (cardLinkedFragment == null) {
                    throw new IllegalStateException(CardLinkedFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new CardLinkedFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CardLinkedFragment fragment) {
                cardLinkedFragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    private final class CardLinkedActivitySubcomponentBuilder
            extends com.norrarex.norrarex.app.di.CardLinkedActivityModule.InjectorSubcomponent.Builder {
        private CardLinkedActivity cardLinkedActivity;

        @Override
        public com.norrarex.norrarex.app.di.CardLinkedActivityModule.InjectorSubcomponent build() {
            // The activity must have been seeded. The card-linked and card-linking fragment
            // subcomponents later read it for their router and permission helper.
            if (cardLinkedActivity == null) {
                throw new IllegalStateException(CardLinkedActivity.class.getCanonicalName() + " must be set");
            }
            return new CardLinkedActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardLinkedActivity activity) {
            cardLinkedActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for CardsContainerActivity. It adds the card container fragment to the app-wide
     * fragment map.
     */
    private final class CardsContainerActivitySubcomponentImpl
            implements com.norrarex.norrarex.app.di.CardsContainerActivityModule.InjectorSubcomponent {
        private Provider<com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder> cardContainerFragmentBuilderProvider;

        private CardsContainerActivitySubcomponentImpl(CardsContainerActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        // App-wide fragment injectors plus the card container fragment scoped to this activity.
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            // The expected size is 13: the same twelve app-wide fragment builders plus this
            // activity's CardContainerFragment builder. The unchecked casts carry the same rule as
            // the card-linked map: each key must match the builder type it is paired with.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(13)
                    .put(com.norrarex.norrarex.home.HomeBackgroundFragment.class, (Provider) AppComponentImpl.this.homeFragmentBuilderProvider)
                    .put(OffersFragment.class, (Provider) AppComponentImpl.this.offersFragmentBuilderProvider)
                    .put(SettingsFragment.class, (Provider) AppComponentImpl.this.settingsFragmentBuilderProvider)
                    .put(WithdrawConsentFragment.class, (Provider) AppComponentImpl.this.withdrawConsentFragmentBuilderProvider)
                    .put(SignedUpDialog.class, (Provider) AppComponentImpl.this.signupBuilderProvider)
                    .put(UpdateAppDialogFragment.class, (Provider) AppComponentImpl.this.appUpdateBuilderProvider)
                    .put(PaymentMethodSheet.class, (Provider) AppComponentImpl.this.paymentMethodSheetBuilderProvider)
                    .put(CardContainerFragment.class, (Provider) cardContainerFragmentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        /**
         * Only the fragment builder provider is set up here. Nothing in this subcomponent reads
         * the seeded CardsContainerActivity.
         */
        private void initialize(CardsContainerActivitySubcomponentBuilder builder) {
            cardContainerFragmentBuilderProvider = new Provider<com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder>() {
                @Override
                public com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder get() {
                    return new CardContainerFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(CardsContainerActivity activity) {
            injectCardsContainerActivity(activity);
        }

        private CardsContainerActivity injectCardsContainerActivity(CardsContainerActivity activity) {
            com.norrarex.norrarex.cardMethodsContainer.CardsContainerActivityMembersInjector.injectFragmentInjector(activity, fragmentInjector());
            return activity;
        }

        /**
         * Child of the cards container subcomponent. Apart from its own module and seeded
         * fragment, every dependency comes from the outer component.
         */
        private final class CardContainerFragmentSubcomponentImpl
                implements com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent {
            private com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule cardContainerFragmentModule;
            private CardContainerFragment cardContainerFragment;

            private CardContainerFragmentSubcomponentImpl(CardContainerFragmentSubcomponentBuilder builder) {
                initialize(builder);
            }

            private com.norrarex.norrarex.cardMethodsContainer.CardContainerContract.CardMethodsView view() {
                return com.norrarex.norrarex.cardMethodsContainer.ProvideCardsViewFactory.provideCardsView(cardContainerFragmentModule,
                        cardContainerFragment);
            }

            private io.reactivex.Observable<com.norrarex.norrarex.mvp.Lifecycle.Event> lifecycleEvents() {
                return com.norrarex.norrarex.cardMethodsContainer.ProvideCardEventsFactory.provideCardEvents(cardContainerFragmentModule,
                        cardContainerFragment);
            }

            private com.norrarex.norrarex.cardMethodsContainer.CardStrings cardMethodsProvider() {
                // The card methods provider is built from the application context, not the
                // activity. Because of that, this subcomponent never needs the seeded activity.
                return com.norrarex.norrarex.cardMethodsContainer.ProvideCardStringsFactory.provideCardStrings(
                        cardContainerFragmentModule, AppComponentImpl.this.context());
            }

            private com.norrarex.norrarex.cardMethodsContainer.CardMethodsPresenter cardContainerPresenter() {
                // Like the card-linked presenter, this one mixes app-wide dependencies with the
                // view and events of the seeded fragment. It is built anew for every injection.
                com.norrarex.lib.io.api.PaymentSourceApi cardsRequester = com.norrarex.norrarex.app.di.IoModulePaymentSourceApiFactory.createChecked(AppComponentImpl.this.storageModule);
                return new com.norrarex.norrarex.cardMethodsContainer.CardMethodsPresenter(view(), lifecycleEvents(), AppComponentImpl.this.servicesModule.provideCardsService(cardsRequester),
                        (AppConfigService) AppConfigFactory.createAppConfig(AppComponentImpl.this.appModule),
                        cardMethodsProvider(), AppComponentImpl.this.provideSession(),
                        AppComponentImpl.this.cacheManager(), AppComponentImpl.this.resourceUtils(), cardsRequester,
                        AppComponentImpl.this.servicesModule.provideUserService(com.norrarex.norrarex.app.di.IoModuleUserApiFactory.createChecked(AppComponentImpl.this.storageModule)));
            }

            private void initialize(CardContainerFragmentSubcomponentBuilder builder) {
                cardContainerFragmentModule = builder.cardContainerFragmentModule;
                cardContainerFragment = builder.cardContainerFragment;
            }

            @Override
            public void inject(CardContainerFragment fragment) {
                injectCardContainerFragment(fragment);
            }

            private CardContainerFragment injectCardContainerFragment(CardContainerFragment fragment) {
                com.norrarex.norrarex.cardMethodsContainer.CardsFragmentMembersInjector.injectPresenter(fragment, cardContainerPresenter());
                com.norrarex.norrarex.cardMethodsContainer.CardsFragmentMembersInjector.injectAppUtils(fragment, AppComponentImpl.this.resourceUtils());
                // The navigator comes from the outer component, not from the host activity. This
                // differs from the routers of the card-linked fragments.
                com.norrarex.norrarex.cardMethodsContainer.CardsFragmentMembersInjector.injectAppConfig(fragment, AppComponentImpl.this.provideAppService());
                return fragment;
            }
        }

        private final class CardContainerFragmentSubcomponentBuilder
                extends com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent.CardsContainerSubcomponentBuilder {
            private com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule cardContainerFragmentModule;
            private CardContainerFragment cardContainerFragment;

            @Override
            public com.norrarex.norrarex.cardMethodsContainer.CardsContainerFragmentModule.CardsContainerSubcomponent build() {
                // The module is defaulted here too, and only the container fragment is mandatory.
                if (cardContainerFragmentModule == null) {
                    cardContainerFragmentModule = new com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule();
                }
                if (cardContainerFragment == null) {
                    throw new IllegalStateException(CardContainerFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new CardContainerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CardContainerFragment fragment) {
                cardContainerFragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    private final class CardsContainerActivitySubcomponentBuilder
            extends com.norrarex.norrarex.app.di.CardsContainerActivityModule.InjectorSubcomponent.Builder {
        private CardsContainerActivity cardsContainerActivity;

        @Override
        public com.norrarex.norrarex.app.di.CardsContainerActivityModule.InjectorSubcomponent build() {
            if (cardsContainerActivity == null) {
                throw new IllegalStateException(CardsContainerActivity.class.getCanonicalName() + " must be set");
            }
            return new CardsContainerActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CardsContainerActivity activity) {
            cardsContainerActivity = Preconditions.checkNotNull(activity);
        }
    }

    private final class PasswordActivitySubcomponentImpl
            implements com.norrarex.norrarex.app.di.PasswordActivityModule.InjectorSubcomponent {
        /**
         * The builder is not read. Every dependency of the password activity is app-wide.
         */
        private PasswordActivitySubcomponentImpl(PasswordActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(PasswordActivity activity) {
            injectPasswordActivity(activity);
        }

        private PasswordActivity injectPasswordActivity(PasswordActivity activity) {
            // The region manager is the component's single LocationRepository, shared by all
            // activities.
            com.norrarex.norrarex.ui.activities.PasswordActivityInjector.setRegionManagerService(activity, AppComponentImpl.this.locationRepository());
            com.norrarex.norrarex.ui.activities.PasswordActivityInjector.setAppNavigator(activity, AppComponentImpl.this.provideAppService());
            // The user API comes straight from the IO module factory on each injection.
            com.norrarex.norrarex.ui.activities.PasswordActivityInjector.setUserRequester(activity,
                    com.norrarex.norrarex.app.di.IoModuleUserApiFactory.createChecked(AppComponentImpl.this.storageModule));
            return activity;
        }
    }

    private final class PasswordActivitySubcomponentBuilder
            extends com.norrarex.norrarex.app.di.PasswordActivityModule.InjectorSubcomponent.Builder {
        private PasswordActivity passwordActivity;

        @Override
        public com.norrarex.norrarex.app.di.PasswordActivityModule.InjectorSubcomponent build() {
            if (passwordActivity == null) {
                throw new IllegalStateException(PasswordActivity.class.getCanonicalName() + " must be set");
            }
            return new PasswordActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PasswordActivity activity) {
            passwordActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Inner, non-static class, so its nested builders and subcomponents can reach both its own
     * members and the AppComponentImpl fields such as appModule and storageModule. Each one can
     * only be created through an enclosing instance.
     */
    private final class ModalActivitySubcomponentImpl implements com.norrarex.norrarex.app.di.ModalActivityModule.InjectorSubcomponent {
        private com.norrarex.norrarex.ui.di.ModalActivityModule modalModule;

        private ModalActivity modalActivity;

        private ModalActivitySubcomponentImpl(ModalActivityBuilder builder) {
            this.modalModule = builder.modalModule;
            this.modalActivity = builder.modalActivity;
        }

        // The app-level fragment bindings and the modal screen's own fragment builders.
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return (Map) MapBuilder.newMapBuilder(24).put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, AppComponentImpl.this.feedbackBuilderProvider)
                    .put(StudentVerificationModal.class, AppComponentImpl.this.studentVerificationBuilderProvider)
                    .put(PaymentMethodSheet.class, AppComponentImpl.this.paymentMethodBuilderProvider)
                    .put(UserPreferencesFragment.class, AppComponentImpl.this.userPreferencesBuilderProvider)
                    .put(FriendsYoyoSettingsFragment.class, AppComponentImpl.this.friendsSettingsBuilderProvider)
                    .put(PaymentDetailsFragment.class, AppComponentImpl.this.paymentDetailsBuilderProvider)
                    .put(CardDetailFragment.class, AppComponentImpl.this.cardDetailBuilderProvider)
                    .put(PrivacySettingsFragment.class, AppComponentImpl.this.privacySettingsBuilderProvider)
                    .put(WithdrawConsentFragment.class, AppComponentImpl.this.withdrawConsentBuilderProvider)
                    .put(SignedUpDialog.class, AppComponentImpl.this.signedUpBuilderProvider)
                    .put(ModalDialogFragment.class, AppComponentImpl.this.modalDialogBuilderProvider)
                    .put(UpdateAppDialogFragment.class, AppComponentImpl.this.appUpdateBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.MyAccountFragment.class, (Provider) MyAccountSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.StudentVerificationFragment.class, (Provider) StudentVerificationSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.LinkCardFragment.class, (Provider) ModalLinkCardSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.UserInfoFragment.class, (Provider) UserInfoSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.ChangePasswordFragment.class, (Provider) ChangePasswordSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.RetailerBannersFragment.class, (Provider) RetailerBannersSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.OffersFragment.class, AppComponentImpl.this.offersFragmentBuilderProvider)
                    .put(com.norrarex.norrarex.ui.fragments.PromoCodeFragment.class, (Provider) PromoCodeSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.ChangeEmailFragment.class, (Provider) ChangeEmailSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.ViewAllStampCardsFragment.class, (Provider) StampCardsSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.RetailerRewardsFragment.class, (Provider) RewardsSubcomponentBuilder::new)
                    .put(com.norrarex.norrarex.ui.fragments.VoucherListFragment.class, (Provider) VoucherListSubcomponentBuilder::new).build();
        }

        // The modal activity's lifecycle events, shared by the presenters of the fragments it hosts.
        private io.reactivex.Observable<com.norrarex.norrarex.mvp.Lifecycle.Event> provideCardObservable() {
            return ModalLifecycleObservableFactory.provideLifecycleObservable(modalModule, modalActivity);
        }

        private ShareVoucherPresenterImpl modalPresenter() {
            return new ShareVoucherPresenterImpl(ModalActivityViewFactory.provideActivityView(modalModule, modalActivity),
                    ModalLifecycleObservableFactory.provideLifecycleObservable(modalModule, modalActivity),
                    AppComponentImpl.this.provideRepository(), AppComponentImpl.this.provideSettingsApi(), AppComponentImpl.this.provideSession());
        }

        @Override
        public void inject(ModalActivity instance) {
            ModalActivityMembersInjector.setFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap()));
            ModalActivityMembersInjector.setPresenter(instance, modalPresenter());
            ModalActivityMembersInjector.setRouter(instance, AppComponentImpl.this.provideRepository());
            ModalActivityMembersInjector.setPreferences(instance, SchedulerFactory.createScheduler(AppComponentImpl.this.appModule));
            ModalActivityMembersInjector.setConfig(instance, AppComponentImpl.this.provideAppService());
            ModalActivityMembersInjector.setTracker(instance, AppComponentImpl.this.provideWalletRepository());
        }

        // The promo code, change-email, stamp-card, reward and voucher-list screens of the modal: each builder
        // gives an injector that sets the fragment's members from its binding module's module.
        private final class PromoCodeSubcomponentBuilder extends com.norrarex.norrarex.app.di.PromoCodeFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.fragments.PromoCodeFragment fragment;

            @java.lang.Override
            public com.norrarex.norrarex.app.di.PromoCodeFragmentBindingModule.InjectorSubcomponent build() {
                com.norrarex.norrarex.ui.di.ConnectivityFragmentModule module = new com.norrarex.norrarex.ui.di.ConnectivityFragmentModule();
                return instance -> instance.setPresenter(module.provideEnterCodePresenter(fragment, locationStatus(), appDataSource()));
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.PromoCodeFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class ChangeEmailSubcomponentBuilder extends com.norrarex.norrarex.app.di.ChangeEmailFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.fragments.ChangeEmailFragment fragment;

            @java.lang.Override
            public com.norrarex.norrarex.app.di.ChangeEmailFragmentBindingModule.InjectorSubcomponent build() {
                com.norrarex.norrarex.ui.di.ChangeEmailModule module = new com.norrarex.norrarex.ui.di.ChangeEmailModule();
                return instance -> instance.presenter = module.providePresenter(module.provideLifecycleProvider(fragment), module.provideView(fragment), provideSettingsStore(), provideLocation());
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.ChangeEmailFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class StampCardsSubcomponentBuilder extends com.norrarex.norrarex.app.di.ViewAllStampCardsFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.fragments.ViewAllStampCardsFragment fragment;

            @java.lang.Override
            public com.norrarex.norrarex.app.di.ViewAllStampCardsFragmentBindingModule.InjectorSubcomponent build() {
                return instance -> {
                    instance.presenter = new com.norrarex.norrarex.ui.di.InteractorPresenterModule().providePresenter(fragment, stampCardRepository(), screenAwareTracker(),
                            provideUserPreferences(), provideRepository(), locationStatus(), com.norrarex.norrarex.app.di.IoModuleTermsApiFactory.createChecked(storageModule));
                    instance.analytics = screenAwareTracker();
                };
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.ViewAllStampCardsFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class RewardsSubcomponentBuilder extends com.norrarex.norrarex.app.di.RetailerRewardsFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.fragments.RetailerRewardsFragment fragment;

            @java.lang.Override
            public com.norrarex.norrarex.app.di.RetailerRewardsFragmentBindingModule.InjectorSubcomponent build() {
                return instance -> {
                    instance.presenter = new com.norrarex.norrarex.ui.di.PreferencesPresenterModule().providePresenter(fragment, provideUserPreferences(), provideRepository(), locationStatus(),
                            screenAwareTracker(), com.norrarex.norrarex.app.di.IoModuleTermsApiFactory.createChecked(storageModule));
                    instance.mixPanelServiceInterface = screenAwareTracker();
                    instance.appConfigService = AppConfigFactory.createAppConfig(appModule);
                };
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.RetailerRewardsFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class VoucherListSubcomponentBuilder extends com.norrarex.norrarex.app.di.VoucherListFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.fragments.VoucherListFragment fragment;

            @java.lang.Override
            public com.norrarex.norrarex.app.di.VoucherListFragmentBindingModule.InjectorSubcomponent build() {
                com.norrarex.norrarex.ui.di.RetailerAnalyticsModule module = new com.norrarex.norrarex.ui.di.RetailerAnalyticsModule();
                return instance -> {
                    com.norrarex.norrarex.ui.fragments.VoucherListFragmentMembersInjector.setPresenter(instance, new com.norrarex.norrarex.voucheroffers.VoucherOffersPresenter(
                            com.norrarex.norrarex.ui.di.RetailerAnalyticsViewFactory.proxyProvideView(module, fragment), ModalActivitySubcomponentImpl.this.provideCardObservable(), locationStatus(),
                            provideSettingsApi(), provideRepository(), cacheManager(), provideUserPreferences(), AppConfigFactory.createAppConfig(appModule), resourceUtils(),
                            provideCardRepository(), com.norrarex.norrarex.app.di.IoModuleTermsApiFactory.createChecked(storageModule)));
                    com.norrarex.norrarex.ui.fragments.VoucherListFragmentMembersInjector.setTracker(instance, screenAwareTracker());
                    com.norrarex.norrarex.ui.fragments.VoucherListFragmentMembersInjector.setUtils(instance, resourceUtils());
                    com.norrarex.norrarex.ui.fragments.VoucherListFragmentMembersInjector.setApi(instance, AppConfigFactory.createAppConfig(appModule));
                };
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.VoucherListFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }



        private final class MyAccountSubcomponentBuilder extends com.norrarex.norrarex.app.di.MyAccountFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.di.AccountModule module;

            private com.norrarex.norrarex.ui.fragments.MyAccountFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.MyAccountFragmentBindingModule.InjectorSubcomponent buildSubcomponent() {
                // The default module is assigned before the fragment check. A build that fails for
                // a missing fragment still leaves this module on the builder, and a later build
                // after seedInstance reuses that same module.
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.AccountModule();
                }
                // The fragment can only come from seedInstance. Without it the build fails with
                // IllegalStateException, and the message carries the fragment's canonical class
                // name.
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.MyAccountFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.MyAccountSubcomponentImpl(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.MyAccountFragment fragment) {
                // Preconditions.checkNotNull throws NullPointerException on null, so this method
                // never stores null. A null fragment at build time means seedInstance was never
                // called.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class MyAccountSubcomponentImpl implements com.norrarex.norrarex.app.di.MyAccountFragmentBindingModule.InjectorSubcomponent {
            private com.norrarex.norrarex.ui.di.AccountModule module;

            private com.norrarex.norrarex.ui.fragments.MyAccountFragment fragment;

            /**
             * Takes the builder's module and fragment references once, at construction. Re-seeding
             * the builder afterwards does not change a subcomponent that is already built. Two
             * builds from one builder share the same module instance.
             */
            private MyAccountSubcomponentImpl(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.MyAccountSubcomponentBuilder abuilder) {
                initialize(abuilder);
            }

            private com.norrarex.norrarex.ui.fragments.EventSource accountView() {
                return com.norrarex.norrarex.ui.di.ManageAccountLifecycleFactory.provideManageAccountLifecycle(module, fragment);
            }

            private com.norrarex.norrarex.personaldetails2.PersonalDetailsContract.PersonalDetailsView accountFragmentView() {
                return com.norrarex.norrarex.ui.di.AccountViewFactory.provideAccountView(module, fragment);
            }

            private com.norrarex.norrarex.personaldetails2.PersonalDetailsContract.PersonalDetailsPresenter accountPresenter() {
                // Every call builds a new presenter, along with a new lifecycle object and a new
                // view wrapper from the factories. Nothing here caches them, so injecting the same
                // fragment twice gives it a second, separate presenter.
                return com.norrarex.norrarex.ui.di.AccountPresenterFactory.provideAccountPresenter(module, accountView(), accountFragmentView(), provideSettingsStore(), com.norrarex.norrarex.app.di.IoModulePhoneAuthApiFactory.createChecked(storageModule), provideLocation(), provideSession());
            }

            private com.norrarex.norrarex.cardselection.CardSelectionContract.View2 paymentView() {
                return com.norrarex.norrarex.ui.di.ManageAccountPaymentViewFactory.provideManageAccountPaymentView(module, fragment);
            }

            private com.norrarex.norrarex.cardselection.CardSelectionContract.Presenter paymentPresenter() {
                // Calls accountView() again rather than reusing the lifecycle object passed to the
                // account presenter. The lifecycle factory therefore runs once per presenter, and
                // each presenter receives the result of its own call.
                return com.norrarex.norrarex.ui.di.ManageAccountPaymentPresenterFactory.providePresenter(module, accountView(), paymentView(), paymentCardsDataSource(), provideLocation(), cacheManager(), resourceUtils());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.MyAccountSubcomponentBuilder abuilder) {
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
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setReferral(instance, paymentPresenter());
                // The app config is created from appModule on each injection. It is not shared
                // through any field of this subcomponent.
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setSession(instance, com.norrarex.norrarex.app.di.AppConfigFactory.createAppConfig(appModule));
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setUser(instance, provideSession());
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setVoucher(instance, provideCardRepository());
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setSettings(instance, cacheManager());
                com.norrarex.norrarex.ui.fragments.PushMembersInjector.setLogger(instance, resourceUtils());
                return instance;
            }
        }

        private final class StudentVerificationSubcomponentImpl implements com.norrarex.norrarex.app.di.StudentVerificationFragmentBindingModule.InjectorSubcomponent {
            private com.norrarex.norrarex.ui.di.StudentEmailModule module;

            private com.norrarex.norrarex.ui.fragments.StudentVerificationFragment fragment;

            private StudentVerificationSubcomponentImpl(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.StudentVerificationSubcomponentBuilder cbuilder) {
                initialize(cbuilder);
            }

            private com.norrarex.norrarex.presentation.studentemail.StudentEmailContract.StudentEmailView viewFragment() {
                return com.norrarex.norrarex.ui.di.StudentEmailViewFactory.provideView(module, fragment);
            }

            private com.norrarex.norrarex.presentation.studentemail.StudentEmailPresenterImpl presenter() {
                // The ModalActivitySubcomponentImpl.this qualifier binds provideCardObservable to
                // the enclosing ModalActivitySubcomponentImpl instance. A new presenter, with a new
                // view wrapper, is created on every call.
                return new com.norrarex.norrarex.presentation.studentemail.StudentEmailPresenterImpl(viewFragment(), ModalActivitySubcomponentImpl.this.provideCardObservable(), studentVerificationRepository(), provideSettingsStore(), cacheManager(), contentFlagDataSource());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.StudentVerificationSubcomponentBuilder cbuilder) {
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

        private final class StudentVerificationSubcomponentBuilder extends com.norrarex.norrarex.app.di.StudentVerificationFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.di.StudentEmailModule module;

            private com.norrarex.norrarex.ui.fragments.StudentVerificationFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.StudentVerificationFragmentBindingModule.InjectorSubcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.StudentEmailModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.StudentVerificationFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.StudentVerificationSubcomponentImpl(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.StudentVerificationFragment fragment) {
                // NullPointerException on null, so only a missing seedInstance call reaches the
                // IllegalStateException in buildSubcomponent.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class ModalLinkCardSubcomponentImpl implements com.norrarex.norrarex.app.di.LinkCardFragmentBindingModule.InjectorSubcomponent {
            private com.norrarex.norrarex.ui.di.FragmentViewModule module;

            private com.norrarex.norrarex.ui.fragments.LinkCardFragment fragment;

            private ModalLinkCardSubcomponentImpl(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.ModalLinkCardSubcomponentBuilder gbuilder) {
                initialize(gbuilder);
            }

            private com.norrarex.norrarex.addcard.CardEntryContract.View viewFragment() {
                return com.norrarex.norrarex.ui.di.FragmentViewFactory.provideFragmentView(module, fragment);
            }

            private com.norrarex.norrarex.addcard.CardEntryPresenter presenter() {
                // Built with its constructor directly rather than through a module factory.
                // Argument order must follow the CardEntryPresenter constructor, and appModule and
                // storageModule are read from AppComponentImpl at call time.
                return new com.norrarex.norrarex.addcard.CardEntryPresenter(viewFragment(), ModalActivitySubcomponentImpl.this.provideCardObservable(), locationStatus(), com.norrarex.norrarex.app.di.IoModulePaymentSourceApiFactory.createChecked(storageModule), provideSettingsStore(), provideRepository(), cacheManager(), (com.norrarex.norrarex.services.AppConfigService) com.norrarex.norrarex.app.di.AppConfigFactory.createAppConfig(appModule));
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.ModalLinkCardSubcomponentBuilder gbuilder) {
                this.module = gbuilder.module;
                this.fragment = gbuilder.fragment;
            }

            @java.lang.Override
            public void inject(com.norrarex.norrarex.ui.fragments.LinkCardFragment arg0) {
                injectLinkCardFragment(arg0);
            }

            private com.norrarex.norrarex.ui.fragments.LinkCardFragment injectLinkCardFragment(com.norrarex.norrarex.ui.fragments.LinkCardFragment instance) {
                // presenter() runs here, at inject time, so the CardEntryPresenter constructor sees
                // this fragment's view wrapper. It does not see one from an earlier injection.
                com.norrarex.norrarex.ui.fragments.LinkCardFragmentMembersInjector.setPresenter(instance, presenter());
                com.norrarex.norrarex.ui.fragments.LinkCardFragmentMembersInjector.setAppNavigator(instance, provideAppService());
                return instance;
            }
        }

        private final class ModalLinkCardSubcomponentBuilder extends com.norrarex.norrarex.app.di.LinkCardFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.di.FragmentViewModule module;

            private com.norrarex.norrarex.ui.fragments.LinkCardFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.LinkCardFragmentBindingModule.InjectorSubcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.FragmentViewModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.LinkCardFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.ModalLinkCardSubcomponentImpl(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.LinkCardFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class UserInfoSubcomponentImpl implements com.norrarex.norrarex.app.di.UserInfoFragmentBindingModule.InjectorSubcomponent {
            private com.norrarex.norrarex.ui.di.FragmentPresenterModule module;

            private com.norrarex.norrarex.ui.fragments.UserInfoFragment fragment;

            private UserInfoSubcomponentImpl(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.UserInfoSubcomponentBuilder ebuilder) {
                initialize(ebuilder);
            }

            private com.norrarex.norrarex.personaldetails.PersonalDetailsContract.PersonalDetailsPresenter presenter() {
                // The fragment is passed straight to the presenter factory without a separate view
                // wrapper. A new presenter results from each call.
                return com.norrarex.norrarex.ui.di.EntryPresenterFactory.providePresenter(module, fragment, provideSettingsStore());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.UserInfoSubcomponentBuilder ebuilder) {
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

        private final class UserInfoSubcomponentBuilder extends com.norrarex.norrarex.app.di.UserInfoFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.di.FragmentPresenterModule module;

            private com.norrarex.norrarex.ui.fragments.UserInfoFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.UserInfoFragmentBindingModule.InjectorSubcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.FragmentPresenterModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.UserInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.UserInfoSubcomponentImpl(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.UserInfoFragment fragment) {
                // Rejects null immediately. The stored fragment is what UserInfoSubcomponentImpl later
                // hands to the presenter factory.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class ChangePasswordSubcomponentBuilder extends com.norrarex.norrarex.app.di.ChangePasswordFragmentBindingModule.InjectorSubcomponent.Builder {
            private com.norrarex.norrarex.ui.di.UserDetailsModule module;

            private com.norrarex.norrarex.ui.fragments.ChangePasswordFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.ChangePasswordFragmentBindingModule.InjectorSubcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.UserDetailsModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.ChangePasswordFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.ChangePasswordSubcomponentImpl(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.ChangePasswordFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class ChangePasswordSubcomponentImpl implements com.norrarex.norrarex.app.di.ChangePasswordFragmentBindingModule.InjectorSubcomponent {
            private com.norrarex.norrarex.ui.di.UserDetailsModule module;

            private com.norrarex.norrarex.ui.fragments.ChangePasswordFragment fragment;

            private ChangePasswordSubcomponentImpl(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.ChangePasswordSubcomponentBuilder fbuilder) {
                initialize(fbuilder);
            }

            private com.norrarex.norrarex.ui.fragments.EventSource viewFragment() {
                return com.norrarex.norrarex.ui.di.UserLifecycleFactory.provideLifecycleProvider(module, fragment);
            }

            private com.norrarex.norrarex.password.PasswordContract.View2 view() {
                return com.norrarex.norrarex.ui.di.UserViewFactory.provideView(module, fragment);
            }

            private com.norrarex.norrarex.password.PasswordContract.Presenter presenter() {
                // Passes this subcomponent's lifecycle and view objects and reads storageModule
                // from AppComponentImpl. Each call yields a new presenter.
                return com.norrarex.norrarex.ui.di.UserPresenterFactory.providePresenter(module, viewFragment(), view(), com.norrarex.norrarex.app.di.IoModuleUserApiFactory.createChecked(storageModule), provideLocation());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.ChangePasswordSubcomponentBuilder fbuilder) {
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
                com.norrarex.norrarex.ui.fragments.ChangePasswordMembersInjector.setAppNavigator(instance, provideAppService());
                return instance;
            }
        }

        private final class RetailerBannersSubcomponentBuilder extends com.norrarex.norrarex.app.di.RetailerBannersFragmentBindingModule.InjectorSubcomponent.Builder {
            /**
             * Holds the RetailerBannersModule. bannerView() passes it as the
             * first argument to the view factory, ahead of the fragment.
             */
            private com.norrarex.norrarex.ui.di.RetailerBannersModule module;

            private com.norrarex.norrarex.ui.fragments.RetailerBannersFragment fragment;

            @java.lang.Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            public com.norrarex.norrarex.app.di.RetailerBannersFragmentBindingModule.InjectorSubcomponent buildSubcomponent() {
                if (module == null) {
                    this.module = new com.norrarex.norrarex.ui.di.RetailerBannersModule();
                }
                if (fragment == null) {
                    throw new java.lang.IllegalStateException(com.norrarex.norrarex.ui.fragments.RetailerBannersFragment.class.getCanonicalName() + " must be set");
                }
                return new com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.RetailerBannersSubcomponentImpl(this);
            }

            @java.lang.Override
            public void seedInstance(com.norrarex.norrarex.ui.fragments.RetailerBannersFragment fragment) {
                // Rejects null immediately. The stored fragment is later paired with the module.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class RetailerBannersSubcomponentImpl implements com.norrarex.norrarex.app.di.RetailerBannersFragmentBindingModule.InjectorSubcomponent {
            private com.norrarex.norrarex.ui.di.RetailerBannersModule module;

            private com.norrarex.norrarex.ui.fragments.RetailerBannersFragment fragment;

            private RetailerBannersSubcomponentImpl(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.RetailerBannersSubcomponentBuilder ibuilder) {
                initialize(ibuilder);
            }

            private com.norrarex.norrarex.banners.BannerContract.BannerView bannerView() {
                // The module goes first and the fragment second. Both are the references copied
                // from the builder when this subcomponent was constructed.
                return com.norrarex.norrarex.ui.di.RetailerBannersViewFactory.proxyProvideView(module, fragment);
            }

            private com.norrarex.norrarex.banners.BannerPresenter bannerPresenter() {
                // The presenter is created per call with a new view wrapper. The card observable
                // comes from the enclosing ModalActivitySubcomponentImpl instance.
                return new com.norrarex.norrarex.banners.BannerPresenter(bannerView(), ModalActivitySubcomponentImpl.this.provideCardObservable(), contentRepository());
            }

            private void initialize(com.norrarex.injection.AppComponentImpl.ModalActivitySubcomponentImpl.RetailerBannersSubcomponentBuilder ibuilder) {
                this.module = ibuilder.module;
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
    }


  private Provider<com.norrarex.signuplogin.signup.TermsFragmentBindingModule.TermsFragmentSubcomponent.Builder> signupFragmentInjectorProvider;

  private Provider<com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder> updateAppDialogFragmentInjectorProvider;

  private Provider<com.norrarex.norrarex.settings.di.SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder> settingsFragmentInjectorProvider;







  /**
   * The same contract as ConfirmDetailsBuilder: the module is defaulted, and the activity is
   * mandatory.
   */
  private final class ModalActivityBuilder extends com.norrarex.norrarex.app.di.ModalActivityModule.InjectorSubcomponent.Builder {
    private com.norrarex.norrarex.ui.di.ModalActivityModule modalModule;

    private ModalActivity modalActivity;

    @Override
    public com.norrarex.norrarex.app.di.ModalActivityModule.InjectorSubcomponent build() {
      if (modalModule == null) {
        this.modalModule = new com.norrarex.norrarex.ui.di.ModalActivityModule();
      }
      if (modalActivity == null) {
        throw new IllegalStateException(ModalActivity.class.getCanonicalName() + " must be set");
      }
      return new ModalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ModalActivity activity) {
      this.modalActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for YoyoLabsActivity. It gives the activity a fragment injector covering every
   * fragment type listed below, plus the app navigation binding.
   */
  private final class YoyoLabsInjector implements com.norrarex.norrarex.app.di.YoyoLabsActivityModule.InjectorSubcomponent {
    private YoyoLabsInjector(YoyoLabsBuilder builder) {
    }

    // Injector factories for the fragments this activity can host.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      // A new map is built on each call, with capacity 12 to match the twelve entries. The raw
      // (Provider) casts are needed because each field is typed to its own Builder, and Provider's
      // type parameter is invariant. A fragment class missing from this map cannot be injected
      // through the resulting dispatcher, which throws IllegalArgumentException for unknown
      // classes. The same twelve entries are repeated in the SetPassCode, ManagePasscode and
      // EnterPassCode injectors, so all four copies need the same change. The capacity should
      // follow if an entry is added.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsSettingsBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
          .build();
    }

    /**
     * Each call wraps a freshly built map, so every injected activity gets its own dispatcher over
     * the shared provider fields.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    @Override
    public void inject(YoyoLabsActivity activity) {
      injectYoyoLabs(activity);
    }

    /**
     * The dispatcher is created per injection, and the fields it wraps are read at that moment.
     */
    private YoyoLabsActivity injectYoyoLabs(YoyoLabsActivity instance) {
      com.norrarex.norrarex.ui.activities.YoyoLabsActivityInjector.setFragmentInjector(instance, fragmentInjector());
      com.norrarex.norrarex.ui.activities.YoyoLabsActivityInjector.setAppNavigation(instance, provideAppService());
      return instance;
    }
  }

  private final class YoyoLabsBuilder extends com.norrarex.norrarex.app.di.YoyoLabsActivityModule.InjectorSubcomponent.Builder {
    private YoyoLabsActivity yoyoLabsActivity;

    @Override
    public com.norrarex.norrarex.app.di.YoyoLabsActivityModule.InjectorSubcomponent build() {
      if (yoyoLabsActivity == null) {
        throw new IllegalStateException(YoyoLabsActivity.class.getCanonicalName() + " must be set");
      }
      return new YoyoLabsInjector(this);
    }

    @Override
    public void seedInstance(YoyoLabsActivity activity) {
      this.yoyoLabsActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for SetPassCodeActivity. The module and activity copied from the builder are
   * non-null, because SetPassCodeBuilder.build() defaults the module and refuses a missing
   * activity.
   */
  private final class SetPassCodeInjector implements com.norrarex.norrarex.app.di.SetPassCodeActivityModule.InjectorSubcomponent {
    private SetPassCodeModule passCodeModule;

    private SetPassCodeActivity setPassCodeActivity;

    private SetPassCodeInjector(SetPassCodeBuilder builder) {
      initialize(builder);
    }

    /**
     * Lifecycle events and the view both come from the seeded activity. The presenter is therefore
     * tied to the activity this subcomponent was built for, not to whatever instance is later
     * passed to inject().
     */
    private EventSource lifecycleProvider() {
      return com.norrarex.norrarex.ui.di.SetPassCodeLifecycleFactory.proxyProvideLifecycleProvider(passCodeModule, setPassCodeActivity);
    }

    private PasscodeRegistrationView passcodeSetupView() {
      return com.norrarex.norrarex.ui.di.SetPassCodeViewFactory.proxyProvideView(passCodeModule, setPassCodeActivity);
    }

    /**
     * A new presenter is created each time this runs. Its lifecycle source and view are created
     * alongside it, and the settings and passcode stores come from the outer component.
     */
    private PasscodeRegistrationPresenter passcodeRegistrationPresenter() {
      return com.norrarex.norrarex.ui.di.SetPassCodePresenterFactory.proxyProvidePresenter(passCodeModule, lifecycleProvider(), passcodeSetupView(), provideSettingsRepository(), provideSettingsStore(), provideLocation());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsSettingsBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Copies the builder's fields once. Later changes to the builder do not reach this injector.
     */
    private void initialize(SetPassCodeBuilder builder) {
      this.passCodeModule = builder.passCodeModule;
      this.setPassCodeActivity = builder.setPassCodeActivity;
    }

    @Override
    public void inject(SetPassCodeActivity activity) {
      injectActivity(activity);
    }

    /**
     * The presenter and the fragment dispatcher are injected into the instance passed in. Both are
     * new objects for each call.
     */
    private SetPassCodeActivity injectActivity(SetPassCodeActivity instance) {
      com.norrarex.norrarex.ui.activities.SetPassCodeActivityInjector.setPresenter(instance, passcodeRegistrationPresenter());
      com.norrarex.norrarex.ui.activities.SetPassCodeActivityInjector.setFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * The module is optional and defaults to new SetPassCodeModule(). The activity is mandatory.
   */
  private final class SetPassCodeBuilder extends com.norrarex.norrarex.app.di.SetPassCodeActivityModule.InjectorSubcomponent.Builder {
    private SetPassCodeModule passCodeModule;

    private SetPassCodeActivity setPassCodeActivity;

    @Override
    public com.norrarex.norrarex.app.di.SetPassCodeActivityModule.InjectorSubcomponent build() {
      if (passCodeModule == null) {
        this.passCodeModule = new SetPassCodeModule();
      }
      if (setPassCodeActivity == null) {
        throw new IllegalStateException(SetPassCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new SetPassCodeInjector(this);
    }

    @Override
    public void seedInstance(SetPassCodeActivity activity) {
      this.setPassCodeActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for ManagePasscodeActivity. It has the same shape as SetPassCodeInjector, but the
   * presenter receives only the settings repository.
   */
  private final class ManagePasscodeInjector implements com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.InjectorSubcomponent {
    private ManagePasscodeModule managePasscodeModule;

    private ManagePasscodeActivity managePasscodeActivity;

    private ManagePasscodeInjector(ManagePasscodeBuilder builder) {
      initialize(builder);
    }

    private EventSource lifecycleProvider() {
      return ManagePasscodeLifecycleFactory.provideLifecycleProvider(managePasscodeModule, managePasscodeActivity);
    }

    private PasscodeCheckView passcodeCheckView() {
      return ManagePasscodeViewFactory.provideView(managePasscodeModule, managePasscodeActivity);
    }

    /**
     * The object returned is what injectActivity installs as the
     * activity's presenter. A new one is made on every call.
     */
    private com.norrarex.norrarex.presenter.passcode.PasscodeCheckContracts.PasscodeCheckPresenter passcodeCheckPresenter() {
      return ManagePasscodePresenterFactory.createPresenter(managePasscodeModule, lifecycleProvider(), passcodeCheckView(), provideSettingsRepository());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsSettingsBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Both fields are non-null here, which ManagePasscodeBuilder.build() guarantees.
     */
    private void initialize(ManagePasscodeBuilder builder) {
      this.managePasscodeModule = builder.managePasscodeModule;
      this.managePasscodeActivity = builder.managePasscodeActivity;
    }

    @Override
    public void inject(ManagePasscodeActivity activity) {
      injectActivity(activity);
    }

    private ManagePasscodeActivity injectActivity(ManagePasscodeActivity instance) {
      com.norrarex.norrarex.ui.activities.ManagePasscodeActivityMembersInjector.setPresenter(instance, passcodeCheckPresenter());
      com.norrarex.norrarex.ui.activities.ManagePasscodeActivityMembersInjector.setFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Defaults the module and requires the activity, the same as the other activity builders.
   */
  private final class ManagePasscodeBuilder extends com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.InjectorSubcomponent.Builder {
    private ManagePasscodeModule managePasscodeModule;

    private ManagePasscodeActivity managePasscodeActivity;

    @Override
    public com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.InjectorSubcomponent build() {
      if (managePasscodeModule == null) {
        this.managePasscodeModule = new ManagePasscodeModule();
      }
      if (managePasscodeActivity == null) {
        throw new IllegalStateException(ManagePasscodeActivity.class.getCanonicalName() + " must be set");
      }
      return new ManagePasscodeInjector(this);
    }

    @Override
    public void seedInstance(ManagePasscodeActivity activity) {
      this.managePasscodeActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for EnterPassCodeActivity. The view and lifecycle come from the seeded activity, and
   * the settings repository comes from the outer component.
   */
  private final class EnterPassCodeInjector implements com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.InjectorSubcomponent {
    private com.norrarex.norrarex.ui.di.PassCodeModule enterPassCodeModule;

    private EnterPassCodeActivity enterPassCodeActivity;

    private EnterPassCodeInjector(EnterPassCodeBuilder builder) {
      initialize(builder);
    }

    private EventSource lifecycleProvider() {
      return PassCodeLifecycleFactory.provideLifecycleProvider(enterPassCodeModule, enterPassCodeActivity);
    }

    private PasscodeSetupView enterPasscodeSetupView() {
      return PassCodeViewFactory.provideView(enterPassCodeModule, enterPassCodeActivity);
    }

    /**
     * A new presenter, with its own view and lifecycle source, is created on each call.
     */
    private PasscodeSetupPresenter passcodeSetupPresenter() {
      return PassCodePresenterFactory.providePresenter(enterPassCodeModule, lifecycleProvider(), enterPasscodeSetupView(), provideSettingsRepository());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class, (Provider) feedbackBuilderProvider)
          .put(StudentVerificationModal.class, (Provider) studentVerificationBuilderProvider)
          .put(PaymentMethodSheet.class, (Provider) paymentMethodBuilderProvider)
          .put(UserPreferencesFragment.class, (Provider) userPreferencesBuilderProvider)
          .put(FriendsYoyoSettingsFragment.class, (Provider) friendsSettingsBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsBuilderProvider)
          .put(CardDetailFragment.class, (Provider) cardDetailBuilderProvider)
          .put(PrivacySettingsFragment.class, (Provider) privacySettingsBuilderProvider)
          .put(WithdrawConsentFragment.class, (Provider) withdrawConsentBuilderProvider)
          .put(SignedUpDialog.class, (Provider) signedUpBuilderProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogBuilderProvider)
          .put(UpdateAppDialogFragment.class, (Provider) appUpdateBuilderProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Both fields are non-null here, which EnterPassCodeBuilder.build() guarantees.
     */
    private void initialize(EnterPassCodeBuilder builder) {
      this.enterPassCodeModule = builder.enterPassCodeModule;
      this.enterPassCodeActivity = builder.enterPassCodeActivity;
    }

    @Override
    public void inject(EnterPassCodeActivity activity) {
      injectActivity(activity);
    }

    private EnterPassCodeActivity injectActivity(EnterPassCodeActivity instance) {
      com.norrarex.norrarex.ui.activities.EnterPassCodeActivityMembersInjector.setPresenter(instance, passcodeSetupPresenter());
      com.norrarex.norrarex.ui.activities.EnterPassCodeActivityMembersInjector.setFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Defaults the module and requires the activity.
   */
  private final class EnterPassCodeBuilder extends com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.InjectorSubcomponent.Builder {
    private com.norrarex.norrarex.ui.di.PassCodeModule enterPassCodeModule;

    private EnterPassCodeActivity enterPassCodeActivity;

    @Override
    public com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.InjectorSubcomponent build() {
      if (enterPassCodeModule == null) {
        this.enterPassCodeModule = new com.norrarex.norrarex.ui.di.PassCodeModule();
      }
      if (enterPassCodeActivity == null) {
        throw new IllegalStateException(EnterPassCodeActivity.class.getCanonicalName() + " must be set");
      }
      return new EnterPassCodeInjector(this);
    }

    @Override
    public void seedInstance(EnterPassCodeActivity activity) {
      this.enterPassCodeActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injector for EntryActivity. Unlike the passcode injectors it installs no fragment dispatcher.
   * It gives the activity a deep-link tracking presenter and the app service as config.
   */
  private final class EntryInjector implements com.norrarex.norrarex.app.di.EntryActivityModule.InjectorSubcomponent {
    private EntryModule entryModule;

    private EntryActivity entryActivity;

    private EntryInjector(EntryBuilder builder) {
      initialize(builder);
    }

    private DeepLinkView entryView() {
      return EntryViewFactory.provideEntryView(entryModule, entryActivity);
    }

    /**
     * The event stream comes from the seeded activity through the entry module.
     */
    private io.reactivex.Observable<Event> provideEntryObservable() {
      return EntryObservableFactory.provideEntryObservable(entryModule, entryActivity);
    }

    /**
     * The presenter is built with new on every call, not fetched from a provider. Its view and
     * event stream come from the seeded activity, and the cache manager, settings store and
     * repository come from the outer component.
     */
    private DeepLinkTrackingPresenter deepLinkTrackingPresenter() {
      return new DeepLinkTrackingPresenter(entryView(), provideEntryObservable(), cacheManager(), provideSettingsStore(), provideRepository());
    }

    /**
     * Both fields are non-null here, which EntryBuilder.build() guarantees.
     */
    private void initialize(EntryBuilder builder) {
      this.entryModule = builder.entryModule;
      this.entryActivity = builder.entryActivity;
    }

    @Override
    public void inject(EntryActivity activity) {
      injectActivity(activity);
    }

    private EntryActivity injectActivity(EntryActivity instance) {
      com.norrarex.norrarex.ui.activities.EntryActivityMembersInjector.setPresenter(instance, deepLinkTrackingPresenter());
      com.norrarex.norrarex.ui.activities.EntryActivityMembersInjector.setConfig(instance, provideAppService());
      return instance;
    }
  }

  /**
   * Defaults the module and requires the activity.
   */
  private final class EntryBuilder extends com.norrarex.norrarex.app.di.EntryActivityModule.InjectorSubcomponent.Builder {
    private EntryModule entryModule;

    private EntryActivity entryActivity;

    @Override
    public com.norrarex.norrarex.app.di.EntryActivityModule.InjectorSubcomponent build() {
      if (entryModule == null) {
        this.entryModule = new EntryModule();
      }
      if (entryActivity == null) {
        throw new IllegalStateException(EntryActivity.class.getCanonicalName() + " must be set");
      }
      return new EntryInjector(this);
    }

    @Override
    public void seedInstance(EntryActivity activity) {
      this.entryActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the root component. It is static because no outer instance exists yet. Only the
   * Application is required, and every module falls back to its no-argument constructor.
   */
  private static final class AppComponentBuilder implements AppComponent.AppComponentBuilder {
    private AppModule appModule;

    private ServicesModule activityModule;

    private NavigationModule navigationModule;

    private IoModule ioModule;

    private DataModule dataModule;

    private MessageReceiverModule receiverModule;

    private Application application;

    @Override
    public AppComponent build() {
      // The module defaults run before the Application check. A build() with no Application still
      // creates them, then throws IllegalStateException.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (activityModule == null) {
        this.activityModule = new ServicesModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (ioModule == null) {
        this.ioModule = new IoModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (receiverModule == null) {
        this.receiverModule = new MessageReceiverModule();
      }
      // Reached only when application() was never called. A null argument is rejected earlier, in
      // application(), with a NullPointerException.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Returns this so calls can be chained before build().
     */
    @Override
    public AppComponentBuilder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  // Shared fragment subcomponents (written by helper c5).

  /**
   * Points every name under which the activity fragment maps hand out the 12 app-level shared
   * fragments at one builder provider per fragment. Each get() returns a new builder.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initializeSharedFragmentBuilders() {
    Provider feedback = new Provider<com.norrarex.norrarex.app.di.FeedbackFragmentBindingModule.InjectorSubcomponent.Builder>() {
      @Override
      public com.norrarex.norrarex.app.di.FeedbackFragmentBindingModule.InjectorSubcomponent.Builder get() {
        return new UserFeedbackAdditionalSubcomponentBuilder();
      }
    };
    this.feedbackBuilderProvider = feedback;
    this.feedbackFragmentBuilderProvider = feedback;
    this.studentVerificationModalBuilderProvider = new Provider<com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule.InjectorSubcomponent.Builder>() {
      @Override
      public com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule.InjectorSubcomponent.Builder get() {
        return new StudentVerificationModalSubcomponentBuilder();
      }
    };
    this.studentVerificationBuilderProvider = studentVerificationModalBuilderProvider;
    this.studentVerificationModalSubcomponentBuilderProvider = studentVerificationModalBuilderProvider;
    this.paymentMethodSheetBuilderProvider = new Provider<com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule.InjectorSubcomponent.Builder>() {
      @Override
      public com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule.InjectorSubcomponent.Builder get() {
        return new PaymentMethodSheetSubcomponentBuilder();
      }
    };
    this.paymentMethodBuilderProvider = paymentMethodSheetBuilderProvider;
    this.paymentMethodSheetSubcomponentBuilderProvider = paymentMethodSheetBuilderProvider;
    this.userPreferencesFragmentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.UserPreferencesFragmentSubcomponentBuilder>() {
      @Override
      public com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.UserPreferencesFragmentSubcomponentBuilder get() {
        return new UserPreferencesSubcomponentBuilder();
      }
    };
    this.userPreferencesBuilderProvider = (Provider) userPreferencesFragmentBuilderProvider;
    this.userPreferencesFragmentSubcomponentBuilderProvider = (Provider) userPreferencesFragmentBuilderProvider;
    this.friendsYoyoSettingsFragmentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.FriendsYoyoSettingsFragmentSubcomponentBuilder>() {
      @Override
      public com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.FriendsYoyoSettingsFragmentSubcomponentBuilder get() {
        return new FriendsYoyoSettingsSubcomponentBuilder();
      }
    };
    this.friendsSettingsBuilderProvider = (Provider) friendsYoyoSettingsFragmentBuilderProvider;
    this.friendsYoyoSettingsBuilderProvider = (Provider) friendsYoyoSettingsFragmentBuilderProvider;
    this.friendsYoyoSettingsFragmentSubcomponentBuilderProvider = (Provider) friendsYoyoSettingsFragmentBuilderProvider;
    this.paymentDetailsFragmentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.PaymentDetailsFragmentSubcomponentBuilder>() {
      @Override
      public com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.PaymentDetailsFragmentSubcomponentBuilder get() {
        return new PaymentDetailsSubcomponentBuilder();
      }
    };
    this.paymentDetailsBuilderProvider = (Provider) paymentDetailsFragmentBuilderProvider;
    this.paymentDetailsFragmentSubcomponentBuilderProvider = (Provider) paymentDetailsFragmentBuilderProvider;
    this.cardDetailFragmentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.CardDetailFragmentModule.CardDetailFragmentSubcomponent.CardDetailFragmentSubcomponentBuilder>() {
      @Override
      public com.norrarex.norrarex.activitymodules.CardDetailFragmentModule.CardDetailFragmentSubcomponent.CardDetailFragmentSubcomponentBuilder get() {
        return new CardDetailSubcomponentBuilder();
      }
    };
    this.cardDetailBuilderProvider = (Provider) cardDetailFragmentBuilderProvider;
    this.cardDetailFragmentSubcomponentBuilderProvider = (Provider) cardDetailFragmentBuilderProvider;
    this.privacySettingsFragmentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.PrivacySettingsFragmentSubcomponentBuilder>() {
      @Override
      public com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.PrivacySettingsFragmentSubcomponentBuilder get() {
        return new PrivacySettingsSubcomponentBuilder();
      }
    };
    this.privacySettingsBuilderProvider = (Provider) privacySettingsFragmentBuilderProvider;
    this.privacySettingsFragmentSubcomponentBuilderProvider = (Provider) privacySettingsFragmentBuilderProvider;
    this.withdrawConsentFragmentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.WithdrawConsentFragmentSubcomponentBuilder>() {
      @Override
      public com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.WithdrawConsentFragmentSubcomponentBuilder get() {
        return new WithdrawConsentSubcomponentBuilder();
      }
    };
    this.withdrawConsentBuilderProvider = (Provider) withdrawConsentFragmentBuilderProvider;
    this.withdrawConsentFragmentSubcomponentBuilderProvider = (Provider) withdrawConsentFragmentBuilderProvider;
    this.signedUpDialogBuilderProvider = signedUpDialogSubcomponentBuilderProvider;
    this.signupBuilderProvider = (Provider) signedUpDialogSubcomponentBuilderProvider;
    this.signedUpBuilderProvider = (Provider) signedUpDialogSubcomponentBuilderProvider;
    this.modalDialogBuilderProvider = modalDialogFragmentSubcomponentBuilderProvider;
    this.modalDialogFragmentBuilderProvider = modalDialogFragmentSubcomponentBuilderProvider;
    this.appUpdateBuilderProvider = new Provider<com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder>() {
      @Override
      public com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder get() {
        return new AppUpdateSubcomponentBuilder();
      }
    };
    this.appUpdateSubcomponentBuilderProvider = (Provider) appUpdateBuilderProvider;
    this.updateAppDialogFragmentBuilderProvider = (Provider) appUpdateBuilderProvider;
    this.updateAppDialogFragmentInjectorProvider = (Provider) appUpdateBuilderProvider;
    this.updateAppFragmentBuilderProvider = (Provider) appUpdateBuilderProvider;
    this.offersFragmentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.OffersFragmentBindingModule.InjectorSubcomponent.Builder>() {
      @Override
      public com.norrarex.norrarex.app.di.OffersFragmentBindingModule.InjectorSubcomponent.Builder get() {
        return new OffersSubcomponentBuilder();
      }
    };
    this.feedbackDialogFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.FeedbackDetailsFragmentBindingModule.InjectorSubcomponent.Builder>() {
      @Override
      public com.norrarex.norrarex.app.di.FeedbackDetailsFragmentBindingModule.InjectorSubcomponent.Builder get() {
        return new UserFeedbackDialogSubcomponentBuilder();
      }
    };
    this.settingsFragmentBuilderProvider = new Provider<SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder>() {
      @Override
      public SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder get() {
        return new SettingsScreenSubcomponentBuilder();
      }
    };
    this.settingsFragmentInjectorProvider = settingsFragmentBuilderProvider;
  }

  /** Injects UserFeedbackAdditionalFragment: presenter from FeedbackFragmentModule, and the tracker. */
  private final class UserFeedbackAdditionalSubcomponentImpl implements com.norrarex.norrarex.app.di.FeedbackFragmentBindingModule.InjectorSubcomponent {
    private final com.norrarex.norrarex.feedback.di.FeedbackFragmentModule module = new com.norrarex.norrarex.feedback.di.FeedbackFragmentModule();

    private UserFeedbackAdditionalSubcomponentImpl(UserFeedbackAdditionalSubcomponentBuilder builder) {}

    @Override
    public void inject(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment fragment) {
      com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment_MembersInjector.setPresenter(fragment,
          com.norrarex.norrarex.feedback.di.FeedbackFragmentModuleFactory.proxyProvidePresenter(module, fragment, com.norrarex.norrarex.app.di.IoModuleUserFeedbackApiFactory.createChecked(storageModule), cacheManager()));
      com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment_MembersInjector.setAnalytics(fragment, cacheManager());
    }
  }

  private final class UserFeedbackAdditionalSubcomponentBuilder extends com.norrarex.norrarex.app.di.FeedbackFragmentBindingModule.InjectorSubcomponent.Builder {
    private com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment seedInstance;

    @Override
    public com.norrarex.norrarex.app.di.FeedbackFragmentBindingModule.InjectorSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment.class.getCanonicalName() + " must be set");
      }
      return new UserFeedbackAdditionalSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects StudentVerificationModal with a StudentVerificationPresenterImpl (StudentVerificationModalModule). */
  private final class StudentVerificationModalSubcomponentImpl implements com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule.InjectorSubcomponent {
    private final com.norrarex.norrarex.ui.di.StudentVerificationModalModule module = new com.norrarex.norrarex.ui.di.StudentVerificationModalModule();

    private StudentVerificationModalSubcomponentImpl(StudentVerificationModalSubcomponentBuilder builder) {}

    @Override
    public void inject(StudentVerificationModal fragment) {
      com.norrarex.norrarex.ui.fragments.StudentVerificationModalMembersInjector.setPresenter(fragment,
          new com.norrarex.norrarex.presentation.studentverification.StudentVerificationPresenterImpl(module.provideEvents(fragment), module.provideView(fragment), studentVerificationRepository(), contentFlagDataSource()));
    }
  }

  private final class StudentVerificationModalSubcomponentBuilder extends com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule.InjectorSubcomponent.Builder {
    private StudentVerificationModal seedInstance;

    @Override
    public com.norrarex.norrarex.app.di.StudentVerificationModalBindingModule.InjectorSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StudentVerificationModal.class.getCanonicalName() + " must be set");
      }
      return new StudentVerificationModalSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StudentVerificationModal fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects PaymentMethodSheet with a GooglePayPresenterImpl built from FragmentModule. */
  private final class PaymentMethodSheetSubcomponentImpl implements com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule.InjectorSubcomponent {
    private final com.norrarex.norrarex.ui.di.FragmentModule module = new com.norrarex.norrarex.ui.di.FragmentModule();

    private PaymentMethodSheetSubcomponentImpl(PaymentMethodSheetSubcomponentBuilder builder) {}

    @Override
    public void inject(PaymentMethodSheet fragment) {
      fragment.setPresenter(new com.norrarex.norrarex.googlepay.GooglePayPresenterImpl(module.provideFragmentView(fragment),
          module.provideFragmentLifecycleObservable(fragment), resourceUtils(), module.provideActivityHelper(fragment)));
    }
  }

  private final class PaymentMethodSheetSubcomponentBuilder extends com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule.InjectorSubcomponent.Builder {
    private PaymentMethodSheet seedInstance;

    @Override
    public com.norrarex.norrarex.app.di.PaymentMethodSheetBindingModule.InjectorSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PaymentMethodSheet.class.getCanonicalName() + " must be set");
      }
      return new PaymentMethodSheetSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaymentMethodSheet fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects UserPreferencesFragment: presenter from PreferencesModule, tracker and navigator. */
  private final class UserPreferencesSubcomponentImpl implements com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent {
    private final com.norrarex.norrarex.preferences.di.PreferencesModule module = new com.norrarex.norrarex.preferences.di.PreferencesModule();

    private UserPreferencesSubcomponentImpl(UserPreferencesSubcomponentBuilder builder) {}

    @Override
    public void inject(UserPreferencesFragment fragment) {
      com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragmentMembersInjector.injectPresenter(fragment,
          com.norrarex.norrarex.preferences.di.PreferencesPresenterFactory.proxyProvide(module, fragment, provideUserPreferences(), cacheManager(), resourceUtils(),
              AppConfigFactory.createAppConfig(appModule), module.providePrivacyPolicyUrlProvider(context())));
      com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragmentMembersInjector.injectTracker(fragment, cacheManager());
      com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragmentMembersInjector.injectNavigator(fragment, provideAppService());
    }
  }

  private final class UserPreferencesSubcomponentBuilder extends com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent.UserPreferencesFragmentSubcomponentBuilder {
    private UserPreferencesFragment seedInstance;

    @Override
    public com.norrarex.norrarex.activitymodules.UserPreferencesFragmentModule.UserPreferencesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(UserPreferencesFragment.class.getCanonicalName() + " must be set");
      }
      return new UserPreferencesSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserPreferencesFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects FriendsYoyoSettingsFragment: FriendsYoyoPresenter (FriendsYoyoModule), tracker, strings, support service. */
  private final class FriendsYoyoSettingsSubcomponentImpl implements com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent {
    private final com.norrarex.norrarex.friendsyoyo.di.FriendsYoyoModule module = new com.norrarex.norrarex.friendsyoyo.di.FriendsYoyoModule();

    private FriendsYoyoSettingsSubcomponentImpl(FriendsYoyoSettingsSubcomponentBuilder builder) {}

    @Override
    public void inject(FriendsYoyoSettingsFragment fragment) {
      com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragmentMembersInjector.setPresenter(fragment,
          new com.norrarex.norrarex.friendsyoyo.mvp.FriendsYoyoPresenter(module.provideLifecycle(fragment), module.provideView(fragment), provideSettingsStore(), locationStatus()));
      com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragmentMembersInjector.setAnalyticsService(fragment, cacheManager());
      com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragmentMembersInjector.setAnalyticsStrings(fragment, resourceUtils());
      com.norrarex.norrarex.friendsyoyo.ui.FriendsYoyoSettingsFragmentMembersInjector.setZendeskService(fragment, provideWalletRepository());
    }
  }

  private final class FriendsYoyoSettingsSubcomponentBuilder extends com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent.FriendsYoyoSettingsFragmentSubcomponentBuilder {
    private FriendsYoyoSettingsFragment seedInstance;

    @Override
    public com.norrarex.norrarex.activitymodules.FriendsYoyoSettingsFragmentModule.FriendsYoyoSettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FriendsYoyoSettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new FriendsYoyoSettingsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FriendsYoyoSettingsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects PaymentDetailsFragment outside MainActivity, as the MainActivity-scoped one does. */
  private final class PaymentDetailsSubcomponentImpl implements com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent {
    private PaymentDetailsSubcomponentImpl(PaymentDetailsSubcomponentBuilder builder) {}

    @Override
    public void inject(PaymentDetailsFragment fragment) {
      com.norrarex.norrarex.ui.fragments.PaymentCardsFragmentMembersInjector.injectPresenter(fragment,
          new com.norrarex.norrarex.ui.di.FragmentInteractorModule().provideCardListPresenter(fragment, paymentCardsDataSource()));
      com.norrarex.norrarex.ui.fragments.PaymentCardsFragmentMembersInjector.injectAnalytics(fragment, cacheManager());
      com.norrarex.norrarex.ui.fragments.PaymentCardsFragmentMembersInjector.injectPreferences(fragment, resourceUtils());
    }
  }

  private final class PaymentDetailsSubcomponentBuilder extends com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.PaymentDetailsFragmentSubcomponentBuilder {
    private PaymentDetailsFragment seedInstance;

    @Override
    public com.norrarex.norrarex.activitymodules.PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PaymentDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new PaymentDetailsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PaymentDetailsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects PrivacySettingsFragment with the presenter from TermsModule. */
  private final class PrivacySettingsSubcomponentImpl implements com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent {
    private final com.norrarex.norrarex.terms.di.TermsModule module = new com.norrarex.norrarex.terms.di.TermsModule();

    private PrivacySettingsSubcomponentImpl(PrivacySettingsSubcomponentBuilder builder) {}

    @Override
    public void inject(PrivacySettingsFragment fragment) {
      com.norrarex.norrarex.privacy.SettingsPrivacyFragment_MembersInjector.injectPresenter(fragment,
          com.norrarex.norrarex.terms.di.TermsModuleFactory.provideTermsPresenterChecked(module, fragment, IoModuleTermsApiFactory.createChecked(storageModule),
              AppConfigFactory.createAppConfig(appModule), cacheManager(), resourceUtils()));
    }
  }

  private final class PrivacySettingsSubcomponentBuilder extends com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent.PrivacySettingsFragmentSubcomponentBuilder {
    private PrivacySettingsFragment seedInstance;

    @Override
    public com.norrarex.norrarex.activitymodules.PrivacySettingsFragmentModule.PrivacySettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PrivacySettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new PrivacySettingsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PrivacySettingsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects WithdrawConsentFragment with a WithdrawConsentPresenter (WithdrawConsentModule). */
  private final class WithdrawConsentSubcomponentImpl implements com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent {
    private final com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentModule module = new com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentModule();

    private WithdrawConsentSubcomponentImpl(WithdrawConsentSubcomponentBuilder builder) {}

    @Override
    public void inject(WithdrawConsentFragment fragment) {
      com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragmentMembersInjector.setPresenter(fragment,
          new com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentPresenter(module.provideLifecycle(fragment),
              com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentViewFactory.createViewFromFragment(module, fragment), walletSummaryRepository()));
    }
  }

  private final class WithdrawConsentSubcomponentBuilder extends com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent.WithdrawConsentFragmentSubcomponentBuilder {
    private WithdrawConsentFragment seedInstance;

    @Override
    public com.norrarex.norrarex.activitymodules.WithdrawConsentFragmentModule.WithdrawConsentFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WithdrawConsentFragment.class.getCanonicalName() + " must be set");
      }
      return new WithdrawConsentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WithdrawConsentFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects OffersFragment: presenter from MixpanelPresenterModule, and app navigation. */
  private final class OffersSubcomponentImpl implements com.norrarex.norrarex.app.di.OffersFragmentBindingModule.InjectorSubcomponent {
    private final com.norrarex.norrarex.ui.di.MixpanelPresenterModule module = new com.norrarex.norrarex.ui.di.MixpanelPresenterModule();

    private OffersSubcomponentImpl(OffersSubcomponentBuilder builder) {}

    @Override
    public void inject(OffersFragment fragment) {
      com.norrarex.norrarex.ui.fragments.OffersFragmentMembersInjector.setPresenter(fragment, module.providePresenter(fragment, screenAwareTracker()));
      com.norrarex.norrarex.ui.fragments.OffersFragmentMembersInjector.setAppService(fragment, provideAppService());
    }
  }

  private final class OffersSubcomponentBuilder extends com.norrarex.norrarex.app.di.OffersFragmentBindingModule.InjectorSubcomponent.Builder {
    private OffersFragment seedInstance;

    @Override
    public com.norrarex.norrarex.app.di.OffersFragmentBindingModule.InjectorSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OffersFragment.class.getCanonicalName() + " must be set");
      }
      return new OffersSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OffersFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** Injects UserFeedbackDialog: presenter from FeedbackPresenterModule, and the tracker. */
  private final class UserFeedbackDialogSubcomponentImpl implements com.norrarex.norrarex.app.di.FeedbackDetailsFragmentBindingModule.InjectorSubcomponent {
    private final com.norrarex.norrarex.feedback.di.FeedbackPresenterModule module = new com.norrarex.norrarex.feedback.di.FeedbackPresenterModule();

    private UserFeedbackDialogSubcomponentImpl(UserFeedbackDialogSubcomponentBuilder builder) {}

    @Override
    public void inject(com.norrarex.norrarex.feedback3.UserFeedbackDialog fragment) {
      com.norrarex.norrarex.feedback3.UserFeedbackDialogFragment_MembersInjector.setPresenter(fragment,
          module.providePresenter(fragment, com.norrarex.norrarex.app.di.IoModuleUserFeedbackApiFactory.createChecked(storageModule), cacheManager()));
      com.norrarex.norrarex.feedback3.UserFeedbackDialogFragment_MembersInjector.setAnalytics(fragment, cacheManager());
    }
  }

  private final class UserFeedbackDialogSubcomponentBuilder extends com.norrarex.norrarex.app.di.FeedbackDetailsFragmentBindingModule.InjectorSubcomponent.Builder {
    private com.norrarex.norrarex.feedback3.UserFeedbackDialog seedInstance;

    @Override
    public com.norrarex.norrarex.app.di.FeedbackDetailsFragmentBindingModule.InjectorSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.norrarex.norrarex.feedback3.UserFeedbackDialog.class.getCanonicalName() + " must be set");
      }
      return new UserFeedbackDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.norrarex.norrarex.feedback3.UserFeedbackDialog fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /** The settings2 screen outside the bottom navigation; as there, preferences and app navigation only. */
  private final class SettingsScreenSubcomponentImpl implements SettingsDetailModule.SettingsDetailSubcomponent {
    private SettingsScreenSubcomponentImpl(SettingsScreenSubcomponentBuilder builder) {}

    @Override
    public void inject(com.norrarex.norrarex.settings2.SettingsFragment fragment) {
      com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector.injectSharedPreferenceService(fragment, new SharedPreferenceService(context()));
      com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector.injectAppNavigator(fragment, provideAppService());
    }
  }

  private final class SettingsScreenSubcomponentBuilder extends SettingsDetailModule.SettingsDetailSubcomponent.SettingsDetailSubcomponentBuilder {
    private com.norrarex.norrarex.settings2.SettingsFragment seedInstance;

    @Override
    public SettingsDetailModule.SettingsDetailSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(com.norrarex.norrarex.settings2.SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsScreenSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(com.norrarex.norrarex.settings2.SettingsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }
}
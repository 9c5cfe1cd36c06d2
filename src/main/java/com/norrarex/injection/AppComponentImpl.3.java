package com.norrarex.injection;

import android.app.Application;

import com.norrarex.NorraRexApplication;
import com.norrarex.norrarex.AppMembersInjector;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

/**
 * This is the root Dagger component. It holds one provider per activity, fragment, dialog and
 * receiver subcomponent builder, plus the application-wide bindings those subcomponents draw on
 * through the enclosing instance.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.Builder> verificationCodeActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent.Builder> verificationFailActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent.Builder> prizeActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.activitymodules.PartnerLinkModule.PartnerLinkActivitySubcomponent.Builder> partnerLinkActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.Builder> qrCodeRedemptionActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.activitymodules.OrderingPartnerModule.OrderingPartnerActivitySubcomponent.Builder> orderingPartnerActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.login.LoginActivityModule.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent.Builder> signUpActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.signup.SignUpCompleteModule.SignUpCompleteActivitySubcomponent.Builder> signUpCompleteActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.Builder> signUpChooseActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent.Builder> signUpTermsActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordActivitySubcomponent.Builder> resetPasswordActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsActivitySubcomponent.Builder> confirmDetailsActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent.Builder> signingActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.Builder> signUpV2ActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailActivitySubcomponent.Builder> transactionDetailActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignActivitySubcomponent.Builder> gamifiedCampaignActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferActivitySubcomponent.Builder> detailedOfferActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder> loyaltySummaryActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.Builder> helpCentreActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.Builder> shareVoucherActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.challenges.di.ChallengesActivityModule.ChallengesActivitySubcomponent.Builder> challengesActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.challenges.di.SeasonRewardDetailActivityModule.SeasonRewardDetailActivitySubcomponent.Builder> seasonRewardDetailActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.Builder> walletAboutLoyaltyActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.Builder> updateAppActivitySubcomponentBuilderProvider;
    private com.norrarex.norrarex.app.di.AppModule appModule;
    private Provider<com.norrarex.norrarex.activitymodules.CardsFragmentModule.CardsFragmentSubcomponent.Builder> cardsFragmentSubcomponentBuilderProvider;
    private Provider<com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder> signedUpDialogSubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder> modalDialogFragmentSubcomponentBuilderProvider;
    private Provider<com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppDialogFragmentSubcomponent.Builder> updateAppDialogFragmentSubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.refresh.background.BackgroundRefresher> backgroundRefresherProvider;
    private Provider<com.norrarex.norrarex.refresh.foreground.ForegroundRefresher> foregroundRefresherProvider;
    private Provider<com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent.Builder> orderingActivitySubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelReceiverSubcomponent.Builder> mixpanelReceiverSubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeReceiverSubcomponent.Builder> brazeReceiverSubcomponentBuilderProvider;
    private Provider<Application> applicationProvider;
    private com.norrarex.norrarex.app.di.ContextFactory contextProvider;
    private Provider<com.norrarex.norrarex.services.LocationRepository> locationRepositoryProvider;
    private Provider<com.norrarex.norrarex.refresh.RefreshController> refreshControllerProvider;
    private ReceiverDependencyFactory receiverDependencyProvider;
    private com.norrarex.norrarex.utils.ContextAnalyticsLabelsFactory analyticsLabelsProvider;
    private com.norrarex.norrarex.utils.AnalyticsStringsFactory analyticsStringsProvider;
    private com.norrarex.norrarex.utils.ContextHelperFactory contextHelperProvider;
    private com.norrarex.norrarex.analytics.ExternalAnalyticsTracker_Factory externalAnalyticsTrackerProvider;
    private com.norrarex.norrarex.analytics.AppboyAnalyticsTracker_Factory appboyAnalyticsTrackerProvider;
    private Provider<Set<com.norrarex.norrarex.analytics.AnalyticsTracker>> setOfAnalyticsTrackerProvider;
    private com.norrarex.norrarex.analytics.CompositeAnalyticsTracker_Factory compositeAnalyticsTrackerProvider;
    private com.norrarex.norrarex.app.di.SharedPreferenceFactory sharedPreferenceProvider;
    private com.norrarex.norrarex.app.di.AppConfigFactory appConfigProvider;
    private Provider<com.norrarex.norrarex.app.receivers.MessageReceiver> messageReceiverProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.StoresFragmentModule.StoresFragmentSubcomponent.Builder> storesFragmentSubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.OrderingFragmentModule.OrderingFragmentSubcomponent.Builder> orderingFragmentSubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.app.di.modules.ProfileFragmentModule.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;
    private Provider<com.norrarex.norrarex.activitymodules.WalletFragmentModule.WalletFragmentSubcomponent.Builder> walletFragmentSubcomponentBuilderProvider;
    private Application application;
    private com.norrarex.navigation.NavigationModule navigationModule;

    // Wires every subcomponent builder provider and the application-wide bindings from the component builder.
    private void initialize(final AppComponentBuilder builder) {
        // Each get() returns a new builder rather than a cached one. Builders hold per-instance
        // seed state, so a shared builder would carry one activity's seed into the next injection.
        // Every provider of this form in this method follows the same rule.
        this.entryActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.EntryActivityModule.EntryActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.EntryActivityModule.EntryActivitySubcomponent.Builder get() {
                return new EntryActivitySubcomponentBuilder();
            }
        };
        this.enterPassCodeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.EnterPassCodeActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.EnterPassCodeActivityModule.EnterPassCodeActivitySubcomponent.Builder get() {
                return new EnterPassCodeActivitySubcomponentBuilder();
            }
        };
        this.managePasscodeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.ManagePasscodeActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.ManagePasscodeActivityModule.ManagePasscodeActivitySubcomponent.Builder get() {
                return new ManagePasscodeActivitySubcomponentBuilder();
            }
        };
        this.setPassCodeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.SetPassCodeActivityModule.SetPassCodeActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.SetPassCodeActivityModule.SetPassCodeActivitySubcomponent.Builder get() {
                return new SetPassCodeActivitySubcomponentBuilder();
            }
        };
        this.yoyoLabsActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.YoyoLabsActivityModule.YoyoLabsActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.YoyoLabsActivityModule.YoyoLabsActivitySubcomponent.Builder get() {
                return new YoyoLabsActivitySubcomponentBuilder();
            }
        };
        this.modalActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.ModalActivityModule.ModalActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.ModalActivityModule.ModalActivitySubcomponent.Builder get() {
                return new ModalActivitySubcomponentBuilder();
            }
        };
        this.passwordActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.PasswordActivityModule.PasswordActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.PasswordActivityModule.PasswordActivitySubcomponent.Builder get() {
                return new PasswordActivitySubcomponentBuilder();
            }
        };
        this.cardsContainerActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.CardsContainerActivityModule.CardsContainerActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.CardsContainerActivityModule.CardsContainerActivitySubcomponent.Builder get() {
                return new CardsContainerActivitySubcomponentBuilder();
            }
        };
        this.cardLinkedActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.CardLinkedActivityModule.CardLinkedActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.CardLinkedActivityModule.CardLinkedActivitySubcomponent.Builder get() {
                return new CardLinkedActivitySubcomponentBuilder();
            }
        };
        this.detailedVoucherActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent.Builder get() {
                return new DetailedVoucherActivitySubcomponentBuilder();
            }
        };
        this.storeDetailActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.StoreDetailActivityModule.StoreDetailActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.StoreDetailActivityModule.StoreDetailActivitySubcomponent.Builder get() {
                return new StoreDetailActivitySubcomponentBuilder();
            }
        };
        this.homeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.HomeActivityModule.HomeActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.HomeActivityModule.HomeActivitySubcomponent.Builder get() {
                return new HomeActivitySubcomponentBuilder();
            }
        };
        this.yoyoCompetitionActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.YoyoCompetitionActivityModule.YoyoCompetitionActivitySubcomponent.Builder get() {
                return new YoyoCompetitionActivitySubcomponentBuilder();
            }
        };
        this.termsActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.TermsActivityModule.TermsActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.TermsActivityModule.TermsActivitySubcomponent.Builder get() {
                return new TermsActivitySubcomponentBuilder();
            }
        };
        this.orderAheadActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.OrderAheadModule.OrderAheadActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.OrderAheadModule.OrderAheadActivitySubcomponent.Builder get() {
                return new OrderAheadActivitySubcomponentBuilder();
            }
        };
        this.detailBannerScreenActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailBannerScreenActivityModule.DetailBannerScreenActivitySubcomponent.Builder get() {
                return new DetailBannerScreenActivitySubcomponentBuilder();
            }
        };
        this.detailedReferralCampaignActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailedReferralCampaignActivityModule.DetailedReferralCampaignActivitySubcomponent.Builder get() {
                return new DetailedReferralCampaignActivitySubcomponentBuilder();
            }
        };
        this.detailedPointRewardsActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailedPointRewardsActivityModule.DetailedPointRewardsActivitySubcomponent.Builder get() {
                return new DetailedPointRewardsActivitySubcomponentBuilder();
            }
        };
        this.detailedStampCardActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.DetailedStampCardActivityModule.DetailedStampCardActivitySubcomponent.Builder get() {
                return new DetailedStampCardActivitySubcomponentBuilder();
            }
        };
        this.verificationPhoneActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.VerificationPhoneActivityModule.VerificationPhoneActivitySubcomponent.Builder get() {
                return new VerificationPhoneActivitySubcomponentBuilder();
            }
        };
        this.verificationCodeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.Builder get() {
                return new VerificationCodeActivitySubcomponentBuilder();
            }
        };
        this.verificationFailActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.VerificationFailActivityModule.VerificationFailActivitySubcomponent.Builder get() {
                return new VerificationFailActivitySubcomponentBuilder();
            }
        };
        this.prizeActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.PrizeActivityModule.PrizeActivitySubcomponent.Builder get() {
                return new PrizeActivitySubcomponentBuilder();
            }
        };
        this.partnerLinkActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.PartnerLinkModule.PartnerLinkActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.PartnerLinkModule.PartnerLinkActivitySubcomponent.Builder get() {
                return new PartnerLinkActivitySubcomponentBuilder();
            }
        };
        this.qrCodeRedemptionActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.Builder get() {
                return new QrCodeRedemptionActivitySubcomponentBuilder();
            }
        };
        this.orderingPartnerActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.OrderingPartnerModule.OrderingPartnerActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.OrderingPartnerModule.OrderingPartnerActivitySubcomponent.Builder get() {
                return new OrderingPartnerActivitySubcomponentBuilder();
            }
        };
        this.mainActivitySubcomponentBuilderProvider = new Provider<com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.main.MainActivityBindingModule.MainActivitySubcomponent.Builder get() {
                return new MainActivitySubcomponentBuilder();
            }
        };
        this.loginActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.login.LoginActivityModule.LoginActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.login.LoginActivityModule.LoginActivitySubcomponent.Builder get() {
                return new LoginActivitySubcomponentBuilder();
            }
        };
        this.signUpActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignUpActivityModule.SignUpActivitySubcomponent.Builder get() {
                return new SignUpActivitySubcomponentBuilder();
            }
        };
        this.signUpCompleteActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpCompleteModule.SignUpCompleteActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignUpCompleteModule.SignUpCompleteActivitySubcomponent.Builder get() {
                return new SignUpCompleteActivitySubcomponentBuilder();
            }
        };
        this.signUpChooseActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.Builder get() {
                return new SignUpChooseActivitySubcomponentBuilder();
            }
        };
        this.signUpTermsActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signup.TermsActivityBindingModule.TermsActivitySubcomponent.Builder get() {
                return new SignUpTermsActivitySubcomponentBuilder();
            }
        };
        this.resetPasswordActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.resetpassword.ResetPasswordBindingModule.ResetPasswordActivitySubcomponent.Builder get() {
                return new ResetPasswordActivitySubcomponentBuilder();
            }
        };
        this.confirmDetailsActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule.ConfirmDetailsActivitySubcomponent.Builder get() {
                return new ConfirmDetailsActivitySubcomponentBuilder();
            }
        };
        this.signingActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signing.SigningActivityBindingModule.SigningActivitySubcomponent.Builder get() {
                return new SigningActivitySubcomponentBuilder();
            }
        };
        this.signUpV2ActivitySubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignUpV2ActivityModule.SignUpV2ActivitySubcomponent.Builder get() {
                return new SignUpV2ActivitySubcomponentBuilder();
            }
        };
        this.transactionDetailActivitySubcomponentBuilderProvider = new Provider<com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.activityfeed.injection.TransactionDetailBindingModule.TransactionDetailActivitySubcomponent.Builder get() {
                return new TransactionDetailActivitySubcomponentBuilder();
            }
        };
        this.gamifiedCampaignActivitySubcomponentBuilderProvider = new Provider<com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.activityfeed.injection.GamifiedCampaignBindingModule.GamifiedCampaignActivitySubcomponent.Builder get() {
                return new GamifiedCampaignActivitySubcomponentBuilder();
            }
        };
        this.detailedOfferActivitySubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.ui.di.DetailedOfferSubcomponentModule.DetailedOfferActivitySubcomponent.Builder get() {
                return new DetailedOfferActivitySubcomponentBuilder();
            }
        };
        this.loyaltySummaryActivitySubcomponentBuilderProvider = new Provider<com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.addLoyaltyCard.injection.LoyaltySummaryActivityModule.LoyaltySummaryActivitySubcomponent.Builder get() {
                return new LoyaltySummaryActivitySubcomponentBuilder();
            }
        };
        this.helpCentreActivitySubcomponentBuilderProvider = new Provider<com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.zendeskportal.di.HelpCentreActivityInjectorModule.HelpCentreActivitySubcomponent.Builder get() {
                return new HelpCentreActivitySubcomponentBuilder();
            }
        };
        this.shareVoucherActivitySubcomponentBuilderProvider = new Provider<com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.friendsyoyo.di.ShareVoucherActivityModule.ShareVoucherActivitySubcomponent.Builder get() {
                return new ShareVoucherActivitySubcomponentBuilder();
            }
        };
        this.challengesActivitySubcomponentBuilderProvider = new Provider<com.norrarex.challenges.di.ChallengesActivityModule.ChallengesActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.challenges.di.ChallengesActivityModule.ChallengesActivitySubcomponent.Builder get() {
                return new ChallengesActivitySubcomponentBuilder();
            }
        };
        this.seasonRewardDetailActivitySubcomponentBuilderProvider = new Provider<com.norrarex.challenges.di.SeasonRewardDetailActivityModule.SeasonRewardDetailActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.challenges.di.SeasonRewardDetailActivityModule.SeasonRewardDetailActivitySubcomponent.Builder get() {
                return new SeasonRewardDetailActivitySubcomponentBuilder();
            }
        };
        this.walletAboutLoyaltyActivitySubcomponentBuilderProvider = new Provider<com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivityModule.WalletAboutLoyaltyActivitySubcomponent.Builder get() {
                return new WalletAboutLoyaltyActivitySubcomponentBuilder();
            }
        };
        this.updateAppActivitySubcomponentBuilderProvider = new Provider<com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.appupdate.di.UpdateAppActivityBindingModule.UpdateAppActivitySubcomponent.Builder get() {
                return new UpdateAppActivitySubcomponentBuilder();
            }
        };
        this.orderingActivitySubcomponentBuilderProvider = new Provider<com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent.Builder>() {
            @Override
            public com.norrarex.ordering.di.OrderingActivityBindingModule.OrderingActivitySubcomponent.Builder get() {
                return new OrderingActivitySubcomponentBuilder();
            }
        };
        this.mixpanelReceiverSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelReceiverSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.receivers.MixpanelReceiverModule.MixpanelReceiverSubcomponent.Builder get() {
                return new MixpanelReceiverSubcomponentBuilder();
            }
        };
        this.brazeReceiverSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeReceiverSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.receivers.BrazeReceiverModule.BrazeReceiverSubcomponent.Builder get() {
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
        this.locationRepositoryProvider = DoubleCheck.provider(com.norrarex.norrarex.app.di.modules.LocationRepositoryFactory.create(builder.dataModule, contextProvider));
        // This provider is scoped the same way, so the RefreshController handed to the application
        // is shared with every other consumer of this component.
        this.refreshControllerProvider = DoubleCheck.provider(com.norrarex.norrarex.app.di.modules.RefreshControllerFactory.create(builder.dataModule));
        // This provider is unscoped. The receiver dependency is rebuilt every time
        // MessageReceiverFactory asks for it. Since MessageReceiver itself is scoped, in practice
        // that happens once.
        this.receiverDependencyProvider = ReceiverDependencyFactory.create(builder.receiverModule);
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
        this.appConfigProvider = com.norrarex.norrarex.app.di.AppConfigFactory.create(builder.appModule);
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
        this.storageModule = builder.storageModule;
        // Fragment subcomponent builders follow the same rule as the activity ones: a new builder
        // on every get().
        this.storesFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.modules.StoresFragmentModule.StoresFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.modules.StoresFragmentModule.StoresFragmentSubcomponent.Builder get() {
                return new StoresFragmentSubcomponentBuilder();
            }
        };
        this.orderingFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.modules.OrderingFragmentModule.OrderingFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.modules.OrderingFragmentModule.OrderingFragmentSubcomponent.Builder get() {
                return new OrderingFragmentSubcomponentBuilder();
            }
        };
        this.profileFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.modules.ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.modules.ProfileFragmentModule.ProfileFragmentSubcomponent.Builder get() {
                return new ProfileFragmentSubcomponentBuilder();
            }
        };
        this.walletFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.WalletFragmentModule.WalletFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.WalletFragmentModule.WalletFragmentSubcomponent.Builder get() {
                return new WalletFragmentSubcomponentBuilder();
            }
        };
        this.challengeFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.ChallengeFragmentModule.ChallengeFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.ChallengeFragmentModule.ChallengeFragmentSubcomponent.Builder get() {
                return new ChallengeFragmentSubcomponentBuilder();
            }
        };
        this.offerDetailFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.OfferDetailFragmentModule.OfferDetailFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.OfferDetailFragmentModule.OfferDetailFragmentSubcomponent.Builder get() {
                return new OfferDetailFragmentSubcomponentBuilder();
            }
        };
        this.activityFeedFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.ActivityFeedFragmentModule.ActivityFeedFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.ActivityFeedFragmentModule.ActivityFeedFragmentSubcomponent.Builder get() {
                return new ActivityFeedFragmentSubcomponentBuilder();
            }
        };
        this.offersFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.OffersFragmentModule.OffersFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.OffersFragmentModule.OffersFragmentSubcomponent.Builder get() {
                return new OffersFragmentSubcomponentBuilder();
            }
        };
        this.cardsFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.activitymodules.CardsFragmentModule.CardsFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.activitymodules.CardsFragmentModule.CardsFragmentSubcomponent.Builder get() {
                return new CardsFragmentSubcomponentBuilder();
            }
        };
        this.signedUpDialogSubcomponentBuilderProvider = new Provider<com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder>() {
            @Override
            public com.norrarex.signuplogin.signup.SignedUpDialogBindingModule.SignedUpDialogSubcomponent.Builder get() {
                return new SignedUpDialogSubcomponentBuilder();
            }
        };
        this.modalDialogFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder get() {
                return new ModalDialogFragmentSubcomponentBuilder();
            }
        };
        this.updateAppDialogFragmentSubcomponentBuilderProvider = new Provider<com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppDialogFragmentSubcomponent.Builder>() {
            @Override
            public com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppDialogFragmentSubcomponent.Builder get() {
                return new UpdateAppDialogFragmentSubcomponentBuilder();
            }
        };
        this.backgroundRefresherProvider = DoubleCheck.provider(com.norrarex.norrarex.app.di.modules.BackgroundRefresherFactory.create(builder.dataModule));
        this.foregroundRefresherProvider = DoubleCheck.provider(com.norrarex.norrarex.app.di.modules.ForegroundRefresherFactory.create(builder.dataModule));
        this.receiverModule = builder.receiverModule;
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
        AppMembersInjector.setActivityInjector(application, dispatchingActivityInjector());
        AppMembersInjector.setReceiverInjector(application, dispatchingReceiverInjector());
        // Calling get() here ensures the application holds the same LocationRepository instance as
        // every other user of this component.
        AppMembersInjector.setLocationRepository(application, locationRepositoryProvider.get());
        AppMembersInjector.setRefreshController(application, refreshControllerProvider.get());
        // The MessageReceiver is scoped, so injecting the application twice hands over the same
        // receiver both times.
        AppMembersInjector.setMessageReceiver(application, messageReceiverProvider.get());
        AppMembersInjector.setCacheManager(application, cacheManager());
        AppMembersInjector.setResourceUtils(application, resourceUtils());
        AppMembersInjector.setAppConfig(application, com.norrarex.norrarex.app.di.AppConfigFactory.proxyProvideAppConfig(appModule));
        AppMembersInjector.setAppService(application, provideAppService());
        return application;
    }

    /**
     * The builder argument is not read, because nothing from the seeded fragment is needed to
     * inject it. All members come from the enclosing component.
     */
    private final class UpdateAppDialogFragmentSubcomponentImpl implements com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppDialogFragmentSubcomponent {
        private UpdateAppDialogFragmentSubcomponentImpl(AppComponentImpl.UpdateAppDialogFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(com.norrarex.appupdate.ui.UpdateAppDialogFragment fragment) {
            injectUpdateAppDialogFragment(fragment);
        }

        private com.norrarex.appupdate.ui.UpdateAppDialogFragment injectUpdateAppDialogFragment(com.norrarex.appupdate.ui.UpdateAppDialogFragment fragment) {
            // The cache manager and resource utilities come from the enclosing component. The
            // fragment sees whatever those methods return to every other caller.
            com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector.setCacheManager(fragment, AppComponentImpl.this.cacheManager());
            com.norrarex.appupdate.ui.UpdateAppDialogFragment_MembersInjector.setResourceUtils(fragment, AppComponentImpl.this.resourceUtils());
            return fragment;
        }
    }

    /**
     * Holds the fragment passed to seedInstance so that build() can check one was supplied. A
     * builder obtained from the provider is used for a single fragment.
     */
    private final class UpdateAppDialogFragmentSubcomponentBuilder extends com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppDialogFragmentSubcomponent.Builder {
        private com.norrarex.appupdate.ui.UpdateAppDialogFragment seedInstance;

        @Override
        public com.norrarex.appupdate.di.UpdateAppFragmentBindingModule.UpdateAppDialogFragmentSubcomponent build() {
            // build() refuses to run until seedInstance has been called. The exception message
            // names the fragment class by its canonical name followed by " must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(com.norrarex.appupdate.ui.UpdateAppDialogFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new UpdateAppDialogFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(com.norrarex.appupdate.ui.UpdateAppDialogFragment fragment) {
            // Dagger's checkNotNull throws as soon as a null fragment is seeded, rather than
            // leaving it to the null check in build().
            this.seedInstance = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Like the update dialog, this subcomponent ignores its builder and takes every member from
     * the enclosing component.
     */
    private final class ModalDialogFragmentSubcomponentImpl implements com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule.ModalDialogFragmentSubcomponent {
        private ModalDialogFragmentSubcomponentImpl(ModalDialogFragmentSubcomponentBuilder builder) {}

        @Override
        public void inject(com.norrarex.norrarex.injection.ModalDialogFragment fragment) {
            injectModalDialogFragment(fragment);
        }

        /**
         * The parameter type is declared in the injection package, while the members injector
         * called here lives in dialogs.modal. Both must accept the same fragment type for this to
         * compile.
         */
        private com.norrarex.norrarex.injection.ModalDialogFragment injectModalDialogFragment(com.norrarex.norrarex.injection.ModalDialogFragment fragment) {
            com.norrarex.norrarex.dialogs.modal.ModalDialogFragment_MembersInjector.setCacheManager(fragment, AppComponentImpl.this.cacheManager());
            com.norrarex.norrarex.dialogs.modal.ModalDialogFragment_MembersInjector.setResourceUtils(fragment, AppComponentImpl.this.resourceUtils());
            return fragment;
        }
    }

    /**
     * Same seed rule as the other builders: seedInstance with a non-null fragment, then build(),
     * or build() throws IllegalStateException.
     */
    private final class ModalDialogFragmentSubcomponentBuilder extends com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule.ModalDialogFragmentSubcomponent.Builder {
        private com.norrarex.norrarex.injection.ModalDialogFragment seedInstance;

        @Override
        public com.norrarex.norrarex.app.di.modules.ModalDialogFragmentModule.ModalDialogFragmentSubcomponent build() {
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
}

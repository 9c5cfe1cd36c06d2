/*
 * Binds each API interface the app injects to a concrete repository class, so Dagger can supply
 * those interfaces wherever they are requested. Most provider methods take no arguments and build
 * a new implementation on every call, since none carries a scope annotation. Two of them, for
 * in-app purchases and points, need a VoucherApi, which Dagger resolves from the graph before
 * calling them. The per-binding factory classes in this package call these methods and reject a
 * null result.
 */
package com.norrarex.norrarex.app.di;

import com.norrarex.lib.io.repository.AccountRepository;
import com.norrarex.lib.io.repository.ContactSync;
import com.norrarex.lib.io.repository.ContentFlagRepository;
import com.norrarex.lib.io.repository.ContentRepository;
import com.norrarex.lib.io.repository.FeedRepository;
import com.norrarex.lib.io.repository.LoyaltyRepository;
import com.norrarex.lib.io.repository.MembershipRepository;
import com.norrarex.lib.io.repository.ModuleOrderRepository;
import com.norrarex.lib.io.repository.OffersRepositoryImpl;
import com.norrarex.lib.io.repository.OrderingRepository;
import com.norrarex.lib.io.repository.OutletRepository;
import com.norrarex.lib.io.repository.PaymentSourceRepository;
import com.norrarex.lib.io.repository.PhoneAuthRepository;
import com.norrarex.lib.io.repository.PointsVouchersRepository;
import com.norrarex.lib.io.repository.PurchaseRepository;
import com.norrarex.lib.io.repository.ReferralRepository;
import com.norrarex.lib.io.repository.RetailerRepository;
import com.norrarex.lib.io.repository.SeasonRepository;
import com.norrarex.lib.io.repository.StampCardRepository;
import com.norrarex.lib.io.repository.TermsRepository;
import com.norrarex.lib.io.repository.TransactionRepository;
import com.norrarex.lib.io.repository.UserApiImpl;
import com.norrarex.lib.io.repository.UserFeedbackRepository;
import com.norrarex.lib.io.repository.UserPreferenceRepository;
import com.norrarex.lib.io.repository.VoucherRepository;
import com.norrarex.lib.io.api.ActivityApi;
import com.norrarex.lib.io.api.BasketApi;
import com.norrarex.lib.io.api.CatalogApi;
import com.norrarex.lib.io.api.ContactsApi;
import com.norrarex.lib.io.api.ContentFlagApi;
import com.norrarex.lib.io.api.DiscountApi;
import com.norrarex.lib.io.api.InAppPurchaseApi;
import com.norrarex.lib.io.api.LoginApi;
import com.norrarex.lib.io.api.MarketingPreferencesApi;
import com.norrarex.lib.io.api.MembershipApi;
import com.norrarex.lib.io.api.OrderingModuleApi;
import com.norrarex.lib.io.api.OutletApi;
import com.norrarex.lib.io.api.PaymentSourceApi;
import com.norrarex.lib.io.api.PhoneAuthApi;
import com.norrarex.lib.io.api.PointsApi;
import com.norrarex.lib.io.api.ReferralApi;
import com.norrarex.lib.io.api.RetailerLoyaltyApi;
import com.norrarex.lib.io.api.RetailerSpaceApi;
import com.norrarex.lib.io.api.SeasonApi;
import com.norrarex.lib.io.api.StampCardApi;
import com.norrarex.lib.io.api.TermsApi;
import com.norrarex.lib.io.api.TransactionApi;
import com.norrarex.lib.io.api.UserApi;
import com.norrarex.lib.io.api.UserFeedbackApi;
import com.norrarex.lib.io.api.VoucherApi;
import dagger.Module;
import dagger.Provides;

/**
 * Holds no fields, so the provider methods share no state. Any implementation that needs another
 * API receives it as a method parameter and does not read it from the module.
 */
@Module
public final class IoModule {

    /**
     * Each call builds a new VoucherRepository. This binding is the VoucherApi that Dagger can
     * pass into provideVoucherService and providePointsApi, so changing the class here changes
     * what those two receive.
     */
    @Provides
    public final VoucherApi provideVoucherRequester() {
        return new VoucherRepository();
    }

    @Provides
    public final UserApi provideUserApi() {
        return new UserApiImpl();
    }

    @Provides
    public final OutletApi provideOutletApi() {
        return new OutletRepository();
    }

    /**
     * ActivityApi is backed by FeedRepository. RequesterPresenterFactory takes an ActivityApi from
     * the graph when it builds an ActivityFeedRepository.
     */
    @Provides
    public final ActivityApi provideActivityApi() {
        return new FeedRepository();
    }

    @Provides
    public final DiscountApi provideDiscountApi() {
        return new OffersRepositoryImpl();
    }

    @Provides
    public final PaymentSourceApi providePaymentSourceApi() {
        return new PaymentSourceRepository();
    }

    @Provides
    public final ContactsApi provideContactsApi() {
        return new ContactSync();
    }

    @Provides
    public final ContentFlagApi provideContentFlagApi() {
        return new ContentFlagRepository();
    }

    @Provides
    public final UserFeedbackApi provideUserFeedbackApi() {
        return new UserFeedbackRepository();
    }

    /**
     * Despite its name, this method provides the InAppPurchaseApi binding. Dagger supplies the
     * VoucherApi argument from the graph, and it is handed straight to PurchaseRepository's
     * constructor.
     */
    @Provides
    public final InAppPurchaseApi provideVoucherService(VoucherApi vouchersRequesterInterface) {
        return new PurchaseRepository(vouchersRequesterInterface);
    }

    @Provides
    public final RetailerLoyaltyApi provideRetailerLoyaltyApi() {
        return new LoyaltyRepository();
    }

    @Provides
    public final OrderingModuleApi provideOrderingModuleApi() {
        return new ModuleOrderRepository();
    }

    /**
     * BasketApi maps to OrderingRepository, while OrderingModuleApi above maps to
     * ModuleOrderRepository. These are separate bindings, and neither is passed to the other.
     */
    @Provides
    public final BasketApi provideBasketApi() {
        return new OrderingRepository();
    }

    @Provides
    public final PhoneAuthApi providePhoneAuthApi() {
        return new PhoneAuthRepository();
    }

    /**
     * Like provideVoucherService, this wraps a VoucherApi from the graph. provideVoucherRequester
     * has no scope and builds a new object on each call, so the points and purchase repositories
     * receive separate VoucherRepository instances rather than a shared one.
     */
    @Provides
    public final PointsApi providePointsApi(VoucherApi vouchersRequesterInterface) {
        return new PointsVouchersRepository(vouchersRequesterInterface);
    }

    @Provides
    public final ReferralApi provideReferralApi() {
        return new ReferralRepository();
    }

    @Provides
    public final RetailerSpaceApi provideRetailerSpaceApi() {
        return new RetailerRepository();
    }

    @Provides
    public final SeasonApi provideSeasonApi() {
        return new SeasonRepository();
    }

    /**
     * LoginApi is served by AccountRepository. Phone sign-in uses its own PhoneAuthApi binding
     * above.
     */
    @Provides
    public final LoginApi provideLoginApi() {
        return new AccountRepository();
    }

    @Provides
    public final StampCardApi provideStampCardApi() {
        return new StampCardRepository();
    }

    @Provides
    public final MembershipApi provideMembershipApi() {
        return new MembershipRepository();
    }

    @Provides
    public final TermsApi provideTermsApi() {
        return new TermsRepository();
    }

    @Provides
    public final TransactionApi provideTransactionApi() {
        return new TransactionRepository();
    }

    /**
     * MarketingPreferencesApi resolves to UserPreferenceRepository, so code reaches that
     * repository through this module only by injecting MarketingPreferencesApi.
     */
    @Provides
    public final MarketingPreferencesApi provideMarketingPreferencesApi() {
        return new UserPreferenceRepository();
    }

    @Provides
    public final CatalogApi provideCatalogApi() {
        return new ContentRepository();
    }
}

package com.norrarex.injection;

import com.norrarex.appupdate.di.UpdateAppFragmentBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.lib.io.remote.api.HttpClient;
import com.norrarex.lib.io.remote.api.RetrofitClient;
import com.norrarex.main.MainActivityBindingModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModule;
import com.norrarex.signuplogin.login.LoginActivityModule;
import com.norrarex.signuplogin.signing.SigningActivityBindingModule;
import com.norrarex.signuplogin.signup.SignUpActivityModule;
import com.norrarex.signuplogin.signup.SignUpChooseActivityModule;
import com.norrarex.signuplogin.signup.SignUpCompleteModule;
import com.norrarex.signuplogin.signup.TermsActivityBindingModule;
import com.norrarex.norrarex.activitymodules.BgFragmentInjectorModule;
import com.norrarex.norrarex.activitymodules.DetailedVoucherActivityModule;
import com.norrarex.norrarex.activitymodules.OrderingPartnerModule;
import com.norrarex.norrarex.activitymodules.PartnerLinkModule;
import com.norrarex.norrarex.activitymodules.PrizeActivityModule;
import com.norrarex.norrarex.activitymodules.QrCodeRedemptionActivityModule;
import com.norrarex.norrarex.activitymodules.VerificationCodeActivityModule;
import com.norrarex.norrarex.activitymodules.VerificationFailActivityModule;
import com.norrarex.norrarex.app.di.modules.AccountRepositoryFactory;
import com.norrarex.norrarex.app.di.AnalyticsServiceFactory;
import com.norrarex.norrarex.app.di.AppConfigFactory;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.modules.AuthServiceFactory;
import com.norrarex.norrarex.app.di.CardLinkedActivityModule;
import com.norrarex.norrarex.app.di.modules.CardRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.DocumentRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.EventRepositoryFactory;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.di.modules.IoModuleAccountApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleBalanceApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleCardApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleDocumentApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleHttpClientFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleLocationApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleLoyaltyApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleNotificationApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleOfferApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModulePaymentApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleRetailerApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleRetrofitClientFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleRetrofitFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleSchemeApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleTransactionApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleUserApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleVerificationApiFactory;
import com.norrarex.norrarex.app.di.modules.IoModuleWalletApiFactory;
import com.norrarex.norrarex.app.di.modules.LocationServiceFactory;
import com.norrarex.norrarex.app.di.modules.NotificationRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.PaymentRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.ReceiptRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.RetailerRepositoryFactory;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.modules.SessionManagerFactory;
import com.norrarex.norrarex.app.di.modules.SettingsRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.TransactionRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.UserDataStoreFactory;
import com.norrarex.norrarex.app.di.modules.VoucherRepositoryFactory;
import com.norrarex.norrarex.app.di.modules.WalletManagerFactory;
import com.norrarex.norrarex.data.account.AccountRepository;
import com.norrarex.norrarex.data.auth.AuthService;
import com.norrarex.norrarex.data.card.CardRepository;
import com.norrarex.norrarex.data.document.DocumentRepository;
import com.norrarex.norrarex.data.event.EventRepository;
import com.norrarex.norrarex.data.notification.NotificationRepository;
import com.norrarex.norrarex.data.payment.PaymentRepository;
import com.norrarex.norrarex.data.receipt.ReceiptRepository;
import com.norrarex.norrarex.data.retailer.RetailerRepository;
import com.norrarex.norrarex.data.settings.SettingsRepository;
import com.norrarex.norrarex.data.transaction.TransactionRepository;
import com.norrarex.norrarex.data.user.UserDataStore;
import com.norrarex.norrarex.voucher.VoucherRepository;
import com.norrarex.norrarex.services.SessionManager;
import com.norrarex.norrarex.services.WalletManager;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.services.location.LocationService;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.di.CardDetailPresenterModule;
import com.norrarex.norrarex.ui.di.DetailedVoucherPresenterModule;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injection graph: holds the app-wide modules and builds each app-level service from them.
 * Every create method below calls its factory again and keeps nothing in a field, so two calls go
 * back to the factory twice.
 */
public final
class AppComponentImpl
implements AppComponent
{
  private AppModule appModule;

  /**
   * Every IoModule*Factory call in this class takes this module, so it must be set before any
   * create method runs.
   */
  private IoModule storageModule;

  /**
   * Passed first to every repository and service factory below, so it must be set before any of
   * them is called.
   */
  private ServicesModule servicesModule;

  /**
   * Each Provider field here supplies a fresh builder for one activity-level subcomponent; the
   * field name does not always match the subcomponent it serves.
   */
  private Provider<VerificationCodeActivityModule.VerificationCodeActivitySubcomponent.VerificationCodeActivitySubcomponentBuilder> aboutProvider;

  private Provider<VerificationFailActivityModule.VerificationFailActivitySubcomponent.VerificationFailActivitySubcomponentBuilder> paymentSubcomponentProvider;

  private Provider<PrizeActivityModule.PrizeActivitySubcomponent.PrizeActivitySubcomponentBuilder> prizeActivityBuilderProvider;

  private Provider<PartnerLinkModule.PartnerLinkActivitySubcomponent.PartnerLinkActivitySubcomponentBuilder> accountProvider;

  private Provider<QrCodeRedemptionActivityModule.QrCodeRedemptionActivitySubcomponent.QrCodeRedemptionActivitySubcomponentBuilder> qrCodeRedemptionBuilderProvider;

  private Provider<OrderingPartnerModule.OrderingPartnerActivitySubcomponent.OrderingPartnerActivitySubcomponentBuilder> challengesProvider;

  private Provider<MainActivityBindingModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivityBuilder;

  private Provider<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder> loginActivityBuilder;

  private Provider<SignUpActivityModule.SignUpActivitySubcomponent.SignUpActivitySubcomponentBuilder> signUpBuilderProvider;

  private Provider<SignUpCompleteModule.SignUpCompleteSubcomponent.Builder> signUpCompleteActivityBuilder;

  private Provider<SignUpChooseActivityModule.SignUpChooseActivitySubcomponent.SignUpChooseActivitySubcomponentBuilder> signUpChooseActivityBuilder;

  private Provider<TermsActivityBindingModule.TermsActivitySubcomponent.Builder> termsActivityBuilderProvider;

  private Provider<SigningActivityBindingModule.SigningActivitySubcomponent.SigningActivitySubcomponentBuilder> appConfigProvider;

  private SessionManager createSessionManager() {
    return SessionManagerFactory.create(servicesModule, context());
  }

  private HttpClient createIoHttpClient() {
    // The Retrofit instance is obtained first because the HttpClient factory takes it as an
    // argument. createIoRetrofit makes its own createChecked call, so the two clients do not share
    // a value held in this class.
    return IoModuleHttpClientFactory.createChecked(storageModule, IoModuleRetrofitFactory.createChecked(storageModule));
  }

  private RetrofitClient createIoRetrofit() {
    return IoModuleRetrofitClientFactory.createChecked(storageModule, IoModuleRetrofitFactory.createChecked(storageModule));
  }

  private VoucherRepository createVoucherRepository() {
    // Arguments are positional and must stay in the factory's parameter order; several APIs here
    // (retailer, user, notification) are fetched again and are also fetched in other create
    // methods.
    return VoucherRepositoryFactory.create(servicesModule, context(), AppConfigFactory.createAppConfig(appModule), IoModuleRetailerApiFactory.createChecked(storageModule), IoModuleBalanceApiFactory.createChecked(storageModule), IoModuleUserApiFactory.createChecked(storageModule), createIoHttpClient(), IoModuleLoyaltyApiFactory.createChecked(storageModule), createIoRetrofit(), IoModuleOfferApiFactory.createChecked(storageModule), IoModuleNotificationApiFactory.createChecked(storageModule), IoModuleSchemeApiFactory.createChecked(storageModule), IoModuleVerificationApiFactory.createChecked(storageModule), IoModuleRetrofitFactory.createChecked(storageModule), IoModuleWalletApiFactory.createChecked(storageModule));
  }

  private UserDataStore createUserDataStore() {
    return UserDataStoreFactory.create(servicesModule, IoModuleUserApiFactory.createChecked(storageModule));
  }

  private TransactionRepository createTransactionRepository() {
    return TransactionRepositoryFactory.create(servicesModule, IoModuleTransactionApiFactory.createChecked(storageModule), IoModuleWalletApiFactory.createChecked(storageModule));
  }

  private CardRepository createCardRepository() {
    return CardRepositoryFactory.create(servicesModule, IoModuleCardApiFactory.createChecked(storageModule));
  }

  private PaymentRepository createPaymentRepository() {
    // Same positional rule as the voucher repository: reordering the APIs or clients breaks the
    // factory call even where it still compiles only by luck of types.
    return PaymentRepositoryFactory.create(servicesModule, AppConfigFactory.createAppConfig(appModule), IoModuleBalanceApiFactory.createChecked(storageModule), IoModuleCardApiFactory.createChecked(storageModule), createIoHttpClient(), IoModuleLoyaltyApiFactory.createChecked(storageModule), IoModulePaymentApiFactory.createChecked(storageModule), createIoRetrofit(), IoModuleOfferApiFactory.createChecked(storageModule), IoModuleSchemeApiFactory.createChecked(storageModule), IoModuleRetrofitFactory.createChecked(storageModule));
  }

  private AuthService createAuthService() {
    // Session store, key-value store and experiment service come from this component's own
    // accessors, not from the IO module; only the verification API is IO-based.
    return AuthServiceFactory.create(servicesModule, sessionStore(), keyValueStore(), experimentService(), IoModuleVerificationApiFactory.createChecked(storageModule));
  }

  private AnalyticsTracker createAnalyticsTracker() {
    // The analytics tracker is built from appModule, unlike the repositories, which use
    // servicesModule.
    return AnalyticsServiceFactory.create(appModule, context(), deviceUtils(), networkUtils(), resourceUtils());
  }

  private EventRepository createEventRepository() {
    return EventRepositoryFactory.create(servicesModule, AppConfigFactory.createAppConfig(appModule), IoModuleRetailerApiFactory.createChecked(storageModule), IoModuleSchemeApiFactory.createChecked(storageModule), IoModuleRetrofitFactory.createChecked(storageModule));
  }

  private RetailerRepository createRetailerRepository() {
    return RetailerRepositoryFactory.create(servicesModule, IoModuleRetailerApiFactory.createChecked(storageModule));
  }

  private LocationService createLocationService() {
    return LocationServiceFactory.create(servicesModule, context(), IoModuleLocationApiFactory.createChecked(storageModule));
  }

  private SettingsRepository createSettingsRepository() {
    return SettingsRepositoryFactory.create(servicesModule, IoModuleNotificationApiFactory.createChecked(storageModule));
  }

  private WalletManager createWalletManager() {
    return WalletManagerFactory.create(servicesModule, context());
  }

  private DocumentRepository createDocumentRepository() {
    return DocumentRepositoryFactory.create(servicesModule, IoModuleDocumentApiFactory.createChecked(storageModule));
  }

  private NotificationRepository createNotificationRepository() {
    return NotificationRepositoryFactory.create(servicesModule, IoModuleNotificationApiFactory.createChecked(storageModule));
  }

  private AccountRepository createAccountRepository() {
    return AccountRepositoryFactory.create(servicesModule, IoModuleAccountApiFactory.createChecked(storageModule));
  }

  private ReceiptRepository createReceiptRepository() {
    // Receipts need only the HTTP client, which builds its own Retrofit instance as shown in
    // createIoHttpClient.
    return ReceiptRepositoryFactory.create(servicesModule, createIoHttpClient());
  }

  /**
   * Builder for the confirm-details subcomponent. Its module is optional and defaults to a new
   * instance; the activity must be seeded before build.
   */
  private final
  class ConfirmDetailsBuilder
  extends ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent.ConfirmDetailsSubcomponentBuilder
  {
    private ConfirmDetailsModule confirmDetailsModule;

    private ConfirmDetailsActivity confirmDetailsActivity;

    @Override
    public
    ConfirmDetailsActivityModule.ConfirmDetailsSubcomponent build() {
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

  /**
   * Builder for the update-app dialog subcomponent; it has no module to default, only the seeded
   * fragment.
   */
  private final
  class AppUpdateSubcomponentBuilder
  extends UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent.AppUpdateSubcomponentBuilder
  {
    private UpdateAppDialogFragment activity;

    @Override
    public
    UpdateAppFragmentBindingModule.UpdateAppFragmentSubcomponent build() {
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
   * Builder for the card-linked activity subcomponent; only the seeded activity is required.
   */
  private final
  class CardLinkedBuilder
  extends CardLinkedActivityModule.CardLinkedActivitySubcomponent.Builder
  {
    private CardLinkedActivity activity;

    @Override
    public
    CardLinkedActivityModule.CardLinkedActivitySubcomponent build() {
      if(activity == null) {
        throw new IllegalStateException(CardLinkedActivity.class.getCanonicalName() + " must be set");
      }
      return new CardLinkedSubcomponentImpl(this);
    }

    @Override
    public
    void seedInstance(CardLinkedActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the detailed-voucher subcomponent. The presenter module defaults to a new
   * instance, and the activity is mandatory.
   */
  private final
  class DetailedVoucherActivityBuilder
  extends DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent.DetailedVoucherActivitySubcomponentBuilder
  {
    private DetailedVoucherPresenterModule voucherFragment;

    private DetailedVoucherAlligatorActivity voucherActivity;

    @Override
    public
    DetailedVoucherActivityModule.DetailedVoucherActivitySubcomponent build() {
      // The presenter module is held in a field named voucherFragment; it is defaulted here, not
      // validated.
      if(voucherFragment == null) {
        this.voucherFragment = new DetailedVoucherPresenterModule();
      }
      if(voucherActivity == null) {
        throw new IllegalStateException(DetailedVoucherAlligatorActivity.class.getCanonicalName() + " must be set");
      }
      // The implementation reads the module and activity from this builder, so a missing activity
      // must be rejected above.
      return new DetailedVoucherSubcomponentImpl(this);
    }

    @Override
    public
    void seedInstance(DetailedVoucherAlligatorActivity instance) {
        this.voucherActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for the BgFragmentSubcomponent, seeded with a CardDetailFragment. The presenter module
   * defaults if unset, and the fragment is required.
   */
  private final
  class FragmentSubcomponentBuilder
  extends BgFragmentInjectorModule.BgFragmentSubcomponent.BgFragmentSubcomponentBuilder
  {
    private CardDetailPresenterModule module;

    private CardDetailFragment activity;

    @Override
    public
    BgFragmentInjectorModule.BgFragmentSubcomponent build() {
      if(module == null) {
        this.module = new CardDetailPresenterModule();
      }
      // The fragment is held in a field named activity; without seedInstance, build throws
      // IllegalStateException.
      if(activity == null) {
        throw new IllegalStateException(CardDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new OfferListFragmentImpl(this);
    }

    @Override
    public
    void seedInstance(CardDetailFragment instance) {
        // A null fragment is rejected immediately with NullPointerException, so build only ever
        // sees a non-null seed or none.
        this.activity = Preconditions.checkNotNull(instance);
    }
  }
}

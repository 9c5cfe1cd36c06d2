package com.norrarex.injection;

import android.app.Application;

import androidx.fragment.app.Fragment;
import com.norrarex.appupdate.injection.AppUpdateBindingModule;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.navigation.NavigationModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivity;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsActivityBindingModule;
import com.norrarex.signuplogin.confirmdetails.ConfirmDetailsModule;
import com.norrarex.signuplogin.signup.SignupFragment;
import com.norrarex.signuplogin.signup.SignupFragmentBindingModule;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.injection.modules.EnterPassCodeActivityBindingModule;
import com.norrarex.norrarex.app.injection.modules.EntryActivityBindingModule;
import com.norrarex.norrarex.app.di.IoModule;
import com.norrarex.norrarex.app.injection.modules.ManagePasscodeActivityBindingModule;
import com.norrarex.norrarex.app.injection.modules.ModalActivityBindingModule;
import com.norrarex.norrarex.app.injection.modules.ModalDialogFragmentBindingModule;
import com.norrarex.norrarex.app.injection.modules.PasscodeFragmentBindingModule;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.injection.modules.SetPassCodeActivityBindingModule;
import com.norrarex.norrarex.app.injection.modules.SettingsFragmentBindingModule;
import com.norrarex.norrarex.app.injection.modules.WalletFragmentBindingModule;
import com.norrarex.norrarex.app.injection.modules.YoyoLabsActivityBindingModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverBindingModule;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.cards.ui.CardsFragment;
import com.norrarex.norrarex.injection.ModalDialogFragment;
import com.norrarex.norrarex.modal.ui.ModalDialogFragment_MembersInjector;
import com.norrarex.norrarex.modules.BalanceFragmentBindingModule;
import com.norrarex.norrarex.modules.CardsFragmentBindingModule;
import com.norrarex.norrarex.modules.InfoDialogFragmentBindingModule;
import com.norrarex.norrarex.modules.ProfileFragmentBindingModule;
import com.norrarex.norrarex.modules.StoresFragmentBindingModule;
import com.norrarex.norrarex.modules.VouchersFragmentBindingModule;
import com.norrarex.norrarex.mvp.Event;
import com.norrarex.norrarex.deeplink.DeepLinkTrackingPresenter;
import com.norrarex.norrarex.deeplink.DeepLinkView;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckErrorHandler;
import com.norrarex.norrarex.presenter.passcode.PasscodeCheckView;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeRegistrationView;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupPresenter;
import com.norrarex.norrarex.presenter.passcode.PasscodeSetupView;
import com.norrarex.norrarex.stores.StoresFragment;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.EntryActivity;
import com.norrarex.norrarex.ui.activities.EntryActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity_MembersInjector;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity_MembersInjector;
import com.norrarex.norrarex.ui.common.BalanceFragment;
import com.norrarex.norrarex.ui.fragments.EventSource;
import com.norrarex.norrarex.ui.common.PasscodeFragment;
import com.norrarex.norrarex.ui.common.ProfileFragment;
import com.norrarex.norrarex.ui.common.SettingsFragment;
import com.norrarex.norrarex.ui.common.dialogs.InfoDialogFragment;
import com.norrarex.norrarex.ui.modules.EnterPassCodeLifecycleFactory;
import com.norrarex.norrarex.ui.modules.EnterPassCodeModule;
import com.norrarex.norrarex.ui.modules.EnterPassCodePresenterFactory;
import com.norrarex.norrarex.ui.modules.EnterPassCodeViewFactory;
import com.norrarex.norrarex.ui.di.EntryModule;
import com.norrarex.norrarex.ui.di.EntryObservableFactory;
import com.norrarex.norrarex.ui.di.EntryViewFactory;
import com.norrarex.norrarex.ui.di.ManagePasscodeLifecycleFactory;
import com.norrarex.norrarex.ui.di.ManagePasscodeModule;
import com.norrarex.norrarex.ui.di.ManagePasscodePresenterFactory;
import com.norrarex.norrarex.ui.di.ManagePasscodeViewFactory;
import com.norrarex.norrarex.ui.modules.ModalActivityModule;
import com.norrarex.norrarex.ui.di.PassCodeLifecycleFactory;
import com.norrarex.norrarex.ui.di.PassCodePresenterFactory;
import com.norrarex.norrarex.ui.di.PassCodeViewFactory;
import com.norrarex.norrarex.ui.di.SetPassCodeModule;
import com.norrarex.norrarex.vouchers.ui.VouchersFragment;
import com.norrarex.wallet.WalletFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the app. Its inner builder and injector classes are non-static because they
 * call the outer instance's providers (cacheManager(), provideSettingsRepository() and so on), so
 * every activity and fragment injected through it shares the same root bindings.
 */
public final class AppComponentImpl implements AppComponent {
  private AppModule appModule;

  private Provider<InfoDialogFragmentBindingModule.InfoDialogFragmentSubcomponent.Builder> infoDialogFragmentInjectorProvider;

  private Provider<SignupFragmentBindingModule.SignupFragmentSubcomponent.Builder> signupFragmentInjectorProvider;

  private Provider<ModalDialogFragmentBindingModule.ModalDialogFragmentSubcomponent.Builder> modalDialogFragmentInjectorProvider;

  private Provider<AppUpdateBindingModule.AppUpdateSubcomponent.Builder> updateAppDialogFragmentInjectorProvider;

  private Provider<WalletFragmentBindingModule.WalletFragmentSubcomponent.Builder> walletFragmentInjectorProvider;

  private Provider<SettingsFragmentBindingModule.SettingsFragmentSubcomponent.Builder> settingsFragmentInjectorProvider;

  private Provider<PasscodeFragmentBindingModule.PasscodeFragmentSubcomponent.Builder> passcodeFragmentInjectorProvider;

  private Provider<VouchersFragmentBindingModule.VouchersFragmentSubcomponent.Builder> vouchersFragmentInjectorProvider;

  private Provider<CardsFragmentBindingModule.CardsFragmentSubcomponent.Builder> cardsFragmentInjectorProvider;

  private Provider<ProfileFragmentBindingModule.ProfileFragmentSubcomponent.Builder> profileFragmentInjectorProvider;

  private Provider<BalanceFragmentBindingModule.BalanceFragmentSubcomponent.Builder> balanceFragmentInjectorProvider;

  private Provider<StoresFragmentBindingModule.StoresFragmentSubcomponent.Builder> storesFragmentInjectorProvider;

  private Application application;

  /**
   * Builder for the update dialog's subcomponent. seedInstance must be called with a non-null
   * fragment before build().
   */
  private final class AppUpdateSubcomponentBuilder extends AppUpdateBindingModule.AppUpdateSubcomponent.Builder {
    private UpdateAppDialogFragment fragment;

    @Override
    public AppUpdateBindingModule.AppUpdateSubcomponent build() {
      // Reached when seedInstance was never called. A null argument is rejected earlier, in
      // seedInstance, with a NullPointerException, so this check only catches a missing call.
      if (fragment == null) {
        throw new IllegalStateException(UpdateAppDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new AppUpdateSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UpdateAppDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Injector for ModalDialogFragment. Nothing from the builder is kept, so the fragment's
   * dependencies come only from the outer component at inject time.
   */
  private final class InjectorSubcomponentImpl implements ModalDialogFragmentBindingModule.ModalDialogFragmentSubcomponent {
    private InjectorSubcomponentImpl(InjectorSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ModalDialogFragment fragment) {
      injectFragment(fragment);
    }

    /**
     * The preference and utils fields are filled on the instance passed in, and the same instance
     * is returned. Fresh values are fetched from the outer component on every call.
     */
    private ModalDialogFragment injectFragment(ModalDialogFragment instance) {
      ModalDialogFragment_MembersInjector.injectPreference(instance, cacheManager());
      ModalDialogFragment_MembersInjector.injectUtils(instance, resourceUtils());
      return instance;
    }
  }

  /**
   * Injector for BrazeMessagingReceiver. The builder's receiver is used only for its presence
   * check in build(); the instance to fill arrives through inject().
   */
  private final class BrazeReceiverSubcomponentImpl implements BrazeMessagingReceiverBindingModule.BrazeSubcomponent {
    private BrazeReceiverSubcomponentImpl(BrazeReceiverSubcomponentBuilder builder) {
    }

    @Override
    public void inject(BrazeMessagingReceiver receiver) {
      injectReceiver(receiver);
    }

    private BrazeMessagingReceiver injectReceiver(BrazeMessagingReceiver instance) {
      BrazeMessagingReceiverInjector.injectAnalytics(instance, cacheManager());
      return instance;
    }
  }

  /**
   * Requires seedInstance before build(), the same as the other builders here.
   */
  private final class BrazeReceiverSubcomponentBuilder extends BrazeMessagingReceiverBindingModule.BrazeSubcomponent.Builder {
    private BrazeMessagingReceiver receiver;

    @Override
    public BrazeMessagingReceiverBindingModule.BrazeSubcomponent build() {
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
   * The module has a no-argument default and may be left unset, but the activity must be seeded or
   * build() throws.
   */
  private final class ConfirmDetailsBuilder extends ConfirmDetailsActivityBindingModule.ConfirmDetailsSubcomponent.Builder {
    private ConfirmDetailsModule confirmDetailsModule;

    private ConfirmDetailsActivity confirmDetailsActivity;

    @Override
    public ConfirmDetailsActivityBindingModule.ConfirmDetailsSubcomponent build() {
      // Defaulting the module here means callers never need to supply one. Any state a caller
      // wants in the module has to be set before build().
      if (confirmDetailsModule == null) {
        this.confirmDetailsModule = new ConfirmDetailsModule();
      }
      if (confirmDetailsActivity == null) {
        throw new IllegalStateException(ConfirmDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ConfirmDetailsInjectorImpl(this);
    }

    @Override
    public void seedInstance(ConfirmDetailsActivity instance) {
      confirmDetailsActivity = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The same contract as ConfirmDetailsBuilder: the module is defaulted, and the activity is
   * mandatory.
   */
  private final class ModalActivityBuilder extends ModalActivityBindingModule.ModalActivitySubcomponent.Builder {
    private ModalActivityModule modalModule;

    private ModalActivity modalActivity;

    @Override
    public ModalActivityBindingModule.ModalActivitySubcomponent build() {
      if (modalModule == null) {
        this.modalModule = new ModalActivityModule();
      }
      if (modalActivity == null) {
        throw new IllegalStateException(ModalActivity.class.getCanonicalName() + " must be set");
      }
      return new ActivitySubcomponentBuilders(this);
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
  private final class YoyoLabsInjector implements YoyoLabsActivityBindingModule.YoyoLabsActivitySubcomponent {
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
          .put(WalletFragment.class, (Provider) walletFragmentInjectorProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentInjectorProvider)
          .put(PasscodeFragment.class, (Provider) passcodeFragmentInjectorProvider)
          .put(VouchersFragment.class, (Provider) vouchersFragmentInjectorProvider)
          .put(CardsFragment.class, (Provider) cardsFragmentInjectorProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentInjectorProvider)
          .put(BalanceFragment.class, (Provider) balanceFragmentInjectorProvider)
          .put(StoresFragment.class, (Provider) storesFragmentInjectorProvider)
          .put(InfoDialogFragment.class, (Provider) infoDialogFragmentInjectorProvider)
          .put(SignupFragment.class, (Provider) signupFragmentInjectorProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentInjectorProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentInjectorProvider)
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
      YoyoLabsActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      YoyoLabsActivity_MembersInjector.injectAppNavigation(instance, provideAppService());
      return instance;
    }
  }

  private final class YoyoLabsBuilder extends YoyoLabsActivityBindingModule.YoyoLabsActivitySubcomponent.Builder {
    private YoyoLabsActivity yoyoLabsActivity;

    @Override
    public YoyoLabsActivityBindingModule.YoyoLabsActivitySubcomponent build() {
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
  private final class SetPassCodeInjector implements SetPassCodeActivityBindingModule.SetPassCodeActivitySubcomponent {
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
      return PassCodeLifecycleFactory.proxyProvideLifecycleProvider(passCodeModule, setPassCodeActivity);
    }

    private PasscodeRegistrationView passcodeSetupView() {
      return PassCodeViewFactory.proxyProvideView(passCodeModule, setPassCodeActivity);
    }

    /**
     * A new presenter is created each time this runs. Its lifecycle source and view are created
     * alongside it, and the settings and passcode stores come from the outer component.
     */
    private PasscodeRegistrationPresenter passcodeRegistrationPresenter() {
      return PassCodePresenterFactory.createPresenter(passCodeModule, lifecycleProvider(), passcodeSetupView(), provideSettingsRepository(), provideSettingsStore(), providePasscodeStorage());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(WalletFragment.class, (Provider) walletFragmentInjectorProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentInjectorProvider)
          .put(PasscodeFragment.class, (Provider) passcodeFragmentInjectorProvider)
          .put(VouchersFragment.class, (Provider) vouchersFragmentInjectorProvider)
          .put(CardsFragment.class, (Provider) cardsFragmentInjectorProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentInjectorProvider)
          .put(BalanceFragment.class, (Provider) balanceFragmentInjectorProvider)
          .put(StoresFragment.class, (Provider) storesFragmentInjectorProvider)
          .put(InfoDialogFragment.class, (Provider) infoDialogFragmentInjectorProvider)
          .put(SignupFragment.class, (Provider) signupFragmentInjectorProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentInjectorProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentInjectorProvider)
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
      SetPassCodeActivity_MembersInjector.injectPresenter(instance, passcodeRegistrationPresenter());
      SetPassCodeActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * The module is optional and defaults to new SetPassCodeModule(). The activity is mandatory.
   */
  private final class SetPassCodeBuilder extends SetPassCodeActivityBindingModule.SetPassCodeActivitySubcomponent.Builder {
    private SetPassCodeModule passCodeModule;

    private SetPassCodeActivity setPassCodeActivity;

    @Override
    public SetPassCodeActivityBindingModule.SetPassCodeActivitySubcomponent build() {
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
  private final class ManagePasscodeInjector implements ManagePasscodeActivityBindingModule.ManagePasscodeActivitySubcomponent {
    private ManagePasscodeModule managePasscodeModule;

    private ManagePasscodeActivity managePasscodeActivity;

    private ManagePasscodeInjector(ManagePasscodeBuilder builder) {
      initialize(builder);
    }

    private EventSource lifecycleProvider() {
      return ManagePasscodeLifecycleFactory.proxyProvideLifecycleProvider(managePasscodeModule, managePasscodeActivity);
    }

    private PasscodeCheckView passcodeCheckView() {
      return ManagePasscodeViewFactory.proxyProvideView(managePasscodeModule, managePasscodeActivity);
    }

    /**
     * Despite the method name, the object returned is what injectActivity installs as the
     * activity's presenter. A new one is made on every call.
     */
    private PasscodeCheckErrorHandler passcodeCheckErrorHandler() {
      return ManagePasscodePresenterFactory.createPresenter(managePasscodeModule, lifecycleProvider(), passcodeCheckView(), provideSettingsRepository());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(WalletFragment.class, (Provider) walletFragmentInjectorProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentInjectorProvider)
          .put(PasscodeFragment.class, (Provider) passcodeFragmentInjectorProvider)
          .put(VouchersFragment.class, (Provider) vouchersFragmentInjectorProvider)
          .put(CardsFragment.class, (Provider) cardsFragmentInjectorProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentInjectorProvider)
          .put(BalanceFragment.class, (Provider) balanceFragmentInjectorProvider)
          .put(StoresFragment.class, (Provider) storesFragmentInjectorProvider)
          .put(InfoDialogFragment.class, (Provider) infoDialogFragmentInjectorProvider)
          .put(SignupFragment.class, (Provider) signupFragmentInjectorProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentInjectorProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentInjectorProvider)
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
      ManagePasscodeActivity_MembersInjector.injectPresenter(instance, passcodeCheckErrorHandler());
      ManagePasscodeActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Defaults the module and requires the activity, the same as the other activity builders.
   */
  private final class ManagePasscodeBuilder extends ManagePasscodeActivityBindingModule.ManagePasscodeActivitySubcomponent.Builder {
    private ManagePasscodeModule managePasscodeModule;

    private ManagePasscodeActivity managePasscodeActivity;

    @Override
    public ManagePasscodeActivityBindingModule.ManagePasscodeActivitySubcomponent build() {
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
  private final class EnterPassCodeInjector implements EnterPassCodeActivityBindingModule.EnterPassCodeActivitySubcomponent {
    private EnterPassCodeModule enterPassCodeModule;

    private EnterPassCodeActivity enterPassCodeActivity;

    private EnterPassCodeInjector(EnterPassCodeBuilder builder) {
      initialize(builder);
    }

    private EventSource lifecycleProvider() {
      return EnterPassCodeLifecycleFactory.proxyProvideLifecycleProvider(enterPassCodeModule, enterPassCodeActivity);
    }

    private PasscodeSetupView enterPasscodeSetupView() {
      return EnterPassCodeViewFactory.proxyProvideView(enterPassCodeModule, enterPassCodeActivity);
    }

    /**
     * A new presenter, with its own view and lifecycle source, is created on each call.
     */
    private PasscodeSetupPresenter passcodeSetupPresenter() {
      return EnterPassCodePresenterFactory.createPresenter(enterPassCodeModule, lifecycleProvider(), enterPasscodeSetupView(), provideSettingsRepository());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
          .put(WalletFragment.class, (Provider) walletFragmentInjectorProvider)
          .put(SettingsFragment.class, (Provider) settingsFragmentInjectorProvider)
          .put(PasscodeFragment.class, (Provider) passcodeFragmentInjectorProvider)
          .put(VouchersFragment.class, (Provider) vouchersFragmentInjectorProvider)
          .put(CardsFragment.class, (Provider) cardsFragmentInjectorProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentInjectorProvider)
          .put(BalanceFragment.class, (Provider) balanceFragmentInjectorProvider)
          .put(StoresFragment.class, (Provider) storesFragmentInjectorProvider)
          .put(InfoDialogFragment.class, (Provider) infoDialogFragmentInjectorProvider)
          .put(SignupFragment.class, (Provider) signupFragmentInjectorProvider)
          .put(ModalDialogFragment.class, (Provider) modalDialogFragmentInjectorProvider)
          .put(UpdateAppDialogFragment.class, (Provider) updateAppDialogFragmentInjectorProvider)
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
      EnterPassCodeActivity_MembersInjector.injectPresenter(instance, passcodeSetupPresenter());
      EnterPassCodeActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Defaults the module and requires the activity.
   */
  private final class EnterPassCodeBuilder extends EnterPassCodeActivityBindingModule.EnterPassCodeActivitySubcomponent.Builder {
    private EnterPassCodeModule enterPassCodeModule;

    private EnterPassCodeActivity enterPassCodeActivity;

    @Override
    public EnterPassCodeActivityBindingModule.EnterPassCodeActivitySubcomponent build() {
      if (enterPassCodeModule == null) {
        this.enterPassCodeModule = new EnterPassCodeModule();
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
  private final class EntryInjector implements EntryActivityBindingModule.EntryActivitySubcomponent {
    private EntryModule entryModule;

    private EntryActivity entryActivity;

    private EntryInjector(EntryBuilder builder) {
      initialize(builder);
    }

    private DeepLinkView entryView() {
      return EntryViewFactory.proxyProvideEntryView(entryModule, entryActivity);
    }

    /**
     * The event stream comes from the seeded activity through the entry module.
     */
    private io.reactivex.l<Event> provideEntryObservable() {
      return EntryObservableFactory.proxyProvideEntryObservable(entryModule, entryActivity);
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
      EntryActivity_MembersInjector.injectPresenter(instance, deepLinkTrackingPresenter());
      EntryActivity_MembersInjector.injectConfig(instance, provideAppService());
      return instance;
    }
  }

  /**
   * Defaults the module and requires the activity.
   */
  private final class EntryBuilder extends EntryActivityBindingModule.EntryActivitySubcomponent.Builder {
    private EntryModule entryModule;

    private EntryActivity entryActivity;

    @Override
    public EntryActivityBindingModule.EntryActivitySubcomponent build() {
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

    private ErrorClassifier applicationComponent;

    private NavigationModule navigationModule;

    private IoModule ioModule;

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
      if (applicationComponent == null) {
        this.applicationComponent = new ErrorClassifier();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (ioModule == null) {
        this.ioModule = new IoModule();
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
}

package com.norrarex.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivityMembersInjector;
import com.norrarex.activityfeed.ui.feed.MyActivityFragment;
import com.norrarex.activityfeed.ui.feed.MyActivityFragmentInjector;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragment;
import com.norrarex.addLoyaltyCard.ui.AddLoyaltyCardFragmentMembersInjector;
import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragment;
import com.norrarex.addLoyaltyCard.ui.LoyaltyEmptyFragmentMembersInjector;
import com.norrarex.bottomnavigation.BottomNavFragmentMembersInjector;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivityInjector;
import com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheet;
import com.norrarex.friendsyoyo.ui.ShareVoucherBottomSheetInjector;
import com.norrarex.friendsyoyo.ui.ShareVoucherFragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherFriendsInjector;
import com.norrarex.norrarex.AppMembersInjector;
import com.norrarex.norrarex.TestYoyoApplication;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.app.di.AppModule;
import com.norrarex.norrarex.app.di.FeedDataSourceFactory;
import com.norrarex.norrarex.app.di.RegistrationFactory;
import com.norrarex.norrarex.app.di.ServicesModule;
import com.norrarex.norrarex.app.di.SettingsFactory;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiver;
import com.norrarex.norrarex.app.receivers.BrazeMessagingReceiverInjector;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment;
import com.norrarex.norrarex.app_tutorial.AppTutorialFragment_MembersInjector;
import com.norrarex.norrarex.cardMethodsContainer.CardsContainerModule;
import com.norrarex.norrarex.cardMethodsContainer.ProvideCardEventsFactory;
import com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment;
import com.norrarex.norrarex.feedback3.UserFeedbackAdditionalFragment_MembersInjector;
import com.norrarex.norrarex.feedback3.UserFeedbackDialog;
import com.norrarex.norrarex.feedback3.UserFeedbackDialogFragment_MembersInjector;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedConfigFactory;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedFragment;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedMembersInjector;
import com.norrarex.norrarex.homeFeedFragment.HomeFeedProvidesModule;
import com.norrarex.norrarex.mvp.StringProvider;
import com.norrarex.norrarex.offersheet.OfferPurchaseSheet;
import com.norrarex.norrarex.offersheet.PaymentFragmentMembersInjector;
import com.norrarex.norrarex.offersheet.PaymentsModule;
import com.norrarex.norrarex.offersheet.PaymentsModuleLifecycleFactory;
import com.norrarex.norrarex.orderahead.di2.OrderAheadModule;
import com.norrarex.norrarex.orderahead.di2.OrderAheadPresenterFactory;
import com.norrarex.norrarex.places.ChooseMyPlaceFragment;
import com.norrarex.norrarex.places.PlacesFragment;
import com.norrarex.norrarex.places.PlacesFragmentMembersInjector;
import com.norrarex.norrarex.places.PlacesModule;
import com.norrarex.norrarex.places.PlacesPresenterFactory;
import com.norrarex.norrarex.places.PlacesProviderModule;
import com.norrarex.norrarex.places.ProvideViewFactory;
import com.norrarex.norrarex.preferences.di.PreferencesModule;
import com.norrarex.norrarex.preferences.di.PreferencesPresenterFactory;
import com.norrarex.norrarex.retailer2.RetailerAnalyticsFactory;
import com.norrarex.norrarex.retailer2.RetailerFragmentFactory;
import com.norrarex.norrarex.retailer2.RetailerModule;
import com.norrarex.norrarex.retailer2.RetailerSwitcherBottomSheet;
import com.norrarex.norrarex.retailer2.SwitcherMembersInjector;
import com.norrarex.norrarex.settings2.SettingsFragment2;
import com.norrarex.norrarex.settings2.SettingsFragmentMembersInjector2;
import com.norrarex.norrarex.stampcard.StampCardNcaFragment;
import com.norrarex.norrarex.stampcard.StampCardNcaFragmentMembersInjector;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListFragmentMembersInjector;
import com.norrarex.norrarex.terms.di.TermsModule;
import com.norrarex.norrarex.terms.di.TermsModuleFactory;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;
import com.norrarex.norrarex.ui.activities.CardLinkedActivityInjector;
import com.norrarex.norrarex.ui.activities.CompetitionActivityInjector;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailBannerScreenAlligatorActivityInjector;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivity;
import com.norrarex.norrarex.ui.activities.DetailedOfferAlligatorActivityInjector;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivity;
import com.norrarex.norrarex.ui.activities.EnterPassCodeActivityMembersInjector;
import com.norrarex.norrarex.ui.activities.PasswordActivity;
import com.norrarex.norrarex.ui.activities.PasswordActivityInjector;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivity;
import com.norrarex.norrarex.ui.activities.SetPassCodeActivityInjector;
import com.norrarex.norrarex.ui.activities.TermsActivity;
import com.norrarex.norrarex.ui.activities.TermsActivityInjector;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivity;
import com.norrarex.norrarex.ui.activities.YoyoLabsActivityInjector;
import com.norrarex.norrarex.ui.di.DetailedPointRewardsActivityModule;
import com.norrarex.norrarex.ui.di.DetailedPointRewardsPresenterFactory;
import com.norrarex.norrarex.ui.fragments.CardDetailFragment;
import com.norrarex.norrarex.ui.fragments.CardDetailFragmentMembersInjector;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment;
import com.norrarex.norrarex.ui.fragments.CardLinkedFragment_MembersInjector;
import com.norrarex.norrarex.ui.fragments.ChangePasswordFragment;
import com.norrarex.norrarex.ui.fragments.ChangePasswordMembersInjector;
import com.norrarex.norrarex.ui.fragments.NotificationsPromptFragment;
import com.norrarex.norrarex.ui.fragments.NotificationsPromptFragmentMembersInjector;
import com.norrarex.norrarex.ui.fragments.StudentVerificationFragment;
import com.norrarex.norrarex.ui.fragments.StudentVerificationFragmentMembersInjector;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModal;
import com.norrarex.norrarex.ui.fragments.StudentVerificationModalMembersInjector;
import com.norrarex.norrarex.ui.fragments.UserInfoFragment;
import com.norrarex.norrarex.ui.fragments.UserInfoFragmentMembersInjector;
import com.norrarex.norrarex.ui.fragments.voucherpush.VoucherPushDialog;
import com.norrarex.norrarex.ui.fragments.voucherpush.VoucherPushMembersInjector;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentFragment;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentModule;
import com.norrarex.norrarex.ui.withdrawconsent.WithdrawConsentViewFactory;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragment;
import com.norrarex.norrarex.userpreferences.ui.UserPreferencesFragmentMembersInjector;
import com.norrarex.norrarex.utils.AnalyticsStrings2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Comparator;

import javax.inject.Provider;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestYoyoApplication.class)
public class MembersInjectorsTest {

    /** Each injector, made as dagger makes one from a provider per field, asks every provider once per injection. */
    @Test
    @SuppressWarnings("unchecked")
    public void eachInjectorFillsItsTargetFromEveryProvider() throws Exception {
        Object[][] injectorsAndTargets = {
                {TransactionDetailActivityMembersInjector.class, new TransactionDetailActivity()},
                {MyActivityFragmentInjector.class, new MyActivityFragment()},
                {LoyaltyEmptyFragmentMembersInjector.class, new LoyaltyEmptyFragment()},
                {AddLoyaltyCardFragmentMembersInjector.class, new AddLoyaltyCardFragment()},
                {BottomNavFragmentMembersInjector.class, new BottomNavigationFragment()},
                {ShareVoucherBottomSheetInjector.class, new ShareVoucherBottomSheet()},
                {ShareVoucherActivityInjector.class, new ShareVoucherActivity()},
                {ShareVoucherFriendsInjector.class, new ShareVoucherFragment()},
                {AppMembersInjector.class, new YoyoApplication()},
                {BrazeMessagingReceiverInjector.class, new BrazeMessagingReceiver()},
                {AppTutorialFragment_MembersInjector.class, new AppTutorialFragment()},
                {UserFeedbackAdditionalFragment_MembersInjector.class, new UserFeedbackAdditionalFragment()},
                {UserFeedbackDialogFragment_MembersInjector.class, new UserFeedbackDialog()},
                {HomeFeedMembersInjector.class, new HomeFeedFragment()},
                {PaymentFragmentMembersInjector.class, new OfferPurchaseSheet()},
                {PlacesFragmentMembersInjector.class, new PlacesFragment()},
                {SwitcherMembersInjector.class, new RetailerSwitcherBottomSheet()},
                {SettingsFragmentMembersInjector2.class, new SettingsFragment2()},
                {StampCardNcaFragmentMembersInjector.class, new StampCardNcaFragment()},
                {StoreListFragmentMembersInjector.class, new FindStoreFragment()},
                {CardLinkedActivityInjector.class, new CardLinkedActivity()},
                {CompetitionActivityInjector.class, new YoyoCompetitionActivity()},
                {DetailBannerScreenAlligatorActivityInjector.class, new DetailBannerScreenAlligatorActivity()},
                {DetailedOfferAlligatorActivityInjector.class, new DetailedOfferAlligatorActivity()},
                {EnterPassCodeActivityMembersInjector.class, new EnterPassCodeActivity()},
                {PasswordActivityInjector.class, new PasswordActivity()},
                {SetPassCodeActivityInjector.class, new SetPassCodeActivity()},
                {TermsActivityInjector.class, new TermsActivity()},
                {YoyoLabsActivityInjector.class, new YoyoLabsActivity()},
                {CardLinkedFragment_MembersInjector.class, new CardLinkedFragment()},
                {ChangePasswordMembersInjector.class, new ChangePasswordFragment()},
                {CardDetailFragmentMembersInjector.class, new CardDetailFragment()},
                {NotificationsPromptFragmentMembersInjector.class, new NotificationsPromptFragment()},
                {StudentVerificationFragmentMembersInjector.class, new StudentVerificationFragment()},
                {StudentVerificationModalMembersInjector.class, new StudentVerificationModal()},
                {UserInfoFragmentMembersInjector.class, new UserInfoFragment()},
                {VoucherPushMembersInjector.class, new VoucherPushDialog()},
                {UserPreferencesFragmentMembersInjector.class, new UserPreferencesFragment()},
        };
        for (Object[] injectorAndTarget : injectorsAndTargets) {
            Constructor<?> constructor = Arrays.stream(((Class<?>) injectorAndTarget[0]).getConstructors())
                    .max(Comparator.comparingInt(Constructor::getParameterCount)).get();
            int[] asked = {0};
            Object[] providers = new Object[constructor.getParameterCount()];
            Arrays.fill(providers, (Provider<Object>) () -> {
                asked[0]++;
                return null;
            });
            ((MembersInjector<Object>) constructor.newInstance(providers)).injectMembers(injectorAndTarget[1]);
            assertTrue(providers.length > 0);
            assertEquals(injectorAndTarget[0].toString(), providers.length, asked[0]);
        }
    }

    /** Each factory, made as dagger makes one from its module and a provider per value, builds its value from them. */
    @Test
    @SuppressWarnings("unchecked")
    public void eachFactoryBuildsItsValueFromItsModuleAndEveryProvider() throws Exception {
        Object[][] factoriesAndModules = {
                {FeedDataSourceFactory.class, new ServicesModule()},
                {RegistrationFactory.class, new AppModule()},
                {SettingsFactory.class, new AppModule()},
                {ProvideCardEventsFactory.class, new CardsContainerModule()},
                {HomeFeedConfigFactory.class, new HomeFeedProvidesModule()},
                {PaymentsModuleLifecycleFactory.class, new PaymentsModule()},
                {OrderAheadPresenterFactory.class, new OrderAheadModule()},
                {PlacesPresenterFactory.class, new PlacesModule()},
                {ProvideViewFactory.class, new PlacesProviderModule()},
                {PreferencesPresenterFactory.class, new PreferencesModule()},
                {RetailerAnalyticsFactory.class, new RetailerModule()},
                {RetailerFragmentFactory.class, new RetailerModule()},
                {TermsModuleFactory.class, new TermsModule()},
                {DetailedPointRewardsPresenterFactory.class, new DetailedPointRewardsActivityModule()},
                {WithdrawConsentViewFactory.class, new WithdrawConsentModule()},
        };
        for (Object[] factoryAndModule : factoriesAndModules) {
            Constructor<?> constructor = ((Class<?>) factoryAndModule[0]).getConstructors()[0];
            Type[] types = constructor.getGenericParameterTypes();
            int[] asked = {0};
            Object[] arguments = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (!(types[i] instanceof ParameterizedType)) {
                    arguments[i] = factoryAndModule[1];
                    continue;
                }
                Object value = valueOf((Class<?>) ((ParameterizedType) types[i]).getActualTypeArguments()[0]);
                arguments[i] = (Provider<Object>) () -> {
                    asked[0]++;
                    return value;
                };
            }
            assertNotNull(factoryAndModule[0].toString(), ((Factory<Object>) constructor.newInstance(arguments)).get());
            assertEquals(factoryAndModule[0].toString(), types.length - 1, asked[0]);
        }
    }

    /** The app's context, its strings, a new screen of the given class, or an interface that answers each call with its type's default. */
    private static Object valueOf(Class<?> type) throws Exception {
        if (type == Context.class) return RuntimeEnvironment.getApplication();
        if (type == StringProvider.class || type == AnalyticsStrings2.class) return type.getConstructor(Context.class).newInstance(RuntimeEnvironment.getApplication());
        if (type == WithdrawConsentFragment.class) return new WithdrawConsentFragment(0, null);
        if (!type.isInterface()) return type.getDeclaredConstructor().newInstance();
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getReturnType().isPrimitive() && method.getReturnType() != void.class
                        ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
    }
}

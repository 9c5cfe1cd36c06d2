/*
 * Routes the main screen's navigation. Callers push Destination values into a BehaviorSubject
 * through navigate or navigateToTab, and observeNavigation hands that subject out directly. Tab
 * destinations also flow through a pipeline that folds them into a BottomNavCache holding the
 * current tab and retailer, drops repeats, and replays the latest tab to each subscriber of
 * observeTabSelection. The other methods act at once: they start activities through the context or
 * commit fragment transactions into android.R.id.content, and the loading and visibility helpers
 * reach the bottom navigation fragment by its tag.
 */
package com.norrarex.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.view.View;

import com.norrarex.bottomnavigation.BottomNavCache;
import com.norrarex.bottomnavigation.BottomNavigationFragment;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.wallet.walletLoyalty.WalletAboutLoyaltyActivity;
import com.norrarex.norrarex.activitymodules.Destination;
import com.norrarex.norrarex.activitymodules.Navigator;
import com.norrarex.norrarex.activitymodules.TabDestinationState;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.nav.BlankBottomNav;
import com.norrarex.norrarex.nav.BottomNav;
import com.norrarex.norrarex.nav.EmptyBottomNav;
import com.norrarex.norrarex.nav.HomeBottomNav;
import com.norrarex.norrarex.nav.PlacesBottomNav;
import com.norrarex.norrarex.nav.UpdateRetailer;
import com.norrarex.norrarex.nav.VoidBottomNav;
import com.norrarex.norrarex.nav.WalletBottomNav;
import com.norrarex.norrarex.places.ChooseUniversityFragment;
import com.norrarex.norrarex.places.ChooseWorkplaceFragment;
import com.norrarex.norrarex.retailer2.RetailerContentFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.ui.activities.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.ui.fragments.PaymentMethodSheet;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavigator implements Navigator {
    private final Context context;
    /**
     * The tab-selection stream is built once in the constructor and is hot, so all subscribers
     * share one reduction.
     */
    private final Observable<BottomNav> navigationEvents;
    private final FragmentManager fragmentManager;
    /**
     * This subject is the single entry point for every destination, and it replays the latest one
     * to each new subscriber.
     */
    private final BehaviorSubject<Destination> destinationSubject;

    public MainNavigator(Context context, FragmentManager fragmentManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        this.context = context;
        this.fragmentManager = fragmentManager;
        BehaviorSubject<Destination> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
        this.destinationSubject = subject;
        // Only TabDestinationState items enter the tab pipeline; other destinations reach
        // observeNavigation subscribers alone.
        Observable tabEvents = this.destinationSubject.ofType(TabDestinationState.class).map((Function) NavigationEventMapper.INSTANCE);
        BottomNavCache initialCache = new BottomNavCache(null, null, 3, null);
        Function2<BottomNavCache, BottomNav, BottomNavCache> reducer = this::bottomNavigationReducer;
        // scan emits the seed first and then one cache per tab event, each built by
        // bottomNavigationReducer from the previous cache.
        Observable scan = tabEvents.scan(initialCache, new ReducerBiFunction(reducer));
        Function1<BottomNavCache, Observable<BottomNav>> converter = this::convertToNavigationEvent;
        // Each cache becomes zero or one BottomNav, so a cache without navigation emits nothing
        // downstream.
        Observable flatMap = scan.flatMap(new NavigationFlatMapFunction(converter));
        Function2<BottomNav, BottomNav, Boolean> duplicateCheck = this::isDuplicateEvent;
        // Repeats judged by isDuplicateEvent are dropped, and replay(1) keeps the last surviving
        // tab for late subscribers. autoConnect(0) subscribes to the subject right away, so tabs
        // sent before anyone observes are still reduced, and the latest is delivered on
        // subscription.
        Observable events = flatMap.distinctUntilChanged(new DuplicateEventPredicate(duplicateCheck)).replay(1).autoConnect(0);
        Intrinsics.checkExpressionValueIsNotNull(events, "mainNavigator\n          \u2026          .autoConnect(0)");
        this.navigationEvents = events;
    }

    @Override
    public Observable<Destination> observeNavigation() {
        // Subscribers get the latest destination at once, tab states included, and then every
        // later one.
        return this.destinationSubject;
    }

    @Override
    public void navigate(Destination destination) {
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        this.destinationSubject.onNext(destination);
    }

    @Override
    public void navigateToTab(BottomNav bottomNav) {
        Intrinsics.checkParameterIsNotNull(bottomNav, "destination");
        // Wrapping the tab in TabDestinationState routes it through the reducer pipeline as well
        // as to observeNavigation.
        this.destinationSubject.onNext(new TabDestinationState(bottomNav));
    }

    @Override
    public Observable<BottomNav> observeTabSelection() {
        return this.navigationEvents;
    }

    /**
     * Emits the cache's navigation as a single item, or completes empty when it is null; this is
     * how the flatMap step skips caches with nothing to show.
     */
    private final Observable<BottomNav> convertToNavigationEvent(BottomNavCache bottomNavCache) {
        Observable<BottomNav> just;
        BottomNav navigation = bottomNavCache.getNavigation();
        if (navigation == null || (just = Observable.just(navigation)) == null) {
            just = Observable.empty();
            Intrinsics.checkExpressionValueIsNotNull(just, "Observable.empty<BottomNav>()");
        }
        Intrinsics.checkExpressionValueIsNotNull(just, "it.navigation.foldNull(\n\u2026> Observable.just(nav) })");
        return just;
    }

    /**
     * distinctUntilChanged calls this with the previous emitted tab first and the new one second,
     * and true drops the new one. Wallet, Places, Empty, Void and Blank match by the kind of the
     * new tab only, so Wallet(x) followed by Wallet(y) is dropped. Home is a repeat only when both
     * retailers are equal, with null equal to null: Home(A) then Home(A) is dropped, but Home(A)
     * then Home(B) passes. A previous UpdateRetailer makes anything a repeat, and any other
     * previous kind throws NoWhenBranchMatchedException.
     */
    private final boolean isDuplicateEvent(BottomNav bottomNav, BottomNav bottomNav2) {
        if (bottomNav instanceof WalletBottomNav) {
            return bottomNav2 instanceof WalletBottomNav;
        }
        if (bottomNav instanceof PlacesBottomNav) {
            return bottomNav2 instanceof PlacesBottomNav;
        }
        if (Intrinsics.areEqual(bottomNav, EmptyBottomNav.INSTANCE)) {
            return bottomNav2 instanceof EmptyBottomNav;
        }
        if (Intrinsics.areEqual(bottomNav, VoidBottomNav.INSTANCE)) {
            return bottomNav2 instanceof VoidBottomNav;
        }
        if (bottomNav instanceof HomeBottomNav) {
            if (!(bottomNav2 instanceof HomeBottomNav) || !Intrinsics.areEqual(((HomeBottomNav) bottomNav2).getRetailer(), ((HomeBottomNav) bottomNav).getRetailer())) {
                return false;
            }
            return true;
        } else if (Intrinsics.areEqual(bottomNav, BlankBottomNav.INSTANCE)) {
            return bottomNav2 instanceof BlankBottomNav;
        } else {
            if (bottomNav instanceof UpdateRetailer) {
                return true;
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Folds one tab event into the cache. Retailer updates go to applyGoEvent. Blank becomes a
     * Home tab built with the cached retailer, so cache (Wallet, R1) plus Blank shows Home(R1).
     * Home stores both the tab and its retailer, and any other tab becomes the navigation.
     */
    private final BottomNavCache bottomNavigationReducer(BottomNavCache bottomNavCache, BottomNav bottomNav) {
        if (bottomNav instanceof UpdateRetailer) {
            return applyGoEvent(bottomNavCache, (UpdateRetailer) bottomNav);
        }
        if (bottomNav instanceof BlankBottomNav) {
            return BottomNavCache.copy$default(bottomNavCache, new HomeBottomNav(bottomNavCache.getRetailer()), null, 2, null);
        }
        if (bottomNav instanceof HomeBottomNav) {
            return bottomNavCache.copy(bottomNav, ((HomeBottomNav) bottomNav).getRetailer());
        }
        return BottomNavCache.copy$default(bottomNavCache, bottomNav, null, 2, null);
    }

    /**
     * Applies a retailer change without forcing a tab switch. With no tab yet, it opens Home with
     * the new retailer. On Home or Blank, a non-null retailer yields a new Home with it, and a
     * null retailer keeps the current tab. On any other tab, the tab stays. The cached retailer is
     * always overwritten, null included: cache (Wallet, R1) plus UpdateRetailer(R2) keeps Wallet
     * and stores R2, so a later Blank opens Home(R2).
     */
    private final BottomNavCache applyGoEvent(BottomNavCache bottomNavCache, UpdateRetailer updateRetailer) {
        BottomNav navigation = bottomNavCache.getNavigation();
        BottomNav bottomNav;
        if (navigation == null) {
            bottomNav = new HomeBottomNav(updateRetailer.getRetailer());
        } else if (navigation instanceof HomeBottomNav) {
            if (updateRetailer.getRetailer() != null) {
                bottomNav = new HomeBottomNav(updateRetailer.getRetailer());
            } else {
                bottomNav = bottomNavCache.getNavigation();
                if (bottomNav == null) {
                    Intrinsics.throwNpe();
                }
            }
        } else if (Intrinsics.areEqual(navigation, BlankBottomNav.INSTANCE)) {
            if (updateRetailer.getRetailer() != null) {
                bottomNav = new HomeBottomNav(updateRetailer.getRetailer());
            } else {
                bottomNav = bottomNavCache.getNavigation();
                if (bottomNav == null) {
                    Intrinsics.throwNpe();
                }
            }
        } else {
            BottomNav current = bottomNavCache.getNavigation();
            bottomNav = current == null ? new HomeBottomNav(null) : current;
        }
        return bottomNavCache.copy(bottomNav, updateRetailer.getRetailer());
    }

    public void openManageAccount() {
        Intent createManageAccountIntent = ModalActivity.Companion.createManageAccountIntent(this.context);
        this.context.startActivity(createManageAccountIntent);
    }

    /**
     * Starts the modal link-card flow. closeAfterLink travels as the link_card_close_extra
     * boolean, separate from the false passed to the intent factory.
     */
    @Override
    public void navigateToRegularCardLinkFlow(String source, boolean closeAfterLink) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intent createLinkCardIntent = ModalActivity.Companion.createLinkCardIntent(this.context, source, false);
        createLinkCardIntent.putExtra("link_card_close_extra", closeAfterLink);
        this.context.startActivity(createLinkCardIntent);
    }

    public void showPaymentMethodSheet(boolean sheetFlag) {
        // Shown on the fragment manager under the PaymentMethodBottomSheet tag.
        new PaymentMethodSheet(sheetFlag).show(this.fragmentManager, "PaymentMethodBottomSheet");
    }

    public void openPhoneVerification() {
        Intent intent = new Intent(this.context, VerificationPhoneActivity.class);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToVoucher(Voucher voucher) {
        Intrinsics.checkParameterIsNotNull(voucher, "voucher");
        // The voucher travels whole as the retailer_voucher extra, so its type must be parcelable
        // or serializable.
        Intent intent = new Intent(this.context, DetailedVoucherAlligatorActivity.class);
        intent.putExtra("retailer_voucher", voucher);
        this.context.startActivity(intent);
    }

    public void showChooseUniversity() {
        FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
        // replace swaps out whatever occupies the content container, and the named back stack
        // entry lets back restore it.
        beginTransaction.replace(android.R.id.content, new ChooseUniversityFragment(), "ChooseUniversity");
        beginTransaction.addToBackStack("ChooseUniversity");
        beginTransaction.commit();
    }

    public void showChooseWorkplace() {
        FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
        beginTransaction.replace(android.R.id.content, new ChooseWorkplaceFragment(), "ChooseWorkplace");
        beginTransaction.addToBackStack("ChooseWorkplace");
        beginTransaction.commit();
    }

    @Override
    public void navigateToRetailerSpaceOnStack(RetailerSpace retailerSpace, Outlet outlet) {
        // Unlike the chooser screens, this adds rather than replaces, so the screen below stays in
        // place under the retailer page. outlet is not checked and may be null in the arguments,
        // and RetailerBackNavigation is always true here.
        Intrinsics.checkParameterIsNotNull(retailerSpace, "retailer");
        FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
        RetailerContentFragment retailerContentFragment = new RetailerContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("retailer_extra", retailerSpace);
        bundle.putBoolean("RetailerBackNavigation", true);
        bundle.putParcelable("outlet", outlet);
        retailerContentFragment.setArguments(bundle);
        beginTransaction.add(android.R.id.content, retailerContentFragment, "RetailerSpaceOnStack");
        beginTransaction.addToBackStack("RetailerSpaceOnStack");
        beginTransaction.commit();
    }

    @Override
    public void navigateToSettings() {
        Intent createUserPreferencesIntent = ModalActivity.Companion.createUserPreferencesIntent(this.context);
        this.context.startActivity(createUserPreferencesIntent);
    }

    @Override
    public void navigateBack() {
        // Pops only when an entry exists, so on an empty stack the call does nothing; the pop is
        // queued rather than run immediately.
        FragmentManager fragmentManager = this.fragmentManager;
        if (!(fragmentManager.getBackStackEntryCount() > 0)) {
            fragmentManager = null;
        }
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void openAboutLoyalty() {
        Intent intent = new Intent(this.context, WalletAboutLoyaltyActivity.class);
        this.context.startActivity(intent);
    }

    @Override
    public void navigateToMenuItem(MenuType menuType, long id) {
        Intrinsics.checkParameterIsNotNull(menuType, "menuType");
        // Drops the top back stack entry first. The pop and this commit are queued in that order,
        // so the store finder takes the place of the top screen instead of stacking on it.
        navigateBack();
        FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
        beginTransaction.replace(android.R.id.content, FindStoreFragment.Companion.newInstance(menuType, Long.valueOf(id)), "StoreFinder");
        beginTransaction.addToBackStack("StoresStack");
        beginTransaction.commit();
    }

    @Override
    public void clearNavigationStack() {
        // Pops every entry of the back stack, leaving the tabs.
        this.fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void showLoading() {
        // Does nothing when no bottom navigation fragment is attached under its tag.
        BottomNavigationFragment bottomNavigation = findBottomNavigation();
        if (bottomNavigation != null) {
            bottomNavigation.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        BottomNavigationFragment bottomNavigation = findBottomNavigation();
        if (bottomNavigation != null) {
            bottomNavigation.hideLoading();
        }
    }

    @Override
    public void setBottomNavVisible(boolean visible) {
        BottomNavigationFragment bottomNavigation = findBottomNavigation();
        // getView is null before the fragment's view exists or after it is destroyed, and then the
        // call does nothing. GONE also frees the bar's layout space.
        View view = bottomNavigation != null ? bottomNavigation.getView() : null;
        if (view != null) {
            view.findViewById(R.id.alligator_navbar).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void navigateToHome() {
        // Goes through the tab pipeline, so the reducer stores this Home and its retailer in the
        // cache.
        navigateToTab(new HomeBottomNav());
    }

    @Override
    public void navigateToWallet() {
        // Wallets compare by kind only, so calling this while already on a wallet tab emits
        // nothing new.
        navigateToTab(new WalletBottomNav(null));
    }

    // MainActivity adds the bottom navigation under its class's simple name.
    private BottomNavigationFragment findBottomNavigation() {
        Fragment fragment = this.fragmentManager.findFragmentByTag(BottomNavigationFragment.class.getSimpleName());
        // A missing tag or a fragment of another type yields null, which every caller treats as
        // nothing to do.
        return fragment instanceof BottomNavigationFragment ? (BottomNavigationFragment) fragment : null;
    }
}

/*
 * Navigation contract: two Rx observables stream Destination values and BottomNav tab selections
 * to subscribers, while the void methods issue navigation, back, stack-clearing, loading and
 * bottom-bar commands. Nested static helpers fill in omitted trailing arguments and then call the
 * interface method.
 */
package com.norrarex.norrarex.activitymodules;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.nav.BottomNav;

public interface Navigator {

    io.reactivex.Observable<Destination> observeNavigation();

    io.reactivex.Observable<BottomNav> observeTabSelection();

    void navigate(Destination destination);

    void navigateToTab(BottomNav bottomNav);

    void navigateBack();

    void clearNavigationStack();

    void showLoading();

    void hideLoading();

    void setBottomNavVisible(boolean z);

    void navigateToHome();

    void navigateToWallet();

    void navigateToMenuItem(MenuType menuType, long j);

    void navigateToSettings();

    /**
     * When z is omitted, NavigatorDefaultImpls supplies false.
     */
    void navigateToRegularCardLinkFlow(String str, boolean z);

    /**
     * Outlet may be null; the default helper passes null when it is omitted.
     */
    void navigateToRetailerSpaceOnStack(RetailerSpace retailerSpace, Outlet outlet);

    void navigateToVoucher(Voucher voucher);

    void openAboutLoyalty();

    // Default-argument helpers: bit 2 of the mask means the second argument was omitted.
    final class NavigatorDefaultImpls {

        /**
         * Forwards to the real method, replacing outlet with null when bit 2 is set; for example
         * mask 2 calls navigateToRetailerSpaceOnStack(space, null) even if an outlet was passed,
         * while mask 0 keeps it.
         */
        public static void navigateToRetailerSpaceOnStack(Navigator navigator,
                                                          RetailerSpace retailerSpace, Outlet outlet, int mask,
                                                          Object obj) {
            if (obj == null) {
                if ((mask & 2) != 0) {
                    outlet = null;
                }
                navigator.navigateToRetailerSpaceOnStack(retailerSpace, outlet);
                return;
            }
            // A non-null last argument marks a super call with defaults, which is rejected here.
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: navigateToRetailerSpaceOnStack");
        }

        public static void navigateToRegularCardLinkFlow(Navigator navigator,
                                                         String str, boolean z, int mask,
                                                         Object obj) {
            if (obj == null) {
                // Only the bit worth 2 is tested, so mask 3 also resets z to false while mask 1
                // leaves it as passed.
                if ((mask & 2) != 0) {
                    z = false;
                }
                navigator.navigateToRegularCardLinkFlow(str, z);
                return;
            }
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: navigateToRegularCardLinkFlow");
        }
    }
}

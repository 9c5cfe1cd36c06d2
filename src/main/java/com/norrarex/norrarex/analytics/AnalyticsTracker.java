/*
 * Declares the analytics events the app reports, one abstract method per event shape, plus no-op
 * lifecycle hooks and convenience defaults that forward to those abstract methods. Implementations
 * such as AppboyAnalyticsTracker override the abstract methods. Wrappers like trackScreen,
 * trackEvent and trackTutorialFinished route to trackScreenY, trackMessageV and trackSourceJ, so
 * overriding a target method also changes what its wrapper does. The nested
 * AnalyticsTrackerDefaults class has static helpers that swap chosen arguments for default values
 * by a bit mask and then call one tracker method.
 */
package com.norrarex.norrarex.analytics;

import android.app.Activity;

import com.norrarex.lib.app.messages.AlertMode;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;

public interface AnalyticsTracker {
    /**
     * AppboyAnalyticsTracker implements this as an empty method, so a reset leaves the Appboy user
     * as last set.
     */
    void resetAll();

    void trackPreferenceChanged(String preferenceName);

    void resetSession();

    void trackSourceOpened(String source);

    void resetVerification();

    void trackVerificationAttempted(String verificationAttempted);

    void trackDismissed();

    void trackActivityError(Activity activity, String errorMessage);

    void trackType(AlertMode type);

    void trackTypeWithLabel(AlertMode type, String label);

    void trackBannerShown(Announcement bannerAnnouncementItem);

    /**
     * setUser and changeUser take the same User. In AppboyAnalyticsTracker both switch the Appboy
     * user to String.valueOf(user.getId()), so either call gives the same result there.
     */
    void setUser(User user);

    /**
     * In AppboyAnalyticsTracker only id is sent on; user is passed to kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull and goes no
     * further.
     */
    void registerPushToken(User user, String id);

    void trackPromoCodeApplied(User user, String promocode, boolean success, boolean isVerified, String message);

    void trackEventType(UpdatePromptType type);

    void trackTitleViewed(String title);

    void trackRetailerViewed(String retailerName, int retailerId);

    void trackNamedValue(String name, long value);

    void trackSourceValue(String name, long id, int count, String value);

    /**
     * orderCollectPressed reaches this with its orderId as source and outletId as value. When its
     * mask has bit 4 set, name arrives as null, so implementations receive a null name on that
     * path.
     */
    void trackSourceOutlet(String source, long value, String name);

    void trackMenuTypeOutlet(String menuTypeName, long menuTypeId, String outletName, long outletId);

    void trackMenuItemOutlet(String menuName, long menuId, String outlet, long outletId, int position);

    void trackCardAdded(String source, User user, String cardType, PaymentProvider paymentProvider);

    /**
     * The one-argument trackScreenView below passes null for value, so value is null whenever that
     * form is used.
     */
    void trackScreenView(String screenName, Object value);

    void trackRetailerSource(String source, String retailerName, int count);

    void trackCampaignScreen(String screenName, String campaignType, long campaignId, Object extra);

    /**
     * fundingSourceRemoved can null any of these three arguments through its mask. For example,
     * mask 7 passes (null, null, null).
     */
    void trackPaymentProvider(String source, String retailer, PaymentProvider provider);

    /**
     * findStoreButtonPressedEvent passes "" for address when its mask has bit 2 set. buttonPressed
     * and screenName always pass through as given.
     */
    void trackButtonAddress(String buttonPressed, String address, String screenName);

    void trackBasketItem(String menuName, String itemName, String basketId, int quantity, long itemId, String outletName, long outletId);

    void trackMenuChange(String name, String menuName, String change, String source);

    void trackBasketItemSelected(String menuName, String itemName, boolean selected, String basketId, int quantity, long itemId, String outletName, long outletId);

    /**
     * privacyNoticePressed forwards here, forcing value to true when its mask has bit 2 set.
     */
    void trackScreenToggle(String screenName, boolean value);

    void trackScreenRetailer(String screenSource, boolean flag, int count, String retailerName, int retailerId);

    void trackMethodOutcome(String methodString, boolean success, long outcome);

    void trackSourceFlags(String source, boolean isForgot, boolean hasError);

    void trackOrderStatus(String orderStatus, boolean successful, boolean stillInProgress, String orderNumber, String source, long value, String outlet, long outletId);

    void trackError(Throwable throwable, String source);

    void trackSettingsChanged(List<String> turnedOn, List<String> turnedOff);

    void trackFlag(boolean flag);

    void trackFlagCount(boolean flag, int count);

    void trackButtonToggle(boolean toggleState, String buttonName);

    void trackNamedIndex(int index, String name, int targetId);

    void trackIdName(long id, String name);

    void changeUser(User user);

    void trackArticleViewed(String articleName);

    void trackRetailerCount(String retailerName, int count);

    void trackSourceDetails(String source, long id, int count, String name);

    void trackButtonScreen(String buttonName, String screenName);

    void trackComponentRetailer(String component, String retailerName, int retailerId);

    void trackActionBarRetailer(String actionBarName, String retailerName, long retailerId);

    void trackMenuChangeAlt(String screen, String menuName, String change);

    void trackScreenFlag(String screen, boolean flag, long id);

    void trackBoolean(boolean value);

    void trackIdSource(long id, String source);

    void trackOutletsDisplayed(long id, String screenName, String label, String displayOutlets, long outlets);

    void trackMessage(String message);

    void trackButtonCount(String button, int count);

    void trackPromptSelection(String orderingVoucherPromptOptionSelected, String selectionValue);

    void trackSourceRetailerCount(String source, String retailerName, int count);

    /**
     * Target of the trackWalletSaved wrapper.
     */
    void trackFlagC(boolean enabled);

    void trackSourceOnly(String source);

    void trackCompetitionButton(String buttonName, String competitionName);

    void trackFlagD(boolean enabled);

    void trackDataScheme(String dataScheme);

    void trackReceiptRetailer(String receiptType, String retailerName);

    /**
     * Target of the trackLoyaltyExperiment wrapper.
     */
    void trackFlagE(boolean enabled);

    void trackUrl(String url);

    void trackClassName(String e, String className);

    void trackFlagF(boolean enabled);

    void trackStateCode(int stateCode);

    void trackScreenState(String screenState);

    void trackMenuTitle(String menuTitle, String value);

    void trackFlagG(boolean enabled);

    void trackCategory(String categoryName);

    void trackLastSelected(String source, String lastSelected);

    void trackFlagH(boolean enabled);

    void trackStarCount(String starCount);

    void trackArticleSource(String articleName, String source);

    /**
     * Target of the trackTutorialFinished wrapper.
     */
    void trackSourceJ(String source);

    void trackSourceCount(String source, String count);

    void trackScreenK(String screenName);

    void trackRetailerType(String retailerName, String type);

    void trackScreenL(String screenName);

    void trackTagTicket(String lastSelectedTagName, String newTicket);

    void trackScreenM(String screenName);

    void trackNameValue(String name, String value);

    void trackExperiment(String experiment);

    void trackExperimentOption(String experiment);

    void trackLanguage(String language);

    void trackCountry(String country);

    void trackChoice(String choice);

    void trackSwitchType(String switchType);

    /**
     * Target of the trackPaymentMethodSwitch wrapper, while trackSwitchType is not reached by any
     * default here.
     */
    void trackSwitchTypeT(String switchType);

    /**
     * Target of trackFailure.
     */
    void trackMessageU(String message);

    /**
     * Target of both trackEvent and trackInfo, so an implementation cannot tell those two calls
     * apart.
     */
    void trackMessageV(String message);

    void trackMessageW(String message);

    void trackVoucherTest(String voucherRedemptionTest);

    /**
     * Target of trackScreen, which does not go through trackScreenView.
     */
    void trackScreenY(String screenName);

    void trackOutletId(String outletId);

    // Called by the application at start-up. Trackers with nothing to set up or no use for the
    // environment ignore these.
    default void start() {
    }

    /**
     * AppboyAnalyticsTracker overrides neither this, setEnvironmentHost nor start, so all three do
     * nothing there.
     */
    default void setEnvironmentName(String name) {
    }

    default void setEnvironmentHost(String host) {
    }

    // Named call forms that callers use for some of the methods above.
    default void trackScreen(String screenName) {
        // Goes to trackScreenY rather than trackScreenView, so an implementation sees the two
        // screen calls as separate methods.
        trackScreenY(screenName);
    }

    default void trackScreenView(String screenName) {
        // Passes null for value. Implementations must accept a null value on this path;
        // AppboyAnalyticsTracker does not check it.
        trackScreenView(screenName, null);
    }

    default void trackEvent(String message) {
        trackMessageV(message);
    }

    /** Starts timing an event (the link-card screen's scan start); trackInfo with the same name ends it. */
    default void trackFailure(String message) {
        // Uses trackMessageU while trackInfo uses trackMessageV, so the two calls reach different
        // methods.
        trackMessageU(message);
    }

    default void trackInfo(String message) {
        trackMessageV(message);
    }

    default void trackTutorialFinished(String source) {
        trackSourceJ(source);
    }

    default void trackWalletSaved(boolean saved) {
        trackFlagC(saved);
    }

    default void trackLoyaltyExperiment(boolean loyaltyShown) {
        trackFlagE(loyaltyShown);
    }

    default void trackPaymentMethodSwitch(String switchType) {
        trackSwitchTypeT(switchType);
    }

    /**
     * Each helper takes the tracker as its first argument. Mask bit 1 << n stands for the n-th
     * argument after the tracker, counting from zero, and replaces it with that argument's
     * default. Bits a helper does not read are ignored. Any non-null defaultMarker throws
     * UnsupportedOperationException and the tracker is never called.
     */
    final class AnalyticsTrackerDefaults {
        /**
         * Only bit 2 is read, and it replaces value with true. For example, mask 2 with value
         * false calls trackScreenToggle(source, true). Mask 1 or 0 keeps value as given and never
         * alters source.
         */
        public static void privacyNoticePressed(AnalyticsTracker tracker, String source, boolean value, int mask, Object defaultMarker) {
            if ((mask & 2) != 0) value = true;
            if (defaultMarker != null) {
                // The mask has already been applied by this point, but the throw discards it.
                // Callers pass null here to get the forwarding.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: privacyNoticePressed");
            } else {
                tracker.trackScreenToggle(source, value);
            }
        }

        /**
         * Bits 1, 2 and 4 null source, retailer and provider in that order. For example, mask 5 (1
         * + 4) calls trackPaymentProvider(null, retailer, null).
         */
        public static void fundingSourceRemoved(AnalyticsTracker tracker, String source, String retailer, PaymentProvider provider, int mask, Object defaultMarker) {
            if ((mask & 1) != 0) source = null;
            if ((mask & 2) != 0) retailer = null;
            if ((mask & 4) != 0) provider = null;
            if (defaultMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fundingSourceRemoved");
            } else {
                tracker.trackPaymentProvider(source, retailer, provider);
            }
        }

        /**
         * Only bit 2 is read, and it sets address to the empty string. Mask 1 or 4 leaves
         * buttonPressed and screenName as passed.
         */
        public static void findStoreButtonPressedEvent(AnalyticsTracker tracker, String buttonPressed, String address, String screenName, int mask, Object defaultMarker) {
            if ((mask & 2) != 0) address = "";
            if (defaultMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: findStoreButtonPressedEvent");
            } else {
                tracker.trackButtonAddress(buttonPressed, address, screenName);
            }
        }

        /**
         * Only bit 4 is read, and it nulls name. orderId and outletId become trackSourceOutlet's
         * source and value. For example, mask 4 calls trackSourceOutlet(orderId, outletId, null).
         */
        public static void orderCollectPressed(AnalyticsTracker tracker, String orderId, long outletId, String name, int mask, Object defaultMarker) {
            if ((mask & 4) != 0) name = null;
            if (defaultMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: orderCollectPressed");
            } else {
                tracker.trackSourceOutlet(orderId, outletId, name);
            }
        }
    }
}

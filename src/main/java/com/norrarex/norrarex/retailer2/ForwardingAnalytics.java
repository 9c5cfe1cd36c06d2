/*
 * Turns retailer screen callbacks into analytics events, and otherwise passes tracking calls and
 * label lookups straight through. Each RetailerScreenListener method builds its event from a fixed
 * string, a label read from the injected RetailerAnalyticsValues, or the caller's arguments. It
 * then calls a tracking method on this same instance rather than on the injected tracker directly.
 * Each AnalyticsTracker method and each RetailerAnalyticsValues getter here forwards to the
 * matching injected object with its arguments unchanged, so every screen event reaches the
 * injected tracker through this class's own forwarder. The only state is the two final references
 * set once by the @Inject constructor, and no label is kept between events.
 */
package com.norrarex.norrarex.retailer2;

import android.app.Activity;

import com.norrarex.lib.app.messages.AlertMode;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;

import javax.inject.Inject;

/**
 * Reports retailer screen events through the analytics tracker, using the values from
 * {@link RetailerAnalyticsValues}, and forwards every other tracking call unchanged.
 */
public final class ForwardingAnalytics implements RetailerScreenListener, RetailerAnalyticsValues, AnalyticsTracker {
    /**
     * Receives every AnalyticsTracker call made on this instance, both from outside callers and
     * from the screen callbacks, which reach it through the forwarders below.
     */
    private final AnalyticsTracker analytics;
    /**
     * Supplies the event labels read by the getters; its values are returned as given, so a null
     * label is passed on to the tracker without any check.
     */
    private final RetailerAnalyticsValues retailerAnalyticsValues;

    /**
     * The boolean flag forwarders here and further down pass their single argument through
     * unchanged, so true and false reach the tracker exactly as given and this class adds no label
     * or count.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackFlag(boolean enabled) {
        this.analytics.trackFlag(enabled);
    }

    /**
     * The count travels with the flag as an int, unchanged, so 0 and negative values are reported
     * as they arrive.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackFlagCount(boolean enabled, int value) {
        this.analytics.trackFlagCount(enabled, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackBoolean(boolean checked) {
        this.analytics.trackBoolean(checked);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackFlagC(boolean accepted) {
        this.analytics.trackFlagC(accepted);
    }

    /**
     * Assigns both collaborators without null checks, so a null argument only shows up as a
     * NullPointerException when a method first forwards to it. The order of the two assignments
     * does not matter, since neither field is read here.
     */
    @Inject
    public ForwardingAnalytics(AnalyticsTracker analyticsTracker, RetailerAnalyticsValues retailerAnalyticsValues) {
        this.retailerAnalyticsValues = retailerAnalyticsValues;
        this.analytics = analyticsTracker;
    }

    /**
     * Both tutorial callbacks send literal strings rather than values-source labels, so a
     * different RetailerAnalyticsValues implementation does not change them.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onTutorialAccepted() {
        // onTutorialAccepted and onTutorialCancelled send fixed labels, so changing these strings changes the reported
        // message text.
        trackMessage("Show me");
    }

    /**
     * Uses the same trackMessage path as onTutorialAccepted, so only the message text tells
     * accepting from postponing apart in the reported data.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onTutorialCancelled() {
        trackMessage("Maybe later");
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onDelete(int value) {
        // onDelete, onVouchersRequested, onRewardsRequested, onScrollStart and onPointsSpent take the label
        // from the values source and pass the int unchanged. Which getter feeds which event is
        // fixed only by these lines.
        trackButtonCount(getRetailerTicketViewAllPressedName(), value);
    }

    /**
     * Uses the vouchers view-all getter, while onScrollStart uses the separate voucher-pressed
     * getter, so the two events are reported under different getters.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onVouchersRequested(int value) {
        trackButtonCount(getRetailerVouchersViewAllPressedName(), value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onRewardsRequested(int value) {
        trackButtonCount(getRetailerRewardViewAllPressedName(), value);
    }

    /**
     * Takes the voucher-pressed label from the values source. The label is decided by this mapping
     * alone, and the int goes through unchanged.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onScrollStart(int value) {
        trackButtonCount(getRetailerVoucherPressedName(), value);
    }

    /**
     * As in the other count events, the value is not checked, so 0 or a negative count is
     * forwarded as is; for example, onPointsSpent(0) sends the stamp view-all label with 0.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onPointsSpent(int value) {
        trackButtonCount(getRetailerStampViewAllPressedName(), value);
    }

    /**
     * Shares trackMessage with the tutorial callbacks but takes its text from the switcher banner
     * getter, so its label changes with the values source while theirs does not.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onDismiss() {
        trackMessage(getRetailerSwitcherBannerName());
    }

    /**
     * The retailer screen name getter is used only by this callback in this class.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onTabChanged(int value) {
        // The int is converted with String.valueOf, so 3 is sent as "3" and -1 as "-1". This event
        // goes to trackNameValue rather than trackButtonCount, unlike the other int events.
        trackNameValue(getRetailerScreenName(), String.valueOf(value));
    }

    /**
     * The share-with-friend label is read from the values source on every call, so a source that
     * later returns a different value changes later events.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onRefresh() {
        trackMessage(getRetailerShareWithFriendName());
    }

    /**
     * onClose and onOpen read the same announcement-viewed label and differ only in the tracker
     * method: trackScreenL here and trackScreenK in onOpen. The label alone therefore does not
     * distinguish closing from opening.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onClose() {
        trackScreenL(getRetailerAnnouncementViewedName());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onOpen() {
        trackScreenK(getRetailerAnnouncementViewedName());
    }

    /**
     * This callback, onMenuOpened and onRedeem add no label of their own; every argument goes to
     * the tracker in the order received.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onAnnouncementSelected(int index, String name, int value) {
        trackNamedIndex(index, name, value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onPointsEarned(long campaignId, String campaignName, String displayOutlets, long retailerId) {
        // Sends the fixed screen name "StampCard". onRewardSelected sends "PointReward", and the other
        // reward events take the screen name from the caller.
        trackOutletsDisplayed(campaignId, "StampCard", campaignName, displayOutlets, retailerId);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onPurchaseDetailed(long campaignId, String screenName, String campaignName, String displayOutlets, long retailerId) {
        // onPurchaseDetailed and onGift differ from onPointsEarned and onRewardSelected only in that the
        // caller supplies the screen name.
        trackOutletsDisplayed(campaignId, screenName, campaignName, displayOutlets, retailerId);
    }

    /**
     * retailerId is an int here and is widened to long for trackOutletsDisplayed, so 42 is sent as
     * 42L. Unlike the long ids of onPointsEarned and onGift, values beyond the int range cannot
     * arrive through this path.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onRewardSelected(long campaignId, String campaignName, String displayOutlets, int retailerId) {
        // Fixed screen name "PointReward", with the remaining arguments passed in the order
        // trackOutletsDisplayed expects.
        trackOutletsDisplayed(campaignId, "PointReward", campaignName, displayOutlets, retailerId);
    }

    /**
     * Builds the same trackOutletsDisplayed event as onPurchaseDetailed from the same argument
     * positions, so a gift and a detailed purchase can be told apart only by the screen name the
     * caller passes.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onGift(long campaignId, String screenName, String campaignName, String outlets, long retailerId) {
        trackOutletsDisplayed(campaignId, screenName, campaignName, outlets, retailerId);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onReferralOpened(ReferredCampaign referredCampaign) {
        // referredCampaign is dereferenced before anything is tracked, so a null argument throws
        // and no event is sent. The four getters are read in the parameter order of
        // trackSourceDetails (name, retailer id, campaign id, title).
        trackSourceDetails(referredCampaign.getRetailerName(), referredCampaign.getRetailerId(), referredCampaign.getCampaignId(), referredCampaign.getTitle());
    }

    /**
     * The menu title and subtitle are passed in the same order to trackMenuTitle, with no label
     * added and no null handling.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onMenuOpened(String menuTitle, String subtitle) {
        trackMenuTitle(menuTitle, subtitle);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onResendVerificationClicked() {
        // Each of the five student verification callbacks reports its own event name through
        // trackChoice.
        trackChoice(getStudentVerificationResendEmailName());
    }

    /**
     * The two dismiss callbacks use different getters, reverify-dismissed here and dismissed in
     * onDismissStudentVerificationClicked, so the reverify and verify prompts are reported under
     * separate getters.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onDismissReverifyClicked() {
        trackChoice(getStudentVerificationReverifyDismissedName());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onDismissStudentVerificationClicked() {
        trackChoice(getStudentVerificationDismissedName());
    }

    /**
     * onReverifyStudentClicked and onVerifyStudentClicked map to the reverify-now and verify-now
     * getters respectively. Swapping the getters would swap the reported events without any
     * compile error, since both return String.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onReverifyStudentClicked() {
        trackChoice(getStudentVerificationReverifyNowName());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onVerifyStudentClicked() {
        trackChoice(getStudentVerificationVerifyNowName());
    }

    /**
     * Puts the ordering retailer home screen label in front as the source, then the retailer id
     * and name in the order received. This is the only callback that uses that getter.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onPointsUpdated(long retailerId, String retailerName) {
        trackSourceOutlet(getOrderingRetailerHomeScreenName(), retailerId, retailerName);
    }

    /**
     * Forwards the action bar name, retailer name and id unchanged; unlike onPointsUpdated, it
     * takes no label from the values source.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onRedeem(String actionBarName, String retailerName, long retailerId) {
        trackActionBarRetailer(actionBarName, retailerName, retailerId);
    }

    /**
     * resetAll, resetSession and resetVerification only forward. This class keeps no per-user or
     * per-session state of its own, so nothing here needs clearing.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void resetAll() {
        this.analytics.resetAll();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackPreferenceChanged(String preferenceName) {
        this.analytics.trackPreferenceChanged(preferenceName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void resetSession() {
        this.analytics.resetSession();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceOpened(String source) {
        this.analytics.trackSourceOpened(source);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void resetVerification() {
        this.analytics.resetVerification();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackVerificationAttempted(String verificationAttempted) {
        this.analytics.trackVerificationAttempted(verificationAttempted);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackDismissed() {
        this.analytics.trackDismissed();
    }

    /**
     * The Activity reference is handed on as is, and this class keeps no reference to it after the
     * call.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackActivityError(Activity activity, String errorMessage) {
        this.analytics.trackActivityError(activity, errorMessage);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackType(AlertMode alertMode) {
        this.analytics.trackType(alertMode);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackTypeWithLabel(AlertMode alertMode, String detail) {
        this.analytics.trackTypeWithLabel(alertMode, detail);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackBannerShown(Announcement announcement) {
        this.analytics.trackBannerShown(announcement);
    }

    /**
     * setUser and changeUser both forward the User unchanged to separate tracker methods. This
     * class does not store the user, so later calls here do not depend on which one was used.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void setUser(User user) {
        this.analytics.setUser(user);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void registerPushToken(User user, String id) {
        this.analytics.registerPushToken(user, id);
    }

    /**
     * All five arguments reach the tracker in the same order. The two booleans are adjacent, so a
     * call site that swaps applied and valid still compiles and is forwarded as written.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackPromoCodeApplied(User user, String promocode, boolean applied, boolean valid, String detail) {
        this.analytics.trackPromoCodeApplied(user, promocode, applied, valid, detail);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackEventType(UpdatePromptType updatePromptType) {
        this.analytics.trackEventType(updatePromptType);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackTitleViewed(String title) {
        this.analytics.trackTitleViewed(title);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerViewed(String retailerName, int value) {
        this.analytics.trackRetailerViewed(retailerName, value);
    }

    /**
     * Takes a long value, unlike trackNameValue, which takes a String. onTabChanged goes through
     * trackNameValue, so its int arrives as text rather than as a number here.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackNamedValue(String name, long value) {
        this.analytics.trackNamedValue(name, value);
    }

    /**
     * Has the same parameter list as trackSourceDetails but forwards to a separate tracker method;
     * onReferralOpened uses trackSourceDetails, not this one.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceValue(String retailerName, long retailerId, int campaignId, String title) {
        this.analytics.trackSourceValue(retailerName, retailerId, campaignId, title);
    }

    /**
     * Reached by onPointsUpdated with the ordering home screen label as the source, and also
     * callable directly with any source.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceOutlet(String source, long id, String detail) {
        this.analytics.trackSourceOutlet(source, id, detail);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuTypeOutlet(String menuTypeName, long retailerId, String outletName, long outletId) {
        this.analytics.trackMenuTypeOutlet(menuTypeName, retailerId, outletName, outletId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuItemOutlet(String menuName, long retailerId, String outlet, long outletId, int itemCount) {
        this.analytics.trackMenuItemOutlet(menuName, retailerId, outlet, outletId, itemCount);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackCardAdded(String source, User user, String cardType, PaymentProvider paymentProvider) {
        this.analytics.trackCardAdded(source, user, cardType, paymentProvider);
    }

    /**
     * The properties object is passed along as the same reference, without being inspected or
     * copied here.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenView(String screenName, Object properties) {
        this.analytics.trackScreenView(screenName, properties);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerSource(String source, String retailerName, int value) {
        this.analytics.trackRetailerSource(source, retailerName, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackCampaignScreen(String screenName, String campaignType, long campaignId, Object properties) {
        this.analytics.trackCampaignScreen(screenName, campaignType, campaignId, properties);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackPaymentProvider(String label, String detail, PaymentProvider paymentProvider) {
        this.analytics.trackPaymentProvider(label, detail, paymentProvider);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackButtonAddress(String buttonPressed, String address, String screenName) {
        this.analytics.trackButtonAddress(buttonPressed, address, screenName);
    }

    /**
     * Seven arguments are forwarded in declared order. Several are same-typed Strings and longs,
     * so a reordered call site compiles and is forwarded unchanged.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackBasketItem(String menuName, String itemName, String basketId, int quantity, long retailerId, String outletName, long outletId) {
        this.analytics.trackBasketItem(menuName, itemName, basketId, quantity, retailerId, outletName, outletId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuChange(String label, String menuName, String change, String source) {
        this.analytics.trackMenuChange(label, menuName, change, source);
    }

    /**
     * Like trackBasketItem but with the selected flag third; the other arguments keep their
     * positions.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackBasketItemSelected(String menuName, String itemName, boolean selected, String basketId, int quantity, long retailerId, String outletName, long outletId) {
        this.analytics.trackBasketItemSelected(menuName, itemName, selected, basketId, quantity, retailerId, outletName, outletId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenToggle(String screenName, boolean enabled) {
        this.analytics.trackScreenToggle(screenName, enabled);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenRetailer(String screenSource, boolean enabled, int value, String retailerName, int count) {
        this.analytics.trackScreenRetailer(screenSource, enabled, value, retailerName, count);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMethodOutcome(String methodString, boolean success, long id) {
        this.analytics.trackMethodOutcome(methodString, success, id);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceFlags(String source, boolean enabled, boolean granted) {
        this.analytics.trackSourceFlags(source, enabled, granted);
    }

    /**
     * Eight arguments are forwarded in order; the two booleans, success and paid, sit side by side
     * and are not checked here.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackOrderStatus(String orderStatus, boolean success, boolean paid, String orderNumber, String source, long retailerId, String outlet, long outletId) {
        this.analytics.trackOrderStatus(orderStatus, success, paid, orderNumber, source, retailerId, outlet, outletId);
    }

    /**
     * The Throwable is forwarded together with its source label; nothing is rethrown or logged
     * here.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackError(Throwable throwable, String source) {
        this.analytics.trackError(throwable, source);
    }

    /**
     * Both lists are passed as the same references and are neither read nor copied here, so later
     * changes by the caller are visible to a tracker that keeps them.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSettingsChanged(List<String> turnedOn, List<String> turnedOff) {
        this.analytics.trackSettingsChanged(turnedOn, turnedOff);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackButtonToggle(boolean enabled, String buttonName) {
        this.analytics.trackButtonToggle(enabled, buttonName);
    }

    /**
     * Reached by onAnnouncementSelected, which passes index, name and value in this same order.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackNamedIndex(int index, String name, int value) {
        this.analytics.trackNamedIndex(index, name, value);
    }

    /**
     * Has the same (long, String) shape as trackIdSource, but each forwards to its own tracker
     * method, so picking the wrong one changes the event silently.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackIdName(long id, String label) {
        this.analytics.trackIdName(id, label);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void changeUser(User user) {
        this.analytics.changeUser(user);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackArticleViewed(String articleName) {
        this.analytics.trackArticleViewed(articleName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerCount(String retailerName, int value) {
        this.analytics.trackRetailerCount(retailerName, value);
    }

    /**
     * Reached by onReferralOpened after it unpacks the referred campaign; a direct call with the
     * same four values produces the same event.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceDetails(String retailerName, long retailerId, int campaignId, String title) {
        this.analytics.trackSourceDetails(retailerName, retailerId, campaignId, title);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackButtonScreen(String buttonName, String screenName) {
        this.analytics.trackButtonScreen(buttonName, screenName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackComponentRetailer(String component, String retailerName, int value) {
        this.analytics.trackComponentRetailer(component, retailerName, value);
    }

    /**
     * Reached by onRedeem with the caller's three arguments unchanged.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackActionBarRetailer(String actionBarName, String retailerName, long retailerId) {
        this.analytics.trackActionBarRetailer(actionBarName, retailerName, retailerId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuChangeAlt(String label, String menuName, String change) {
        this.analytics.trackMenuChangeAlt(label, menuName, change);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenFlag(String screen, boolean enabled, long id) {
        this.analytics.trackScreenFlag(screen, enabled, id);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackIdSource(long id, String label) {
        this.analytics.trackIdSource(id, label);
    }

    /**
     * Also reached by onPointsEarned, onRewardSelected, onPurchaseDetailed and onGift, because those
     * call this method on this instance rather than on the injected tracker. Changing this
     * forwarder changes those events as well.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackOutletsDisplayed(long campaignId, String screenName, String campaignName, String displayOutlets, long retailerId) {
        this.analytics.trackOutletsDisplayed(campaignId, screenName, campaignName, displayOutlets, retailerId);
    }

    /**
     * Reached by onTutorialAccepted, onTutorialCancelled, onDismiss and onRefresh through this
     * instance, so fixed strings and values-source labels arrive at the same tracker method.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMessage(String message) {
        this.analytics.trackMessage(message);
    }

    /**
     * Reached by onDelete, onVouchersRequested, onRewardsRequested, onScrollStart and
     * onPointsSpent, each with its own values-source label and the caller's int.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackButtonCount(String button, int value) {
        this.analytics.trackButtonCount(button, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackPromptSelection(String orderingVoucherPromptOptionSelected, String selectionValue) {
        this.analytics.trackPromptSelection(orderingVoucherPromptOptionSelected, selectionValue);
    }

    /**
     * Has the same (String, String, int) shape as trackRetailerSource and trackComponentRetailer,
     * but each goes to its own tracker method, so choosing the wrong one still compiles.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceRetailerCount(String source, String retailerName, int value) {
        this.analytics.trackSourceRetailerCount(source, retailerName, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceOnly(String source) {
        this.analytics.trackSourceOnly(source);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackCompetitionButton(String buttonName, String competitionName) {
        this.analytics.trackCompetitionButton(buttonName, competitionName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackFlagD(boolean allowed) {
        this.analytics.trackFlagD(allowed);
    }

    /**
     * Feeds onPointsUpdated, and is called again on every such event because the value is never
     * kept here.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getOrderingRetailerHomeScreenName() {
        return this.retailerAnalyticsValues.getOrderingRetailerHomeScreenName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackDataScheme(String dataScheme) {
        this.analytics.trackDataScheme(dataScheme);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackReceiptRetailer(String receiptType, String retailerName) {
        this.analytics.trackReceiptRetailer(receiptType, retailerName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackFlagE(boolean selected) {
        this.analytics.trackFlagE(selected);
    }

    /**
     * Feeds onTabChanged as the name argument of trackNameValue.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerScreenName() {
        return this.retailerAnalyticsValues.getRetailerScreenName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackUrl(String url) {
        this.analytics.trackUrl(url);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackClassName(String e, String className) {
        this.analytics.trackClassName(e, className);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackFlagF(boolean succeeded) {
        this.analytics.trackFlagF(succeeded);
    }

    /**
     * Feeds onRefresh through trackMessage, so a null returned here is sent as the message.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerShareWithFriendName() {
        return this.retailerAnalyticsValues.getRetailerShareWithFriendName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackStateCode(int value) {
        this.analytics.trackStateCode(value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenState(String screenState) {
        this.analytics.trackScreenState(screenState);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuTitle(String menuTitle, String subtitle) {
        this.analytics.trackMenuTitle(menuTitle, subtitle);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackFlagG(boolean visible) {
        this.analytics.trackFlagG(visible);
    }

    /**
     * Feeds onDismiss through trackMessage.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerSwitcherBannerName() {
        return this.retailerAnalyticsValues.getRetailerSwitcherBannerName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackCategory(String categoryName) {
        this.analytics.trackCategory(categoryName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackLastSelected(String source, String lastSelected) {
        this.analytics.trackLastSelected(source, lastSelected);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackFlagH(boolean granted) {
        this.analytics.trackFlagH(granted);
    }

    /**
     * Feeds both onClose and onOpen, so changing its value changes both announcement events at
     * once.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerAnnouncementViewedName() {
        return this.retailerAnalyticsValues.getRetailerAnnouncementViewedName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackStarCount(String starCount) {
        this.analytics.trackStarCount(starCount);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackArticleSource(String articleName, String source) {
        this.analytics.trackArticleSource(articleName, source);
    }

    /**
     * Feeds onRewardsRequested through trackButtonCount.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerRewardViewAllPressedName() {
        return this.retailerAnalyticsValues.getRetailerRewardViewAllPressedName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceJ(String source) {
        this.analytics.trackSourceJ(source);
    }

    /**
     * The count arrives as a String, unlike the int counts of trackButtonCount and
     * trackRetailerCount, so a numeric count must be converted before calling.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceCount(String source, String count) {
        this.analytics.trackSourceCount(source, count);
    }

    /**
     * Feeds onScrollStart through trackButtonCount.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerVoucherPressedName() {
        return this.retailerAnalyticsValues.getRetailerVoucherPressedName();
    }

    /**
     * Reached by onOpen with the announcement-viewed label.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenK(String screenName) {
        this.analytics.trackScreenK(screenName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerType(String retailerName, String type) {
        this.analytics.trackRetailerType(retailerName, type);
    }

    /**
     * Feeds onPointsSpent through trackButtonCount.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerStampViewAllPressedName() {
        return this.retailerAnalyticsValues.getRetailerStampViewAllPressedName();
    }

    /**
     * Reached by onClose with the same label that onOpen sends to trackScreenK.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenL(String screenName) {
        this.analytics.trackScreenL(screenName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackTagTicket(String lastSelectedTagName, String newTicket) {
        this.analytics.trackTagTicket(lastSelectedTagName, newTicket);
    }

    /**
     * Feeds onVouchersRequested through trackButtonCount.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerVouchersViewAllPressedName() {
        return this.retailerAnalyticsValues.getRetailerVouchersViewAllPressedName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenM(String screenName) {
        this.analytics.trackScreenM(screenName);
    }

    /**
     * Reached by onTabChanged, which passes the screen name and the tab int as a String; for tab 2
     * the value is "2".
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackNameValue(String name, String value) {
        this.analytics.trackNameValue(name, value);
    }

    /**
     * Feeds onDelete through trackButtonCount.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerTicketViewAllPressedName() {
        return this.retailerAnalyticsValues.getRetailerTicketViewAllPressedName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackExperiment(String experiment) {
        this.analytics.trackExperiment(experiment);
    }

    /**
     * Feeds onResendVerificationClicked through trackChoice.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getStudentVerificationResendEmailName() {
        return this.retailerAnalyticsValues.getStudentVerificationResendEmailName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackExperimentOption(String experiment) {
        this.analytics.trackExperimentOption(experiment);
    }

    /**
     * Feeds onDismissReverifyClicked through trackChoice.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getStudentVerificationReverifyDismissedName() {
        return this.retailerAnalyticsValues.getStudentVerificationReverifyDismissedName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackLanguage(String language) {
        this.analytics.trackLanguage(language);
    }

    /**
     * Feeds onReverifyStudentClicked through trackChoice.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getStudentVerificationReverifyNowName() {
        return this.retailerAnalyticsValues.getStudentVerificationReverifyNowName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackCountry(String country) {
        this.analytics.trackCountry(country);
    }

    /**
     * Feeds onDismissStudentVerificationClicked through trackChoice.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getStudentVerificationDismissedName() {
        return this.retailerAnalyticsValues.getStudentVerificationDismissedName();
    }

    /**
     * Also reached by the five student verification callbacks through this instance, so a change here alters all
     * of them at once.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackChoice(String choice) {
        this.analytics.trackChoice(choice);
    }

    /**
     * Feeds onVerifyStudentClicked, the last of the five student verification getters.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getStudentVerificationVerifyNowName() {
        return this.retailerAnalyticsValues.getStudentVerificationVerifyNowName();
    }

    /**
     * trackSwitchType and trackSwitchTypeT take the same String but go to separate tracker
     * methods.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSwitchType(String switchType) {
        this.analytics.trackSwitchType(switchType);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSwitchTypeT(String switchType) {
        this.analytics.trackSwitchTypeT(switchType);
    }

    /**
     * trackMessageU, trackMessageV and trackMessageW are separate from trackMessage; the tutorial
     * and banner callbacks here use only trackMessage.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMessageU(String message) {
        this.analytics.trackMessageU(message);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMessageV(String message) {
        this.analytics.trackMessageV(message);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMessageW(String message) {
        this.analytics.trackMessageW(message);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackVoucherTest(String voucherRedemptionTest) {
        this.analytics.trackVoucherTest(voucherRedemptionTest);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenY(String screenName) {
        this.analytics.trackScreenY(screenName);
    }

    /**
     * The outlet id arrives as a String, unlike the long outlet ids in trackMenuTypeOutlet and
     * trackBasketItem, so a numeric id must be converted before calling.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackOutletId(String outletId) {
        this.analytics.trackOutletId(outletId);
    }
}

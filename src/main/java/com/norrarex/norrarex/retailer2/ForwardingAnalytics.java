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
     * Every tracking call ends up here, including the retailer events. Nothing is buffered,
     * filtered or reordered on the way, so swapping this tracker changes where every event goes.
     */
    private final AnalyticsTracker analytics;
    /**
     * Read afresh on every retailer event and every getter call, with nothing cached. A value that
     * changes between two events is reported as it stands at each event.
     */
    private final RetailerAnalyticsValues retailerAnalyticsValues;

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackEnabled(boolean enabled) {
        this.analytics.trackEnabled(enabled);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackEnabledValue(boolean enabled, int value) {
        this.analytics.trackEnabledValue(enabled, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackChecked(boolean checked) {
        this.analytics.trackChecked(checked);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackAccepted(boolean accepted) {
        this.analytics.trackAccepted(accepted);
    }

    /**
     * Neither dependency is checked for null here. A null one only fails, with a
     * NullPointerException, on the first call that reaches it.
     */
    @Inject
    public ForwardingAnalytics(AnalyticsTracker analyticsTracker, RetailerAnalyticsValues retailerAnalyticsValues) {
        this.retailerAnalyticsValues = retailerAnalyticsValues;
        this.analytics = analyticsTracker;
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onNext() {
        // onNext and onBack send fixed labels, so changing these strings changes the reported
        // message text.
        trackMessage("Show me");
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onBack() {
        trackMessage("Maybe later");
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onDelete(int value) {
        // onDelete, onTabSelected, onScrollEnd, onScrollStart and onPointsSpent take the label
        // from the values source and pass the int unchanged. Which getter feeds which event is
        // fixed only by these lines.
        trackButtonValue(getExperiment(), value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onTabSelected(int value) {
        trackButtonValue(getExperimentName(), value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onScrollEnd(int value) {
        trackButtonValue(getOutletId(), value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onScrollStart(int value) {
        trackButtonValue(getMenuId(), value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onPointsSpent(int value) {
        trackButtonValue(getBasketId(), value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onDismiss() {
        // onDismiss and onRefresh report the current value as the message text. Whatever the
        // values source returns, null included, is passed on as is.
        trackMessage(getSessionId());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onTabChanged(int value) {
        // The int is converted with String.valueOf, so 3 is sent as "3" and -1 as "-1". This event
        // goes to trackNameValue rather than trackButtonValue, unlike the other int events.
        trackNameValue(getRetailerId(), String.valueOf(value));
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onRefresh() {
        trackMessage(getCampaignId());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onClose() {
        // onClose and onOpen read the same getter, so a close and an open carry the same label as
        // long as the source value does not change between them.
        trackScreenClosed(getUserId());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onOpen() {
        trackScreenOpened(getUserId());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onItemSelected(int index, String name, int value) {
        // All three arguments pass through in the same order, with no range check on index or
        // value.
        trackItemSelected(index, name, value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onPointsEarned(long campaignId, String campaignName, String displayOutlets, long retailerId) {
        // Sends the fixed screen name "StampCard". onRewardSelected sends "PointReward", and the other
        // reward events take the screen name from the caller.
        trackRewardScreen(campaignId, "StampCard", campaignName, displayOutlets, retailerId);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onPurchaseDetailed(long campaignId, String screenName, String campaignName, String displayOutlets, long retailerId) {
        // onPurchaseDetailed and onGift differ from onPointsEarned and onRewardSelected only in that the
        // caller supplies the screen name.
        trackRewardScreen(campaignId, screenName, campaignName, displayOutlets, retailerId);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onRewardSelected(long campaignId, String campaignName, String displayOutlets, int retailerId) {
        // Fixed screen name "PointReward", with the remaining arguments passed in the order
        // trackRewardScreen expects.
        trackRewardScreen(campaignId, "PointReward", campaignName, displayOutlets, retailerId);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onGift(long campaignId, String screenName, String campaignName, String outlets, long retailerId) {
        trackRewardScreen(campaignId, screenName, campaignName, outlets, retailerId);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onReferred(ReferredCampaign referredCampaign) {
        // referredCampaign is dereferenced before anything is tracked, so a null argument throws
        // and no event is sent. The four getters are read in the parameter order of
        // trackReferralCampaign (name, retailer id, campaign id, title).
        trackReferralCampaign(referredCampaign.getRetailerName(), referredCampaign.getRetailerId(), referredCampaign.getCampaignId(), referredCampaign.getTitle());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onShare(String menuTitle, String subtitle) {
        // Forwarded to trackMenuTitle with the argument order kept.
        trackMenuTitle(menuTitle, subtitle);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onStepThree() {
        // Each of the five step callbacks reports one value through trackChoice: one is the switch
        // type, two the choice, three the language, four the variant and five the country. The
        // mapping is fixed here, not by the order in which the steps are called.
        trackChoice(getLanguage());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onStepFive() {
        trackChoice(getCountry());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onStepTwo() {
        trackChoice(getChoice());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onStepFour() {
        trackChoice(getVariant());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onStepOne() {
        trackChoice(getSwitchType());
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onPointsUpdated(long retailerId, String retailerName) {
        // Only the first argument comes from the values source. The retailer id and name come from
        // the caller.
        trackSourceDetail(getScreenName(), retailerId, retailerName);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerScreenListener
    public void onRedeem(String actionBarName, String retailerName, long retailerId) {
        // Forwarded with the argument order kept (action bar name, retailer name, retailer id).
        trackActionBar(actionBarName, retailerName, retailerId);
    }

    /**
     * From here on, each AnalyticsTracker method forwards to the injected tracker with the same
     * arguments in the same order. The only mapping logic in this class is in the
     * RetailerScreenListener methods above.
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
    public void clearTracking() {
        this.analytics.clearTracking();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackActivityError(Activity activity, String errorMessage) {
        this.analytics.trackActivityError(activity, errorMessage);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackAlert(AlertMode alertMode) {
        this.analytics.trackAlert(alertMode);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackAlertDetail(AlertMode alertMode, String detail) {
        this.analytics.trackAlertDetail(alertMode, detail);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackBannerAnnouncement(Announcement announcement) {
        this.analytics.trackBannerAnnouncement(announcement);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackUser(User user) {
        this.analytics.trackUser(user);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackUserId(User user, String id) {
        this.analytics.trackUserId(user, id);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackPromoCode(User user, String promocode, boolean applied, boolean valid, String detail) {
        this.analytics.trackPromoCode(user, promocode, applied, valid, detail);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackUpdatePrompt(UpdatePromptType updatePromptType) {
        this.analytics.trackUpdatePrompt(updatePromptType);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackTitle(String title) {
        this.analytics.trackTitle(title);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerValue(String retailerName, int value) {
        this.analytics.trackRetailerValue(retailerName, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackNamedValue(String name, long value) {
        this.analytics.trackNamedValue(name, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerCampaign(String retailerName, long retailerId, int campaignId, String title) {
        this.analytics.trackRetailerCampaign(retailerName, retailerId, campaignId, title);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceDetail(String source, long id, String detail) {
        this.analytics.trackSourceDetail(source, id, detail);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuType(String menuTypeName, long retailerId, String outletName, long outletId) {
        this.analytics.trackMenuType(menuTypeName, retailerId, outletName, outletId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuItems(String menuName, long retailerId, String outlet, long outletId, int itemCount) {
        this.analytics.trackMenuItems(menuName, retailerId, outlet, outletId, itemCount);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackPaymentCard(String source, User user, String cardType, PaymentProvider paymentProvider) {
        this.analytics.trackPaymentCard(source, user, cardType, paymentProvider);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreen(String screenName, Object properties) {
        this.analytics.trackScreen(screenName, properties);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerFromSource(String source, String retailerName, int value) {
        this.analytics.trackRetailerFromSource(source, retailerName, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackCampaign(String screenName, String campaignType, long campaignId, Object properties) {
        this.analytics.trackCampaign(screenName, campaignType, campaignId, properties);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackPaymentProvider(String label, String detail, PaymentProvider paymentProvider) {
        this.analytics.trackPaymentProvider(label, detail, paymentProvider);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackAddressButton(String buttonPressed, String address, String screenName) {
        this.analytics.trackAddressButton(buttonPressed, address, screenName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackBasketItem(String menuName, String itemName, String basketId, int quantity, long retailerId, String outletName, long outletId) {
        this.analytics.trackBasketItem(menuName, itemName, basketId, quantity, retailerId, outletName, outletId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuChangeFromSource(String label, String menuName, String change, String source) {
        this.analytics.trackMenuChangeFromSource(label, menuName, change, source);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackBasketItemSelection(String menuName, String itemName, boolean selected, String basketId, int quantity, long retailerId, String outletName, long outletId) {
        this.analytics.trackBasketItemSelection(menuName, itemName, selected, basketId, quantity, retailerId, outletName, outletId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenFlag(String screenName, boolean enabled) {
        this.analytics.trackScreenFlag(screenName, enabled);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenSourceRetailer(String screenSource, boolean enabled, int value, String retailerName, int count) {
        this.analytics.trackScreenSourceRetailer(screenSource, enabled, value, retailerName, count);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMethod(String methodString, boolean success, long id) {
        this.analytics.trackMethod(methodString, success, id);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceFlags(String source, boolean enabled, boolean granted) {
        this.analytics.trackSourceFlags(source, enabled, granted);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackOrderStatus(String orderStatus, boolean success, boolean paid, String orderNumber, String source, long retailerId, String outlet, long outletId) {
        this.analytics.trackOrderStatus(orderStatus, success, paid, orderNumber, source, retailerId, outlet, outletId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackError(Throwable throwable, String source) {
        this.analytics.trackError(throwable, source);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackTogglesChanged(List<String> turnedOn, List<String> turnedOff) {
        this.analytics.trackTogglesChanged(turnedOn, turnedOff);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackButtonState(boolean enabled, String buttonName) {
        this.analytics.trackButtonState(enabled, buttonName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackItemSelected(int index, String name, int value) {
        this.analytics.trackItemSelected(index, name, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackLabelledId(long id, String label) {
        this.analytics.trackLabelledId(id, label);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackUserUpdated(User user) {
        this.analytics.trackUserUpdated(user);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackArticle(String articleName) {
        this.analytics.trackArticle(articleName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerCount(String retailerName, int value) {
        this.analytics.trackRetailerCount(retailerName, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackReferralCampaign(String retailerName, long retailerId, int campaignId, String title) {
        this.analytics.trackReferralCampaign(retailerName, retailerId, campaignId, title);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackButtonOnScreen(String buttonName, String screenName) {
        this.analytics.trackButtonOnScreen(buttonName, screenName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackComponent(String component, String retailerName, int value) {
        this.analytics.trackComponent(component, retailerName, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackActionBar(String actionBarName, String retailerName, long retailerId) {
        this.analytics.trackActionBar(actionBarName, retailerName, retailerId);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMenuChange(String label, String menuName, String change) {
        this.analytics.trackMenuChange(label, menuName, change);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenToggle(String screen, boolean enabled, long id) {
        this.analytics.trackScreenToggle(screen, enabled, id);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackLabelledIdShown(long id, String label) {
        this.analytics.trackLabelledIdShown(id, label);
    }

    /**
     * Also reached by onPointsEarned, onRewardSelected, onPurchaseDetailed and onGift, because those
     * call this method on this instance rather than on the injected tracker. Changing this
     * forwarder changes those events as well.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRewardScreen(long campaignId, String screenName, String campaignName, String displayOutlets, long retailerId) {
        this.analytics.trackRewardScreen(campaignId, screenName, campaignName, displayOutlets, retailerId);
    }

    /**
     * Also reached by onNext, onBack, onDismiss and onRefresh through this instance, so any change
     * here affects those events too.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackMessage(String message) {
        this.analytics.trackMessage(message);
    }

    /**
     * Also reached by onDelete, onTabSelected, onScrollEnd, onScrollStart and onPointsSpent
     * through this instance.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackButtonValue(String button, int value) {
        this.analytics.trackButtonValue(button, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackVoucherPromptOption(String orderingVoucherPromptOptionSelected, String selectionValue) {
        this.analytics.trackVoucherPromptOption(orderingVoucherPromptOptionSelected, selectionValue);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerShown(String source, String retailerName, int value) {
        this.analytics.trackRetailerShown(source, retailerName, value);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceSelected(String source) {
        this.analytics.trackSourceSelected(source);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackCompetitionButton(String buttonName, String competitionName) {
        this.analytics.trackCompetitionButton(buttonName, competitionName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackAllowed(boolean allowed) {
        this.analytics.trackAllowed(allowed);
    }

    /**
     * The RetailerAnalyticsValues getters delegate on every call. An instance of this class
     * therefore returns the same values as the injected source wherever it is used as a
     * RetailerAnalyticsValues.
     */
    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getScreenName() {
        return this.retailerAnalyticsValues.getScreenName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackDataScheme(String dataScheme) {
        this.analytics.trackDataScheme(dataScheme);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackReceipt(String receiptType, String retailerName) {
        this.analytics.trackReceipt(receiptType, retailerName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSelected(boolean selected) {
        this.analytics.trackSelected(selected);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getRetailerId() {
        return this.retailerAnalyticsValues.getRetailerId();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackUrl(String url) {
        this.analytics.trackUrl(url);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackException(String e, String className) {
        this.analytics.trackException(e, className);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSucceeded(boolean succeeded) {
        this.analytics.trackSucceeded(succeeded);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getCampaignId() {
        return this.retailerAnalyticsValues.getCampaignId();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackNumber(int value) {
        this.analytics.trackNumber(value);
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
    public void trackVisible(boolean visible) {
        this.analytics.trackVisible(visible);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getSessionId() {
        return this.retailerAnalyticsValues.getSessionId();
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
    public void trackGranted(boolean granted) {
        this.analytics.trackGranted(granted);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getUserId() {
        return this.retailerAnalyticsValues.getUserId();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackStarCount(String starCount) {
        this.analytics.trackStarCount(starCount);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackArticleFromSource(String articleName, String source) {
        this.analytics.trackArticleFromSource(articleName, source);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getOutletId() {
        return this.retailerAnalyticsValues.getOutletId();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceViewed(String source) {
        this.analytics.trackSourceViewed(source);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSourceCount(String source, String count) {
        this.analytics.trackSourceCount(source, count);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getMenuId() {
        return this.retailerAnalyticsValues.getMenuId();
    }

    /**
     * Also reached by onOpen through this instance.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenOpened(String screenName) {
        this.analytics.trackScreenOpened(screenName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackRetailerType(String retailerName, String type) {
        this.analytics.trackRetailerType(retailerName, type);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getBasketId() {
        return this.retailerAnalyticsValues.getBasketId();
    }

    /**
     * Also reached by onClose through this instance.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenClosed(String screenName) {
        this.analytics.trackScreenClosed(screenName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackTicketTag(String lastSelectedTagName, String newTicket) {
        this.analytics.trackTicketTag(lastSelectedTagName, newTicket);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getExperimentName() {
        return this.retailerAnalyticsValues.getExperimentName();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenViewed(String screenName) {
        this.analytics.trackScreenViewed(screenName);
    }

    /**
     * Also reached by onTabChanged, which passes its int already converted to a string.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackNameValue(String name, String value) {
        this.analytics.trackNameValue(name, value);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getExperiment() {
        return this.retailerAnalyticsValues.getExperiment();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackExperimentStarted(String experiment) {
        this.analytics.trackExperimentStarted(experiment);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getLanguage() {
        return this.retailerAnalyticsValues.getLanguage();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackExperimentViewed(String experiment) {
        this.analytics.trackExperimentViewed(experiment);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getCountry() {
        return this.retailerAnalyticsValues.getCountry();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackLanguage(String language) {
        this.analytics.trackLanguage(language);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getVariant() {
        return this.retailerAnalyticsValues.getVariant();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackCountry(String country) {
        this.analytics.trackCountry(country);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getChoice() {
        return this.retailerAnalyticsValues.getChoice();
    }

    /**
     * Also reached by the five step callbacks through this instance, so a change here alters all
     * of them at once.
     */
    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackChoice(String choice) {
        this.analytics.trackChoice(choice);
    }

    @Override // com.norrarex.norrarex.retailer2.RetailerAnalyticsValues
    public String getSwitchType() {
        return this.retailerAnalyticsValues.getSwitchType();
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSwitchOn(String switchType) {
        this.analytics.trackSwitchOn(switchType);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackSwitchOff(String switchType) {
        this.analytics.trackSwitchOff(switchType);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackAlertMessage(String message) {
        this.analytics.trackAlertMessage(message);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackToastMessage(String message) {
        this.analytics.trackToastMessage(message);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackDialogMessage(String message) {
        this.analytics.trackDialogMessage(message);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackVoucherRedemptionTest(String voucherRedemptionTest) {
        this.analytics.trackVoucherRedemptionTest(voucherRedemptionTest);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackScreenShown(String screenName) {
        this.analytics.trackScreenShown(screenName);
    }

    @Override // com.norrarex.norrarex.analytics.AnalyticsTracker
    public void trackOutlet(String outletId) {
        this.analytics.trackOutlet(outletId);
    }
}

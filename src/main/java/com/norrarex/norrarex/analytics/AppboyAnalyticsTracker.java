package com.norrarex.norrarex.analytics;

import android.app.Activity;
import android.content.Context;

import com.appboy.Appboy;
import com.norrarex.lib.app.messages.AlertMode;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;

import javax.inject.Inject;

/**
 * Tracker backed by the Appboy library. Only registerPushToken, changeUser and setUser call
 * Appboy. Every other method at most passes arguments to kotlin.e.b.k.b and records nothing. In
 * each such call the second argument is the interface's parameter name, not the local one, so it
 * must follow the interface if a parameter is renamed.
 */
public final class AppboyAnalyticsTracker implements AppboyTracker {
    private final Appboy appboy;

    @Inject
    public AppboyAnalyticsTracker(Context context) {
        // context goes to kotlin.e.b.k.b before Appboy.getInstance receives it.
        kotlin.e.b.k.b(context, "context");
        // Fetched once per tracker and held in a final field; no later call looks it up again.
        Appboy instance = Appboy.getInstance(context);
        this.appboy = instance;
    }

    @Override
    public void registerPushToken(User user, String id) {
        // user is passed to kotlin.e.b.k.b but never sent to Appboy; only the token id is
        // registered.
        kotlin.e.b.k.b(user, "user");
        kotlin.e.b.k.b(id, "id");

        appboy.registerAppboyPushMessages(id);
    }

    @Override
    public void changeUser(User user) {
        kotlin.e.b.k.b(user, "user");
        // The user id is sent as its string form, so id 42 becomes "42". setUser makes exactly the
        // same call.
        appboy.changeUser(String.valueOf(user.getId()));
    }

    @Override
    public void setUser(User user) {
        kotlin.e.b.k.b(user, "user");
        // Identical to changeUser.
        appboy.changeUser(String.valueOf(user.getId()));
    }

    @Override
    public void resetAll() {}

    @Override

    public void trackPreferenceChanged(String preferenceName) {
        kotlin.e.b.k.b(preferenceName, "preferenceName");

    }

    @Override
    public void resetSession() {
    }

    @Override
    public void trackSourceOpened(String source) {
        kotlin.e.b.k.b(source, "source");
    }

    @Override
    public void resetVerification() {
    }

    @Override
    public void trackVerificationAttempted(String verificationError) {
        // The local verificationError is labelled "verificationAttempted", after the interface
        // parameter.
        kotlin.e.b.k.b(verificationError, "verificationAttempted");
    }

    @Override
    public void trackDismissed() {
    }

    @Override
    public void trackActivityError(Activity activity, String name) {
        kotlin.e.b.k.b(activity, "activity");
        // The local name is labelled "errorMessage".
        kotlin.e.b.k.b(name, "errorMessage");
    }

    @Override
    public void trackType(AlertMode alertMode) {
        kotlin.e.b.k.b(alertMode, "type");
    }

    @Override
    public void trackTypeWithLabel(AlertMode type, String label) {
        // Only type is passed; label is not.
        kotlin.e.b.k.b(type, "type");
    }

    @Override
    public void trackBannerShown(Announcement bannerAnnouncementItemModel) {
        kotlin.e.b.k.b(bannerAnnouncementItemModel, "bannerAnnouncementItem");
    }

    @Override
    public void trackPromoCodeApplied(User user, String key, boolean value, boolean isVerified, String message) {
        kotlin.e.b.k.b(user, "user");
        kotlin.e.b.k.b(key, "promocode");
    }

    @Override
    public void trackEventType(UpdatePromptType type) {
        kotlin.e.b.k.b(type, "type");
    }

    @Override
    public void trackTitleViewed(String menuTypeStringModelName) {
        kotlin.e.b.k.b(menuTypeStringModelName, "title");
    }

    @Override
    public void trackRetailerViewed(String outletStringModelName, int outletId) {
        kotlin.e.b.k.b(outletStringModelName, "retailerName");
    }

    @Override
    public void trackNamedValue(String name, long value) {
        kotlin.e.b.k.b(name, "name");
    }

    /**
     * None of the arguments is passed to kotlin.e.b.k.b, including the String parameters name and
     * value.
     */
    @Override
    public void trackSourceValue(String name, long id, int count, String value) {
    }

    @Override
    public void trackSourceOutlet(String source, long value, String name) {
        kotlin.e.b.k.b(source, "source");
    }

    @Override
    public void trackMenuTypeOutlet(String menuTypeName, long menuTypeId, String outletName, long outletId) {
        kotlin.e.b.k.b(menuTypeName, "menuTypeName");
        kotlin.e.b.k.b(outletName, "outletName");
    }

    @Override
    public void trackMenuItemOutlet(String menuName, long menuId, String outlet, long outletId, int position) {
        kotlin.e.b.k.b(menuName, "menuName");
        kotlin.e.b.k.b(outlet, "outlet");
    }

    @Override
    public void trackCardAdded(String source, User user, String cardType, PaymentProvider paymentProvider) {
        kotlin.e.b.k.b(source, "source");
        kotlin.e.b.k.b(user, "user");
        kotlin.e.b.k.b(cardType, "cardType");
    }

    @Override
    public void trackScreenView(String name, Object value) {
        kotlin.e.b.k.b(name, "screenName");
    }

    @Override
    public void trackRetailerSource(String source, String name, int i) {
        kotlin.e.b.k.b(source, "source");
        kotlin.e.b.k.b(name, "retailerName");
    }

    @Override
    public void trackCampaignScreen(String screenName, String campaignType, long campaignId, Object extra) {
        kotlin.e.b.k.b(screenName, "screenName");
        kotlin.e.b.k.b(campaignType, "campaignType");
    }

    /**
     * None of the three arguments is passed on, so the all-null call that fundingSourceRemoved can
     * produce reaches an empty body.
     */
    @Override
    public void trackPaymentProvider(String source, String retailer, PaymentProvider provider) {
    }

    /**
     * All three strings go to kotlin.e.b.k.b. findStoreButtonPressedEvent defaults address to ""
     * rather than null.
     */
    @Override
    public void trackButtonAddress(String buttonPressed, String address, String screenName) {
        kotlin.e.b.k.b(buttonPressed, "buttonPressed");
        kotlin.e.b.k.b(address, "address");
        kotlin.e.b.k.b(screenName, "screenName");
    }

    @Override
    public void trackBasketItem(String menuName, String itemName, String basketId, int quantity, long itemId, String outletName, long outletId) {
        kotlin.e.b.k.b(menuName, "menuName");
        kotlin.e.b.k.b(itemName, "itemName");
        kotlin.e.b.k.b(basketId, "basketId");
        kotlin.e.b.k.b(outletName, "outletName");
    }

    @Override
    public void trackMenuChange(String name, String menuName, String change, String source) {
        kotlin.e.b.k.b(menuName, "menuName");
        kotlin.e.b.k.b(change, "change");
        kotlin.e.b.k.b(source, "source");
    }

    @Override
    public void trackBasketItemSelected(String name, String change, boolean b, String source, int i, long itemId, String outlet, long outletId) {
        kotlin.e.b.k.b(name, "menuName");
        kotlin.e.b.k.b(change, "itemName");
        kotlin.e.b.k.b(source, "basketId");
        kotlin.e.b.k.b(outlet, "outletName");
    }

    @Override
    public void trackScreenToggle(String value, boolean b) {
        kotlin.e.b.k.b(value, "screenName");
    }

    @Override
    public void trackScreenRetailer(String screenSource, boolean flag, int count, String retailerName, int retailerId) {
        kotlin.e.b.k.b(screenSource, "screenSource");
        kotlin.e.b.k.b(retailerName, "retailerName");
    }

    @Override
    public void trackMethodOutcome(String key, boolean argBoolean, long outcome) {
        kotlin.e.b.k.b(key, "methodString");
    }

    @Override
    public void trackSourceFlags(String source, boolean isForgot, boolean hasError) {
        kotlin.e.b.k.b(source, "source");
    }

    @Override
    public void trackOrderStatus(String failedServiceValue, boolean successful, boolean stillInProgress, String orderNumber, String invoiceNumber, long grossValue, String outlet, long outletId) {
        kotlin.e.b.k.b(failedServiceValue, "orderStatus");
        kotlin.e.b.k.b(orderNumber, "orderNumber");
        kotlin.e.b.k.b(invoiceNumber, "source");
        kotlin.e.b.k.b(outlet, "outlet");
    }

    @Override
    public void trackError(Throwable throwable, String screen) {
        kotlin.e.b.k.b(throwable, "throwable");
        kotlin.e.b.k.b(screen, "source");
    }

    @Override
    public void trackSettingsChanged(List<String> turnedOn, List<String> turnedOff) {
        kotlin.e.b.k.b(turnedOn, "turnedOn");
        kotlin.e.b.k.b(turnedOff, "turnedOff");
    }

    /**
     * This and the other methods that take only boolean, int or long values have empty bodies.
     */
    @Override
    public void trackFlag(boolean flag) {
    }

    @Override
    public void trackFlagCount(boolean flag, int count) {

    }

    @Override
    public void trackButtonToggle(boolean toggleState, String buttonName) {
        kotlin.e.b.k.b(buttonName, "buttonName");
    }

    @Override
    public void trackNamedIndex(int index, String name, int targetId) {
        kotlin.e.b.k.b(name, "name");

    }

    @Override
    public void trackIdName(long id, String name) {

    }

    @Override
    public void trackArticleViewed(String articleName) {
        kotlin.e.b.k.b(articleName, "articleName");
    }

    @Override
    public void trackRetailerCount(String name, int count) {
        kotlin.e.b.k.b(name, "retailerName");
    }

    @Override
    public void trackSourceDetails(String source, long id, int count, String name) {

    }

    @Override
    public void trackButtonScreen(String name, String screenName) {
        kotlin.e.b.k.b(name, "buttonName");
        kotlin.e.b.k.b(screenName, "screenName");
    }

    @Override
    public void trackComponentRetailer(String name, String outletStringModelName, int outletId) {
        kotlin.e.b.k.b(name, "component");
        kotlin.e.b.k.b(outletStringModelName, "retailerName");
    }

    @Override
    public void trackActionBarRetailer(String name, String outletStringModelName, long outletId) {
        kotlin.e.b.k.b(name, "actionBarName");
        kotlin.e.b.k.b(outletStringModelName, "retailerName");
    }

    @Override
    public void trackMenuChangeAlt(String screen, String menuName, String change) {
        kotlin.e.b.k.b(menuName, "menuName");
        kotlin.e.b.k.b(change, "change");
    }

    @Override
    public void trackScreenFlag(String name, boolean flag, long id) {
        kotlin.e.b.k.b(name, "screen");
    }

    @Override
    public void trackBoolean(boolean value) {

    }

    @Override
    public void trackIdSource(long id, String source) {
    }

    @Override
    public void trackOutletsDisplayed(long id, String screen, String label, String displayOutlets, long outlets) {
        kotlin.e.b.k.b(screen, "screenName");
        kotlin.e.b.k.b(displayOutlets, "displayOutlets");
    }

    @Override
    public void trackMessage(String resultBundleMessage) {
        kotlin.e.b.k.b(resultBundleMessage, "message");
    }

    @Override
    public void trackButtonCount(String promoBarStringModelKey, int i) {
        // The local promoBarStringModelKey is the button argument.
        kotlin.e.b.k.b(promoBarStringModelKey, "button");
    }

    @Override
    public void trackPromptSelection(String event, String screen) {
        kotlin.e.b.k.b(event, "orderingVoucherPromptOptionSelected");
        kotlin.e.b.k.b(screen, "selectionValue");
    }

    @Override
    public void trackSourceRetailerCount(String screenName, String paymentScreenRetailerName, int userCashCardsChildCount) {
        // The local screenName is passed under the label "source".
        kotlin.e.b.k.b(screenName, "source");
        kotlin.e.b.k.b(paymentScreenRetailerName, "retailerName");
    }

    @Override
    public void trackFlagC(boolean enabled) {
    }

    @Override
    public void trackSourceOnly(String screenName) {
        kotlin.e.b.k.b(screenName, "source");
    }

    @Override
    public void trackCompetitionButton(String value, String name) {
        kotlin.e.b.k.b(value, "buttonName");
        kotlin.e.b.k.b(name, "competitionName");
    }

    @Override
    public void trackFlagD(boolean enabled) {
    }

    @Override
    public void trackDataScheme(String value) {
        kotlin.e.b.k.b(value, "dataScheme");
    }

    @Override
    public void trackReceiptRetailer(String value, String name) {
        kotlin.e.b.k.b(value, "receiptType");
        kotlin.e.b.k.b(name, "retailerName");
    }

    @Override
    public void trackFlagE(boolean enabled) {

    }

    @Override
    public void trackUrl(String value) {
        kotlin.e.b.k.b(value, "url");
    }

    @Override
    public void trackClassName(String e, String menuGroupStringModelId) {
        // e is labelled "e", and menuGroupStringModelId is labelled "className".
        kotlin.e.b.k.b(e, "e");
        kotlin.e.b.k.b(menuGroupStringModelId, "className");
    }

    @Override
    public void trackFlagF(boolean enabled) {

    }

    @Override
    public void trackStateCode(int stateCode) {

    }

    @Override
    public void trackScreenState(String name) {
        kotlin.e.b.k.b(name, "screenState");
    }

    @Override
    public void trackMenuTitle(String value, String value1) {
        // value1 is not passed.
        kotlin.e.b.k.b(value, "menuTitle");
    }

    @Override
    public void trackFlagG(boolean argBoolean) {
    }

    @Override
    public void trackCategory(String categoryName) {
        kotlin.e.b.k.b(categoryName, "categoryName");
    }

    @Override
    public void trackLastSelected(String promoBarStringModelKey, String lastSelected) {
        // The local promoBarStringModelKey is the source argument.
        kotlin.e.b.k.b(promoBarStringModelKey, "source");
        kotlin.e.b.k.b(lastSelected, "lastSelected");
    }

    @Override
    public void trackFlagH(boolean argBoolean) {

    }

    @Override
    public void trackStarCount(String name) {
        kotlin.e.b.k.b(name, "starCount");
    }

    @Override
    public void trackArticleSource(String name, String value) {
        kotlin.e.b.k.b(name, "articleName");
        kotlin.e.b.k.b(value, "source");
    }

    @Override
    public void trackSourceJ(String screenName) {
        kotlin.e.b.k.b(screenName, "source");
    }

    @Override
    public void trackSourceCount(String promoBarStringModelKey, String count) {
        kotlin.e.b.k.b(promoBarStringModelKey, "source");
        kotlin.e.b.k.b(count, "count");
    }

    @Override
    public void trackScreenK(String name) {
        kotlin.e.b.k.b(name, "screenName");
    }

    @Override
    public void trackRetailerType(String retailerName, String type) {
        kotlin.e.b.k.b(retailerName, "retailerName");
        kotlin.e.b.k.b(type, "type");
    }

    @Override
    public void trackScreenL(String name) {
        kotlin.e.b.k.b(name, "screenName");
    }

    @Override
    public void trackTagTicket(String lastSelectedTagName, String newTicket) {
        kotlin.e.b.k.b(lastSelectedTagName, "lastSelectedTagName");
        kotlin.e.b.k.b(newTicket, "newTicket");
    }

    @Override
    public void trackScreenM(String name) {
        kotlin.e.b.k.b(name, "screenName");
    }

    @Override
    public void trackNameValue(String name, String v) {
        // v is not passed.
        kotlin.e.b.k.b(name, "name");
    }

    @Override
    public void trackExperiment(String source) {
        // trackExperimentOption uses the same label, "experiment".
        kotlin.e.b.k.b(source, "experiment");
    }

    @Override
    public void trackExperimentOption(String source) {
        kotlin.e.b.k.b(source, "experiment");
    }

    @Override
    public void trackLanguage(String name) {
        kotlin.e.b.k.b(name, "language");
    }

    @Override
    public void trackCountry(String source) {
        kotlin.e.b.k.b(source, "country");
    }

    @Override
    public void trackChoice(String source) {
        kotlin.e.b.k.b(source, "choice");
    }

    @Override
    public void trackSwitchType(String switchType) {
        kotlin.e.b.k.b(switchType, "switchType");
    }

    @Override
    public void trackSwitchTypeT(String switchType) {
        kotlin.e.b.k.b(switchType, "switchType");
    }

    @Override
    public void trackMessageU(String name) {
        kotlin.e.b.k.b(name, "message");
    }

    @Override
    public void trackMessageV(String name) {
        kotlin.e.b.k.b(name, "message");
    }

    @Override
    public void trackMessageW(String name) {
        kotlin.e.b.k.b(name, "message");
    }

    @Override
    public void trackVoucherTest(String value) {
        kotlin.e.b.k.b(value, "voucherRedemptionTest");
    }

    @Override
    public void trackScreenY(String name) {
        kotlin.e.b.k.b(name, "screenName");
    }

    @Override
    public void trackOutletId(String orderDetailStringModelOutletId) {
        kotlin.e.b.k.b(orderDetailStringModelOutletId, "outletId");
    }

}

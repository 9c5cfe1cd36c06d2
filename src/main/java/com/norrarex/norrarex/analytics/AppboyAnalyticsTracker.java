/*
 * Sends user identity and push registration to the Appboy library. Dagger builds it through the
 * @Inject constructor, which resolves the Appboy instance once from the injected Context and keeps
 * it in a final field. Users are identified to Appboy by String.valueOf(User.getId()), whether
 * they arrive through changeUser or setUser. The event methods act as argument guards: a null in a
 * guarded parameter throws, and unguarded parameters and primitives are ignored. The lifecycle
 * hooks and forwarding wrappers of AnalyticsTracker are not overridden, so they either do nothing
 * or reach these methods.
 */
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
 * Appboy. Every other method at most passes arguments to kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull and records nothing. In
 * each such call the second argument is the interface's parameter name, not the local one, so it
 * must follow the interface if a parameter is renamed.
 */
public final class AppboyAnalyticsTracker implements AppboyTracker {
    /**
     * Set once in the constructor and never replaced. Only the push token and user methods read
     * it.
     */
    private final Appboy appboy;

    /**
     * AppboyAnalyticsTracker_Factory.provideInstance calls this with a Context taken from its
     * provider.
     */
    @Inject
    public AppboyAnalyticsTracker(Context context) {
        // context goes to kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull before Appboy.getInstance receives it.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
        Appboy instance = Appboy.getInstance(context);
        this.appboy = instance;
    }

    @Override
    public void registerPushToken(User user, String id) {
        // user is passed to kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull but never sent to Appboy; only the token id is
        // registered.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        // A null id throws here, so Appboy never receives a null token.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(id, "id");

        appboy.registerAppboyPushMessages(id);
    }

    @Override
    public void changeUser(User user) {
        // A null user throws here, before getId would be called on it.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        // Appboy takes the user id as a string. For example, an id of 42 becomes "42".
        appboy.changeUser(String.valueOf(user.getId()));
    }

    @Override
    public void setUser(User user) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        // Same call as changeUser, so both methods give Appboy the same identity for the same
        // user.
        appboy.changeUser(String.valueOf(user.getId()));
    }

    /**
     * Empty, so the Appboy user set by changeUser or setUser stays in place after a reset.
     */
    @Override
    public void resetAll() {}

    @Override

    public void trackPreferenceChanged(String preferenceName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(preferenceName, "preferenceName");

    }

    /**
     * Empty like resetVerification and trackDismissed, so these calls have no effect on Appboy.
     */
    @Override
    public void resetSession() {
    }

    @Override
    public void trackSourceOpened(String source) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
    }

    @Override
    public void resetVerification() {
    }

    @Override
    public void trackVerificationAttempted(String verificationError) {
        // The local is named verificationError, but the check names verificationAttempted, as the
        // interface does.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(verificationError, "verificationAttempted");
    }

    @Override
    public void trackDismissed() {
    }

    @Override
    public void trackActivityError(Activity activity, String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        // name is checked under errorMessage, the interface's name. activity is only null-checked
        // and never read.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "errorMessage");
    }

    @Override
    public void trackType(AlertMode alertMode) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(alertMode, "type");
    }

    @Override
    public void trackTypeWithLabel(AlertMode type, String label) {
        // label is not checked, so a null label is accepted while a null type throws.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
    }

    @Override
    public void trackBannerShown(Announcement bannerAnnouncementItemModel) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bannerAnnouncementItemModel, "bannerAnnouncementItem");
    }

    @Override
    public void trackPromoCodeApplied(User user, String key, boolean value, boolean isVerified, String message) {
        // Only user and promocode are guarded. message may be null, and the two flags are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "promocode");
    }

    @Override
    public void trackEventType(UpdatePromptType type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
    }

    @Override
    public void trackTitleViewed(String menuTypeStringModelName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuTypeStringModelName, "title");
    }

    @Override
    public void trackRetailerViewed(String outletStringModelName, int outletId) {
        // Only the name is guarded, and the int outletId is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outletStringModelName, "retailerName");
    }

    @Override
    public void trackNamedValue(String name, long value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
    }

    /**
     * None of the arguments is passed to kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull, including the String parameters name and
     * value.
     */
    @Override
    public void trackSourceValue(String name, long id, int count, String value) {
    }

    @Override
    public void trackSourceOutlet(String source, long value, String name) {
        // Only source is guarded. orderCollectPressed with mask bit 4 passes a null name and still
        // completes, but a null orderId from it throws here.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
    }

    @Override
    public void trackMenuTypeOutlet(String menuTypeName, long menuTypeId, String outletName, long outletId) {
        // Both names are guarded, and the two long ids are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuTypeName, "menuTypeName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outletName, "outletName");
    }

    @Override
    public void trackMenuItemOutlet(String menuName, long menuId, String outlet, long outletId, int position) {
        // menuName and outlet are guarded, while both ids and position are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outlet, "outlet");
    }

    @Override
    public void trackCardAdded(String source, User user, String cardType, PaymentProvider paymentProvider) {
        // paymentProvider is the only unguarded reference, so a card added with no provider is
        // accepted.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cardType, "cardType");
    }

    @Override
    public void trackScreenView(String name, Object value) {
        // value is never checked, so the one-argument trackScreenView default, which passes null
        // for it, works as long as the screen name is non-null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "screenName");
    }

    @Override
    public void trackRetailerSource(String source, String name, int i) {
        // Both names are guarded, and the int count is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "retailerName");
    }

    @Override
    public void trackCampaignScreen(String screenName, String campaignType, long campaignId, Object extra) {
        // extra is unguarded and may be null, and campaignId is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(campaignType, "campaignType");
    }

    /**
     * Has no guards at all, so every mask combination of fundingSourceRemoved, up to mask 7 with
     * all three arguments null, completes without throwing.
     */
    @Override
    public void trackPaymentProvider(String source, String retailer, PaymentProvider provider) {
    }

    /**
     * All three strings go to kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull. findStoreButtonPressedEvent defaults address to ""
     * rather than null.
     */
    @Override
    public void trackButtonAddress(String buttonPressed, String address, String screenName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(buttonPressed, "buttonPressed");
        // An address passed explicitly as null still throws; only the empty-string default from
        // the helper passes.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(address, "address");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screenName, "screenName");
    }

    @Override
    public void trackBasketItem(String menuName, String itemName, String basketId, int quantity, long itemId, String outletName, long outletId) {
        // Each of the four strings is guarded, while quantity and both ids are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(basketId, "basketId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outletName, "outletName");
    }

    @Override
    public void trackMenuChange(String name, String menuName, String change, String source) {
        // The first argument, name, is the only unguarded string here.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(change, "change");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
    }

    @Override
    public void trackBasketItemSelected(String name, String change, boolean b, String source, int i, long itemId, String outlet, long outletId) {
        // The locals are named differently from the interface: name, change, source and outlet are
        // checked as menuName, itemName, basketId and outletName. The boolean, the quantity and
        // the ids are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "menuName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(change, "itemName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "basketId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outlet, "outletName");
    }

    @Override
    public void trackScreenToggle(String value, boolean b) {
        // Receives privacyNoticePressed's source. The toggle value, whether passed or forced to
        // true by mask bit 2, is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "screenName");
    }

    @Override
    public void trackScreenRetailer(String screenSource, boolean flag, int count, String retailerName, int retailerId) {
        // flag, count and retailerId are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screenSource, "screenSource");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
    }

    @Override
    public void trackMethodOutcome(String key, boolean argBoolean, long outcome) {
        // The success flag and outcome are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "methodString");
    }

    @Override
    public void trackSourceFlags(String source, boolean isForgot, boolean hasError) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
    }

    @Override
    public void trackOrderStatus(String failedServiceValue, boolean successful, boolean stillInProgress, String orderNumber, String invoiceNumber, long grossValue, String outlet, long outletId) {
        // The locals differ from the interface: failedServiceValue is its orderStatus and
        // invoiceNumber is its source. grossValue, outletId and both flags are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(failedServiceValue, "orderStatus");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(invoiceNumber, "source");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outlet, "outlet");
    }

    @Override
    public void trackError(Throwable throwable, String screen) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // screen is guarded under the interface name source.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screen, "source");
    }

    @Override
    public void trackSettingsChanged(List<String> turnedOn, List<String> turnedOff) {
        // The lists are only null-checked. Empty lists pass, and their contents are never read.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(turnedOn, "turnedOn");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(turnedOff, "turnedOff");
    }

    /**
     * Methods that take only primitives, such as this one, have nothing to check and are empty.
     */
    @Override
    public void trackFlag(boolean flag) {
    }

    @Override
    public void trackFlagCount(boolean flag, int count) {

    }

    @Override
    public void trackButtonToggle(boolean toggleState, String buttonName) {
        // Only buttonName is guarded, and toggleState is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(buttonName, "buttonName");
    }

    @Override
    public void trackNamedIndex(int index, String name, int targetId) {
        // index and targetId are ignored. By contrast, trackIdName below leaves its name
        // unchecked.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");

    }

    /**
     * name is not guarded, so null passes here.
     */
    @Override
    public void trackIdName(long id, String name) {

    }

    @Override
    public void trackArticleViewed(String articleName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(articleName, "articleName");
    }

    @Override
    public void trackRetailerCount(String name, int count) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "retailerName");
    }

    /**
     * Neither string is guarded, so source and name may be null.
     */
    @Override
    public void trackSourceDetails(String source, long id, int count, String name) {

    }

    @Override
    public void trackButtonScreen(String name, String screenName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "buttonName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screenName, "screenName");
    }

    @Override
    public void trackComponentRetailer(String name, String outletStringModelName, int outletId) {
        // The component and retailer name are guarded, and the int outletId is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "component");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outletStringModelName, "retailerName");
    }

    @Override
    public void trackActionBarRetailer(String name, String outletStringModelName, long outletId) {
        // The action bar and retailer names are guarded, and the long outletId is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "actionBarName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outletStringModelName, "retailerName");
    }

    @Override
    public void trackMenuChangeAlt(String screen, String menuName, String change) {
        // screen is not guarded, unlike menuName and change.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(change, "change");
    }

    @Override
    public void trackScreenFlag(String name, boolean flag, long id) {
        // name is checked as screen, while flag and id are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "screen");
    }

    @Override
    public void trackBoolean(boolean value) {

    }

    /**
     * source is not guarded.
     */
    @Override
    public void trackIdSource(long id, String source) {
    }

    @Override
    public void trackOutletsDisplayed(long id, String screen, String label, String displayOutlets, long outlets) {
        // label is unguarded, while screen (checked as screenName) and displayOutlets are guarded.
        // Both longs are ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screen, "screenName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(displayOutlets, "displayOutlets");
    }

    @Override
    public void trackMessage(String resultBundleMessage) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(resultBundleMessage, "message");
    }

    @Override
    public void trackButtonCount(String promoBarStringModelKey, int i) {
        // The int count is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(promoBarStringModelKey, "button");
    }

    @Override
    public void trackPromptSelection(String event, String screen) {
        // event and screen are checked as the interface's orderingVoucherPromptOptionSelected and
        // selectionValue.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(event, "orderingVoucherPromptOptionSelected");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screen, "selectionValue");
    }

    @Override
    public void trackSourceRetailerCount(String screenName, String paymentScreenRetailerName, int userCashCardsChildCount) {
        // The screenName local is the interface's source, and the count is ignored.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screenName, "source");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(paymentScreenRetailerName, "retailerName");
    }

    /**
     * Target of trackWalletSaved, so that wrapper records nothing here.
     */
    @Override
    public void trackFlagC(boolean enabled) {
    }

    @Override
    public void trackSourceOnly(String screenName) {
        // The screenName local is checked as source.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screenName, "source");
    }

    @Override
    public void trackCompetitionButton(String value, String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "buttonName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "competitionName");
    }

    @Override
    public void trackFlagD(boolean enabled) {
    }

    @Override
    public void trackDataScheme(String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "dataScheme");
    }

    @Override
    public void trackReceiptRetailer(String value, String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "receiptType");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "retailerName");
    }

    /**
     * Target of trackLoyaltyExperiment, and empty.
     */
    @Override
    public void trackFlagE(boolean enabled) {

    }

    @Override
    public void trackUrl(String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "url");
    }

    @Override
    public void trackClassName(String e, String menuGroupStringModelId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
        // The second argument is guarded as className.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(menuGroupStringModelId, "className");
    }

    @Override
    public void trackFlagF(boolean enabled) {

    }

    @Override
    public void trackStateCode(int stateCode) {

    }

    @Override
    public void trackScreenState(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "screenState");
    }

    @Override
    public void trackMenuTitle(String value, String value1) {
        // value1 is unguarded and may be null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "menuTitle");
    }

    @Override
    public void trackFlagG(boolean argBoolean) {
    }

    @Override
    public void trackCategory(String categoryName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
    }

    @Override
    public void trackLastSelected(String promoBarStringModelKey, String lastSelected) {
        // The promoBarStringModelKey local is the interface's source.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(promoBarStringModelKey, "source");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastSelected, "lastSelected");
    }

    @Override
    public void trackFlagH(boolean argBoolean) {

    }

    @Override
    public void trackStarCount(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "starCount");
    }

    @Override
    public void trackArticleSource(String name, String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "articleName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "source");
    }

    @Override
    public void trackSourceJ(String screenName) {
        // Reached by trackTutorialFinished, so a null source passed to that wrapper throws here.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(screenName, "source");
    }

    @Override
    public void trackSourceCount(String promoBarStringModelKey, String count) {
        // count is a String in this method and is guarded too.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(promoBarStringModelKey, "source");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(count, "count");
    }

    @Override
    public void trackScreenK(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "screenName");
    }

    @Override
    public void trackRetailerType(String retailerName, String type) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
    }

    @Override
    public void trackScreenL(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "screenName");
    }

    @Override
    public void trackTagTicket(String lastSelectedTagName, String newTicket) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastSelectedTagName, "lastSelectedTagName");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newTicket, "newTicket");
    }

    @Override
    public void trackScreenM(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "screenName");
    }

    @Override
    public void trackNameValue(String name, String v) {
        // Only the name is guarded, and the second value may be null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
    }

    @Override
    public void trackExperiment(String source) {
        // trackExperiment and trackExperimentOption both check under experiment, the name the
        // interface uses in both.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "experiment");
    }

    @Override
    public void trackExperimentOption(String source) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "experiment");
    }

    @Override
    public void trackLanguage(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "language");
    }

    @Override
    public void trackCountry(String source) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "country");
    }

    @Override
    public void trackChoice(String source) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "choice");
    }

    @Override
    public void trackSwitchType(String switchType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(switchType, "switchType");
    }

    /**
     * Target of trackPaymentMethodSwitch.
     */
    @Override
    public void trackSwitchTypeT(String switchType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(switchType, "switchType");
    }

    @Override
    public void trackMessageU(String name) {
        // Reached by trackFailure through the interface default.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "message");
    }

    @Override
    public void trackMessageV(String name) {
        // Reached by trackEvent and trackInfo, so a null message from either throws here.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "message");
    }

    @Override
    public void trackMessageW(String name) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "message");
    }

    @Override
    public void trackVoucherTest(String value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "voucherRedemptionTest");
    }

    @Override
    public void trackScreenY(String name) {
        // Reached by trackScreen, so a null screen name passed there throws here.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "screenName");
    }

    @Override
    public void trackOutletId(String orderDetailStringModelOutletId) {
        // outletId is a String in this method, unlike the numeric outlet ids in other methods.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(orderDetailStringModelOutletId, "outletId");
    }

}

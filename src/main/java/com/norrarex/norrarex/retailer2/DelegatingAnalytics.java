/*
 * Acts as a refresh listener, title provider and analytics tracker in one object. onLoad asks the
 * wrapped TitleProvider for a title and records it as a screen view through trackScreenY, onReload
 * resets the analytics session, and getTitle returns whatever the provider gives. Each tracking
 * method first null-checks whichever reference arguments it lists, then hands every argument,
 * unchanged and in the same order, to the wrapped tracker. The two wrapped references are set once
 * in the constructor and never replaced, and no other state is kept.
 */
package com.norrarex.norrarex.retailer2;

import android.app.Activity;

import com.norrarex.lib.app.messages.AlertMode;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingAnalytics implements RefreshListener, TitleProvider, AnalyticsTracker {
    /**
     * Receives every tracking call made on this object; the AnalyticsTracker methods below do
     * nothing of their own beyond argument checks.
     */
    private final AnalyticsTracker analytics;
    /**
     * Source of the title returned by getTitle and of the screen name that onLoad tracks.
     */
    private final TitleProvider values;

    /**
     * Both collaborators are null-checked before being stored, so a missing binding fails here
     * rather than on the first tracked event.
     */
    @Inject
    public DelegatingAnalytics(AnalyticsTracker analytics, TitleProvider values) {
        Intrinsics.checkParameterIsNotNull(analytics, "analytics");
        Intrinsics.checkParameterIsNotNull(values, "values");
        this.analytics = analytics;
        this.values = values;
    }

    /**
     * Goes through this class's own trackScreenY rather than straight to the tracker, so a null
     * title from the provider is caught by that method's check. For example, with
     * AndroidSwitcherValues as the provider, the drawer string resource becomes the tracked screen
     * name.
     */
    @Override
    public final void onLoad() {
        trackScreenY(getTitle());
    }

    /**
     * A reload records no screen view; it only resets the session, the same as calling
     * resetSession directly.
     */
    @Override
    public final void onReload() {
        resetSession();
    }

    /**
     * Not cached: each call asks the provider again.
     */
    @Override
    public final String getTitle() {
        return values.getTitle();
    }
    
    /**
     * Takes no arguments, so there is nothing to check before forwarding.
     */
    @Override
    public final void resetAll() {
        analytics.resetAll();
    }

    /**
     * A null preference name throws before the tracker is reached, so nothing partial is recorded.
     */
    @Override
    public final void trackPreferenceChanged(String preferenceName) {
        Intrinsics.checkParameterIsNotNull(preferenceName, "preferenceName");
        analytics.trackPreferenceChanged(preferenceName);
    }

    /**
     * The same User object is passed on; only null is rejected.
     */
    @Override
    public final void setUser(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        analytics.setUser(user);
    }
    
    /**
     * Also reached from onReload.
     */
    @Override
    public final void resetSession() {
        analytics.resetSession();
    }

    /**
     * source must be non-null.
     */
    @Override
    public final void trackSourceOpened(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        analytics.trackSourceOpened(source);
    }

    /**
     * The checks run user first, then id, so when both are null the failure names user.
     */
    @Override
    public final void registerPushToken(User user, String id) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(id, "id");
        analytics.registerPushToken(user, id);
    }


    /**
     * Only user and promocode are checked; source is forwarded even when null, and both flags pass
     * through as given.
     */
    @Override
    public final void trackPromoCodeApplied(User user, String promocode, boolean flagOne,
                                            boolean flagTwo,
                                            String source) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(promocode, "promocode");
        analytics.trackPromoCodeApplied(user, promocode, flagOne, flagTwo, source);
    }

    /**
     * No arguments to check.
     */
    @Override
    public final void resetVerification() {
        analytics.resetVerification();
    }

    /**
     * The attempt value is a String and must be non-null.
     */
    @Override
    public final void trackVerificationAttempted(String verificationAttempted) {
        Intrinsics.checkParameterIsNotNull(verificationAttempted, "verificationAttempted");
        analytics.trackVerificationAttempted(verificationAttempted);
    }

    /**
     * No arguments to check.
     */
    @Override
    public final void trackDismissed() {
        analytics.trackDismissed();
    }

    /**
     * type must be a non-null UpdatePromptType.
     */
    @Override
    public final void trackEventType(UpdatePromptType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        analytics.trackEventType(type);
    }

    /**
     * title must be non-null.
     */
    @Override
    public final void trackTitleViewed(String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        analytics.trackTitleViewed(title);
    }

    /**
     * Both the Activity and the message are required; the Activity reference itself is what the
     * tracker receives.
     */
    @Override
    public final void trackActivityError(Activity activity, String errorMessage) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
        analytics.trackActivityError(activity, errorMessage);
    }

    /**
     * count is forwarded as is, so zero or negative values are not filtered here.
     */
    @Override
    public final void trackRetailerViewed(String retailerName, int count) {
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        analytics.trackRetailerViewed(retailerName, count);
    }

    /**
     * name is checked; value is a primitive long and passes unchanged.
     */
    @Override
    public final void trackNamedValue(String name, long value) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        analytics.trackNamedValue(name, value);
    }

    /**
     * No argument is checked, so a null sourceName or detail reaches the tracker as null.
     */
    @Override
    public final void trackSourceValue(String sourceName, long id, int count, String detail) {
        analytics.trackSourceValue(sourceName, id, count, detail);
    }

    /**
     * source is checked but outletName is not, so an event may carry no outlet name.
     */
    @Override
    public final void trackSourceOutlet(String source, long id, String outletName) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        analytics.trackSourceOutlet(source, id, outletName);
    }

    /**
     * id and outletId are separate longs in that order; swapping them in a caller would compile
     * and silently mix them up.
     */
    @Override
    public final void trackMenuTypeOutlet(String menuTypeName, long id, String outletName,
                                          long outletId) {
        Intrinsics.checkParameterIsNotNull(menuTypeName, "menuTypeName");
        Intrinsics.checkParameterIsNotNull(outletName, "outletName");
        analytics.trackMenuTypeOutlet(menuTypeName, id, outletName, outletId);
    }

    /**
     * menuName and outlet are required; id, outletId and index are primitives passed through.
     */
    @Override
    public final void trackMenuItemOutlet(String menuName, long id, String outlet, long outletId,
                                          int index) {
        Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        analytics.trackMenuItemOutlet(menuName, id, outlet, outletId, index);
    }

    /**
     * paymentProvider is the one reference left unchecked, so a card added without a provider
     * still reaches the tracker.
     */
    @Override
    public final void trackCardAdded(String source, User user, String cardType,
                                     PaymentProvider paymentProvider) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(user, "user");
        Intrinsics.checkParameterIsNotNull(cardType, "cardType");
        analytics.trackCardAdded(source, user, cardType, paymentProvider);
    }

    /**
     * context is typed as Object and not checked; any value, including null, is forwarded.
     */
    @Override
    public final void trackScreenView(String screenName, Object context) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        analytics.trackScreenView(screenName, context);
    }

    /**
     * source and retailerName are required; count passes unchanged.
     */
    @Override
    public final void trackRetailerSource(String source, String retailerName, int count) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        analytics.trackRetailerSource(source, retailerName, count);
    }

    /**
     * campaign is an untyped Object forwarded without a check, like context in trackScreenView.
     */
    @Override
    public final void trackCampaignScreen(String screenName, String campaignType, long id,
                                          Object campaign) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        Intrinsics.checkParameterIsNotNull(campaignType, "campaignType");
        analytics.trackCampaignScreen(screenName, campaignType, id, campaign);
    }

    /**
     * No checks at all: source, id and paymentProvider reach the tracker whether or not they are
     * null.
     */
    @Override
    public final void trackPaymentProvider(String source, String id, PaymentProvider paymentProvider) {
        analytics.trackPaymentProvider(source, id, paymentProvider);
    }

    /**
     * All three strings are required.
     */
    @Override
    public final void trackButtonAddress(String buttonPressed, String address, String screenName) {
        Intrinsics.checkParameterIsNotNull(buttonPressed, "buttonPressed");
        Intrinsics.checkParameterIsNotNull(address, "address");
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        analytics.trackButtonAddress(buttonPressed, address, screenName);
    }

    /**
     * Seven arguments are forwarded in declared order; the four strings are checked, while count,
     * id and outletId are primitives and need none.
     */
    @Override
    public final void trackBasketItem(String menuName, String itemName, String basketId, int count,
                                      long id, String outletName, long outletId) {
        Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        Intrinsics.checkParameterIsNotNull(basketId, "basketId");
        Intrinsics.checkParameterIsNotNull(outletName, "outletName");
        analytics.trackBasketItem(menuName, itemName, basketId, count, id, outletName, outletId);
    }

    /**
     * screenName is the only unchecked string, so a menu change may be recorded without a screen.
     */
    @Override
    public final void trackMenuChange(String screenName, String menuName, String change,
                                      String source) {
        Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        Intrinsics.checkParameterIsNotNull(change, "change");
        Intrinsics.checkParameterIsNotNull(source, "source");
        analytics.trackMenuChange(screenName, menuName, change, source);
    }

    /**
     * Same checks as trackBasketItem, with the selected flag placed after itemName on both sides
     * of the call.
     */
    @Override
    public final void trackBasketItemSelected(String menuName, String itemName, boolean selected,
                                              String basketId, int count, long id,
                                              String outletName, long outletId) {
        Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        Intrinsics.checkParameterIsNotNull(itemName, "itemName");
        Intrinsics.checkParameterIsNotNull(basketId, "basketId");
        Intrinsics.checkParameterIsNotNull(outletName, "outletName");
        analytics.trackBasketItemSelected(menuName, itemName, selected, basketId, count, id, outletName, outletId);
    }

    /**
     * screenName is required; enabled passes as given.
     */
    @Override
    public final void trackScreenToggle(String screenName, boolean enabled) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        analytics.trackScreenToggle(screenName, enabled);
    }

    /**
     * Two counts travel separately: count follows enabled and retailerCount follows retailerName,
     * matching the tracker's parameter order.
     */
    @Override
    public final void trackScreenRetailer(String screenSource, boolean enabled, int count,
                                          String retailerName, int retailerCount) {
        Intrinsics.checkParameterIsNotNull(screenSource, "screenSource");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        analytics.trackScreenRetailer(screenSource, enabled, count, retailerName, retailerCount);
    }

    /**
     * methodString is required; enabled and id pass unchanged.
     */
    @Override
    public final void trackMethodOutcome(String methodString, boolean enabled, long id) {
        Intrinsics.checkParameterIsNotNull(methodString, "methodString");
        analytics.trackMethodOutcome(methodString, enabled, id);
    }

    /**
     * source is required; both flags are forwarded in the same order.
     */
    @Override
    public final void trackSourceFlags(String source, boolean flagOne, boolean flagTwo) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        analytics.trackSourceFlags(source, flagOne, flagTwo);
    }

    /**
     * All four strings are checked before forwarding; flagOne, flagTwo, id and outletId pass
     * through as given.
     */
    @Override
    public final void trackOrderStatus(String orderStatus, boolean flagOne, boolean flagTwo,
                                       String orderNumber, String source, long id,
                                       String outlet, long outletId) {
        Intrinsics.checkParameterIsNotNull(orderStatus, "orderStatus");
        Intrinsics.checkParameterIsNotNull(orderNumber, "orderNumber");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(outlet, "outlet");
        analytics.trackOrderStatus(orderStatus, flagOne, flagTwo, orderNumber, source, id, outlet, outletId);
    }

    /**
     * Both throwable and source are required, so reporting an error with no source throws here
     * instead of being recorded.
     */
    @Override
    public final void trackError(Throwable throwable, String source) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        Intrinsics.checkParameterIsNotNull(source, "source");
        analytics.trackError(throwable, source);
    }

    /**
     * The lists are checked for null but not for size: empty lists are forwarded, and the tracker
     * receives the same list objects.
     */
    @Override
    public final void trackSettingsChanged(List<String> turnedOn, List<String> turnedOff) {
        Intrinsics.checkParameterIsNotNull(turnedOn, "turnedOn");
        Intrinsics.checkParameterIsNotNull(turnedOff, "turnedOff");
        analytics.trackSettingsChanged(turnedOn, turnedOff);
    }

    /**
     * A single boolean with nothing to check.
     */
    @Override
    public final void trackFlag(boolean enabled) {
        analytics.trackFlag(enabled);
    }

    /**
     * size is forwarded as is, including zero.
     */
    @Override
    public final void trackFlagCount(boolean flag, int size) {
        analytics.trackFlagCount(flag, size);
    }

    /**
     * type must be a non-null AlertMode.
     */
    @Override
    public final void trackType(AlertMode type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        analytics.trackType(type);
    }

    /**
     * Only the mode is checked; label may be null.
     */
    @Override
    public final void trackTypeWithLabel(AlertMode type, String label) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        analytics.trackTypeWithLabel(type, label);
    }

    /**
     * The Announcement must be non-null and is forwarded as the same object.
     */
    @Override
    public final void trackBannerShown(Announcement bannerAnnouncementItem) {
        Intrinsics.checkParameterIsNotNull(bannerAnnouncementItem, "bannerAnnouncementItem");
        analytics.trackBannerShown(bannerAnnouncementItem);
    }

    /**
     * buttonName is required; enabled comes first in both signatures.
     */
    @Override
    public final void trackButtonToggle(boolean enabled, String buttonName) {
        Intrinsics.checkParameterIsNotNull(buttonName, "buttonName");
        analytics.trackButtonToggle(enabled, buttonName);
    }

    /**
     * index and size arrive separately; nothing here checks that index lies below size.
     */
    @Override
    public final void trackNamedIndex(int index, String name, int size) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        analytics.trackNamedIndex(index, name, size);
    }

    /**
     * name is not checked, so an id may be tracked with a null name.
     */
    @Override
    public final void trackIdName(long id, String name) {
        analytics.trackIdName(id, name);
    }

    /**
     * Kept apart from setUser; both require a non-null user but call different tracker methods.
     */
    @Override
    public final void changeUser(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        analytics.changeUser(user);
    }

    /**
     * articleName must be non-null.
     */
    @Override
    public final void trackArticleViewed(String articleName) {
        Intrinsics.checkParameterIsNotNull(articleName, "articleName");
        analytics.trackArticleViewed(articleName);
    }

    /**
     * A single boolean with nothing to check.
     */
    @Override
    public final void trackBoolean(boolean enabled) {
        analytics.trackBoolean(enabled);
    }

    /**
     * retailerName is required; count passes unchanged.
     */
    @Override
    public final void trackRetailerCount(String retailerName, int count) {
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        analytics.trackRetailerCount(retailerName, count);
    }

    /**
     * Same shape as trackSourceValue and likewise unchecked, so nulls are forwarded.
     */
    @Override
    public final void trackSourceDetails(String source, long id, int count, String detail) {
        analytics.trackSourceDetails(source, id, count, detail);
    }

    /**
     * Both names are required.
     */
    @Override
    public final void trackButtonScreen(String buttonName, String screenName) {
        Intrinsics.checkParameterIsNotNull(buttonName, "buttonName");
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        analytics.trackButtonScreen(buttonName, screenName);
    }

    /**
     * component and retailerName are required; count passes unchanged.
     */
    @Override
    public final void trackComponentRetailer(String component, String retailerName, int count) {
        Intrinsics.checkParameterIsNotNull(component, "component");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        analytics.trackComponentRetailer(component, retailerName, count);
    }

    /**
     * Both names are required; id passes unchanged.
     */
    @Override
    public final void trackActionBarRetailer(String actionBarName, String retailerName, long id) {
        Intrinsics.checkParameterIsNotNull(actionBarName, "actionBarName");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        analytics.trackActionBarRetailer(actionBarName, retailerName, id);
    }

    /**
     * Three-argument form of trackMenuChange without a source; screenName again goes unchecked.
     */
    @Override
    public final void trackMenuChangeAlt(String screenName, String menuName, String change) {
        Intrinsics.checkParameterIsNotNull(menuName, "menuName");
        Intrinsics.checkParameterIsNotNull(change, "change");
        analytics.trackMenuChangeAlt(screenName, menuName, change);
    }

    /**
     * screen is required; enabled and id pass unchanged.
     */
    @Override
    public final void trackScreenFlag(String screen, boolean enabled, long id) {
        Intrinsics.checkParameterIsNotNull(screen, "screen");
        analytics.trackScreenFlag(screen, enabled, id);
    }

    /**
     * source is not checked, so only the id is guaranteed.
     */
    @Override
    public final void trackIdSource(long id, String source) {
        analytics.trackIdSource(id, source);
    }

    /**
     * screenName and displayOutlets are required; source may be null, and id and outletId sit at
     * opposite ends of the argument list.
     */
    @Override
    public final void trackOutletsDisplayed(long id, String screenName, String source,
                                            String displayOutlets, long outletId) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        Intrinsics.checkParameterIsNotNull(displayOutlets, "displayOutlets");
        analytics.trackOutletsDisplayed(id, screenName, source, displayOutlets, outletId);
    }

    /**
     * message must be non-null.
     */
    @Override
    public final void trackMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        analytics.trackMessage(message);
    }

    /**
     * button is required; count passes unchanged.
     */
    @Override
    public final void trackButtonCount(String button, int count) {
        Intrinsics.checkParameterIsNotNull(button, "button");
        analytics.trackButtonCount(button, count);
    }

    /**
     * Both the option and the selected value are required.
     */
    @Override
    public final void trackPromptSelection(String orderingVoucherPromptOptionSelected, String selectionValue) {
        Intrinsics.checkParameterIsNotNull(orderingVoucherPromptOptionSelected, "orderingVoucherPromptOptionSelected");
        Intrinsics.checkParameterIsNotNull(selectionValue, "selectionValue");
        analytics.trackPromptSelection(orderingVoucherPromptOptionSelected, selectionValue);
    }

    /**
     * source and retailerName are required; count passes unchanged.
     */
    @Override
    public final void trackSourceRetailerCount(String source, String retailerName, int count) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        analytics.trackSourceRetailerCount(source, retailerName, count);
    }

    /**
     * The single-flag methods trackFlagC through trackFlagH each forward one boolean and have
     * nothing to check.
     */
    @Override
    public final void trackFlagC(boolean flag) {
        analytics.trackFlagC(flag);
    }

    /**
     * source must be non-null.
     */
    @Override
    public final void trackSourceOnly(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        analytics.trackSourceOnly(source);
    }

    /**
     * Both names are required.
     */
    @Override
    public final void trackCompetitionButton(String buttonName, String competitionName) {
        Intrinsics.checkParameterIsNotNull(buttonName, "buttonName");
        Intrinsics.checkParameterIsNotNull(competitionName, "competitionName");
        analytics.trackCompetitionButton(buttonName, competitionName);
    }

    @Override
    public final void trackFlagD(boolean flag) {
        analytics.trackFlagD(flag);
    }

    /**
     * dataScheme must be non-null.
     */
    @Override
    public final void trackDataScheme(String dataScheme) {
        Intrinsics.checkParameterIsNotNull(dataScheme, "dataScheme");
        analytics.trackDataScheme(dataScheme);
    }

    /**
     * Both strings are required.
     */
    @Override
    public final void trackReceiptRetailer(String receiptType, String retailerName) {
        Intrinsics.checkParameterIsNotNull(receiptType, "receiptType");
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        analytics.trackReceiptRetailer(receiptType, retailerName);
    }

    @Override
    public final void trackFlagE(boolean flag) {
        analytics.trackFlagE(flag);
    }

    /**
     * url must be non-null; it is forwarded as text without parsing.
     */
    @Override
    public final void trackUrl(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        analytics.trackUrl(url);
    }

    /**
     * e is a String here, not an exception; both strings are required.
     */
    @Override
    public final void trackClassName(String e, String className) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        Intrinsics.checkParameterIsNotNull(className, "className");
        analytics.trackClassName(e, className);
    }

    @Override
    public final void trackFlagF(boolean flag) {
        analytics.trackFlagF(flag);
    }

    /**
     * Any int is accepted and forwarded.
     */
    @Override
    public final void trackStateCode(int stateCode) {
        analytics.trackStateCode(stateCode);
    }

    /**
     * screenState must be non-null.
     */
    @Override
    public final void trackScreenState(String screenState) {
        Intrinsics.checkParameterIsNotNull(screenState, "screenState");
        analytics.trackScreenState(screenState);
    }

    /**
     * menuTitle is required; source may be null.
     */
    @Override
    public final void trackMenuTitle(String menuTitle, String source) {
        Intrinsics.checkParameterIsNotNull(menuTitle, "menuTitle");
        analytics.trackMenuTitle(menuTitle, source);
    }

    @Override
    public final void trackFlagG(boolean flag) {
        analytics.trackFlagG(flag);
    }

    /**
     * categoryName must be non-null.
     */
    @Override
    public final void trackCategory(String categoryName) {
        Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
        analytics.trackCategory(categoryName);
    }

    /**
     * Both strings are required.
     */
    @Override
    public final void trackLastSelected(String source, String lastSelected) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(lastSelected, "lastSelected");
        analytics.trackLastSelected(source, lastSelected);
    }

    @Override
    public final void trackFlagH(boolean flag) {
        analytics.trackFlagH(flag);
    }

    /**
     * starCount is a String, so the value reaches the tracker as text without parsing.
     */
    @Override
    public final void trackStarCount(String starCount) {
        Intrinsics.checkParameterIsNotNull(starCount, "starCount");
        analytics.trackStarCount(starCount);
    }

    /**
     * Both strings are required.
     */
    @Override
    public final void trackArticleSource(String articleName, String source) {
        Intrinsics.checkParameterIsNotNull(articleName, "articleName");
        Intrinsics.checkParameterIsNotNull(source, "source");
        analytics.trackArticleSource(articleName, source);
    }

    /**
     * source must be non-null.
     */
    @Override
    public final void trackSourceJ(String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        analytics.trackSourceJ(source);
    }

    /**
     * count is a String here and is required, unlike the int counts in other methods.
     */
    @Override
    public final void trackSourceCount(String source, String count) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(count, "count");
        analytics.trackSourceCount(source, count);
    }

    /**
     * screenName must be non-null.
     */
    @Override
    public final void trackScreenK(String screenName) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        analytics.trackScreenK(screenName);
    }

    /**
     * Both strings are required.
     */
    @Override
    public final void trackRetailerType(String retailerName, String type) {
        Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
        Intrinsics.checkParameterIsNotNull(type, "type");
        analytics.trackRetailerType(retailerName, type);
    }

    /**
     * screenName must be non-null.
     */
    @Override
    public final void trackScreenL(String screenName) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        analytics.trackScreenL(screenName);
    }

    /**
     * Both strings are required.
     */
    @Override
    public final void trackTagTicket(String lastSelectedTagName, String newTicket) {
        Intrinsics.checkParameterIsNotNull(lastSelectedTagName, "lastSelectedTagName");
        Intrinsics.checkParameterIsNotNull(newTicket, "newTicket");
        analytics.trackTagTicket(lastSelectedTagName, newTicket);
    }

    /**
     * screenName must be non-null.
     */
    @Override
    public final void trackScreenM(String screenName) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        analytics.trackScreenM(screenName);
    }

    /**
     * Only name is checked; value may be null.
     */
    @Override
    public final void trackNameValue(String name, String value) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        analytics.trackNameValue(name, value);
    }

    /**
     * experiment must be non-null.
     */
    @Override
    public final void trackExperiment(String experiment) {
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        analytics.trackExperiment(experiment);
    }

    /**
     * Takes the same single experiment string as trackExperiment but calls a different tracker
     * method.
     */
    @Override
    public final void trackExperimentOption(String experiment) {
        Intrinsics.checkParameterIsNotNull(experiment, "experiment");
        analytics.trackExperimentOption(experiment);
    }

    /**
     * language must be non-null.
     */
    @Override
    public final void trackLanguage(String language) {
        Intrinsics.checkParameterIsNotNull(language, "language");
        analytics.trackLanguage(language);
    }

    /**
     * country must be non-null.
     */
    @Override
    public final void trackCountry(String country) {
        Intrinsics.checkParameterIsNotNull(country, "country");
        analytics.trackCountry(country);
    }

    /**
     * choice must be non-null.
     */
    @Override
    public final void trackChoice(String choice) {
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        analytics.trackChoice(choice);
    }

    /**
     * switchType must be non-null.
     */
    @Override
    public final void trackSwitchType(String switchType) {
        Intrinsics.checkParameterIsNotNull(switchType, "switchType");
        analytics.trackSwitchType(switchType);
    }

    /**
     * Same check as trackSwitchType, different tracker method.
     */
    @Override
    public final void trackSwitchTypeT(String switchType) {
        Intrinsics.checkParameterIsNotNull(switchType, "switchType");
        analytics.trackSwitchTypeT(switchType);
    }

    /**
     * message must be non-null; trackMessageV and trackMessageW below follow the same pattern.
     */
    @Override
    public final void trackMessageU(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        analytics.trackMessageU(message);
    }

    @Override
    public final void trackMessageV(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        analytics.trackMessageV(message);
    }

    @Override
    public final void trackMessageW(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        analytics.trackMessageW(message);
    }

    /**
     * The test value must be non-null.
     */
    @Override
    public final void trackVoucherTest(String voucherRedemptionTest) {
        Intrinsics.checkParameterIsNotNull(voucherRedemptionTest, "voucherRedemptionTest");
        analytics.trackVoucherTest(voucherRedemptionTest);
    }

    /**
     * Also the target of onLoad, so its null check is what guards the provider's title.
     */
    @Override
    public final void trackScreenY(String screenName) {
        Intrinsics.checkParameterIsNotNull(screenName, "screenName");
        analytics.trackScreenY(screenName);
    }

    /**
     * outletId is a String here, unlike the long outlet ids taken by other methods.
     */
    @Override
    public final void trackOutletId(String outletId) {
        Intrinsics.checkParameterIsNotNull(outletId, "outletId");
        analytics.trackOutletId(outletId);
    }
}

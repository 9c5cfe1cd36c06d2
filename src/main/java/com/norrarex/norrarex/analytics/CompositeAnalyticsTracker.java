/*
 * Fans out every AnalyticsTracker call to a set of trackers that dependency injection supplies, so
 * callers hold one tracker while each backend in the set receives the same call. Each method has
 * the same shape: parameters declared non-null are checked with Kotlin's Intrinsics, then a loop
 * passes the unchanged arguments to each tracker in the set's iteration order. The set is the only
 * state kept. Nothing is returned, merged or filtered. A failed check stops a call before any
 * tracker sees it, and an exception from one tracker stops the loop for the trackers after it.
 */
package com.norrarex.norrarex.analytics;

import android.app.Activity;

import com.norrarex.lib.app.messages.AlertMode;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.utils.UpdatePromptType;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards every analytics call to each of the injected trackers.
 */
public final class CompositeAnalyticsTracker implements AnalyticsTracker
  {
	/**
	 * Holds the set handed to the constructor, and only the constructor assigns it, so every
	 * forwarding method walks this same set. An empty set turns every call into a no-op.
	 */
	private Set<AnalyticsTracker> trackers;

	/**
	 * The javax.inject annotation lets the injection container build the set of trackers. The
	 * composite accepts any size, including zero, and never checks for duplicates or for itself in
	 * the set.
	 */
	@Inject public CompositeAnalyticsTracker(@NotNull Set<AnalyticsTracker> analyticsServices)
	{
		// Rejects a null set when the object is built, so the loops below never run over a null
		// field; the failure message names "analyticsServices".
		Intrinsics.checkParameterIsNotNull(analyticsServices, "analyticsServices");
		// Stores the reference as given, not a copy, so trackers later added to or removed from
		// that same set object are seen by the next call.
		trackers = analyticsServices;
	}

	/**
	 * Resets each tracker in the set's iteration order. If one tracker throws, the loop ends there
	 * and the trackers after it keep their old session.
	 */
	@Override public void resetSession()
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.resetSession();
		}
	}

	/**
	 * Has the same fan-out as resetSession. Nothing is cleared locally, because the composite
	 * keeps no user or session data of its own.
	 */
	@Override public void resetAll()
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.resetAll();
		}
	}

	@Override public void changeUser(@NotNull User user)
	{
		// The check runs before the loop, so a null user fails the whole call and no tracker is
		// left on a different user from the others.
		Intrinsics.checkParameterIsNotNull(user, "user");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.changeUser(user);
		}
	}

	/**
	 * setUser and changeUser both forward unchanged. The composite does not choose between them,
	 * so each tracker gets exactly the method the caller picked.
	 */
	@Override public void setUser(@NotNull User user)
	{
		Intrinsics.checkParameterIsNotNull(user, "user");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.setUser(user);
		}
	}

	@Override public void registerPushToken(@NotNull User user, @NotNull String id)
	{
		// Both checks come before the loop: with user set and id null, the second check throws and
		// no tracker registers anything.
		Intrinsics.checkParameterIsNotNull(user, "user");
		Intrinsics.checkParameterIsNotNull(id, "id");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.registerPushToken(user, id);
		}
	}

	/**
	 * A primitive boolean cannot be null, so this method and the other flag-only methods below are
	 * bare loops with no checks.
	 */
	@Override public void trackFlagH(boolean flag)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackFlagH(flag);
		}
	}

	@Override public void trackMessage(@NotNull String message)
	{
		Intrinsics.checkParameterIsNotNull(message, "message");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMessage(message);
		}
	}

	/**
	 * Only type is checked. label is nullable and reaches each tracker as given, null included.
	 */
	@Override public void trackTypeWithLabel(@NotNull AlertMode type, @Nullable String label)
	{
		Intrinsics.checkParameterIsNotNull(type, "type");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackTypeWithLabel(type, label);
		}
	}

	@Override public void trackType(@NotNull AlertMode type)
	{
		Intrinsics.checkParameterIsNotNull(type, "type");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackType(type);
		}
	}

	/**
	 * Only the two strings are checked. longValue and campaignString pass through untouched, and
	 * since campaignString is typed Object, each tracker must cope with whatever type, or null,
	 * arrives.
	 */
	@Override public void trackCampaignScreen(@NotNull String screenName, @NotNull String campaignType, long longValue, @Nullable Object campaignString)
	{
		Intrinsics.checkParameterIsNotNull(screenName, "screenName");
		Intrinsics.checkParameterIsNotNull(campaignType, "campaignType");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackCampaignScreen(screenName, campaignType, longValue, campaignString);
		}
	}

	@Override public void trackDataScheme(@NotNull String scheme)
	{
		// The label passed to the check is "dataScheme", so a null scheme is reported under that
		// name rather than the Java parameter name.
		Intrinsics.checkParameterIsNotNull(scheme, "dataScheme");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackDataScheme(scheme);
		}
	}

	@Override public void trackScreenView(@NotNull String name, @Nullable Object dataObject)
	{
		Intrinsics.checkParameterIsNotNull(name, "screenName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenView(name, dataObject);
		}
	}

	@Override public void trackEventType(@NotNull UpdatePromptType eventType)
	{
		Intrinsics.checkParameterIsNotNull(eventType, "type");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackEventType(eventType);
		}
	}

	@Override public void trackUrl(@NotNull String url)
	{
		Intrinsics.checkParameterIsNotNull(url, "url");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackUrl(url);
		}
	}

	/**
	 * selectedRetailerIndex is forwarded with no range check, so a value such as -1 reaches every
	 * tracker as given.
	 */
	@Override public void trackComponentRetailer(@NotNull String componentName, @NotNull String retailer, int selectedRetailerIndex)
	{
		Intrinsics.checkParameterIsNotNull(componentName, "component");
		Intrinsics.checkParameterIsNotNull(retailer, "retailerName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackComponentRetailer(componentName, retailer, selectedRetailerIndex);
		}
	}

	@Override public void trackScreenToggle(@NotNull String screenState, boolean turnedOnOff)
	{
		Intrinsics.checkParameterIsNotNull(screenState, "screenName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenToggle(screenState, turnedOnOff);
		}
	}

	@Override public void trackScreenK(@NotNull String screenState)
	{
		Intrinsics.checkParameterIsNotNull(screenState, "screenName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenK(screenState);
		}
	}

	@Override public void trackScreenM(@NotNull String screenState)
	{
		Intrinsics.checkParameterIsNotNull(screenState, "screenName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenM(screenState);
		}
	}

	@Override public void trackRetailerType(@NotNull String retailer, @NotNull String category)
	{
		Intrinsics.checkParameterIsNotNull(retailer, "retailerName");
		Intrinsics.checkParameterIsNotNull(category, "type");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackRetailerType(retailer, category);
		}
	}

	/**
	 * Only user and message are checked, message under the label "promocode". The two booleans and
	 * the nullable cartId go to each tracker unchanged.
	 */
	@Override public void trackPromoCodeApplied(@NotNull User user, @NotNull String message, boolean verificationPassed, boolean ordering, @Nullable String cartId)
	{
		Intrinsics.checkParameterIsNotNull(user, "user");
		Intrinsics.checkParameterIsNotNull(message, "promocode");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackPromoCodeApplied(user, message, verificationPassed, ordering, cartId);
		}
	}

	/**
	 * Takes no arguments, so the only way it can stop early is if a tracker throws partway through
	 * the set.
	 */
	@Override public void resetVerification()
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.resetVerification();
		}
	}

	@Override public void trackScreenL(@NotNull String name)
	{
		Intrinsics.checkParameterIsNotNull(name, "screenName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenL(name);
		}
	}

	@Override public void trackMessageU(@NotNull String type)
	{
		Intrinsics.checkParameterIsNotNull(type, "message");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMessageU(type);
		}
	}

	@Override public void trackFlagD(boolean flag)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackFlagD(flag);
		}
	}

	@Override public void trackFlagE(boolean flag)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackFlagE(flag);
		}
	}

	/**
	 * The same two List objects are handed to every tracker. If an earlier tracker in the loop
	 * changes one, the later trackers see the changed list.
	 */
	@Override public void trackSettingsChanged(@NotNull List<String> enabled, @NotNull List<String> disabled)
	{
		Intrinsics.checkParameterIsNotNull(enabled, "turnedOn");
		Intrinsics.checkParameterIsNotNull(disabled, "turnedOff");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSettingsChanged(enabled, disabled);
		}
	}

	@Override public void trackPreferenceChanged(@NotNull String preferenceName)
	{
		Intrinsics.checkParameterIsNotNull(preferenceName, "preferenceName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackPreferenceChanged(preferenceName);
		}
	}

	/**
	 * All three parameters are nullable and unchecked, so a call with three nulls still reaches
	 * every tracker.
	 */
	@Override public void trackPaymentProvider(@Nullable String name, @Nullable String cardType, @Nullable PaymentProvider paymentProvider)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackPaymentProvider(name, cardType, paymentProvider);
		}
	}

	@Override public void trackCardAdded(@NotNull String cardType, @NotNull User user, @NotNull String category, @Nullable PaymentProvider paymentProvider)
	{
		// The checks label cardType as "source" and category as "cardType", so a failure message
		// gives the label rather than the parameter that was null. paymentProvider is nullable and
		// unchecked.
		Intrinsics.checkParameterIsNotNull(cardType, "source");
		Intrinsics.checkParameterIsNotNull(user, "user");
		Intrinsics.checkParameterIsNotNull(category, "cardType");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackCardAdded(cardType, user, category, paymentProvider);
		}
	}

	/**
	 * Only name is checked. The two ints pass through with no relation enforced between
	 * selectedOutletIndex and length, so an index of 7 with a length of 3 reaches the trackers as
	 * is.
	 */
	@Override public void trackNamedIndex(int selectedOutletIndex, @NotNull String name, int length)
	{
		Intrinsics.checkParameterIsNotNull(name, "name");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackNamedIndex(selectedOutletIndex, name, length);
		}
	}

	@Override public void trackRetailerCount(@NotNull String retailer, int length)
	{
		Intrinsics.checkParameterIsNotNull(retailer, "retailerName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackRetailerCount(retailer, length);
		}
	}

	@Override public void trackStarCount(@NotNull String placeName)
	{
		// placeName is checked under the label "starCount".
		Intrinsics.checkParameterIsNotNull(placeName, "starCount");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackStarCount(placeName);
		}
	}

	@Override public void trackReceiptRetailer(@NotNull String result, @NotNull String retailerName)
	{
		// The checks run in parameter order, so when both arguments are null the message names
		// "receiptType", the first one.
		Intrinsics.checkParameterIsNotNull(result, "receiptType");
		Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackReceiptRetailer(result, retailerName);
		}
	}

	@Override public void trackButtonScreen(@NotNull String action, @NotNull String categoryName)
	{
		Intrinsics.checkParameterIsNotNull(action, "buttonName");
		Intrinsics.checkParameterIsNotNull(categoryName, "screenName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackButtonScreen(action, categoryName);
		}
	}

	@Override public void trackRetailerSource(@NotNull String sourceName, @NotNull String retailerName, int length)
	{
		Intrinsics.checkParameterIsNotNull(sourceName, "source");
		Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackRetailerSource(sourceName, retailerName, length);
		}
	}

	@Override public void trackTitleViewed(@NotNull String name)
	{
		Intrinsics.checkParameterIsNotNull(name, "title");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackTitleViewed(name);
		}
	}

	@Override public void trackButtonToggle(boolean pressed, @NotNull String buttonName)
	{
		Intrinsics.checkParameterIsNotNull(buttonName, "buttonName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackButtonToggle(pressed, buttonName);
		}
	}

	/**
	 * The Announcement is passed to each tracker as one shared object. The composite reads nothing
	 * from it apart from the null check.
	 */
	@Override public void trackBannerShown(@NotNull Announcement bannerAnnouncementItem)
	{
		Intrinsics.checkParameterIsNotNull(bannerAnnouncementItem, "bannerAnnouncementItem");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackBannerShown(bannerAnnouncementItem);
		}
	}

	/**
	 * All five arguments go through in their original order. Only the two strings are checked,
	 * under "screenSource" and "retailerName", and the boolean and both counts are unchecked.
	 */
	@Override public void trackScreenRetailer(@NotNull String name, boolean value, int storeCount, @NotNull String nameRetailer, int countRetailer)
	{
		Intrinsics.checkParameterIsNotNull(name, "screenSource");
		Intrinsics.checkParameterIsNotNull(nameRetailer, "retailerName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenRetailer(name, value, storeCount, nameRetailer, countRetailer);
		}
	}

	@Override public void trackScreenY(@NotNull String name)
	{
		Intrinsics.checkParameterIsNotNull(name, "screenName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenY(name);
		}
	}

	/**
	 * Starts each tracker in set order. Nothing here records whether start has already run, so a
	 * second call reaches every tracker again.
	 */
	@Override public void start()
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.start();
		}
	}

	/**
	 * Has no annotation and no check, so a null name is forwarded to every tracker.
	 * setEnvironmentHost below behaves the same way.
	 */
	@Override public void setEnvironmentName(String name)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.setEnvironmentName(name);
		}
	}

	@Override public void setEnvironmentHost(String host)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.setEnvironmentHost(host);
		}
	}

	@Override public void trackLanguage(@NotNull String language)
	{
		Intrinsics.checkParameterIsNotNull(language, "language");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackLanguage(language);
		}
	}

	@Override public void trackCountry(@NotNull String country)
	{
		Intrinsics.checkParameterIsNotNull(country, "country");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackCountry(country);
		}
	}

	@Override public void trackExperiment(@NotNull String experimentName)
	{
		// The label "experiment" is shared with trackExperimentOption, so a failure message alone
		// does not tell the two methods apart.
		Intrinsics.checkParameterIsNotNull(experimentName, "experiment");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackExperiment(experimentName);
		}
	}

	@Override public void trackExperimentOption(@NotNull String experiment)
	{
		Intrinsics.checkParameterIsNotNull(experiment, "experiment");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackExperimentOption(experiment);
		}
	}

	@Override public void trackVerificationAttempted(@NotNull String success)
	{
		Intrinsics.checkParameterIsNotNull(success, "verificationAttempted");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackVerificationAttempted(success);
		}
	}

	/**
	 * Both strings are nullable and the numbers are primitives, so nothing is checked and every
	 * call reaches the loop.
	 */
	@Override public void trackSourceValue(@Nullable String sourceName, long value, int retailer, @Nullable String retailerName)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceValue(sourceName, value, retailer, retailerName);
		}
	}

	@Override public void trackSourceOutlet(@NotNull String sourceName, long value, @Nullable String outletName)
	{
		Intrinsics.checkParameterIsNotNull(sourceName, "source");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceOutlet(sourceName, value, outletName);
		}
	}

	@Override public void trackScreenState(@NotNull String name)
	{
		Intrinsics.checkParameterIsNotNull(name, "screenState");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenState(name);
		}
	}

	/**
	 * Forwards one boolean like the flag methods, with no check possible on a primitive.
	 */
	@Override public void trackBoolean(boolean environmentChanged)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackBoolean(environmentChanged);
		}
	}

	@Override public void trackError(@NotNull Throwable throwable, @NotNull String fileName)
	{
		// The Throwable is only passed along, never thrown again. If a tracker throws while
		// handling it, that new exception leaves this method and the remaining trackers are
		// skipped.
		Intrinsics.checkParameterIsNotNull(throwable, "throwable");
		Intrinsics.checkParameterIsNotNull(fileName, "source");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackError(throwable, fileName);
		}
	}

	@Override public void trackClassName(@NotNull String className, @NotNull String details)
	{
		// className is checked under the label "e" and details under "className", so the label in
		// a failure message is not the name of the parameter that was null.
		Intrinsics.checkParameterIsNotNull(className, "e");
		Intrinsics.checkParameterIsNotNull(details, "className");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackClassName(className, details);
		}
	}

	/**
	 * The Activity reference goes to each tracker. The composite does not hold on to it after the
	 * loop, so any retention depends on the trackers.
	 */
	@Override public void trackActivityError(@NotNull Activity activity, @NotNull String message)
	{
		Intrinsics.checkParameterIsNotNull(activity, "activity");
		Intrinsics.checkParameterIsNotNull(message, "errorMessage");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackActivityError(activity, message);
		}
	}

	@Override public void trackCompetitionButton(@NotNull String action, @NotNull String name)
	{
		Intrinsics.checkParameterIsNotNull(action, "buttonName");
		Intrinsics.checkParameterIsNotNull(name, "competitionName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackCompetitionButton(action, name);
		}
	}

	/**
	 * Only action is checked. minAge is forwarded as the int given, with no lower bound.
	 */
	@Override public void trackButtonCount(@NotNull String action, int minAge)
	{
		Intrinsics.checkParameterIsNotNull(action, "button");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackButtonCount(action, minAge);
		}
	}

	@Override public void trackSourceFlags(@NotNull String sourceName, boolean flag1, boolean flags2)
	{
		Intrinsics.checkParameterIsNotNull(sourceName, "source");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceFlags(sourceName, flag1, flags2);
		}
	}

	/**
	 * stateCode is a bare int with no validation. Any value, negative ones included, goes to every
	 * tracker.
	 */
	@Override public void trackStateCode(int stateCode)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackStateCode(stateCode);
		}
	}

	@Override public void trackFlagF(boolean flag)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackFlagF(flag);
		}
	}

	@Override public void trackFlag(boolean flag)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackFlag(flag);
		}
	}

	/**
	 * The long value passes unchecked beside the checked name, so zero or negative values reach
	 * the trackers unchanged.
	 */
	@Override public void trackNamedValue(@NotNull String name, long value)
	{
		Intrinsics.checkParameterIsNotNull(name, "name");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackNamedValue(name, value);
		}
	}

	@Override public void trackDismissed()
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackDismissed();
		}
	}

	@Override public void trackFlagC(boolean flag)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackFlagC(flag);
		}
	}

	@Override public void trackButtonAddress(@NotNull String action, @NotNull String name, @NotNull String addressName)
	{
		// The three strings are checked in parameter order under "buttonPressed", "address" and
		// "screenName", and the first null among them ends the call.
		Intrinsics.checkParameterIsNotNull(action, "buttonPressed");
		Intrinsics.checkParameterIsNotNull(name, "address");
		Intrinsics.checkParameterIsNotNull(addressName, "screenName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackButtonAddress(action, name, addressName);
		}
	}

	/**
	 * first must be non-null and second may be null. This split matches the annotations, and both
	 * go through in the same order.
	 */
	@Override public void trackNameValue(@NotNull String first, @Nullable String second)
	{
		Intrinsics.checkParameterIsNotNull(first, "name");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackNameValue(first, second);
		}
	}

	/**
	 * event is checked as "screenName" and category as "displayOutlets". The two longs and the
	 * nullable nin pass through as given, with no relation enforced between the two counts.
	 */
	@Override public void trackOutletsDisplayed(long outletsDisplayed, @NotNull String event, @Nullable String nin, @NotNull String category, long otherOutletsDisplayed)
	{
		Intrinsics.checkParameterIsNotNull(event, "screenName");
		Intrinsics.checkParameterIsNotNull(category, "displayOutlets");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackOutletsDisplayed(outletsDisplayed, event, nin, category, otherOutletsDisplayed);
		}
	}

	@Override public void trackSourceRetailerCount(@NotNull String sourceName, @NotNull String retailerName, int length)
	{
		Intrinsics.checkParameterIsNotNull(sourceName, "source");
		Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceRetailerCount(sourceName, retailerName, length);
		}
	}

	@Override public void trackOutletId(@NotNull String label)
	{
		Intrinsics.checkParameterIsNotNull(label, "outletId");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackOutletId(label);
		}
	}

	@Override public void trackMessageV(@NotNull String label)
	{
		Intrinsics.checkParameterIsNotNull(label, "message");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMessageV(label);
		}
	}

	/**
	 * status is an unchecked int forwarded beside the checked retailer name.
	 */
	@Override public void trackRetailerViewed(@NotNull String name, int status)
	{
		Intrinsics.checkParameterIsNotNull(name, "retailerName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackRetailerViewed(name, status);
		}
	}

	@Override public void trackFlagG(boolean flag)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackFlagG(flag);
		}
	}

	@Override public void trackSourceOnly(@NotNull String sourceName)
	{
		Intrinsics.checkParameterIsNotNull(sourceName, "source");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceOnly(sourceName);
		}
	}

	@Override public void trackArticleViewed(@NotNull String gtmContainerId)
	{
		// The string is checked under the label "articleName" and forwarded unchanged.
		Intrinsics.checkParameterIsNotNull(gtmContainerId, "articleName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackArticleViewed(gtmContainerId);
		}
	}

	@Override public void trackArticleSource(@NotNull String name, @NotNull String sourceName)
	{
		Intrinsics.checkParameterIsNotNull(name, "articleName");
		Intrinsics.checkParameterIsNotNull(sourceName, "source");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackArticleSource(name, sourceName);
		}
	}

	@Override public void trackSourceOpened(@NotNull String sourceName)
	{
		Intrinsics.checkParameterIsNotNull(sourceName, "source");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceOpened(sourceName);
		}
	}

	/**
	 * Neither parameter can be null, so the boolean and the int go straight to each tracker.
	 */
	@Override public void trackFlagCount(boolean sourceShown, int length)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackFlagCount(sourceShown, length);
		}
	}

	/**
	 * The four string checks run in parameter order before the loop. length, outletId and
	 * variantId are primitives and pass through without checks, so a basket item with length 0 is
	 * still forwarded.
	 */
	@Override public void trackBasketItem(@NotNull String action, @NotNull String menuItemName, @NotNull String name, int length, long outletId, @NotNull String category, long variantId)
	{
		Intrinsics.checkParameterIsNotNull(action, "menuName");
		Intrinsics.checkParameterIsNotNull(menuItemName, "itemName");
		Intrinsics.checkParameterIsNotNull(name, "basketId");
		Intrinsics.checkParameterIsNotNull(category, "outletName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackBasketItem(action, menuItemName, name, length, outletId, category, variantId);
		}
	}

	@Override public void trackSwitchType(@NotNull String categoryName)
	{
		Intrinsics.checkParameterIsNotNull(categoryName, "switchType");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSwitchType(categoryName);
		}
	}

	@Override public void trackSwitchTypeT(@NotNull String label)
	{
		Intrinsics.checkParameterIsNotNull(label, "switchType");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSwitchTypeT(label);
		}
	}

	@Override public void trackActionBarRetailer(@NotNull String actionBarName, @NotNull String retailerName, long value)
	{
		Intrinsics.checkParameterIsNotNull(actionBarName, "actionBarName");
		Intrinsics.checkParameterIsNotNull(retailerName, "retailerName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackActionBarRetailer(actionBarName, retailerName, value);
		}
	}

	@Override public void trackTagTicket(@NotNull String lastSelectedTagName, @NotNull String lastSelectedTicketName)
	{
		Intrinsics.checkParameterIsNotNull(lastSelectedTagName, "lastSelectedTagName");
		Intrinsics.checkParameterIsNotNull(lastSelectedTicketName, "newTicket");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackTagTicket(lastSelectedTagName, lastSelectedTicketName);
		}
	}

	@Override public void trackPromptSelection(@NotNull String action, @NotNull String categoryName)
	{
		// The labels "orderingVoucherPromptOptionSelected" and "selectionValue" are what a failure
		// message shows for action and categoryName.
		Intrinsics.checkParameterIsNotNull(action, "orderingVoucherPromptOptionSelected");
		Intrinsics.checkParameterIsNotNull(categoryName, "selectionValue");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackPromptSelection(action, categoryName);
		}
	}

	@Override public void trackCategory(@NotNull String category)
	{
		Intrinsics.checkParameterIsNotNull(category, "categoryName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackCategory(category);
		}
	}

	@Override public void trackMessageW(@NotNull String description)
	{
		Intrinsics.checkParameterIsNotNull(description, "message");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMessageW(description);
		}
	}

	/**
	 * Follows trackBasketItem with the same four string checks and labels, plus the
	 * menuItemVariant boolean and an int price, all forwarded unchanged and in the same order.
	 */
	@Override public void trackBasketItemSelected(@NotNull String action, @NotNull String menuItemName, boolean menuItemVariant, @NotNull String name, int price, long outletId, @NotNull String category, long variantId)
	{
		Intrinsics.checkParameterIsNotNull(action, "menuName");
		Intrinsics.checkParameterIsNotNull(menuItemName, "itemName");
		Intrinsics.checkParameterIsNotNull(name, "basketId");
		Intrinsics.checkParameterIsNotNull(category, "outletName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackBasketItemSelected(action, menuItemName, menuItemVariant, name, price, outletId, category, variantId);
		}
	}

	@Override public void trackChoice(@NotNull String label)
	{
		Intrinsics.checkParameterIsNotNull(label, "choice");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackChoice(label);
		}
	}

	@Override public void trackLastSelected(@NotNull String tagSelected, @NotNull String result)
	{
		Intrinsics.checkParameterIsNotNull(tagSelected, "source");
		Intrinsics.checkParameterIsNotNull(result, "lastSelected");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackLastSelected(tagSelected, result);
		}
	}

	@Override public void trackMenuTitle(@NotNull String title, @Nullable String outletName)
	{
		Intrinsics.checkParameterIsNotNull(title, "menuTitle");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMenuTitle(title, outletName);
		}
	}

	/**
	 * The four strings are checked in the order type, success, title, menuTypeTitle. The two
	 * booleans, outletId and error are forwarded unchanged, so an error of 0 reaches trackers like
	 * any other value.
	 */
	@Override public void trackOrderStatus(@NotNull String type, boolean paymentSuccessful, boolean i, @NotNull String success, @NotNull String title, long outletId, @NotNull String menuTypeTitle, long error)
	{
		Intrinsics.checkParameterIsNotNull(type, "orderStatus");
		Intrinsics.checkParameterIsNotNull(success, "orderNumber");
		Intrinsics.checkParameterIsNotNull(title, "source");
		Intrinsics.checkParameterIsNotNull(menuTypeTitle, "outlet");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackOrderStatus(type, paymentSuccessful, i, success, title, outletId, menuTypeTitle, error);
		}
	}

	/**
	 * Only screen is checked. flag and value are forwarded together unchanged.
	 */
	@Override public void trackScreenFlag(@NotNull String screen, boolean flag, long value)
	{
		Intrinsics.checkParameterIsNotNull(screen, "screen");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackScreenFlag(screen, flag, value);
		}
	}

	@Override public void trackVoucherTest(@NotNull String result)
	{
		Intrinsics.checkParameterIsNotNull(result, "voucherRedemptionTest");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackVoucherTest(result);
		}
	}

	/**
	 * fromPrice is a long and toPrice an int, and they are never compared. A call with fromPrice
	 * 500 and toPrice 300 reaches the trackers exactly as given.
	 */
	@Override public void trackMenuItemOutlet(@NotNull String action, long itemId, @NotNull String outletName, long fromPrice, int toPrice)
	{
		Intrinsics.checkParameterIsNotNull(action, "menuName");
		Intrinsics.checkParameterIsNotNull(outletName, "outlet");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMenuItemOutlet(action, itemId, outletName, fromPrice, toPrice);
		}
	}

	@Override public void trackMethodOutcome(@NotNull String method, boolean successful, long by)
	{
		Intrinsics.checkParameterIsNotNull(method, "methodString");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMethodOutcome(method, successful, by);
		}
	}

	@Override public void trackSourceCount(@NotNull String sourceName, @NotNull String retailerName)
	{
		Intrinsics.checkParameterIsNotNull(sourceName, "source");
		Intrinsics.checkParameterIsNotNull(retailerName, "count");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceCount(sourceName, retailerName);
		}
	}

	@Override public void trackMenuTypeOutlet(@NotNull String menuType, long menuTypeId, @NotNull String outletName, long outletId)
	{
		// menuTypeId and outletId are unchecked longs, while menuType and outletName must be
		// non-null.
		Intrinsics.checkParameterIsNotNull(menuType, "menuTypeName");
		Intrinsics.checkParameterIsNotNull(outletName, "outletName");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMenuTypeOutlet(menuType, menuTypeId, outletName, outletId);
		}
	}

	/**
	 * Every parameter is either nullable or primitive, so nothing is checked and the call always
	 * reaches the loop.
	 */
	@Override public void trackSourceDetails(@Nullable String name, long arrivalTime, int articlesCount, @Nullable String title)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceDetails(name, arrivalTime, articlesCount, title);
		}
	}

	/**
	 * menuName is nullable and unchecked. source, lowerCase and title are checked under
	 * "menuName", "change" and "source".
	 */
	@Override public void trackMenuChange(@Nullable String menuName, @NotNull String source, @NotNull String lowerCase, @NotNull String title)
	{
		Intrinsics.checkParameterIsNotNull(source, "menuName");
		Intrinsics.checkParameterIsNotNull(lowerCase, "change");
		Intrinsics.checkParameterIsNotNull(title, "source");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMenuChange(menuName, source, lowerCase, title);
		}
	}

	/**
	 * The long and the nullable string pass straight through, and trackIdSource below does the
	 * same.
	 */
	@Override public void trackIdName(long tag, @Nullable String lastSelectedTofTitle)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackIdName(tag, lastSelectedTofTitle);
		}
	}

	@Override public void trackIdSource(long idSourceName, @Nullable String sourceName)
	{
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackIdSource(idSourceName, sourceName);
		}
	}

	@Override public void trackMenuChangeAlt(@Nullable String outletName, @NotNull String source, @NotNull String lowerCase)
	{
		// Has the same checks and labels as trackMenuChange but no title argument. outletName is
		// nullable and unchecked.
		Intrinsics.checkParameterIsNotNull(source, "menuName");
		Intrinsics.checkParameterIsNotNull(lowerCase, "change");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackMenuChangeAlt(outletName, source, lowerCase);
		}
	}

	/**
	 * title is checked under the label "source", then forwarded in the same single-pass loop as
	 * every other method.
	 */
	@Override public void trackSourceJ(@NotNull String title)
	{
		Intrinsics.checkParameterIsNotNull(title, "source");
		for (final AnalyticsTracker tracker : trackers)
		{
			tracker.trackSourceJ(title);
		}
	}
  }

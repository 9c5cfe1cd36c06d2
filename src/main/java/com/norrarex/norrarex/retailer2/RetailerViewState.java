/*
 * Holds one snapshot of everything a retailer screen shows: header counters, one list per section
 * with its loading flag and usually an ErrorViewState, plus the season, retailer, user, outlet and
 * a favourite flag. New snapshots come from copy or copy$default. copy$default first fills each
 * slot from the old state when that slot's bit is set in mask0 or mask1, then copy repeats the
 * constructor's 25 null checks and builds a new instance. The masked constructor supplies defaults
 * (600 and 1200, zeros, false, empty lists, fresh ErrorViewState objects, nulls), and the
 * no-argument constructor sets every mask bit to get an all-default state. Every field is final
 * except outlet and isFavorited, and all fields, those two included, feed equals, hashCode and
 * toString.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The sixty-four fields below match the constructor's parameters one for one and in the same
 * order. That shared order is what lets each bit of mask0 and mask1 address exactly one value,
 * both in the masked constructor and in copy$default.
 */
public final class RetailerViewState {
   /**
    * Defaults to 600 through the masked constructor, while animationFadeDuration defaults to 1200.
    * Both are longs, and hashCode folds each one to an int with x ^ (x >>> 32), so the default 600
    * contributes exactly 600.
    */
   private final long animationDuration;
   private final long animationFadeDuration;
   /**
    * Stamps, points and vouchers each keep a previous and a current count. Only stamps and points
    * also get a show flag. All of these default to 0 or false, and the class neither checks their
    * range nor derives one from another, so a negative count or a previous count above the current
    * one passes through as given.
    */
   private final int previousHeaderStampCount;
   private final int headerStampCount;
   private final boolean showHeaderStampCount;
   private final int previousHeaderPointCount;
   private final int headerPointCount;
   private final boolean showHeaderPointCount;
   private final int previousHeaderVoucherCount;
   private final int headerVoucherCount;
   /**
    * Every error slot like this one is rejected when null by the constructor, so none is null in a
    * built state. The all-default state gives each of the fourteen error slots its own new
    * ErrorViewState rather than one shared object.
    */
   private final ErrorViewState challengesError;
   /**
    * Loading flags are plain booleans defaulting to false. Nothing here ties a flag to its list or
    * error, so one state can hold a true loading flag, a non-empty list and an error for the same
    * section at once.
    */
   private final boolean challengesLoading;
   /**
    * Season, retailer, user, the two content-flag strings, the shop URL and outlet are the seven
    * reference fields the constructor does not check. Each may be null and defaults to null, so
    * readers of their getters must handle null.
    */
   private final Season season;
   private final boolean retailerContentLoading;
   /**
    * Held as listItems, but the constructor parameter and the toString label both call it list.
    * The constructor keeps the caller's list object without copying it, so later changes made
    * through that reference also change this state's equals and hashCode.
    */
   private final List<DataHolderPresenter> listItems;
   /**
    * Retailer data may be null, and a null retailer contributes 0 to hashCode like every other
    * null reference.
    */
   private final RetailerSpace retailer;
   private final ErrorViewState activityError;
   private final boolean activityLoading;
   private final List<Activity> activities;
   private final ErrorViewState bannersError;
   private final boolean bannersLoading;
   private final List<BannerItem> banners;
   private final ErrorViewState inAppPurchasesError;
   private final boolean inAppPurchasesLoading;
   private final List<InAppPurchase> inAppPurchases;
   /**
    * This section has a loading flag and a list but no error slot, unlike most others. Its list is
    * still null-checked and defaults to an empty list.
    */
   private final boolean moduleOrderingLoading;
   private final List<ModuleOrderType> moduleOrdering;
   private final ErrorViewState pointsError;
   private final boolean pointsLoading;
   private final List<Points> points;
   private final ErrorViewState vouchersError;
   private final boolean vouchersLoading;
   private final List<Voucher> vouchers;
   private final ErrorViewState stampCardsError;
   private final boolean stampCardsLoading;
   private final List<StampCard> stampCards;
   /**
    * user is nullable while userError is not, so a state can carry an error object alongside a
    * null user.
    */
   private final User user;
   private final ErrorViewState userError;
   /**
    * announcementsOptedIn is a value flag, not a loading flag. It sits beside its own loading flag
    * and error slot, and all three default to false or a fresh ErrorViewState.
    */
   private final boolean announcementsOptedIn;
   private final ErrorViewState announcementsOptedInError;
   private final boolean announcementsOptedInLoading;
   /**
    * The preference modal group is a show flag, an error slot and a loading flag. The error slot's
    * spelling is used unchanged by the field, the parameter, the null-check message and the
    * toString label.
    */
   private final boolean showPreferenceModal;
   private final ErrorViewState showPrefereneModalError;
   private final boolean showPreferenceLoading;
   private final boolean onboardingCellShow;
   /**
    * The onboarding and student-verification content flags are nullable strings defaulting to
    * null. The student-verification group has show, content and loading entries but no error slot.
    */
   private final String onboardingCellContentFlag;
   private final boolean onboardingCellLoading;
   private final ErrorViewState onboardingCellError;
   private final boolean studentVerificationCellShow;
   private final String studentVerificationContentFlag;
   private final boolean studentVerificationCellLoading;
   private final ErrorViewState referralsError;
   private final boolean referralsLoading;
   private final List<ReferredCampaign> referrals;
   private final boolean showAppTutorial;
   private final ErrorViewState menuError;
   private final boolean menuLoading;
   private final List<Menu> menus;
   private final ErrorViewState orderingError;
   private final boolean orderingLoading;
   private final List<MenuType> orderingSupportedTypes;
   /**
    * The shop URL is an unchecked, nullable string that is stored and returned exactly as given.
    */
   private final String orderingShopOnlineUrl;
   /**
    * outlet and isFavorited are the only non-final fields. setOutlet and setFavorited change them
    * on this very object, which also changes what equals, hashCode and toString report for it
    * afterwards.
    */
   private Outlet outlet;
   private boolean isFavorited;

   /**
    * Every construction path ends here: the masked constructor delegates with this(...), and copy
    * calls new. All 25 null checks run before any assignment, so a rejected argument throws before
    * any field is set. The checks cover each ErrorViewState and each list, while counters, flags
    * and the seven nullable references pass unchecked.
    */
   public RetailerViewState(long animationDuration,
      long animationFadeDuration,
      int previousHeaderStampCount,
      int headerStampCount,
      boolean showHeaderStampCount,
      int previousHeaderPointCount,
      int headerPointCount,
      boolean showHeaderPointCount,
      int previousHeaderVoucherCount,
      int headerVoucherCount,
      ErrorViewState challengesError,
      boolean challengesLoading,
      Season season,
      boolean retailerContentLoading,
      List<? extends DataHolderPresenter> list,
      RetailerSpace retailer,
      ErrorViewState activityError,
      boolean activityLoading,
      List<Activity> activities,
      ErrorViewState bannersError,
      boolean bannersLoading,
      List<? extends BannerItem> banners,
      ErrorViewState inAppPurchasesError,
      boolean inAppPurchasesLoading,
      List<InAppPurchase> inAppPurchases,
      boolean moduleOrderingLoading,
      List<? extends ModuleOrderType> moduleOrdering,
      ErrorViewState pointsError,
      boolean pointsLoading,
      List<Points> points,
      ErrorViewState vouchersError,
      boolean vouchersLoading,
      List<Voucher> vouchers,
      ErrorViewState stampCardsError,
      boolean stampCardsLoading,
      List<StampCard> stampCards,
      User user,
      ErrorViewState userError,
      boolean announcementsOptedIn,
      ErrorViewState announcementsOptedInError,
      boolean announcementsOptedInLoading,
      boolean showPreferenceModal,
      ErrorViewState showPrefereneModalError,
      boolean showPreferenceLoading,
      boolean onboardingCellShow,
      String onboardingCellContentFlag,
      boolean onboardingCellLoading,
      ErrorViewState onboardingCellError,
      boolean studentVerificationCellShow,
      String studentVerificationContentFlag,
      boolean studentVerificationCellLoading,
      ErrorViewState referralsError,
      boolean referralsLoading,
      List<ReferredCampaign> referrals,
      boolean showAppTutorial,
      ErrorViewState menuError,
      boolean menuLoading,
      List<Menu> menus,
      ErrorViewState orderingError,
      boolean orderingLoading,
      List<? extends MenuType> orderingSupportedTypes,
      String orderingShopOnlineUrl,
      Outlet outlet,
      boolean isFavorited) {
      // Intrinsics.checkParameterIsNotNull throws as soon as its argument is null, and the message
      // carries the given name. Each name matches its parameter, including list, so the exception
      // points at the exact offending argument.
      Intrinsics.checkParameterIsNotNull(challengesError, "challengesError");
      Intrinsics.checkParameterIsNotNull(list, "list");
      Intrinsics.checkParameterIsNotNull(activityError, "activityError");
      Intrinsics.checkParameterIsNotNull(activities, "activities");
      Intrinsics.checkParameterIsNotNull(bannersError, "bannersError");
      Intrinsics.checkParameterIsNotNull(banners, "banners");
      Intrinsics.checkParameterIsNotNull(inAppPurchasesError, "inAppPurchasesError");
      Intrinsics.checkParameterIsNotNull(inAppPurchases, "inAppPurchases");
      // moduleOrdering is the one list checked without a matching error check beside it, since
      // that section has no error slot.
      Intrinsics.checkParameterIsNotNull(moduleOrdering, "moduleOrdering");
      Intrinsics.checkParameterIsNotNull(pointsError, "pointsError");
      Intrinsics.checkParameterIsNotNull(points, "points");
      Intrinsics.checkParameterIsNotNull(vouchersError, "vouchersError");
      Intrinsics.checkParameterIsNotNull(vouchers, "vouchers");
      Intrinsics.checkParameterIsNotNull(stampCardsError, "stampCardsError");
      Intrinsics.checkParameterIsNotNull(stampCards, "stampCards");
      // userError is checked here, but user is not, which matches user being nullable.
      Intrinsics.checkParameterIsNotNull(userError, "userError");
      Intrinsics.checkParameterIsNotNull(announcementsOptedInError, "announcementsOptedInError");
      Intrinsics.checkParameterIsNotNull(showPrefereneModalError, "showPrefereneModalError");
      Intrinsics.checkParameterIsNotNull(onboardingCellError, "onboardingCellError");
      Intrinsics.checkParameterIsNotNull(referralsError, "referralsError");
      Intrinsics.checkParameterIsNotNull(referrals, "referrals");
      Intrinsics.checkParameterIsNotNull(menuError, "menuError");
      Intrinsics.checkParameterIsNotNull(menus, "menus");
      Intrinsics.checkParameterIsNotNull(orderingError, "orderingError");
      Intrinsics.checkParameterIsNotNull(orderingSupportedTypes, "orderingSupportedTypes");
      // Each field is set straight from its argument, and no field depends on another, so the
      // order of these assignments does not matter. Reordering the parameters, however, would
      // shift every bit position used by both masks and by copy$default.
      this.animationDuration = animationDuration;
      this.animationFadeDuration = animationFadeDuration;
      this.previousHeaderStampCount = previousHeaderStampCount;
      this.headerStampCount = headerStampCount;
      this.showHeaderStampCount = showHeaderStampCount;
      this.previousHeaderPointCount = previousHeaderPointCount;
      this.headerPointCount = headerPointCount;
      this.showHeaderPointCount = showHeaderPointCount;
      this.previousHeaderVoucherCount = previousHeaderVoucherCount;
      this.headerVoucherCount = headerVoucherCount;
      this.challengesError = challengesError;
      this.challengesLoading = challengesLoading;
      this.season = season;
      this.retailerContentLoading = retailerContentLoading;
      // The wildcard list is retyped to List<DataHolderPresenter> by an unchecked cast. No
      // elements are copied or checked, so the stored list is the caller's own object and should
      // only be read through this field.
      this.listItems = (List<DataHolderPresenter>)list;
      this.retailer = retailer;
      this.activityError = activityError;
      this.activityLoading = activityLoading;
      this.activities = activities;
      this.bannersError = bannersError;
      this.bannersLoading = bannersLoading;
      // Same unchecked retyping as for list. The getter then hands out the caller's banners list
      // typed as List<BannerItem>, which is fine for reading.
      this.banners = (List<BannerItem>)banners;
      this.inAppPurchasesError = inAppPurchasesError;
      this.inAppPurchasesLoading = inAppPurchasesLoading;
      this.inAppPurchases = inAppPurchases;
      this.moduleOrderingLoading = moduleOrderingLoading;
      // The moduleOrdering list is retyped the same way, again without copying or checking its
      // elements.
      this.moduleOrdering = (List<ModuleOrderType>)moduleOrdering;
      this.pointsError = pointsError;
      this.pointsLoading = pointsLoading;
      this.points = points;
      this.vouchersError = vouchersError;
      this.vouchersLoading = vouchersLoading;
      this.vouchers = vouchers;
      this.stampCardsError = stampCardsError;
      this.stampCardsLoading = stampCardsLoading;
      this.stampCards = stampCards;
      this.user = user;
      this.userError = userError;
      this.announcementsOptedIn = announcementsOptedIn;
      this.announcementsOptedInError = announcementsOptedInError;
      this.announcementsOptedInLoading = announcementsOptedInLoading;
      this.showPreferenceModal = showPreferenceModal;
      this.showPrefereneModalError = showPrefereneModalError;
      this.showPreferenceLoading = showPreferenceLoading;
      this.onboardingCellShow = onboardingCellShow;
      this.onboardingCellContentFlag = onboardingCellContentFlag;
      this.onboardingCellLoading = onboardingCellLoading;
      this.onboardingCellError = onboardingCellError;
      this.studentVerificationCellShow = studentVerificationCellShow;
      this.studentVerificationContentFlag = studentVerificationContentFlag;
      this.studentVerificationCellLoading = studentVerificationCellLoading;
      this.referralsError = referralsError;
      this.referralsLoading = referralsLoading;
      this.referrals = referrals;
      this.showAppTutorial = showAppTutorial;
      this.menuError = menuError;
      this.menuLoading = menuLoading;
      this.menus = menus;
      this.orderingError = orderingError;
      this.orderingLoading = orderingLoading;
      // orderingSupportedTypes is retyped from List<? extends MenuType> to List<MenuType>. Adding
      // to it would place a MenuType into a list whose real element type may be narrower, so treat
      // it as read-only.
      this.orderingSupportedTypes = (List<MenuType>)orderingSupportedTypes;
      this.orderingShopOnlineUrl = orderingShopOnlineUrl;
      // outlet and isFavorited are assigned like the rest, but their setters can replace them
      // later.
      this.outlet = outlet;
      this.isFavorited = isFavorited;
   }

   /**
    * The previous and current stamp counts come back as stored. Any comparison or difference
    * between them is left to the caller.
    */
   public final int getPreviousHeaderStampCount() {
      return this.previousHeaderStampCount;
   }

   public final int getHeaderStampCount() {
      return this.headerStampCount;
   }

   /**
    * Only stamps and points have a show flag; the voucher counts have no matching flag in this
    * class.
    */
   public final boolean getShowHeaderStampCount() {
      return this.showHeaderStampCount;
   }

   public final int getPreviousHeaderPointCount() {
      return this.previousHeaderPointCount;
   }

   public final int getHeaderPointCount() {
      return this.headerPointCount;
   }

   public final boolean getShowHeaderPointCount() {
      return this.showHeaderPointCount;
   }

   /**
    * Returns the previous voucher count unchanged; it defaults to 0 like every other counter.
    */
   public final int getPreviousHeaderVoucherCount() {
      return this.previousHeaderVoucherCount;
   }

   public final int getHeaderVoucherCount() {
      return this.headerVoucherCount;
   }

   // Uses the default value for every parameter whose bit is set in the two masks.
   public RetailerViewState(
      long animationDuration,
      long animationFadeDuration,
      int previousHeaderStampCount,
      int headerStampCount,
      boolean showHeaderStampCount,
      int previousHeaderPointCount,
      int headerPointCount,
      boolean showHeaderPointCount,
      int previousHeaderVoucherCount,
      int headerVoucherCount,
      ErrorViewState challengesError,
      boolean challengesLoading,
      Season season,
      boolean retailerContentLoading,
      List list,
      RetailerSpace retailer,
      ErrorViewState activityError,
      boolean activityLoading,
      List activities,
      ErrorViewState bannersError,
      boolean bannersLoading,
      List banners,
      ErrorViewState inAppPurchasesError,
      boolean inAppPurchasesLoading,
      List inAppPurchases,
      boolean moduleOrderingLoading,
      List moduleOrdering,
      ErrorViewState pointsError,
      boolean pointsLoading,
      List points,
      ErrorViewState vouchersError,
      boolean vouchersLoading,
      List vouchers,
      ErrorViewState stampCardsError,
      boolean stampCardsLoading,
      List stampCards,
      User user,
      ErrorViewState userError,
      boolean announcementsOptedIn,
      ErrorViewState announcementsOptedInError,
      boolean announcementsOptedInLoading,
      boolean showPreferenceModal,
      ErrorViewState showPrefereneModalError,
      boolean showPreferenceLoading,
      boolean onboardingCellShow,
      String onboardingCellContentFlag,
      boolean onboardingCellLoading,
      ErrorViewState onboardingCellError,
      boolean studentVerificationCellShow,
      String studentVerificationContentFlag,
      boolean studentVerificationCellLoading,
      ErrorViewState referralsError,
      boolean referralsLoading,
      List referrals,
      boolean showAppTutorial,
      ErrorViewState menuError,
      boolean menuLoading,
      List menus,
      ErrorViewState orderingError,
      boolean orderingLoading,
      List orderingSupportedTypes,
      String orderingShopOnlineUrl,
      Outlet outlet,
      boolean isFavorited,
      int mask0,
      int mask1,
      DefaultConstructorMarker marker
   ) {
      // Bit k of mask0 selects parameter k + 1, counting animationDuration as parameter 1, so
      // mask0 covers parameters 1 to 32, ending at vouchersLoading, and mask1 covers 33 to 64,
      // from vouchers to isFavorited. For example, mask0 = 3 sets bits 1 and 2, which gives 600
      // and 1200 for the two durations and keeps every other argument. Swapping null lists for
      // emptyList() here, before delegating, is what keeps the main constructor's null checks from
      // failing when defaults are asked for.
      this(
         (mask0 & 1) != 0 ? 600L : animationDuration,
         (mask0 & 2) != 0 ? 1200L : animationFadeDuration,
         (mask0 & 4) != 0 ? 0 : previousHeaderStampCount,
         (mask0 & 8) != 0 ? 0 : headerStampCount,
         (mask0 & 16) != 0 ? false : showHeaderStampCount,
         (mask0 & 32) != 0 ? 0 : previousHeaderPointCount,
         (mask0 & 64) != 0 ? 0 : headerPointCount,
         (mask0 & 128) != 0 ? false : showHeaderPointCount,
         (mask0 & 256) != 0 ? 0 : previousHeaderVoucherCount,
         (mask0 & 512) != 0 ? 0 : headerVoucherCount,
         (mask0 & 1024) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : challengesError,
         (mask0 & 2048) != 0 ? false : challengesLoading,
         (mask0 & 4096) != 0 ? (Season)null : season,
         (mask0 & 8192) != 0 ? false : retailerContentLoading,
         (mask0 & 16384) != 0 ? CollectionsKt.emptyList() : list,
         (mask0 & 32768) != 0 ? (RetailerSpace)null : retailer,
         (mask0 & 65536) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : activityError,
         (mask0 & 131072) != 0 ? false : activityLoading,
         (mask0 & 262144) != 0 ? CollectionsKt.emptyList() : activities,
         (mask0 & 524288) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : bannersError,
         (mask0 & 1048576) != 0 ? false : bannersLoading,
         (mask0 & 2097152) != 0 ? CollectionsKt.emptyList() : banners,
         (mask0 & 4194304) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : inAppPurchasesError,
         (mask0 & 8388608) != 0 ? false : inAppPurchasesLoading,
         (mask0 & 16777216) != 0 ? CollectionsKt.emptyList() : inAppPurchases,
         (mask0 & 33554432) != 0 ? false : moduleOrderingLoading,
         (mask0 & 67108864) != 0 ? CollectionsKt.emptyList() : moduleOrdering,
         (mask0 & 134217728) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : pointsError,
         (mask0 & 268435456) != 0 ? false : pointsLoading,
         (mask0 & 536870912) != 0 ? CollectionsKt.emptyList() : points,
         (mask0 & 1073741824) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : vouchersError,
         (mask0 & Integer.MIN_VALUE) != 0 ? false : vouchersLoading,
         (mask1 & 1) != 0 ? CollectionsKt.emptyList() : vouchers,
         (mask1 & 2) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : stampCardsError,
         (mask1 & 4) != 0 ? false : stampCardsLoading,
         (mask1 & 8) != 0 ? CollectionsKt.emptyList() : stampCards,
         (mask1 & 16) != 0 ? (User)null : user,
         (mask1 & 32) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : userError,
         (mask1 & 64) != 0 ? false : announcementsOptedIn,
         (mask1 & 128) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : announcementsOptedInError,
         (mask1 & 256) != 0 ? false : announcementsOptedInLoading,
         (mask1 & 512) != 0 ? false : showPreferenceModal,
         (mask1 & 1024) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : showPrefereneModalError,
         (mask1 & 2048) != 0 ? false : showPreferenceLoading,
         (mask1 & 4096) != 0 ? false : onboardingCellShow,
         (mask1 & 8192) != 0 ? (String)null : onboardingCellContentFlag,
         (mask1 & 16384) != 0 ? false : onboardingCellLoading,
         (mask1 & 32768) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : onboardingCellError,
         (mask1 & 65536) != 0 ? false : studentVerificationCellShow,
         (mask1 & 131072) != 0 ? (String)null : studentVerificationContentFlag,
         (mask1 & 262144) != 0 ? false : studentVerificationCellLoading,
         (mask1 & 524288) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : referralsError,
         (mask1 & 1048576) != 0 ? false : referralsLoading,
         (mask1 & 2097152) != 0 ? CollectionsKt.emptyList() : referrals,
         (mask1 & 4194304) != 0 ? false : showAppTutorial,
         (mask1 & 8388608) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : menuError,
         (mask1 & 16777216) != 0 ? false : menuLoading,
         (mask1 & 33554432) != 0 ? CollectionsKt.emptyList() : menus,
         (mask1 & 67108864) != 0 ? new ErrorViewState(false, (String)null, 3, (DefaultConstructorMarker)null) : orderingError,
         (mask1 & 134217728) != 0 ? false : orderingLoading,
         (mask1 & 268435456) != 0 ? CollectionsKt.emptyList() : orderingSupportedTypes,
         (mask1 & 536870912) != 0 ? (String)null : orderingShopOnlineUrl,
         (mask1 & 1073741824) != 0 ? (Outlet)null : outlet,
         (mask1 & Integer.MIN_VALUE) != 0 ? false : isFavorited
      );
   }

   /**
    * May return null, since season is not checked and defaults to null.
    */
   public final Season getSeason() {
      return this.season;
   }

   /**
    * May return null for the same reason; retailer is one of the seven unchecked references.
    */
   public final RetailerSpace getRetailer() {
      return this.retailer;
   }

   /**
    * Returns the stored list itself, never null after construction, and the same object that
    * equals and hashCode read.
    */
   public final List<BannerItem> getBanners() {
      return this.banners;
   }

   public final List<InAppPurchase> getInAppPurchases() {
      return this.inAppPurchases;
   }

   /**
    * Never null; an empty list is the default when no ordering was supplied.
    */
   public final List<ModuleOrderType> getModuleOrdering() {
      return this.moduleOrdering;
   }

   public final List<Points> getPoints() {
      return this.points;
   }

   /**
    * Returns the stored voucher list, which is non-null because the constructor checked it.
    */
   public final List<Voucher> getVouchers() {
      return this.vouchers;
   }

   public final List<StampCard> getStampCards() {
      return this.stampCards;
   }

   /**
    * May return null even when userError holds a value, since only the error is checked.
    */
   public final User getUser() {
      return this.user;
   }

   public final boolean getOnboardingCellShow() {
      return this.onboardingCellShow;
   }

   /**
    * Returns the nullable onboarding content string as stored, null by default.
    */
   public final String getOnboardingCellContentFlag() {
      return this.onboardingCellContentFlag;
   }

   public final boolean getStudentVerificationCellShow() {
      return this.studentVerificationCellShow;
   }

   /**
    * Returns the nullable student-verification content string as stored, null by default.
    */
   public final String getStudentVerificationContentFlag() {
      return this.studentVerificationContentFlag;
   }

   /**
    * Returns the stored referral list, never null and empty by default.
    */
   public final List<ReferredCampaign> getReferrals() {
      return this.referrals;
   }

   public final boolean getShowAppTutorial() {
      return this.showAppTutorial;
   }

   public final List<Menu> getMenus() {
      return this.menus;
   }

   /**
    * Returns the retyped list from the constructor; read from it but do not add to it.
    */
   public final List<MenuType> getOrderingSupportedTypes() {
      return this.orderingSupportedTypes;
   }

   /**
    * May be null; the URL is stored without any format check.
    */
   public final String getOrderingShopOnlineUrl() {
      return this.orderingShopOnlineUrl;
   }

   /**
    * Reflects the latest setOutlet call if there was one, otherwise the constructor's value.
    */
   public final Outlet getOutlet() {
      return this.outlet;
   }

   /**
    * Accepts null and replaces the outlet on this object rather than producing a new state the way
    * copy does. Because hashCode reads outlet, avoid calling this while the state is held as a key
    * in a hash-based collection.
    */
   public final void setOutlet(Outlet outlet) {
      this.outlet = outlet;
   }

   public final boolean isFavorited() {
      return this.isFavorited;
   }

   /**
    * Flips the favourite flag in place; like setOutlet, this changes the result of equals and
    * hashCode for this object.
    */
   public final void setFavorited(boolean favorited) {
      this.isFavorited = favorited;
   }

   /**
    * Returns the flag as stored; it is false in the all-default state.
    */
   public final boolean getRetailerContentLoading() {
      return this.retailerContentLoading;
   }

   /**
    * Passing -1 for both masks sets all 64 bits, so every argument listed here is ignored and
    * replaced by its default. The null lists and error slots never reach the null checks, because
    * the masked constructor swaps them for empty lists and new ErrorViewState objects first. The
    * result has durations 600 and 1200, every counter 0, every flag false, every list empty and
    * every nullable reference null.
    */
   public RetailerViewState() {
      this(0L, 0L, 0, 0, false, 0, 0, false, 0, 0, (ErrorViewState)null, false, (Season)null, false, (List)null, (RetailerSpace)null, (ErrorViewState)null, false, (List)null, (ErrorViewState)null, false, (List)null, (ErrorViewState)null, false, (List)null, false, (List)null, (ErrorViewState)null, false, (List)null, (ErrorViewState)null, false, (List)null, (ErrorViewState)null, false, (List)null, (User)null, (ErrorViewState)null, false, (ErrorViewState)null, false, false, (ErrorViewState)null, false, false, (String)null, false, (ErrorViewState)null, false, (String)null, false, (ErrorViewState)null, false, (List)null, false, (ErrorViewState)null, false, (List)null, (ErrorViewState)null, false, (List)null, (String)null, (Outlet)null, false, -1, -1, (DefaultConstructorMarker)null);
   }

   // Copies the given state, taking every value whose bit is set in the two masks from it.
   public static RetailerViewState copy$default(
      RetailerViewState state,
      long animationDuration,
      long animationFadeDuration,
      int previousHeaderStampCount,
      int headerStampCount,
      boolean showHeaderStampCount,
      int previousHeaderPointCount,
      int headerPointCount,
      boolean showHeaderPointCount,
      int previousHeaderVoucherCount,
      int headerVoucherCount,
      ErrorViewState challengesError,
      boolean challengesLoading,
      Season season,
      boolean retailerContentLoading,
      List list,
      RetailerSpace retailer,
      ErrorViewState activityError,
      boolean activityLoading,
      List activities,
      ErrorViewState bannersError,
      boolean bannersLoading,
      List banners,
      ErrorViewState inAppPurchasesError,
      boolean inAppPurchasesLoading,
      List inAppPurchases,
      boolean moduleOrderingLoading,
      List moduleOrdering,
      ErrorViewState pointsError,
      boolean pointsLoading,
      List points,
      ErrorViewState vouchersError,
      boolean vouchersLoading,
      List vouchers,
      ErrorViewState stampCardsError,
      boolean stampCardsLoading,
      List stampCards,
      User user,
      ErrorViewState userError,
      boolean announcementsOptedIn,
      ErrorViewState announcementsOptedInError,
      boolean announcementsOptedInLoading,
      boolean showPreferenceModal,
      ErrorViewState showPrefereneModalError,
      boolean showPreferenceLoading,
      boolean onboardingCellShow,
      String onboardingCellContentFlag,
      boolean onboardingCellLoading,
      ErrorViewState onboardingCellError,
      boolean studentVerificationCellShow,
      String studentVerificationContentFlag,
      boolean studentVerificationCellLoading,
      ErrorViewState referralsError,
      boolean referralsLoading,
      List referrals,
      boolean showAppTutorial,
      ErrorViewState menuError,
      boolean menuLoading,
      List menus,
      ErrorViewState orderingError,
      boolean orderingLoading,
      List orderingSupportedTypes,
      String orderingShopOnlineUrl,
      Outlet outlet,
      boolean isFavorited,
      int mask0,
      int mask1,
      Object marker
   ) {
      // Each test reads one bit. A set bit discards the passed argument in favour of the same
      // field of state, and a clear bit keeps the argument. For example, mask0 = 1 with mask1 = 0
      // takes only animationDuration from state, and the other 63 values come from the caller.
      if ((mask0 & 1) != 0) {
         animationDuration = state.animationDuration;
      }

      if ((mask0 & 2) != 0) {
         animationFadeDuration = state.animationFadeDuration;
      }

      if ((mask0 & 4) != 0) {
         previousHeaderStampCount = state.previousHeaderStampCount;
      }

      if ((mask0 & 8) != 0) {
         headerStampCount = state.headerStampCount;
      }

      if ((mask0 & 16) != 0) {
         showHeaderStampCount = state.showHeaderStampCount;
      }

      if ((mask0 & 32) != 0) {
         previousHeaderPointCount = state.previousHeaderPointCount;
      }

      if ((mask0 & 64) != 0) {
         headerPointCount = state.headerPointCount;
      }

      if ((mask0 & 128) != 0) {
         showHeaderPointCount = state.showHeaderPointCount;
      }

      if ((mask0 & 256) != 0) {
         previousHeaderVoucherCount = state.previousHeaderVoucherCount;
      }

      if ((mask0 & 512) != 0) {
         headerVoucherCount = state.headerVoucherCount;
      }

      if ((mask0 & 1024) != 0) {
         challengesError = state.challengesError;
      }

      if ((mask0 & 2048) != 0) {
         challengesLoading = state.challengesLoading;
      }

      if ((mask0 & 4096) != 0) {
         season = state.season;
      }

      if ((mask0 & 8192) != 0) {
         retailerContentLoading = state.retailerContentLoading;
      }

      // Here the field listItems feeds the parameter list, the one slot whose field name and
      // parameter name differ.
      if ((mask0 & 16384) != 0) {
         list = state.listItems;
      }

      if ((mask0 & 32768) != 0) {
         retailer = state.retailer;
      }

      if ((mask0 & 65536) != 0) {
         activityError = state.activityError;
      }

      if ((mask0 & 131072) != 0) {
         activityLoading = state.activityLoading;
      }

      if ((mask0 & 262144) != 0) {
         activities = state.activities;
      }

      if ((mask0 & 524288) != 0) {
         bannersError = state.bannersError;
      }

      if ((mask0 & 1048576) != 0) {
         bannersLoading = state.bannersLoading;
      }

      if ((mask0 & 2097152) != 0) {
         banners = state.banners;
      }

      if ((mask0 & 4194304) != 0) {
         inAppPurchasesError = state.inAppPurchasesError;
      }

      if ((mask0 & 8388608) != 0) {
         inAppPurchasesLoading = state.inAppPurchasesLoading;
      }

      if ((mask0 & 16777216) != 0) {
         inAppPurchases = state.inAppPurchases;
      }

      if ((mask0 & 33554432) != 0) {
         moduleOrderingLoading = state.moduleOrderingLoading;
      }

      if ((mask0 & 67108864) != 0) {
         moduleOrdering = state.moduleOrdering;
      }

      if ((mask0 & 134217728) != 0) {
         pointsError = state.pointsError;
      }

      if ((mask0 & 268435456) != 0) {
         pointsLoading = state.pointsLoading;
      }

      if ((mask0 & 536870912) != 0) {
         points = state.points;
      }

      if ((mask0 & 1073741824) != 0) {
         vouchersError = state.vouchersError;
      }

      // Integer.MIN_VALUE is the lone bit 0x80000000, the 32nd and last slot of mask0, which
      // belongs to vouchersLoading. The next value starts again at the lowest bit of mask1.
      if ((mask0 & Integer.MIN_VALUE) != 0) {
         vouchersLoading = state.vouchersLoading;
      }

      // mask1 begins here: its bit of value 2 to the power k maps to parameter 33 + k, so the
      // value 1 selects vouchers, parameter 33.
      if ((mask1 & 1) != 0) {
         vouchers = state.vouchers;
      }

      if ((mask1 & 2) != 0) {
         stampCardsError = state.stampCardsError;
      }

      if ((mask1 & 4) != 0) {
         stampCardsLoading = state.stampCardsLoading;
      }

      if ((mask1 & 8) != 0) {
         stampCards = state.stampCards;
      }

      if ((mask1 & 16) != 0) {
         user = state.user;
      }

      if ((mask1 & 32) != 0) {
         userError = state.userError;
      }

      if ((mask1 & 64) != 0) {
         announcementsOptedIn = state.announcementsOptedIn;
      }

      if ((mask1 & 128) != 0) {
         announcementsOptedInError = state.announcementsOptedInError;
      }

      if ((mask1 & 256) != 0) {
         announcementsOptedInLoading = state.announcementsOptedInLoading;
      }

      if ((mask1 & 512) != 0) {
         showPreferenceModal = state.showPreferenceModal;
      }

      if ((mask1 & 1024) != 0) {
         showPrefereneModalError = state.showPrefereneModalError;
      }

      if ((mask1 & 2048) != 0) {
         showPreferenceLoading = state.showPreferenceLoading;
      }

      if ((mask1 & 4096) != 0) {
         onboardingCellShow = state.onboardingCellShow;
      }

      if ((mask1 & 8192) != 0) {
         onboardingCellContentFlag = state.onboardingCellContentFlag;
      }

      if ((mask1 & 16384) != 0) {
         onboardingCellLoading = state.onboardingCellLoading;
      }

      if ((mask1 & 32768) != 0) {
         onboardingCellError = state.onboardingCellError;
      }

      if ((mask1 & 65536) != 0) {
         studentVerificationCellShow = state.studentVerificationCellShow;
      }

      if ((mask1 & 131072) != 0) {
         studentVerificationContentFlag = state.studentVerificationContentFlag;
      }

      if ((mask1 & 262144) != 0) {
         studentVerificationCellLoading = state.studentVerificationCellLoading;
      }

      if ((mask1 & 524288) != 0) {
         referralsError = state.referralsError;
      }

      if ((mask1 & 1048576) != 0) {
         referralsLoading = state.referralsLoading;
      }

      if ((mask1 & 2097152) != 0) {
         referrals = state.referrals;
      }

      if ((mask1 & 4194304) != 0) {
         showAppTutorial = state.showAppTutorial;
      }

      if ((mask1 & 8388608) != 0) {
         menuError = state.menuError;
      }

      if ((mask1 & 16777216) != 0) {
         menuLoading = state.menuLoading;
      }

      if ((mask1 & 33554432) != 0) {
         menus = state.menus;
      }

      if ((mask1 & 67108864) != 0) {
         orderingError = state.orderingError;
      }

      if ((mask1 & 134217728) != 0) {
         orderingLoading = state.orderingLoading;
      }

      if ((mask1 & 268435456) != 0) {
         orderingSupportedTypes = state.orderingSupportedTypes;
      }

      if ((mask1 & 536870912) != 0) {
         orderingShopOnlineUrl = state.orderingShopOnlineUrl;
      }

      if ((mask1 & 1073741824) != 0) {
         outlet = state.outlet;
      }

      // The top bit of mask1 belongs to isFavorited, the 64th and final value, so mask0 = -1 with
      // mask1 = -1 takes every value from state.
      if ((mask1 & Integer.MIN_VALUE) != 0) {
         isFavorited = state.isFavorited;
      }

      // Hands the merged values to copy instead of the constructor, so they pass copy's null
      // checks first. A new object comes back, and state itself is left unchanged, including its
      // outlet and favourite flag.
      return state.copy(
         animationDuration,
         animationFadeDuration,
         previousHeaderStampCount,
         headerStampCount,
         showHeaderStampCount,
         previousHeaderPointCount,
         headerPointCount,
         showHeaderPointCount,
         previousHeaderVoucherCount,
         headerVoucherCount,
         challengesError,
         challengesLoading,
         season,
         retailerContentLoading,
         list,
         retailer,
         activityError,
         activityLoading,
         activities,
         bannersError,
         bannersLoading,
         banners,
         inAppPurchasesError,
         inAppPurchasesLoading,
         inAppPurchases,
         moduleOrderingLoading,
         moduleOrdering,
         pointsError,
         pointsLoading,
         points,
         vouchersError,
         vouchersLoading,
         vouchers,
         stampCardsError,
         stampCardsLoading,
         stampCards,
         user,
         userError,
         announcementsOptedIn,
         announcementsOptedInError,
         announcementsOptedInLoading,
         showPreferenceModal,
         showPrefereneModalError,
         showPreferenceLoading,
         onboardingCellShow,
         onboardingCellContentFlag,
         onboardingCellLoading,
         onboardingCellError,
         studentVerificationCellShow,
         studentVerificationContentFlag,
         studentVerificationCellLoading,
         referralsError,
         referralsLoading,
         referrals,
         showAppTutorial,
         menuError,
         menuLoading,
         menus,
         orderingError,
         orderingLoading,
         orderingSupportedTypes,
         orderingShopOnlineUrl,
         outlet,
         isFavorited
      );
   }

   /**
    * Builds a new state only from the arguments and reads nothing from this instance. The receiver
    * matters only to copy$default, which fills the arguments from it beforehand.
    */
   public final RetailerViewState copy(
      long animationDuration,
      long animationFadeDuration,
      int previousHeaderStampCount,
      int headerStampCount,
      boolean showHeaderStampCount,
      int previousHeaderPointCount,
      int headerPointCount,
      boolean showHeaderPointCount,
      int previousHeaderVoucherCount,
      int headerVoucherCount,
      ErrorViewState challengesError,
      boolean challengesLoading,
      Season season,
      boolean retailerContentLoading,
      List<? extends DataHolderPresenter> list,
      RetailerSpace retailer,
      ErrorViewState activityError,
      boolean activityLoading,
      List<Activity> activities,
      ErrorViewState bannersError,
      boolean bannersLoading,
      List<? extends BannerItem> banners,
      ErrorViewState inAppPurchasesError,
      boolean inAppPurchasesLoading,
      List<InAppPurchase> inAppPurchases,
      boolean moduleOrderingLoading,
      List<? extends ModuleOrderType> moduleOrdering,
      ErrorViewState pointsError,
      boolean pointsLoading,
      List<Points> points,
      ErrorViewState vouchersError,
      boolean vouchersLoading,
      List<Voucher> vouchers,
      ErrorViewState stampCardsError,
      boolean stampCardsLoading,
      List<StampCard> stampCards,
      User user,
      ErrorViewState userError,
      boolean announcementsOptedIn,
      ErrorViewState announcementsOptedInError,
      boolean announcementsOptedInLoading,
      boolean showPreferenceModal,
      ErrorViewState showPrefereneModalError,
      boolean showPreferenceLoading,
      boolean onboardingCellShow,
      String onboardingCellContentFlag,
      boolean onboardingCellLoading,
      ErrorViewState onboardingCellError,
      boolean studentVerificationCellShow,
      String studentVerificationContentFlag,
      boolean studentVerificationCellLoading,
      ErrorViewState referralsError,
      boolean referralsLoading,
      List<ReferredCampaign> referrals,
      boolean showAppTutorial,
      ErrorViewState menuError,
      boolean menuLoading,
      List<Menu> menus,
      ErrorViewState orderingError,
      boolean orderingLoading,
      List<? extends MenuType> orderingSupportedTypes,
      String orderingShopOnlineUrl,
      Outlet outlet,
      boolean isFavorited
   ) {
      // These are the same 25 checks the constructor runs, so a null argument fails here before
      // the constructor is reached; the constructor then checks the same values again.
      Intrinsics.checkParameterIsNotNull(challengesError, "challengesError");
      Intrinsics.checkParameterIsNotNull(list, "list");
      Intrinsics.checkParameterIsNotNull(activityError, "activityError");
      Intrinsics.checkParameterIsNotNull(activities, "activities");
      Intrinsics.checkParameterIsNotNull(bannersError, "bannersError");
      Intrinsics.checkParameterIsNotNull(banners, "banners");
      Intrinsics.checkParameterIsNotNull(inAppPurchasesError, "inAppPurchasesError");
      Intrinsics.checkParameterIsNotNull(inAppPurchases, "inAppPurchases");
      Intrinsics.checkParameterIsNotNull(moduleOrdering, "moduleOrdering");
      Intrinsics.checkParameterIsNotNull(pointsError, "pointsError");
      Intrinsics.checkParameterIsNotNull(points, "points");
      Intrinsics.checkParameterIsNotNull(vouchersError, "vouchersError");
      Intrinsics.checkParameterIsNotNull(vouchers, "vouchers");
      Intrinsics.checkParameterIsNotNull(stampCardsError, "stampCardsError");
      Intrinsics.checkParameterIsNotNull(stampCards, "stampCards");
      Intrinsics.checkParameterIsNotNull(userError, "userError");
      Intrinsics.checkParameterIsNotNull(announcementsOptedInError, "announcementsOptedInError");
      Intrinsics.checkParameterIsNotNull(showPrefereneModalError, "showPrefereneModalError");
      Intrinsics.checkParameterIsNotNull(onboardingCellError, "onboardingCellError");
      Intrinsics.checkParameterIsNotNull(referralsError, "referralsError");
      Intrinsics.checkParameterIsNotNull(referrals, "referrals");
      Intrinsics.checkParameterIsNotNull(menuError, "menuError");
      Intrinsics.checkParameterIsNotNull(menus, "menus");
      Intrinsics.checkParameterIsNotNull(orderingError, "orderingError");
      Intrinsics.checkParameterIsNotNull(orderingSupportedTypes, "orderingSupportedTypes");
      // The new state shares every list, error object and other reference with the arguments;
      // nothing is copied deeply. Mutating a shared list in place after copying would therefore
      // change both the old and the new state.
      return new RetailerViewState(
         animationDuration,
         animationFadeDuration,
         previousHeaderStampCount,
         headerStampCount,
         showHeaderStampCount,
         previousHeaderPointCount,
         headerPointCount,
         showHeaderPointCount,
         previousHeaderVoucherCount,
         headerVoucherCount,
         challengesError,
         challengesLoading,
         season,
         retailerContentLoading,
         list,
         retailer,
         activityError,
         activityLoading,
         activities,
         bannersError,
         bannersLoading,
         banners,
         inAppPurchasesError,
         inAppPurchasesLoading,
         inAppPurchases,
         moduleOrderingLoading,
         moduleOrdering,
         pointsError,
         pointsLoading,
         points,
         vouchersError,
         vouchersLoading,
         vouchers,
         stampCardsError,
         stampCardsLoading,
         stampCards,
         user,
         userError,
         announcementsOptedIn,
         announcementsOptedInError,
         announcementsOptedInLoading,
         showPreferenceModal,
         showPrefereneModalError,
         showPreferenceLoading,
         onboardingCellShow,
         onboardingCellContentFlag,
         onboardingCellLoading,
         onboardingCellError,
         studentVerificationCellShow,
         studentVerificationContentFlag,
         studentVerificationCellLoading,
         referralsError,
         referralsLoading,
         referrals,
         showAppTutorial,
         menuError,
         menuLoading,
         menus,
         orderingError,
         orderingLoading,
         orderingSupportedTypes,
         orderingShopOnlineUrl,
         outlet,
         isFavorited
      );
   }

   /**
    * Two states are equal only when all 64 values match, outlet and isFavorited included. Counters
    * and flags are compared with ==, and references with Intrinsics.areEqual, which treats two
    * nulls as equal and otherwise calls equals on the first value.
    */
   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once, skipping the field-by-field walk.
      if (this != other) {
         // instanceof is false both for null and for any unrelated type, and both cases fall
         // through to the final false.
         if (other instanceof RetailerViewState) {
            RetailerViewState that = (RetailerViewState)other;
            // The chain stops at the first mismatch, in declaration order. Lists compare through
            // their own equals, which for standard List implementations is element by element and
            // order-sensitive, so the same banners in a different order make two states unequal.
            if (this.animationDuration == that.animationDuration
               && this.animationFadeDuration == that.animationFadeDuration
               && this.previousHeaderStampCount == that.previousHeaderStampCount
               && this.headerStampCount == that.headerStampCount
               && this.showHeaderStampCount == that.showHeaderStampCount
               && this.previousHeaderPointCount == that.previousHeaderPointCount
               && this.headerPointCount == that.headerPointCount
               && this.showHeaderPointCount == that.showHeaderPointCount
               && this.previousHeaderVoucherCount == that.previousHeaderVoucherCount
               && this.headerVoucherCount == that.headerVoucherCount
               && Intrinsics.areEqual(this.challengesError, that.challengesError)
               && this.challengesLoading == that.challengesLoading
               && Intrinsics.areEqual(this.season, that.season)
               && this.retailerContentLoading == that.retailerContentLoading
               && Intrinsics.areEqual(this.listItems, that.listItems)
               && Intrinsics.areEqual(this.retailer, that.retailer)
               && Intrinsics.areEqual(this.activityError, that.activityError)
               && this.activityLoading == that.activityLoading
               && Intrinsics.areEqual(this.activities, that.activities)
               && Intrinsics.areEqual(this.bannersError, that.bannersError)
               && this.bannersLoading == that.bannersLoading
               && Intrinsics.areEqual(this.banners, that.banners)
               && Intrinsics.areEqual(this.inAppPurchasesError, that.inAppPurchasesError)
               && this.inAppPurchasesLoading == that.inAppPurchasesLoading
               && Intrinsics.areEqual(this.inAppPurchases, that.inAppPurchases)
               && this.moduleOrderingLoading == that.moduleOrderingLoading
               && Intrinsics.areEqual(this.moduleOrdering, that.moduleOrdering)
               && Intrinsics.areEqual(this.pointsError, that.pointsError)
               && this.pointsLoading == that.pointsLoading
               && Intrinsics.areEqual(this.points, that.points)
               && Intrinsics.areEqual(this.vouchersError, that.vouchersError)
               && this.vouchersLoading == that.vouchersLoading
               && Intrinsics.areEqual(this.vouchers, that.vouchers)
               && Intrinsics.areEqual(this.stampCardsError, that.stampCardsError)
               && this.stampCardsLoading == that.stampCardsLoading
               && Intrinsics.areEqual(this.stampCards, that.stampCards)
               && Intrinsics.areEqual(this.user, that.user)
               && Intrinsics.areEqual(this.userError, that.userError)
               && this.announcementsOptedIn == that.announcementsOptedIn
               && Intrinsics.areEqual(this.announcementsOptedInError, that.announcementsOptedInError)
               && this.announcementsOptedInLoading == that.announcementsOptedInLoading
               && this.showPreferenceModal == that.showPreferenceModal
               && Intrinsics.areEqual(this.showPrefereneModalError, that.showPrefereneModalError)
               && this.showPreferenceLoading == that.showPreferenceLoading
               && this.onboardingCellShow == that.onboardingCellShow
               && Intrinsics.areEqual(this.onboardingCellContentFlag, that.onboardingCellContentFlag)
               && this.onboardingCellLoading == that.onboardingCellLoading
               && Intrinsics.areEqual(this.onboardingCellError, that.onboardingCellError)
               && this.studentVerificationCellShow == that.studentVerificationCellShow
               && Intrinsics.areEqual(this.studentVerificationContentFlag, that.studentVerificationContentFlag)
               && this.studentVerificationCellLoading == that.studentVerificationCellLoading
               && Intrinsics.areEqual(this.referralsError, that.referralsError)
               && this.referralsLoading == that.referralsLoading
               && Intrinsics.areEqual(this.referrals, that.referrals)
               && this.showAppTutorial == that.showAppTutorial
               && Intrinsics.areEqual(this.menuError, that.menuError)
               && this.menuLoading == that.menuLoading
               && Intrinsics.areEqual(this.menus, that.menus)
               && Intrinsics.areEqual(this.orderingError, that.orderingError)
               && this.orderingLoading == that.orderingLoading
               && Intrinsics.areEqual(this.orderingSupportedTypes, that.orderingSupportedTypes)
               && Intrinsics.areEqual(this.orderingShopOnlineUrl, that.orderingShopOnlineUrl)
               && Intrinsics.areEqual(this.outlet, that.outlet)
               && this.isFavorited == that.isFavorited) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Mixes the same fields that equals compares, in the same order, by multiplying by 31 and
    * adding each one's hash, so equal states always get equal hashes. Java defines int overflow as
    * wrap-around, so large products simply wrap.
    */
   @Override
   public int hashCode() {
      // A long is folded to an int as x ^ (x >>> 32), with the shift binding tighter than the XOR.
      // For the default 600 the high half is zero, so the result starts at 600.
      int result = (int)(this.animationDuration ^ this.animationDuration >>> 32);
      // With defaults this gives 600 * 31 + 1200 = 19800, and the next line gives 19800 * 31 + 0 =
      // 613800.
      result = result * 31 + (int)(this.animationFadeDuration ^ this.animationFadeDuration >>> 32);
      result = result * 31 + this.previousHeaderStampCount;
      result = result * 31 + this.headerStampCount;
      // A boolean adds 1 when true and 0 when false. Continuing the default trace, the previous
      // line gives 613800 * 31 = 19027800, and this line gives 19027800 * 31 = 589861800.
      result = result * 31 + (this.showHeaderStampCount ? 1 : 0);
      // In the default trace the product 589861800 * 31 = 18285715800 no longer fits in an int and
      // wraps to 1105846616, which is where overflow first appears.
      result = result * 31 + this.previousHeaderPointCount;
      result = result * 31 + this.headerPointCount;
      result = result * 31 + (this.showHeaderPointCount ? 1 : 0);
      result = result * 31 + this.previousHeaderVoucherCount;
      result = result * 31 + this.headerVoucherCount;
      // A null reference adds 0. The error and list fields cannot be null after construction, but
      // they get the same guard as the nullable fields such as season.
      result = result * 31 + (this.challengesError != null ? this.challengesError.hashCode() : 0);
      result = result * 31 + (this.challengesLoading ? 1 : 0);
      result = result * 31 + (this.season != null ? this.season.hashCode() : 0);
      result = result * 31 + (this.retailerContentLoading ? 1 : 0);
      // Under the List contract a list's hash depends on every element, so hashing a state walks
      // each of its lists, and the cost grows with their total length.
      result = result * 31 + (this.listItems != null ? this.listItems.hashCode() : 0);
      result = result * 31 + (this.retailer != null ? this.retailer.hashCode() : 0);
      result = result * 31 + (this.activityError != null ? this.activityError.hashCode() : 0);
      result = result * 31 + (this.activityLoading ? 1 : 0);
      result = result * 31 + (this.activities != null ? this.activities.hashCode() : 0);
      result = result * 31 + (this.bannersError != null ? this.bannersError.hashCode() : 0);
      result = result * 31 + (this.bannersLoading ? 1 : 0);
      result = result * 31 + (this.banners != null ? this.banners.hashCode() : 0);
      result = result * 31 + (this.inAppPurchasesError != null ? this.inAppPurchasesError.hashCode() : 0);
      result = result * 31 + (this.inAppPurchasesLoading ? 1 : 0);
      result = result * 31 + (this.inAppPurchases != null ? this.inAppPurchases.hashCode() : 0);
      result = result * 31 + (this.moduleOrderingLoading ? 1 : 0);
      result = result * 31 + (this.moduleOrdering != null ? this.moduleOrdering.hashCode() : 0);
      result = result * 31 + (this.pointsError != null ? this.pointsError.hashCode() : 0);
      result = result * 31 + (this.pointsLoading ? 1 : 0);
      result = result * 31 + (this.points != null ? this.points.hashCode() : 0);
      result = result * 31 + (this.vouchersError != null ? this.vouchersError.hashCode() : 0);
      result = result * 31 + (this.vouchersLoading ? 1 : 0);
      result = result * 31 + (this.vouchers != null ? this.vouchers.hashCode() : 0);
      result = result * 31 + (this.stampCardsError != null ? this.stampCardsError.hashCode() : 0);
      result = result * 31 + (this.stampCardsLoading ? 1 : 0);
      result = result * 31 + (this.stampCards != null ? this.stampCards.hashCode() : 0);
      // A null user adds 0, the same as a user whose own hash is 0; equals still tells the two
      // apart.
      result = result * 31 + (this.user != null ? this.user.hashCode() : 0);
      result = result * 31 + (this.userError != null ? this.userError.hashCode() : 0);
      result = result * 31 + (this.announcementsOptedIn ? 1 : 0);
      result = result * 31 + (this.announcementsOptedInError != null ? this.announcementsOptedInError.hashCode() : 0);
      result = result * 31 + (this.announcementsOptedInLoading ? 1 : 0);
      result = result * 31 + (this.showPreferenceModal ? 1 : 0);
      result = result * 31 + (this.showPrefereneModalError != null ? this.showPrefereneModalError.hashCode() : 0);
      result = result * 31 + (this.showPreferenceLoading ? 1 : 0);
      result = result * 31 + (this.onboardingCellShow ? 1 : 0);
      result = result * 31 + (this.onboardingCellContentFlag != null ? this.onboardingCellContentFlag.hashCode() : 0);
      result = result * 31 + (this.onboardingCellLoading ? 1 : 0);
      result = result * 31 + (this.onboardingCellError != null ? this.onboardingCellError.hashCode() : 0);
      result = result * 31 + (this.studentVerificationCellShow ? 1 : 0);
      result = result * 31 + (this.studentVerificationContentFlag != null ? this.studentVerificationContentFlag.hashCode() : 0);
      result = result * 31 + (this.studentVerificationCellLoading ? 1 : 0);
      result = result * 31 + (this.referralsError != null ? this.referralsError.hashCode() : 0);
      result = result * 31 + (this.referralsLoading ? 1 : 0);
      result = result * 31 + (this.referrals != null ? this.referrals.hashCode() : 0);
      result = result * 31 + (this.showAppTutorial ? 1 : 0);
      result = result * 31 + (this.menuError != null ? this.menuError.hashCode() : 0);
      result = result * 31 + (this.menuLoading ? 1 : 0);
      result = result * 31 + (this.menus != null ? this.menus.hashCode() : 0);
      result = result * 31 + (this.orderingError != null ? this.orderingError.hashCode() : 0);
      result = result * 31 + (this.orderingLoading ? 1 : 0);
      result = result * 31 + (this.orderingSupportedTypes != null ? this.orderingSupportedTypes.hashCode() : 0);
      result = result * 31 + (this.orderingShopOnlineUrl != null ? this.orderingShopOnlineUrl.hashCode() : 0);
      // outlet and isFavorited enter last. Since both can change through their setters, one
      // object's hash changes along with them.
      result = result * 31 + (this.outlet != null ? this.outlet.hashCode() : 0);
      result = result * 31 + (this.isFavorited ? 1 : 0);
      return result;
   }

   /**
    * Prints all 64 values as name=value pairs in declaration order. Lists, errors and nested
    * objects print through their own toString, so the output grows with list sizes.
    */
   @Override
   public String toString() {
      // The two durations print under the labels ANIMATION_DURATION and ANIMATION_FADE_DURATION,
      // and listItems prints as list, so a log search by those three field names will not find
      // them.
      return "RetailerViewState(ANIMATION_DURATION="
         + this.animationDuration
         + ", ANIMATION_FADE_DURATION="
         + this.animationFadeDuration
         + ", previousHeaderStampCount="
         + this.previousHeaderStampCount
         + ", headerStampCount="
         + this.headerStampCount
         + ", showHeaderStampCount="
         + this.showHeaderStampCount
         + ", previousHeaderPointCount="
         + this.previousHeaderPointCount
         + ", headerPointCount="
         + this.headerPointCount
         + ", showHeaderPointCount="
         + this.showHeaderPointCount
         + ", previousHeaderVoucherCount="
         + this.previousHeaderVoucherCount
         + ", headerVoucherCount="
         + this.headerVoucherCount
         + ", challengesError="
         + this.challengesError
         + ", challengesLoading="
         + this.challengesLoading
         + ", season="
         + this.season
         + ", retailerContentLoading="
         + this.retailerContentLoading
         + ", list="
         + this.listItems
         + ", retailer="
         + this.retailer
         + ", activityError="
         + this.activityError
         + ", activityLoading="
         + this.activityLoading
         + ", activities="
         + this.activities
         + ", bannersError="
         + this.bannersError
         + ", bannersLoading="
         + this.bannersLoading
         + ", banners="
         + this.banners
         + ", inAppPurchasesError="
         + this.inAppPurchasesError
         + ", inAppPurchasesLoading="
         + this.inAppPurchasesLoading
         + ", inAppPurchases="
         + this.inAppPurchases
         + ", moduleOrderingLoading="
         + this.moduleOrderingLoading
         + ", moduleOrdering="
         + this.moduleOrdering
         + ", pointsError="
         + this.pointsError
         + ", pointsLoading="
         + this.pointsLoading
         + ", points="
         + this.points
         + ", vouchersError="
         + this.vouchersError
         + ", vouchersLoading="
         + this.vouchersLoading
         + ", vouchers="
         + this.vouchers
         + ", stampCardsError="
         + this.stampCardsError
         + ", stampCardsLoading="
         + this.stampCardsLoading
         + ", stampCards="
         + this.stampCards
         + ", user="
         + this.user
         + ", userError="
         + this.userError
         + ", announcementsOptedIn="
         + this.announcementsOptedIn
         + ", announcementsOptedInError="
         + this.announcementsOptedInError
         + ", announcementsOptedInLoading="
         + this.announcementsOptedInLoading
         + ", showPreferenceModal="
         + this.showPreferenceModal
         + ", showPrefereneModalError="
         + this.showPrefereneModalError
         + ", showPreferenceLoading="
         + this.showPreferenceLoading
         + ", onboardingCellShow="
         + this.onboardingCellShow
         + ", onboardingCellContentFlag="
         + this.onboardingCellContentFlag
         + ", onboardingCellLoading="
         + this.onboardingCellLoading
         + ", onboardingCellError="
         + this.onboardingCellError
         + ", studentVerificationCellShow="
         + this.studentVerificationCellShow
         + ", studentVerificationContentFlag="
         + this.studentVerificationContentFlag
         + ", studentVerificationCellLoading="
         + this.studentVerificationCellLoading
         + ", referralsError="
         + this.referralsError
         + ", referralsLoading="
         + this.referralsLoading
         + ", referrals="
         + this.referrals
         + ", showAppTutorial="
         + this.showAppTutorial
         + ", menuError="
         + this.menuError
         + ", menuLoading="
         + this.menuLoading
         + ", menus="
         + this.menus
         + ", orderingError="
         + this.orderingError
         + ", orderingLoading="
         + this.orderingLoading
         + ", orderingSupportedTypes="
         + this.orderingSupportedTypes
         + ", orderingShopOnlineUrl="
         + this.orderingShopOnlineUrl
         + ", outlet="
         + this.outlet
         + ", isFavorited="
         + this.isFavorited
         + ")";
   }
}

/*
 * Reads a RetailerSpace's optional feature list, menu types, ordering partners and type string to
 * answer display and yes/no questions. The two string getters join a list into one comma-separated
 * line, or return an empty string when the list is null. The type checks compare getType() against
 * fixed labels while ignoring case. The has-feature checks test whether the list contains one
 * EnabledFeature constant and treat a null list as false.
 */
package com.norrarex.lib.io.model.yoyo;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RetailerSpaceExtKt {
   /**
    * These strings are compared with getType() through StringsKt.equals, ignoring case.
    * Changing their spelling, spacing or the trailing 2 changes which retailers each check
    * accepts.
    */
   private static final String BUSINESS_INDUSTRY_TYPE = "Business & Industry 2";
   private static final String EDUCATION_TYPE = "education";
   private static final String HIGH_STREET_TYPE = "High St Retailer";
   private static final String PRE_LIVE_TYPE = "Pre Live Retailer";
   private static final String TEST_TYPE = "Test Retailer";

   /**
    * A null retailer is rejected by the Kotlin null check, which throws before the list is
    * touched.
    */
   public static final String getEnabledFeatures(RetailerSpace $this$enabledFeatures) {
      Intrinsics.checkParameterIsNotNull($this$enabledFeatures, "$this$enabledFeatures");
      List features = $this$enabledFeatures.getEnabledOptionalFeatures();
      if (features != null) {
         // Joins with ", " and no prefix or suffix; the limit of -1 means no truncation, so the
         // "..." marker is never added, and the null transform uses each item's toString. For [A,
         // B] this gives "A, B"; an empty list gives an empty string.
         String joined = CollectionsKt.joinToString(features, ", ", "", "", -1, "...", null);
         if (joined != null) {
            return joined;
         }
      }

      // Reached when the list is null, so callers get an empty string rather than null.
      return "";
   }

   public static final String getMenuTypes(RetailerSpace $this$menuTypes) {
      Intrinsics.checkParameterIsNotNull($this$menuTypes, "$this$menuTypes");
      List menuTypes = $this$menuTypes.getSupportedMenuTypes();
      if (menuTypes != null) {
         // Same joining as getEnabledFeatures, applied to the supported menu types.
         String joined = CollectionsKt.joinToString(menuTypes, ", ", "", "", -1, "...", null);
         if (joined != null) {
            return joined;
         }
      }

      return "";
   }

   public static final boolean isEducationType(RetailerSpace $this$isEducationType) {
      Intrinsics.checkParameterIsNotNull($this$isEducationType, "$this$isEducationType");
      // A null type compares unequal to the non-null label, so the result is false instead of an
      // exception; "Education" and "EDUCATION" both match.
      return StringsKt.equals($this$isEducationType.getType(), EDUCATION_TYPE, true);
   }

   public static final boolean isBusinessType(RetailerSpace $this$isBusinessType) {
      Intrinsics.checkParameterIsNotNull($this$isBusinessType, "$this$isBusinessType");
      // The whole label must match, including the trailing number: "business & industry 2"
      // matches, "Business & Industry" does not.
      return StringsKt.equals($this$isBusinessType.getType(), BUSINESS_INDUSTRY_TYPE, true);
   }

   public static final boolean isHighStreetType(RetailerSpace $this$isHighStreetType) {
      Intrinsics.checkParameterIsNotNull($this$isHighStreetType, "$this$isHighStreetType");
      return StringsKt.equals($this$isHighStreetType.getType(), HIGH_STREET_TYPE, true);
   }

   public static final boolean isPreLiveType(RetailerSpace $this$isPreLiveType) {
      Intrinsics.checkParameterIsNotNull($this$isPreLiveType, "$this$isPreLiveType");
      return StringsKt.equals($this$isPreLiveType.getType(), PRE_LIVE_TYPE, true);
   }

   public static final boolean isTestType(RetailerSpace $this$isTestType) {
      Intrinsics.checkParameterIsNotNull($this$isTestType, "$this$isTestType");
      // Each type check tests one distinct label against the single type string, so at most one of
      // the five returns true for a given type.
      return StringsKt.equals($this$isTestType.getType(), TEST_TYPE, true);
   }

   public static final boolean getHasOffers(RetailerSpace $this$hasOffers) {
      Intrinsics.checkParameterIsNotNull($this$hasOffers, "$this$hasOffers");
      List features = $this$hasOffers.getEnabledOptionalFeatures();
      // A null feature list means no optional features, so this check and each one below it return
      // false; contains matches only an equal EnabledFeature value in the list.
      return features != null && features.contains(EnabledFeature.OFFERS);
   }

   public static final boolean getHasTickets(RetailerSpace $this$hasTickets) {
      Intrinsics.checkParameterIsNotNull($this$hasTickets, "$this$hasTickets");
      List features = $this$hasTickets.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.TICKETS);
   }

   public static final boolean getHasStamps(RetailerSpace $this$hasStamps) {
      Intrinsics.checkParameterIsNotNull($this$hasStamps, "$this$hasStamps");
      List features = $this$hasStamps.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.STAMP_CARDS);
   }

   public static final boolean getHasVouchers(RetailerSpace $this$hasVouchers) {
      Intrinsics.checkParameterIsNotNull($this$hasVouchers, "$this$hasVouchers");
      List features = $this$hasVouchers.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.VOUCHERS);
   }

   public static final boolean getHasPoints(RetailerSpace $this$hasPoints) {
      Intrinsics.checkParameterIsNotNull($this$hasPoints, "$this$hasPoints");
      List features = $this$hasPoints.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.POINTS);
   }

   public static final boolean getHasSeasonalChallenges(RetailerSpace $this$hasSeasonalChallenges) {
      Intrinsics.checkParameterIsNotNull($this$hasSeasonalChallenges, "$this$hasSeasonalChallenges");
      List features = $this$hasSeasonalChallenges.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.SEASONAL_CHALLENGES);
   }

   public static final boolean getHasDiscounts(RetailerSpace $this$hasDiscounts) {
      Intrinsics.checkParameterIsNotNull($this$hasDiscounts, "$this$hasDiscounts");
      List features = $this$hasDiscounts.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.DISCOUNTS);
   }

   public static final boolean getHasAnnouncements(RetailerSpace $this$hasAnnouncements) {
      Intrinsics.checkParameterIsNotNull($this$hasAnnouncements, "$this$hasAnnouncements");
      List features = $this$hasAnnouncements.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.ANNOUNCEMENTS);
   }

   public static final boolean getHasPreODayOrderAhead(RetailerSpace $this$hasPreODayOrderAhead) {
      Intrinsics.checkParameterIsNotNull($this$hasPreODayOrderAhead, "$this$hasPreODayOrderAhead");
      List features = $this$hasPreODayOrderAhead.getEnabledOptionalFeatures();
      // Tests ORDER_AHEAD, a separate constant from the QIK_SERVE_ORDER_AHEAD tested below; the
      // two are checked independently, so a retailer can report both.
      return features != null && features.contains(EnabledFeature.ORDER_AHEAD);
   }

   public static final boolean getHasQikServeOrderAhead(RetailerSpace $this$hasQikServeOrderAhead) {
      Intrinsics.checkParameterIsNotNull($this$hasQikServeOrderAhead, "$this$hasQikServeOrderAhead");
      List features = $this$hasQikServeOrderAhead.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.QIK_SERVE_ORDER_AHEAD);
   }

   public static final boolean getHasMenus(RetailerSpace $this$hasMenus) {
      Intrinsics.checkParameterIsNotNull($this$hasMenus, "$this$hasMenus");
      List features = $this$hasMenus.getEnabledOptionalFeatures();
      // MENU in the feature list is read separately from getSupportedMenuTypes, so this can be
      // false while getMenuTypes still returns text.
      return features != null && features.contains(EnabledFeature.MENU);
   }

   public static final boolean getHasReferralCampaigns(RetailerSpace $this$hasReferralCampaigns) {
      Intrinsics.checkParameterIsNotNull($this$hasReferralCampaigns, "$this$hasReferralCampaigns");
      List features = $this$hasReferralCampaigns.getEnabledOptionalFeatures();
      return features != null && features.contains(EnabledFeature.REFERRAL_CAMPAIGNS);
   }

   public static final boolean getHasOrderingPartners(RetailerSpace $this$hasOrderingPartners) {
      Intrinsics.checkParameterIsNotNull($this$hasOrderingPartners, "$this$hasOrderingPartners");
      Collection partners = $this$hasOrderingPartners.getOrderingPartners();
      // Uses the partner collection itself rather than the feature list: null or empty gives
      // false, and any element gives true.
      return partners != null && !partners.isEmpty();
   }
}

/*
 * Declares a Bindable listener with one handler per kind of retailer-space data holder, thirteen
 * in all, matching the thirteen DataHolderType constants by name except that Discount pairs with
 * handleRetailerSpaceData. The nested DataHolderListenerDefaults gives each handler a static
 * counterpart that takes the listener as an explicit first argument and does nothing beyond
 * rejecting a null holder, so an implementation can forward any handler it has no use for.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.norrarex.viewholder.Bindable;

import kotlin.jvm.internal.Intrinsics;

public interface DataHolderListener extends Bindable {

    void handleSeasonData(SeasonDataHolder seasonDataHolder);

    void handleOrderingData(OrderingDataHolder orderingDataHolder);

    /**
     * The parameter here is named studentVerificationDataHolder, while the matching default's
     * null-check message uses studentVerificationHolder.
     */
    void handleStudentVerificationData(StudentVerificationDataHolder studentVerificationDataHolder);

    void handleOfferData(OfferDataHolder offerDataHolder);

    void handleTicketData(TicketDataHolder ticketDataHolder);

    void handleRewardData(RewardDataHolder rewardDataHolder);

    void handleVoucherData(VoucherDataHolder voucherDataHolder);

    void handleStampCardData(StampCardDataHolder stampCardDataHolder);

    void handleReferralCampaignData(ReferralDataHolder referralCampaignDataHolder);

    void handleTutorialData(TutorialDataHolder tutorialDataHolder);

    void handleMenuData(MenuDataHolder menuDataHolder);

    void handleOutletData(OutletDataHolder outletDataHolder);

    /**
     * Takes a DiscountDataHolder, so this is the handler matching DataHolderType.Discount even
     * though its name says retailer space.
     */
    void handleRetailerSpaceData(DiscountDataHolder retailerSpaceDataHolder);

    // Default (no-op) implementations of the listener methods
    final class DataHolderListenerDefaults {
        /**
         * Does nothing at all, not even a null check, unlike the handler defaults below.
         */
        public static void attachDefaults(DataHolderListener listener) {}

        /**
         * Each handler default only checks its holder argument; Kotlin's intrinsics throw if it is
         * null, with the parameter name in the message, so a bad call fails at once instead of
         * being silently ignored.
         */
        public static void handleSeasonData(DataHolderListener listener, SeasonDataHolder seasonDataHolder) {
            Intrinsics.checkParameterIsNotNull(seasonDataHolder, "seasonDataHolder");
        }

        public static void handleOrderingData(DataHolderListener listener, OrderingDataHolder orderingDataHolder) {
            Intrinsics.checkParameterIsNotNull(orderingDataHolder, "orderingDataHolder");
        }

        public static void handleStudentVerificationData(DataHolderListener listener, StudentVerificationDataHolder studentVerificationHolder) {
            Intrinsics.checkParameterIsNotNull(studentVerificationHolder, "studentVerificationHolder");
        }

        public static void handleOfferData(DataHolderListener listener, OfferDataHolder offerDataHolder) {
            Intrinsics.checkParameterIsNotNull(offerDataHolder, "offerDataHolder");
        }

        public static void handleTicketData(DataHolderListener listener, TicketDataHolder ticketDataHolder) {
            Intrinsics.checkParameterIsNotNull(ticketDataHolder, "ticketDataHolder");
        }

        public static void handleRewardData(DataHolderListener listener, RewardDataHolder rewardDataHolder) {
            Intrinsics.checkParameterIsNotNull(rewardDataHolder, "rewardDataHolder");
        }

        public static void handleVoucherData(DataHolderListener listener, VoucherDataHolder voucherDataHolder) {
            Intrinsics.checkParameterIsNotNull(voucherDataHolder, "voucherDataHolder");
        }

        public static void handleStampCardData(DataHolderListener listener, StampCardDataHolder stampCardDataHolder) {
            Intrinsics.checkParameterIsNotNull(stampCardDataHolder, "stampCardDataHolder");
        }

        public static void handleReferralCampaignData(DataHolderListener listener, ReferralDataHolder referralCampaignDataHolder) {
            Intrinsics.checkParameterIsNotNull(referralCampaignDataHolder, "referralCampaignDataHolder");
        }

        public static void handleTutorialData(DataHolderListener listener, TutorialDataHolder tutorialDataHolder) {
            Intrinsics.checkParameterIsNotNull(tutorialDataHolder, "tutorialDataHolder");
        }

        public static void handleMenuData(DataHolderListener listener, MenuDataHolder menuDataHolder) {
            Intrinsics.checkParameterIsNotNull(menuDataHolder, "menuDataHolder");
        }

        public static void handleOutletData(DataHolderListener listener, OutletDataHolder outletDataHolder) {
            Intrinsics.checkParameterIsNotNull(outletDataHolder, "outletDataHolder");
        }

        public static void handleRetailerSpaceData(DataHolderListener listener, DiscountDataHolder retailerSpaceDataHolder) {
            // The name checked here is retailerSpaceDataHolder, so a null discount holder is
            // reported under that name.
            Intrinsics.checkParameterIsNotNull(retailerSpaceDataHolder, "retailerSpaceDataHolder");
        }
    }
}

/*
 * Classifies payment cards by their feature set and by their digital payment provider. It also
 * filters a card list down to the kind the app configuration asks for.
 */
package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.Feature;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.norrarex.services.AppConfigService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardFilters {
    /**
     * Keeps LINKED_LOYALTY cards when the app is loyalty-only, otherwise PAYMENT cards; order is
     * preserved and an empty list gives an empty list.
     */
    public static final List<PaymentCard> filterCards(List<PaymentCard> $this$filteredCards) {
        Intrinsics.checkParameterIsNotNull($this$filteredCards, "$this$filteredCards");
        Collection<PaymentCard> filtered = new ArrayList<>();
        for (PaymentCard card : $this$filteredCards) {
            // A new AppConfigService is created and queried for each card, so the loyalty-only
            // choice is read again for every element rather than once for the whole list.
            if (new AppConfigService().isLoyaltyOnly() ? isLinkedLoyaltyType(card) : isPaymentType(card)) {
                filtered.add(card);
            }
        }
        return (List<PaymentCard>) filtered;
    }

    public static final boolean isPaymentType(PaymentCard $this$isPaymentType) {
        Intrinsics.checkParameterIsNotNull($this$isPaymentType, "$this$isPaymentType");
        return $this$isPaymentType.getFeatures().contains(Feature.PAYMENT);
    }

    public static final boolean isLinkedLoyaltyType(PaymentCard $this$isLinkedLoyaltyType) {
        Intrinsics.checkParameterIsNotNull($this$isLinkedLoyaltyType, "$this$isLinkedLoyaltyType");
        return $this$isLinkedLoyaltyType.getFeatures().contains(Feature.LINKED_LOYALTY);
    }

    public static final boolean isPhysicalCard(PaymentCard $this$isPhysicalCard) {
        Intrinsics.checkParameterIsNotNull($this$isPhysicalCard, "$this$isPhysicalCard");
        // A card with no digital payment provider counts as physical; any provider, Google Pay or
        // another, makes it non-physical.
        return $this$isPhysicalCard.getDigitalPaymentProvider() == null;
    }

    public static final boolean isGooglePayCard(PaymentCard $this$isGooglePayCard) {
        Intrinsics.checkParameterIsNotNull($this$isGooglePayCard, "$this$isGooglePayCard");
        // Identity check against the enum constant; a null provider gives false, so a physical
        // card is never a Google Pay card.
        return $this$isGooglePayCard.getDigitalPaymentProvider() == PaymentProvider.GOOGLE_PAY;
    }
}

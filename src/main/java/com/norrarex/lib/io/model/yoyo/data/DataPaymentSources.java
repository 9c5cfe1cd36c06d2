/*
 * Describes a user's stored payment cards as a Data payload: an optional user, the card list, a
 * maximum card count and an optional card id. Only the card list is null-checked, so getUser and
 * getCardId may return null.
 */
package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataPaymentSources implements Data {

    public final User getUser() {
        return user;
    }

    public final List<PaymentCard> getCards() {
        return cards;
    }

    /**
     * This is a primitive int, so it is never null. The constructor applies no bound, and this
     * class never compares it with the size of cards.
     */
    public final int getMaxCardsNumber() {
        return maxCardsNumber;
    }

    public final String getCardId() {
        return cardId;
    }

    public DataPaymentSources(@Nullable User user, @NotNull List<PaymentCard> cards, int maxCardsNumber,
                              @Nullable String cardId) {
        Intrinsics.checkParameterIsNotNull(cards, "cards");
        this.user = user;
        this.cards = cards;
        this.maxCardsNumber = maxCardsNumber;
        this.cardId = cardId;
    }

    @Expose
    private final User user;
    @Expose
    private final List<PaymentCard> cards;
    @Expose
    private final int maxCardsNumber;
    @Expose
    private final String cardId;
}

/*
 * Reads stamp cards from the shared LocalDataCache stamps subject and makes no API calls. The list
 * methods take the subject's current value once. The stream method returns the subject itself, so
 * callers also see later updates.
 */
package com.norrarex.norrarex.refresh.stampcards;

import com.norrarex.lib.io.repository.LocalDataCache;
import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StampCardRepositoryImpl implements StampCardRepository {
    @Override
    public List<StampCard> getStampCardsForRetailer(Long retailerId) {
        // A null retailerId or an empty cache yields this new empty list, never null. Matching
        // cards are added in cache order.
        List<StampCard> stampCards = new ArrayList<>();
        if (retailerId != null) {
            List<StampCard> cachedCards = LocalDataCache.INSTANCE.getStampsSubject().getValue();
            if (cachedCards != null) {
                for (StampCard card : cachedCards) {
                    long cardRetailerId = card.getRetailerId();
                    if (retailerId == null || cardRetailerId != retailerId.longValue()) {
                        continue;
                    }

                    stampCards.add(card);
                }
            }
        }

        return stampCards;
    }

    @Override
    public List<StampCard> getStampCards() {
        List<StampCard> cachedCards = LocalDataCache.INSTANCE.getStampsSubject().getValue();
        List<StampCard> result = cachedCards;
        if (cachedCards == null) {
            // getValue gives null when the subject holds no list, and an empty list spares callers
            // a null check.
            result = CollectionsKt.emptyList();
        }

        return result;
    }

    @Override
    public Observable<List<StampCard>> getStampCardsStream() {
        Observable<List<StampCard>> stampCards = LocalDataCache.INSTANCE.getStampsSubject();
        return stampCards;
    }
}

/*
 * Declares access to stamp cards as a snapshot list, as a list filtered by retailer, or as a
 * stream of list updates.
 */
package com.norrarex.norrarex.refresh.stampcards;

import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.Observable;

import java.util.List;

public interface StampCardRepository {

    List<StampCard> getStampCards();

    List<StampCard> getStampCardsForRetailer(Long retailerId);

    Observable<List<StampCard>> getStampCardsStream();
}

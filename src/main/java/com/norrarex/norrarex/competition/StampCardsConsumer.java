/*
 * Success callback for the presenter's stamp-card load; it only accepts the list.
 */
package com.norrarex.norrarex.competition;

import com.norrarex.lib.io.model.yoyo.StampCard;

import io.reactivex.functions.Consumer;

import java.util.List;

final class StampCardsConsumer<T> implements Consumer {
   public static final StampCardsConsumer INSTANCE = new StampCardsConsumer();


   // The loaded stamp cards are not used here.
   public final void handleStampCards(List<StampCard> stampCards) {}

   @Override
   public void accept(Object o) {
      // Unchecked cast: a non-List value fails with ClassCastException, and list elements are
      // never checked.
      this.handleStampCards((List)o);
   }
}

/*
 * Callback through which a tapped wallet card row reports its card id.
 */
package com.norrarex.norrarex.listing;

public interface CardSelectListener {

    void onCardSelected(String cardId);
}

/*
 * View side of a basket option row, which receives an option title and a price.
 */
package com.norrarex.ordering.adapter;

public interface BasketOptionContract {

    interface BasketOptionView {

        void showOptionTitle(String name);

        void showOptionPrice(String currency, Double price);
    }
}

/*
 * Open, favourite and unfavourite actions on one retailer, implemented by RetailerPresenter.
 */
package com.norrarex.norrarex.places.view;

public interface RetailerActions {

	void onOpenRetailer();

	void onUnfavorite();

	void onFavorite();
}

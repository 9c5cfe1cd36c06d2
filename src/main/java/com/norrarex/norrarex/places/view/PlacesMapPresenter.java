/*
 * Presenter for map events. Closing triggers SpacesCallback.refresh, plain stores and university
 * items go through StoreView.StoreViewHelper, and reset does nothing.
 */
package com.norrarex.norrarex.places.view;

import com.norrarex.norrarex.places.SpacesCallback;
import com.norrarex.norrarex.places.StoreDataHolder;
import com.norrarex.norrarex.places.StoreView;
import com.norrarex.norrarex.places.UniversityItem;
import com.norrarex.norrarex.places.WorkplaceItem;

public final class PlacesMapPresenter implements PlacesHeaderView, StoreView {
	private final PlacesMapView view;
	private final SpacesCallback mvpView;

	public PlacesMapPresenter(PlacesMapView view, SpacesCallback mvpView) {
		super();
		this.view = view;
		this.mvpView = mvpView;
	}

	@Override
	public void showStore(StoreDataHolder store) {
		StoreView.StoreViewHelper.showStore(this, store);
	}

	@Override
	public void showStoreGroup(WorkplaceItem store) {
		// A WorkplaceItem is not passed to the helper. Instead the view is told to show loading,
		// show markers, then hide them, in that order.
		view.showMapLoading();
		view.showMarkers();
		view.hideMarkers();
	}

	@Override
	public void showStoreSpace(UniversityItem store) {
		StoreView.StoreViewHelper.showStoreSpace(this, store);
	}

	@Override
	public void onClosed() {
		mvpView.refresh();
	}

	@Override
	public void reset() {
	}
}

/*
 * Routes list-side store events to the list view and the shared SpacesCallback. Dismissing clears
 * spaces, reset asks the view to refresh places, and each store type goes through
 * StoreView.StoreViewHelper.
 */
package com.norrarex.norrarex.places.view;

import com.norrarex.norrarex.places.SpacesCallback;
import com.norrarex.norrarex.places.StoreDataHolder;
import com.norrarex.norrarex.places.StoreView;
import com.norrarex.norrarex.places.UniversityItem;
import com.norrarex.norrarex.places.WorkplaceItem;

public final class PlacesListPresenter implements PlacesPopupView, StoreView {
	private final PlacesListView view;
	private final SpacesCallback mvpView;

	public PlacesListPresenter(PlacesListView view, SpacesCallback mvpView) {
		super();
		this.view = view;
		this.mvpView = mvpView;
	}

	@Override
	public void onDismissed() {
		mvpView.clearSpaces();
	}

	@Override
	public void reset() {
		view.refreshPlaces();
	}

	@Override
	public void showStore(StoreDataHolder store) {
		StoreView.StoreViewHelper.showStore(this, store);
	}

	@Override
	public void showStoreGroup(WorkplaceItem store) {
		StoreView.StoreViewHelper.showStoreGroup(this, store);
	}

	@Override
	public void showStoreSpace(UniversityItem store) {
		StoreView.StoreViewHelper.showStoreSpace(this, store);
		// After the helper handles a UniversityItem, the view also shows the place list and then
		// the markers.
		view.showPlaceList();
		view.showPlaceMarkers();
	}
}

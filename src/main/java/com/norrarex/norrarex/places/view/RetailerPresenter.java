/*
 * Drives a single retailer card. showStore remembers the store, fills the view with name, colour,
 * logo and icons, and shows the add or remove favourite button. The open and favourite actions
 * then act on that remembered store. Favouriting is recorded in two string sets in the key-value
 * store, one for added and one for deleted retailer ids, and mirrored on the store holder.
 */
package com.norrarex.norrarex.places.view;

import android.content.Context;
import android.graphics.Color;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.places.SpacesCallback;
import com.norrarex.norrarex.places.StoreDataHolder;
import com.norrarex.norrarex.places.StoreView;
import com.norrarex.norrarex.places.UniversityItem;
import com.norrarex.norrarex.places.WorkplaceItem;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

public final class RetailerPresenter implements RetailerActions, StoreView {
	private final IPlacesStoreView view;
	private final SpacesCallback mvpView;

	private final KeyValueStore sharedPreferenceService;
	private final AppConfigService2 appConfigService;
	private final Context context;

	/**
	 * Set only by showStore and null until then. Every action reads it afresh, and onOpenRetailer
	 * does nothing while it is null.
	 */
	private StoreDataHolder currentStore;

	public RetailerPresenter(
			IPlacesStoreView view,
			SpacesCallback mvpView,
			KeyValueStore sharedPreferenceService,
			AppConfigService2 appConfigService,
			Context context
	) {
		super();
		this.view = view;
		this.mvpView = mvpView;
		this.sharedPreferenceService = sharedPreferenceService;
		this.appConfigService = appConfigService;
		this.context = context;
	}

	@Override
	public void reset() {
		view.reset();
	}

	@Override
	public void showStore(StoreDataHolder store) {
		IPlacesStoreView iPlacesStoreView = view;
		currentStore = store;
		String str = store.getRetailer().getName();
		// A retailer with no name shows an empty title.
		iPlacesStoreView.showName(str != null ? str : "");

		showRetailer(store);
		iPlacesStoreView.loadIcons();
		iPlacesStoreView.setClickListener();

		// if favorited, show remove from favorite button
		// if not favorited, show add to favorite button
		showFavorited(store.isFavorited());
	}

	private final void showRetailer(StoreDataHolder store) {
		RetailerSpace retailer = store.getRetailer();
		// bindStore receives the name as is, possibly null, unlike showName above.
		int colour = parseColor(retailer.getPrimaryColor());
		view.bindStore(Integer.valueOf(colour), retailer.getSecondaryLogoImage(), retailer.getName());
	}


	private final void showFavorited(boolean isFavorited) {
		if (isFavorited) {
			view.showHeartbreakIcon();
			view.showHeartbreak();
		} else {
			view.showHeartLoveIcon();
			view.showHeartLove();
		}
	}


	private final int parseColor(String colourHexString) {
		int parseColor;
        try {
            // When the app config asks for white, the hex string is ignored. Otherwise '#' is
            // prefixed, so the value is expected without it; for example, "FF0000" parses as
            // opaque red.
            if (appConfigService.useWhiteRetailerColour()) {
                parseColor = ContextExtensionsKt.getColorCompat(context, R.color.white);
            } else {
                parseColor = Color.parseColor('#' + colourHexString);
            }
        } catch (Exception ignore) {
            parseColor = Color.BLACK;
        }

        return parseColor;
    }

    @Override
    public void onOpenRetailer() {
        RetailerSpace retailer;
        StoreDataHolder currentStorex = currentStore;
        if (currentStorex != null && (retailer = currentStorex.getRetailer()) != null) {
            mvpView.addSpace(retailer);
        }
    }

	@Override
	public void onUnfavorite() {
		KeyValueStore keyValueStore = sharedPreferenceService;
        Integer retailerId;
        StoreDataHolder store = currentStore;
        RetailerSpace retailer;
        if (store != null && (retailer = store.getRetailer()) != null) {
            retailerId = retailer.getRetailerId();
        } else {
            retailerId = null;
        }
        // The id goes into "yoyo_delete_retailers" first, then leaves "yoyo_add_retailers". With
        // no store, the id stays null and String.valueOf writes the text "null".
        keyValueStore.addToStringSet("yoyo_delete_retailers", String.valueOf(retailerId));

        KeyValueStore keyValueStore2 = sharedPreferenceService;
        StoreDataHolder store2 = currentStore;
        Integer retailerId2 = null;
        if (store2 != null) {
            RetailerSpace retailer1 = store2.getRetailer();
            if (retailer1 != null) {
                retailerId2 = retailer1.getRetailerId();
            }
        }
        keyValueStore2.removeFromStringSet("yoyo_add_retailers",  String.valueOf(retailerId2));
        // unfavoriting
        StoreDataHolder store3 = currentStore;
        if (store3 != null) {
            // Only the holder's flag changes here; no view method is called, so the buttons are
            // not redrawn by this method.
            store3.setFavorited(false);
        }
	}

	@Override
	public void onFavorite() {
		KeyValueStore keyValueStore = sharedPreferenceService;
        Integer retailerId;
        StoreDataHolder store = currentStore;
        RetailerSpace retailer;
        if (store != null && (retailer = store.getRetailer()) != null) {
            retailerId = retailer.getRetailerId();
        } else {
            retailerId = null;
        }
        // This mirrors onUnfavorite: the id leaves the delete set, then joins the add set, and the
        // holder is marked favourited. For example, retailer id 42 ends as "42" in the add set
        // only.
        keyValueStore.removeFromStringSet("yoyo_delete_retailers", String.valueOf(retailerId));

        KeyValueStore keyValueStore2 = sharedPreferenceService;
        StoreDataHolder store2 = currentStore;
        Integer retailerId2 = null;
        if (store2 != null) {
            RetailerSpace retailer1 = store2.getRetailer();
            if (retailer1 != null) {
                retailerId2 = retailer1.getRetailerId();
            }
        }
        keyValueStore2.addToStringSet("yoyo_add_retailers",  String.valueOf(retailerId2));
        // favoriting
        StoreDataHolder store3 = currentStore;
        if (store3 != null) {
            store3.setFavorited(true);
        }
    }

    @Override
    public void showStoreSpace(UniversityItem store) {
        // University and store-group items are handed unchanged to StoreView.StoreViewHelper.
        StoreView.StoreViewHelper.showStoreSpace(this, store);
    }

    @Override
    public void showStoreGroup(WorkplaceItem store) {
        StoreView.StoreViewHelper.showStoreGroup(this, store);
    }
}

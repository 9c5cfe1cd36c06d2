/*
 * Binds a retailer row and handles its taps, implementing RetailerView so the row can report
 * clicks back to it. bindRetailer stores the item in current, and all three click handlers act on
 * that item. A click opens the retailer space; add and remove move the retailer's id between two
 * KeyValueStore string sets and flip the item's selected flag. reset stops view animations before
 * the next bind.
 */
package com.norrarex.norrarex.discover;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.services.KeyValueStore;

import org.jetbrains.annotations.NotNull;
import com.norrarex.norrarex.discover.DiscoverBinder.DiscoverBinderDefaults;

public final class RetailerBinder implements DiscoverBinder, RetailerView {
   /**
    * The last item bound, and the one every click handler acts on; null until bindRetailer first
    * runs.
    */
   private RetailerDataHolder current;
   private final DiscoverRetailerView view;
   private final DiscoverMvpView mvpView;
   private final KeyValueStore sharedPreferenceService;

   @Override
   public void bindCurrentLocation(@NotNull CurrentLocationDataHolder discoverCurrentLocationDataHolder) {
      DiscoverBinderDefaults.bindCurrentLocation(this, discoverCurrentLocationDataHolder);
   }

   @Override
   public void bindHeader(@NotNull HeaderDataHolder discoverHeaderDataHolder) {
      DiscoverBinderDefaults.bindHeader(this, discoverHeaderDataHolder);
   }

   @Override
   public void bindPlaces(@NotNull PlacesDataHolder discoverPlacesDataHolder) {
      DiscoverBinderDefaults.bindPlaces(this, discoverPlacesDataHolder);
   }

   @Override
   public void bindRetailer(@NotNull RetailerDataHolder discoverRetailer) {
      // Stored first so that taps arriving after this bind act on this item.
      this.current = discoverRetailer;
      String name = discoverRetailer.getRetailer().getName();
      // setName is skipped when the name is null, but the name helpers below still receive the
      // null name.
      if (name != null) {
         this.view.setName(name);
      }

      this.view.loadHeartIcons();
      this.view.setItemClickListener();
      // The heart and favourite text follow the selected flag. onAddClicked and onRemoveClicked
      // change that flag without calling the view.
      this.showRetailerName(discoverRetailer.isSelected(), discoverRetailer.getRetailer().getName());
      this.showRetailerLogo(discoverRetailer.getRetailer(), discoverRetailer.isSecondary());
   }

   @Override
   public void reset() {
      this.view.stopAnimations();
   }

   private final void showRetailerLogo(RetailerSpace retailer, boolean secondary) {
      // Secondary retailers are bound without a divider and others with one. The divider is set in
      // both branches, so a recycled row does not keep the last item's divider state.
      if (secondary) {
         this.view.bindRetailerAlt(retailer.getSecondaryLogoImage(), retailer.getName());
         this.view.hideDivider();
      } else {
         this.view.showDivider();
         this.view.bindRetailerWithLogo(retailer.getSecondaryLogoImage(), retailer.getName());
      }

   }

   private final void showRetailerName(boolean isSelected, String name) {
      // A selected retailer gets the broken heart and the favourited text; an unselected one gets
      // the plain heart and the unfavourited text.
      if (isSelected) {
         this.view.showBrokenHeart();
         this.view.bindFavourited(name);
      } else {
         this.view.bindUnfavourited(name);
         this.view.showHeartIcon();
      }

   }

   @Override
   public void onRetailerClicked() {
      RetailerDataHolder holder = this.current;
      if (holder != null) {
         RetailerSpace retailer = holder.getRetailer();
         if (retailer != null) {
            // Mask 2 marks the outlet as left out, so the screen opens the retailer space with a
            // null outlet. The null last argument avoids the super-call error.
            DiscoverMvpView.MvpViewDefaults.navigateToRetailerSpace(this.mvpView, retailer, null, 2, null);
         }
      }

   }

   // Puts the retailer into the deleted set, takes it out of the added set and unselects it
   @Override
   public void onRemoveClicked() {
      KeyValueStore store = this.sharedPreferenceService;
      RetailerDataHolder holder = this.current;
      Integer addedId = null;
      RetailerSpace retailer;
      Integer deletedId;
      // The id is written with String.valueOf, so both sets hold ids as decimal strings.
      if (holder != null && (retailer = holder.getRetailer()) != null) {
         deletedId = retailer.getRetailerId();
      } else {
         deletedId = null;
      }
      store.addToStringSet("yoyo_delete_retailers", String.valueOf(deletedId));
      KeyValueStore addStore = this.sharedPreferenceService;
      RetailerDataHolder addHolder = this.current;
      if (addHolder != null) {
         RetailerSpace addRetailer = addHolder.getRetailer();
         if (addRetailer != null) {
            addedId = addRetailer.getRetailerId();
         }
      }
      addStore.removeFromStringSet("yoyo_add_retailers", String.valueOf(addedId));
      RetailerDataHolder selectedHolder = this.current;
      if (selectedHolder != null) {
         // Only the item's flag changes here; this method does not redraw the view.
         selectedHolder.setSelected(false);
      }

   }

   // Takes the retailer out of the deleted set, puts it into the added set and selects it
   @Override
   public void onAddClicked() {
      KeyValueStore store = this.sharedPreferenceService;
      RetailerDataHolder holder = this.current;
      Integer addedId = null;
      RetailerSpace retailer;
      Integer deletedId;
      if (holder != null && (retailer = holder.getRetailer()) != null) {
         deletedId = retailer.getRetailerId();
      } else {
         deletedId = null;
      }
      // Taking the id out of the deleted set and then adding it to the added set leaves it in the
      // added set only.
      store.removeFromStringSet("yoyo_delete_retailers", String.valueOf(deletedId));
      KeyValueStore addStore = this.sharedPreferenceService;
      RetailerDataHolder addHolder = this.current;
      if (addHolder != null) {
         RetailerSpace addRetailer = addHolder.getRetailer();
         if (addRetailer != null) {
            addedId = addRetailer.getRetailerId();
         }
      }
      addStore.addToStringSet("yoyo_add_retailers", String.valueOf(addedId));
      RetailerDataHolder selectedHolder = this.current;
      if (selectedHolder != null) {
         selectedHolder.setSelected(true);
      }

   }

   public RetailerBinder(@NotNull DiscoverRetailerView view, @NotNull DiscoverMvpView mvpView, @NotNull KeyValueStore sharedPreferenceService) {
      super();
      this.view = view;
      this.mvpView = mvpView;
      this.sharedPreferenceService = sharedPreferenceService;
   }
}

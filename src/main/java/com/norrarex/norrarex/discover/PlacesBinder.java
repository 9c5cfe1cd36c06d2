/*
 * Binds a place autocomplete row. The prediction's primary text becomes the title and its
 * secondary text the subtitle, with long subtitles shortened. The prediction and its optional
 * Place go to the view for the click. Other item types go to the empty defaults.
 */
package com.norrarex.norrarex.discover;

import org.jetbrains.annotations.NotNull;
import com.norrarex.norrarex.discover.DiscoverBinder.DiscoverBinderDefaults;

public final class PlacesBinder implements DiscoverBinder {
   private final PlacesView view;
   private final DiscoverMvpView mvpView;

   public PlacesBinder(@NotNull PlacesView view, @NotNull DiscoverMvpView mvpView) {
      super();
      this.view = view;
      this.mvpView = mvpView;
   }

   @Override
   public void bindCurrentLocation(@NotNull CurrentLocationDataHolder discoverCurrentLocationDataHolder) {
      DiscoverBinderDefaults.bindCurrentLocation(this, discoverCurrentLocationDataHolder);
   }

   @Override
   public void bindHeader(@NotNull HeaderDataHolder discoverHeaderDataHolder) {
      DiscoverBinderDefaults.bindHeader(this, discoverHeaderDataHolder);
   }

   @Override
   public void bindRetailer(@NotNull RetailerDataHolder discoverRetailer) {
      DiscoverBinderDefaults.bindRetailer(this, discoverRetailer);
   }

   @Override
   public void bindPlaces(@NotNull PlacesDataHolder discoverPlacesDataHolder) {
      PlacesView placesView = this.view;
      // Passing null asks the Places library for plain text, with no style applied to the matched
      // parts.
      String title = discoverPlacesDataHolder.getPlacesPrediction().getPrimaryText(null).toString();
      placesView.setTitle(title);
      String subtitle = discoverPlacesDataHolder.getPlacesPrediction().getSecondaryText(null).toString();
      this.setTruncatedSubtitle(subtitle);
      // The Place may be null and is passed on unchanged.
      this.view.bindClickListener(discoverPlacesDataHolder.getPlacesPrediction(), discoverPlacesDataHolder.getPlace());
   }

   @Override
   public void reset() {

   }

   // Subtitles longer than 30 characters are cut to 29 and end with an ellipsis
   private final void setTruncatedSubtitle(String subtitle) {
      // Example: a 31-character subtitle keeps characters 0 to 28 and gains three dots, giving 32
      // characters. A subtitle of exactly 30 characters is shown unchanged.
      if (subtitle.length() > 30) {
         StringBuilder builder = new StringBuilder();
         builder.append(subtitle.subSequence(0, 29));
         builder.append("...");
         this.view.setSubtitle(builder.toString());
      } else {
         this.view.setSubtitle(subtitle);
      }

   }
}

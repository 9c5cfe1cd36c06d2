/*
 * A places row that is also its own PlacesView. The constructor inflates the places layout and
 * builds a PlacesBinder that points back at this holder. The setters write into one ListItem's
 * header and second body line. The click listener forwards the bound prediction and Place to the
 * DiscoverMvpView listener.
 */
package com.norrarex.norrarex.discover;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlacesViewHolder extends ListenerViewHolder implements PlacesView {
   private final DiscoverBinder binder;

   @Override
   @NotNull
   public DiscoverBinder getBinder() {
      return this.binder;
   }

   public PlacesViewHolder(@NotNull ViewGroup parent, @NotNull DiscoverMvpView mvpView) {
      super(R.layout.view_discover_places, parent, mvpView);
      this.binder = new PlacesBinder(this, mvpView);
   }

   @Override
   public void setSubtitle(@NotNull String subtitle) {
      // Both setters find the same ListItem by id on each call.
      View itemView = this.itemView;
      ((ListItem) itemView.findViewById(R.id.view_discover_places_item)).setBodyTwoText(subtitle);
   }

   @Override
   public void setTitle(@NotNull String title) {
      View itemView = this.itemView;
      ((ListItem) itemView.findViewById(R.id.view_discover_places_item)).setHeaderText(title);
   }

   @Override
   public void bindClickListener(@NotNull final AutocompletePrediction placePrediction, @Nullable final Place place) {
      // The arguments are captured as final values, so a click reports the item bound last; a
      // later bind replaces this listener.
      this.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ((DiscoverMvpView) PlacesViewHolder.this.getListener()).onPlaceClicked(placePrediction, place);
         }
      });
   }
}

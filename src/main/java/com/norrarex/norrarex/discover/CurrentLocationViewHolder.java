/*
 * A current-location list row that is also its own CurrentLocationView. The constructor inflates
 * the row layout and builds a CurrentLocationBinder that points back at this holder. bindView
 * centres the item's body and wires a click that reports to the DiscoverMvpView listener.
 */
package com.norrarex.norrarex.discover;

import android.view.View;
import android.view.ViewGroup;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

public final class CurrentLocationViewHolder extends ListenerViewHolder implements CurrentLocationView {
   private final DiscoverBinder binder;

   @Override
   @NotNull
   public DiscoverBinder getBinder() {
      return this.binder;
   }

   public CurrentLocationViewHolder(@NotNull ViewGroup parent, @NotNull DiscoverMvpView mvpView) {
      super(R.layout.view_item_discover_current_location, parent, mvpView);
      this.binder = new CurrentLocationBinder(this, mvpView);
   }

   @Override
   public void bindView() {
      View itemView = this.itemView;
      ((ListItem) itemView.findViewById(R.id.discover_current_location_item)).centerBodyInParent();
      // The listener is set again on every bind and replaces the previous one, so a recycled row
      // does not collect extra listeners.
      this.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ((DiscoverMvpView) CurrentLocationViewHolder.this.getListener()).onCurrentLocationClicked();
         }
      });
   }
}

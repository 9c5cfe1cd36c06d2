/*
 * Holder for country rows, inflated from the view_item_country layout. It is its own CountryView
 * and owns a CountryBinder built over itself, so binding runs from the row through the binder into
 * these setters. The setters write into the ListItem with id select_country_view, looking it up on
 * every call. A tap passes the bound country to the listener, and getBinder returns that same
 * binder.
 */
package com.norrarex.norrarex.countrylist;

import android.view.View;
import android.view.ViewGroup;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.norrarex.components.ListItem;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CountryViewHolder extends ListenerViewHolder implements CountryView {
   private final CountryListener countryListener;
   private final RowBinder binder;

   @Override
   @NotNull
   public Bindable getBinder() {
      return (Bindable)this.getRowBinder();
   }

   @NotNull
   public final CountryListener getCountryListener() {
      return this.countryListener;
   }

   @NotNull
   public RowBinder getRowBinder() {
      return this.binder;
   }

   @Override
   public void setFlagIcon(int icon) {
      ((ListItem)this.itemView.findViewById(R.id.select_country_view)).setLeftIcon(icon);
   }

   @Override
   public void setCountryName(@NotNull String countryName) {
      Intrinsics.checkParameterIsNotNull(countryName, "countryName");
      ((ListItem)this.itemView.findViewById(R.id.select_country_view)).setBodyText(countryName);
   }

   @Override
   public void setCountryClickListener(@NotNull final com.hbb20.CCPCountry country) {
      Intrinsics.checkParameterIsNotNull(country, "country");
      // This replaces any earlier listener on the item view, so only the most recently bound
      // country is reported.
      this.itemView.setOnClickListener(new android.view.View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            CountryViewHolder.this.getCountryListener().onCountrySelected(country);
         }
      });
   }

   @Override
   public void showSelected() {
      ((ListItem)this.itemView.findViewById(R.id.select_country_view)).showRightImage();
   }

   @Override
   public void hideSelected() {
      ((ListItem)this.itemView.findViewById(R.id.select_country_view)).hideRightImage();
   }

   public CountryViewHolder(@NotNull ViewGroup parent, @NotNull CountryListener listener) {
      super(R.layout.view_item_country, parent, listener);
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.countryListener = listener;
      // Built last, after the listener field is set, with this holder as the view it writes to.
      this.binder = (RowBinder)(new CountryBinder((CountryView)this));
   }
}

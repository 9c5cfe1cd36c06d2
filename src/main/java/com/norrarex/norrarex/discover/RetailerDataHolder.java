/*
 * Retailer item that holds the retailer, a selected flag and a secondary flag; only selected can
 * change after construction.
 */
package com.norrarex.norrarex.discover;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import org.jetbrains.annotations.NotNull;

public final class RetailerDataHolder extends DiscoverItem {
   private final RetailerSpace retailer;
   /**
    * Mutable so RetailerBinder can flip it on add or remove; the next bind of this item reads the
    * new value for its heart icon.
    */
   private boolean selected;
   private final boolean secondary;

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   @NotNull
   public final RetailerSpace getRetailer() {
      return this.retailer;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final boolean isSecondary() {
      return this.secondary;
   }

   @Override
   public void bind(@NotNull DiscoverBinder binder) {
      binder.bindRetailer(this);
   }

   public RetailerDataHolder(@NotNull RetailerSpace retailer, boolean selected, boolean secondary) {
      super(ViewType.RETAILER);
      this.retailer = retailer;
      this.selected = selected;
      this.secondary = secondary;
   }
}

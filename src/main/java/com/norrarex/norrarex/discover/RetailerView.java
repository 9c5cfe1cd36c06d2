/*
 * The three taps a retailer row reports: open, remove and add.
 */
package com.norrarex.norrarex.discover;

public interface RetailerView {
   void onRetailerClicked();

   void onRemoveClicked();

   void onAddClicked();
}

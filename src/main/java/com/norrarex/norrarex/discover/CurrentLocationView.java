/*
 * The one view operation a current-location row needs from its binder.
 */
package com.norrarex.norrarex.discover;

public interface CurrentLocationView {
   void bindView();
}

/*
 * The three titles a header row can show, one for each section.
 */
package com.norrarex.norrarex.discover;

public interface HeaderView {
   void showRetailersTitle();

   void showLocationsTitle();

   void showRecentsTitle();
}

/*
 * Row kinds with fixed integer codes, which the adapter uses as RecyclerView view types.
 */
package com.norrarex.norrarex.discover;

public enum ViewType {
   RETAILER(0),
   PLACES(1),
   HEADER(2),
   CURRENT_LOCATION(3);

   private final int code;

   public final int getCode() {
      return this.code;
   }

   private ViewType(int code) {
      this.code = code;
   }
}

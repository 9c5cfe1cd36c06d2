/*
 * Where an order flow was entered from, as passed to navigateWithSource.
 */
package com.norrarex.norrarex.app.navigation;

public enum OrderEntryPoint {
   COMPLETED_ORDER,
   ORDER_BANNER,
   ORDER_LIST,
   RECEIPT,
   DEEP_LINK;
}

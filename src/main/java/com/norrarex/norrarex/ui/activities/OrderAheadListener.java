/*
 * Single-method callback that receives a retailer id, an int result and an OrderAheadType.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.norrarex.orderahead.OrderAheadType;

public interface OrderAheadListener {
  void onOrderAheadResult(String retailerId, int result, OrderAheadType type);
}

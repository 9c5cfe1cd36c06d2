/*
 * Callback for deleting the list entry at an adapter position.
 */
package com.norrarex.norrarex.retailer2;

public interface ItemRemovalListener {
    void removeItem(int position);
}

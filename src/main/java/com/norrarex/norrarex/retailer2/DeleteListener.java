/*
 * Callback for deleting the item at a given list position.
 */
package com.norrarex.norrarex.retailer2;

public interface DeleteListener {
    void onDelete(int position);
}

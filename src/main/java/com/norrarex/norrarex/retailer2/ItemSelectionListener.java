/*
 * Callback reporting a selected announcement's position, name and item type.
 */
package com.norrarex.norrarex.retailer2;

public interface ItemSelectionListener {
    void onAnnouncementSelected(int position, String name, int itemType);
}

/*
 * Callback carrying a title and text when a share menu opens.
 */
package com.norrarex.norrarex.retailer2;

public interface ShareListener {
    void onMenuOpened(String title, String text);
}

/*
 * A single refresh callback that takes no argument and returns nothing.
 */
package com.norrarex.norrarex.ui.activities;

public interface Refreshable {
    void refresh();
}

/*
 * Callbacks each row holder gets for changing and refreshing spaces.
 */
package com.norrarex.norrarex.places;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface SpacesCallback {
    void addSpace(RetailerSpace space);

    void clearSpaces();

    void refresh();
}

/*
 * Callback through which a new device Location is delivered to a listener.
 */
package com.norrarex.norrarex.discover.nearby;

import android.location.Location;

public interface LocationUpdateListener {
    void updateLocation(Location location);
}

/*
 * Binds one OutletItem into a row; the adapter calls reset first.
 */
package com.norrarex.norrarex.discover.drawer;

import com.norrarex.norrarex.viewholder.Bindable;

public interface DiscoverBinder extends Bindable {
    void bindItem(OutletItem discoverDataHolder);
}

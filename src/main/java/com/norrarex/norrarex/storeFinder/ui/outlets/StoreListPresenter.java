/*
 * Presenter for one store list row. bindStore receives the outlet, an isFromRetailers flag, the
 * row position and an OutletClickListener. The nested defaults class supplies a static onAttach
 * that does nothing.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.adapter.OutletClickListener;
import com.norrarex.norrarex.viewholder.Bindable;

public interface StoreListPresenter extends Bindable {

    void bindStore(Outlet outlet, boolean isFromRetailers, int position, OutletClickListener outletClickListener);

    /** Empty default for the method inherited from {@link Bindable}. */
    final class StoreListPresenterDefaults {
        public static void onAttach(StoreListPresenter instance) {
            /* Does nothing */
        }
    }
}

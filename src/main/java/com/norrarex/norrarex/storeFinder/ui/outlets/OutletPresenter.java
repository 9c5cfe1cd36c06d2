/*
 * Presenter for one outlet row. bindOutlet takes the outlet, its position, the selected position,
 * the ordering service type that decides whether orders are accepted, and the list listener. The
 * nested defaults class holds a static onAttach that does nothing.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;
import com.norrarex.norrarex.viewholder.Bindable;

public interface OutletPresenter extends Bindable {

    void bindOutlet(Outlet outlet, int position, int selectedOutletPosition, MenuType orderingServiceType, StoreListListener listener);

    /** Empty default for the method inherited from {@link Bindable}. */
    final class OutletPresenterDefaults {
        public static void onAttach(OutletPresenter instance) {
            /* Does nothing */
        }
    }
}

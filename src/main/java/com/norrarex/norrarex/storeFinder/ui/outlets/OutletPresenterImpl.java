/*
 * Turns one Outlet into calls on an OutletView. bindOutlet first picks the orderable or the
 * unavailable state, then fills the shared text fields and info icon, then reports to the list
 * listener. The presenter holds only the view reference, so every bind works from the arguments
 * passed in.
 */
package com.norrarex.norrarex.storeFinder.ui.outlets;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.storeFinder.ui.fragments.StoreListListener;
import com.norrarex.norrarex.utils.OutletOrderingKt;

import org.jetbrains.annotations.NotNull;

public final class OutletPresenterImpl implements OutletPresenter {
    private final OutletContract.OutletView view;

    public OutletPresenterImpl(@NotNull OutletContract.OutletView view) {
        super();
        this.view = view;
    }

    @Override
    public void reset() {
        OutletPresenter.OutletPresenterDefaults.onAttach(this);
    }

    @Override
    public void bindOutlet(@NotNull Outlet outlet, int outletPosition, int selectedOutletPosition, @NotNull MenuType orderingServiceType, @NotNull StoreListListener listener) {
        // Both branches set the enabled look and the visibility of the open-until text, the radio
        // button and the unavailable notice. This matters because a recycled row may still show
        // the previous outlet's state.
        if(OutletOrderingKt.isAcceptingOrders(outlet, orderingServiceType)){

            view.enableItem();
            view.showOpeningHours(outlet.getOpeningHours());
            view.bindSelection(outlet, outletPosition, selectedOutletPosition, listener);
            view.hideOrderUnavailable();

        }else {

            showUnavailable();

        }

        view.showName(outlet.getName());
        view.showAddress(outlet.getAddress());
        // getLocation() is dereferenced here and must not be null. A null distance inside it is
        // handled by the view, which hides the distance text.
        view.showDistance(outlet.getLocation().getDistance());
        view.setInfoIcon(outlet,outletPosition);

        // Runs on every bind: a selected outlet enables the host's button (hideLoading), no
        // selection disables it (showLoading).
        if(selectedOutletPosition != RecyclerView.NO_POSITION){

            listener.hideLoading();

        }else {

            listener.showLoading();

        }

        // showEmptyState is called after every bind, whichever branch ran.
        listener.showEmptyState();
    }

    private final void showUnavailable() {
        view.disableItem();
        view.hideOpenUntil();
        view.hideRadioButton();
        view.showOrderUnavailable();
    }
}

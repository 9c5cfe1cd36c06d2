/*
 * Contract for the retailer screen's data source. It turns a view state and a retailer into the
 * adapter's item list and answers whether a retailer id is known. It also exposes view-state and
 * event streams, plus an observer that takes state inputs.
 */
package com.norrarex.norrarex.retailer2;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.actions.RetailerEventBase;
import com.norrarex.norrarex.actions.RetailerStateBase;

import java.util.List;

public interface RetailerRepository
{
    public List<DataHolderPresenter> buildViewItems(RetailerViewState viewState, RetailerSpace retailerSpace);

    public boolean hasRetailer(int retailerId);

    io.reactivex.Observable<RetailerViewState> getViewState();

    public io.reactivex.Observable<RetailerEventBase> getEventStream();

    public io.reactivex.Observer<RetailerStateBase> getIntentObserver();
}

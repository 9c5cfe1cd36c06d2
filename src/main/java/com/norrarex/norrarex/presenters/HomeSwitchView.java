/*
 * Presenter contract for a RetailerSwitcherView. It exposes an Observer that accepts SwitchState
 * inputs, streams of PresenterBase modules and RetailerSwitcherViewState, and a default-switch
 * hook.
 */
package com.norrarex.norrarex.presenters;

import com.norrarex.norrarex.mvp.MvpPresenter;
import com.norrarex.norrarex.retailer2.RetailerSpaceView;
import com.norrarex.norrarex.retailer2.RetailerSwitcherView;
import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherViewState;

public interface HomeSwitchView extends MvpPresenter<RetailerSwitcherView>, RetailerSpaceView {
    io.reactivex.Observer<SwitchState> observeSwitches();
    io.reactivex.Observable<PresenterBase> observeModules();
    void onDefaultSwitch();
    io.reactivex.Observable<RetailerSwitcherViewState> observeUiState();
}

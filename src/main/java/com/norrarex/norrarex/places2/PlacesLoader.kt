package com.norrarex.norrarex.places2

import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.lib.io.repository.LocalDataCache
import com.norrarex.norrarex.retailer.RetailerSpaceRepository
import com.norrarex.norrarex.retailerswitcher.state.ErrorState
import com.norrarex.norrarex.retailerswitcher.state.IdleState
import com.norrarex.norrarex.retailerswitcher.state.LoadingState
import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherBaseState
import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherState
import com.norrarex.norrarex.retailerswitcher.state.RetailerSwitcherStateSource
import com.norrarex.norrarex.retailerswitcher.state.SuccessState
import com.norrarex.norrarex.retailer2.RetailerSwitcherElement
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlacesLoader(private val placesService: RetailerSpaceRepository) : RetailerSwitcherStateSource {

    // Loads the retailer spaces and keeps each one's voucher, points and stamp counts up to date
    private val transformer = ObservableTransformer<LoadingState, RetailerSwitcherState> {
        // Each load runs on Schedulers.io(); results are moved to the main thread further down.
        // The load events are taken as they come: subscribing on io would leave the presenter's
        // subject without a subscriber until that thread ran, and a sheet's first load was lost.
        it.observeOn(Schedulers.io())
                .switchMap {
                    placesService.featuredRetailerSpaces
                            .map { it.map { loadRetailerSpace(it) } }
                            .flatMap { Observable.combineLatest(it, CombinedRetailersFunction(this)) }
                }
                .onErrorReturn(::ErrorState)
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(IdleState.INSTANCE)
    }

    override fun observeStates(): ObservableTransformer<RetailerSwitcherBaseState, RetailerSwitcherState> {
        return ObservableTransformer {
            // Only LoadingState events start a load; other states are dropped here.
            it.publish { it.ofType(LoadingState::class.java).compose(transformer) }
        }
    }

    /**
     * Internal so that CombinedRetailersFunction can build the success state.
     */
    internal fun buildState(list: List<RetailerSwitcherElement>): RetailerSwitcherState = SuccessState(list)

    private fun loadRetailerSpace(space: RetailerSpace): Observable<RetailerSwitcherElement> =
            Observable
                    .combineLatest(countVouchers(space.retailerId), countPoints(space.retailerId), countStamps(space.retailerId), RetailerSpaceZipper(space))

    private fun countVouchers(retailerId: Int): Observable<Int> =
            LocalDataCache.INSTANCE.vouchersSubject.map(VouchersSumByRetailer(retailerId))

    private fun countPoints(retailerId: Int): Observable<Int> =
            LocalDataCache.INSTANCE.pointsSubject.map(PointsSumByRetailer(retailerId))

    private fun countStamps(retailerId: Int): Observable<Int> =
            LocalDataCache.INSTANCE.stampsSubject.map(StampsSumByRetailer(retailerId))
}

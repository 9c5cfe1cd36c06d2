/*
 * Turns a favourite-status change action into an Observable of one favourite state built from the
 * action's retailer and isFavourited.
 */
package com.norrarex.norrarex.retailer2

import com.norrarex.norrarex.actions.ChangeFavouriteStatusAction
import com.norrarex.norrarex.actions.RetailerChangeFavouriteState
import io.reactivex.Observable
import io.reactivex.functions.Function

object PairedStateMapper : Function<ChangeFavouriteStatusAction, Observable<RetailerChangeFavouriteState>> {
    override fun apply(action: ChangeFavouriteStatusAction) = action.toPairedState()

    /**
     * Observable.just emits this single state and then completes, and the state is built when
     * apply runs, not on subscription.
     */
    private fun ChangeFavouriteStatusAction.toPairedState(): Observable<RetailerChangeFavouriteState> =
        Observable.just(RetailerChangeFavouriteState(retailer, isFavourited))
}

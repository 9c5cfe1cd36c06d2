/*
 * Reports a failed reward-claim request and then re-emits the same throwable, so subscribers
 * always receive the original error. Session-expiry errors go to the expiry handling, and all
 * other errors go to the app update listener.
 */
package com.norrarex.lib.io.repository

import com.norrarex.lib.SessionManager
import com.norrarex.lib.io.model.yoyo.data.DataClaimSeasonReward
import com.norrarex.lib.io.model.yoyo.response.Response
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object ClaimRewardErrorHandler : Function<Throwable, ObservableSource<out Response<DataClaimSeasonReward>>> {
    override fun apply(throwable: Throwable): ObservableSource<out Response<DataClaimSeasonReward>> {
        return if (throwable.isSessionExpired) {
            handleSessionExpired(throwable)
            Observable.error(throwable)
        } else {
            // When no listener is set, the error is only re-emitted.
            SessionManager.INSTANCE.appUpdateListener?.onError(throwable)
            Observable.error(throwable)
        }
    }
}

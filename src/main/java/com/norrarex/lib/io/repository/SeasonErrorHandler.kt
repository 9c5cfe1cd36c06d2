/*
 * Reports a failed single-season request and then re-emits the original throwable unchanged.
 * Session-expiry errors go to the expiry handling, and every other error is passed to the app
 * update listener when one is set.
 */
package com.norrarex.lib.io.repository

import com.norrarex.lib.SessionManager
import com.norrarex.lib.io.model.yoyo.data.DataSeason
import com.norrarex.lib.io.model.yoyo.response.Response
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object SeasonErrorHandler : Function<Throwable, ObservableSource<out Response<DataSeason>>> {
    override fun apply(throwable: Throwable): ObservableSource<out Response<DataSeason>> {
        return if (throwable.isSessionExpired) {
            handleSessionExpired(throwable)
            Observable.error(throwable)
        } else {
            SessionManager.INSTANCE.appUpdateListener?.onError(throwable)
            Observable.error(throwable)
        }
    }
}

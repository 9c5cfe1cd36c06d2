@file:JvmName("HttpErrorsExtensions")

package com.norrarex.lib.io.webservice

import io.reactivex.Completable
import io.reactivex.Observable

// Kotlin extension forms of HttpErrors and ApiClient, as the repositories call them.

fun <T> Observable<T>.onHttpErrorParseBody(): Observable<T> = HttpErrors.onHttpErrorParseBody(this)

fun Completable.onHttpErrorParseBody(): Completable = HttpErrors.onHttpErrorParseBody(this)

fun <T> createService(service: Class<T>): T = ApiClient.createService(service)

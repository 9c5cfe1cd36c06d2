package com.norrarex.norrarex.discover.mvp

import com.norrarex.norrarex.mvp.Lifecycle
import com.norrarex.norrarex.mvp.CompletableExtensionsKt
import com.norrarex.norrarex.mvp.LoadingView
import com.norrarex.norrarex.mvp.ObservableExtensionsKt
import com.norrarex.norrarex.mvp.SingleExtensionsKt
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

// Kotlin extension forms of the mvp package's Rx helpers, for the discover screens.

fun <T> Observable<T>.safeAsyncIo(lifecycle: Observable<Lifecycle.Event>): Observable<T> =
    ObservableExtensionsKt.safeAsyncIo(this, lifecycle)

fun <T> Single<T>.safeAsyncIo(lifecycle: Observable<Lifecycle.Event>): Single<T> =
    SingleExtensionsKt.safeAsyncIo(this, lifecycle)

fun Completable.safeAsyncIo(lifecycle: Observable<Lifecycle.Event>): Completable =
    CompletableExtensionsKt.safeAsyncIo(this, lifecycle)

fun <T> Observable<T>.safeAsyncIoLoading(lifecycle: Observable<Lifecycle.Event>, view: LoadingView): Observable<T> =
    ObservableExtensionsKt.safeAsyncIoLoading(this, lifecycle, view)

fun <T> Observable<T>.syncOnIo(): Disposable = ObservableExtensionsKt.syncOnIo(this)

fun Completable.syncOnIo(): Disposable = CompletableExtensionsKt.syncOnIo(this)

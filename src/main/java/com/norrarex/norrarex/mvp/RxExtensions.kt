/*
 * Each function passes its receiver as the first argument of the matching static helper, with its
 * other arguments in order. None adds behaviour of its own, so what they do is set entirely by
 * those helpers.
 */
package com.norrarex.norrarex.mvp

import android.graphics.drawable.Drawable
import android.text.Editable
import android.widget.EditText
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

// Kotlin call form of ObservableExtensionsKt, SingleExtensionsKt, CompletableExtensionsKt and
// EditTextKt.

fun <T> Observable<T>.unsubscribeOnDestroy(lifecycle: Observable<Lifecycle.Event>): Observable<T> =
        ObservableExtensionsKt.unsubscribeOnDestroy(this, lifecycle)

/**
 * The lifecycle stream of Lifecycle.Event is handed on as it is, as in unsubscribeOnDestroy.
 */
fun <T> Observable<T>.safeAsyncIo(lifecycle: Observable<Lifecycle.Event>): Observable<T> =
        ObservableExtensionsKt.safeAsyncIo(this, lifecycle)

/**
 * The Loading variants also pass along the LoadingView that the helper receives.
 */
fun <T> Observable<T>.safeAsyncIoLoading(lifecycle: Observable<Lifecycle.Event>, viewLoading: LoadingView): Observable<T> =
        ObservableExtensionsKt.safeAsyncIoLoading(this, lifecycle, viewLoading)

/**
 * Returns a Disposable rather than a stream, so nothing can be chained after it; the caller keeps
 * the Disposable to cancel the work.
 */
fun <T> Observable<T>.syncOnIo(): Disposable = ObservableExtensionsKt.syncOnIo(this)

/**
 * Single has only the two IO forms here, with no unsubscribeOnDestroy or syncOnIo.
 */
fun <T> Single<T>.safeAsyncIo(lifecycle: Observable<Lifecycle.Event>): Single<T> =
        SingleExtensionsKt.safeAsyncIo(this, lifecycle)

fun <T> Single<T>.safeAsyncIoLoading(lifecycle: Observable<Lifecycle.Event>, viewLoading: LoadingView): Single<T> =
        SingleExtensionsKt.safeAsyncIoLoading(this, lifecycle, viewLoading)

/**
 * Completable has all four forms, matching Observable.
 */
fun Completable.unsubscribeOnDestroy(lifecycle: Observable<Lifecycle.Event>): Completable =
        CompletableExtensionsKt.unsubscribeOnDestroy(this, lifecycle)

fun Completable.safeAsyncIo(lifecycle: Observable<Lifecycle.Event>): Completable =
        CompletableExtensionsKt.safeAsyncIo(this, lifecycle)

fun Completable.safeAsyncIoLoading(lifecycle: Observable<Lifecycle.Event>, viewLoading: LoadingView): Completable =
        CompletableExtensionsKt.safeAsyncIoLoading(this, lifecycle, viewLoading)

fun Completable.syncOnIo(): Disposable = CompletableExtensionsKt.syncOnIo(this)

/**
 * The EditText helpers are forwarded the same way; textChanges emits the text as a String.
 */
fun EditText.textChanges(): Observable<String> = EditTextKt.textChanges(this)

fun EditText.afterTextChanged(block: (String) -> Unit) = EditTextKt.afterTextChanged(this, block)

fun EditText.addRightIconDrawable(drawable: Drawable?) = EditTextKt.addRightIconDrawable(this, drawable)

/**
 * The block receives an Editable, not a String as afterTextChanged's does.
 */
fun EditText.setOnTouchRightIcon(block: (Editable) -> Unit) = EditTextKt.setOnTouchRightIcon(this, block)

/*
 * Single counterparts of the Observable and Completable helpers: safeAsyncIoLoading builds on
 * safeAsyncIo and adds loading-view callbacks. Both null-check the lifecycle stream but never
 * subscribe to it. A Single therefore keeps running after DestroyView or Destroy until its caller
 * disposes the subscription.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class SingleExtensionsKt {
    /**
     * Subscribes on the io scheduler and observes on the main thread; the lifecycle is not used.
     */
    public static final <T> Single<T> safeAsyncIo(Single<T> $this$safeAsyncIo, Observable<Lifecycle.Event> lifecycle) {
        Intrinsics.checkParameterIsNotNull($this$safeAsyncIo, "$this$safeAsyncIo");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        // subscribeOn moves the subscription and the work to an io thread. observeOn delivers
        // success or error on the Android main thread.
        Single<T> result = $this$safeAsyncIo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(result, "subscribeOn(Schedulers.i\u2026dSchedulers.mainThread())");
        return result;
    }

    /**
     * Like safeAsyncIo, showing the LoadingView on subscribe and hiding it on success or error.
     */
    public static final <T> Single<T> safeAsyncIoLoading(Single<T> $this$safeAsyncIoLoading, final Observable<Lifecycle.Event> lifecycle, final LoadingView viewLoading) {
        Intrinsics.checkParameterIsNotNull($this$safeAsyncIoLoading, "$this$safeAsyncIoLoading");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(viewLoading, "viewLoading");
        // The hooks follow observeOn, so hideLoading runs on the main thread, while showLoading
        // runs on the thread that subscribes.
        Single<T> result = safeAsyncIo($this$safeAsyncIoLoading, lifecycle)
                .doOnSubscribe((Consumer<? super Disposable>) new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        viewLoading.showLoading();
                    }
                })
                .doOnSuccess((Consumer<? super T>) new Consumer<T>() {

                    @Override
                    public final void accept(T it) {
                        viewLoading.hideLoading();
                    }

                })
                .doOnError((Consumer<? super Throwable>) new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        viewLoading.hideLoading();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "safeAsyncIo(lifecycle)\n \u2026ewLoading.hideLoading() }");
        return result;
    }
}

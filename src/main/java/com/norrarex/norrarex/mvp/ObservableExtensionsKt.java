/*
 * Observable counterparts of the Completable helpers, used by TermsPresenter for its requests.
 * safeAsyncIoLoading wraps safeAsyncIo, which sets the io and main-thread schedulers and then
 * applies unsubscribeOnDestroy. syncOnIo subscribes with no-op handlers. Unlike the Completable
 * version, stopping on destroy uses takeUntil, so the subscriber receives onComplete when a
 * destroy event arrives, not silence.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableExtensionsKt {
    /**
     * Stops the Observable once the lifecycle emits DestroyView or Destroy.
     */
    public static final <T> Observable<T> unsubscribeOnDestroy(Observable<T> $this$unsubscribeOnDestroy, Observable<Lifecycle.Event> lifecycle) {
        Intrinsics.checkParameterIsNotNull($this$unsubscribeOnDestroy, "$this$unsubscribeOnDestroy");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        // takeUntil subscribes to the filtered lifecycle alongside the source. The first matching
        // event disposes the source and completes downstream, and an error on the lifecycle stream
        // is passed downstream as an error.
        Observable<T> result = $this$unsubscribeOnDestroy
                .takeUntil((ObservableSource<?>) lifecycle
                        .filter((Predicate<Lifecycle.Event>) LifecycleDestroyFilter.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(result, "takeUntil(lifecycle.filt\u2026Lifecycle.DESTROY_VIEW })");
        return result;
    }

    /**
     * Subscribes on the io scheduler, observes on the main thread and stops on destroy.
     */
    public static final <T> Observable<T> safeAsyncIo(Observable<T> $this$safeAsyncIo, Observable<Lifecycle.Event> lifecycle) {
        Intrinsics.checkParameterIsNotNull($this$safeAsyncIo, "$this$safeAsyncIo");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        // takeUntil wraps the whole scheduled chain, so a destroy event also drops items still
        // queued by observeOn for the main thread.
        Observable<T> result = $this$safeAsyncIo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(result, "subscribeOn(Schedulers.i\u2026dSchedulers.mainThread())");
        return unsubscribeOnDestroy(result, lifecycle);
    }

    /**
     * Like safeAsyncIo, showing the LoadingView on subscribe and hiding it on every notification.
     */
    public static final <T> Observable<T> safeAsyncIoLoading(Observable<T> $this$safeAsyncIoLoading, final Observable<Lifecycle.Event> lifecycle, final LoadingView viewLoading) {
        Intrinsics.checkParameterIsNotNull($this$safeAsyncIoLoading, "$this$safeAsyncIoLoading");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(viewLoading, "viewLoading");
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the thread that calls
        // subscribe.
        Observable<T> result = safeAsyncIo($this$safeAsyncIoLoading, lifecycle)
                .doOnSubscribe((Consumer<? super Disposable>) new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable it) {
                        viewLoading.showLoading();
                    }
                })
                .doOnEach((Consumer<? super Notification<T>>) new Consumer<Notification<T>>() {
                    @Override
                    public final void accept(Notification<T> notification) {
                        viewLoading.hideLoading();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(result, "safeAsyncIo(lifecycle)\n \u2026ewLoading.hideLoading() }");
        return result;
    }

    /**
     * Subscribes on the io scheduler, ignoring items and errors.
     */
    public static final <T> Disposable syncOnIo(Observable<T> $this$syncOnIo) {
        Intrinsics.checkParameterIsNotNull($this$syncOnIo, "$this$syncOnIo");
        // Both handlers discard everything. With no lifecycle attached, only the returned
        // Disposable can stop the work.
        Disposable subscription = $this$syncOnIo
                .subscribeOn(Schedulers.io())
                .subscribe((Consumer<? super T>) ObservableNoOpConsumer.INSTANCE,
                        (Consumer<? super Throwable>) ObservableErrorIgnorer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "subscribeOn(Schedulers.i\u2026       .subscribe({}, {})");
        return subscription;
    }
}

/*
 * Extends RxJava Completables for presenters. safeAsyncIoLoading builds on safeAsyncIo, which sets
 * the io and main-thread schedulers and then hands the chain to unsubscribeOnDestroy.
 * unsubscribeOnDestroy wraps the source in a new Completable whose subscription also watches the
 * lifecycle stream. syncOnIo runs work with no observer and no lifecycle. Nothing is stored
 * between calls; each helper works only on the lifecycle Observable it is given.
 */
package com.norrarex.norrarex.mvp;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class CompletableExtensionsKt {
    /**
     * Runs the Completable until the lifecycle's first destroy event, which disposes the work
     * without signalling the observer, so no callback reaches a destroyed view.
     */
    public static final Completable unsubscribeOnDestroy(final Completable $this$unsubscribeOnDestroy, final Observable<Lifecycle.Event> lifecycle) {
        Intrinsics.checkParameterIsNotNull($this$unsubscribeOnDestroy, "$this$unsubscribeOnDestroy");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Completable subscription = Completable.create(new CompletableOnSubscribe() {
            @Override
            public final void subscribe(CompletableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // tryOnError returns false, rather than sending the error to the global handler,
                // when the outer emitter is already disposed or terminated.
                final Disposable work = $this$unsubscribeOnDestroy.subscribe(it::onComplete, it::tryOnError);
                // With the CompositeDisposable, disposing the outer subscription cancels both the
                // work and the lifecycle watcher. take(1) makes the watcher act on the first
                // destroy event only. When the work ends, Completable.create disposes this
                // composite after onComplete or onError, which also stops the watcher. If the work
                // finishes synchronously inside subscribe, setDisposable finds the emitter already
                // disposed and disposes the composite at once.
                it.setDisposable(new CompositeDisposable(work, lifecycle.filter((Predicate<Lifecycle.Event>) CompletableLifecycleFilter.INSTANCE)
                        .take(1)
                        .subscribe(event -> work.dispose())));
            }
        });
        return subscription;
    }

    /**
     * Subscribes on the io scheduler, observes on the main thread and ties the result to the lifecycle.
     */
    public static final Completable safeAsyncIo(Completable $this$safeAsyncIo, Observable<Lifecycle.Event> lifecycle) {
        Intrinsics.checkParameterIsNotNull($this$safeAsyncIo, "$this$safeAsyncIo");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        // subscribeOn puts the subscription, and so the work, on an io thread. observeOn moves
        // completion and errors to the Android main thread before they reach the lifecycle
        // wrapper.
        Completable subscription = $this$safeAsyncIo
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(subscription, "subscribeOn(Schedulers.i\u2026dSchedulers.mainThread())");
        return unsubscribeOnDestroy(subscription, lifecycle);
    }

    /**
     * Like safeAsyncIo, showing the LoadingView on subscribe and hiding it on completion or error.
     */
    public static final Completable safeAsyncIoLoading(Completable $this$safeAsyncIoLoading, final Observable<Lifecycle.Event> lifecycle, final LoadingView viewLoading) {
        Intrinsics.checkParameterIsNotNull($this$safeAsyncIoLoading, "$this$safeAsyncIoLoading");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(viewLoading, "viewLoading");
        // The hooks sit after observeOn, so both hideLoading calls run on the main thread.
        // showLoading runs on whichever thread subscribes. If a destroy event or the caller
        // disposes the work, neither hideLoading hook fires.
        Completable subscription = safeAsyncIo($this$safeAsyncIoLoading, lifecycle)
                .doOnSubscribe((Consumer<? super Disposable>) new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable it) {
                        viewLoading.showLoading();
                    }
                })
                .doOnComplete((Action) new Action() {
                    @Override
                    public final void run() {
                        viewLoading.hideLoading();
                    }
                })
                .doOnError((Consumer<? super Throwable>) new Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable it) {
                        viewLoading.hideLoading();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "safeAsyncIo(lifecycle)\n \u2026ewLoading.hideLoading() }");
        return subscription;
    }

    /**
     * Subscribes on the io scheduler, ignoring completion and errors.
     */
    public static final Disposable syncOnIo(Completable $this$syncOnIo) {
        Intrinsics.checkParameterIsNotNull($this$syncOnIo, "$this$syncOnIo");
        // Supplying an error consumer keeps failures from reaching RxJava's global handler. No
        // lifecycle is attached, so the returned Disposable is the only way to cancel the work.
        Disposable subscription = $this$syncOnIo
                .subscribeOn(Schedulers.io())
                .subscribe((Action) CompletableNoOpAction.INSTANCE,
                        (Consumer<? super Throwable>) CompletableErrorIgnorer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(subscription, "subscribeOn(Schedulers.i\u2026       .subscribe({}, {})");
        return subscription;
    }
}

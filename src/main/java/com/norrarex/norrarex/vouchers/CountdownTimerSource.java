/*
 * Adapts an Android CountDownTimer into an Observable source. Each tick pushes the remaining
 * milliseconds, the finish callback completes the stream, and disposing cancels the timer. A fresh
 * timer is built for every subscriber, so each subscription counts down the full duration on its
 * own.
 */
package com.norrarex.norrarex.vouchers;

import android.os.CountDownTimer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

final class CountdownTimerSource<T> implements ObservableOnSubscribe<T> {
    final long countDownInterval;
    final long millisInFuture;

    @Override
    public final void subscribe(final ObservableEmitter it) {
        final CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                it.onNext(Long.valueOf(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                it.onComplete();
            }
        };

        // The cancellable is registered before start, so disposing at any time after subscription
        // stops further ticks.
        it.setCancellable(new Cancellable() {
            @Override
            public void cancel() {
                timer.cancel();
            }
        });
        timer.start();
    }

    CountdownTimerSource(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }
}

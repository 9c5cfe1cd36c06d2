/*
 * A no-op error consumer, so a failed feedback load ends silently instead of reaching RxJava's
 * global error handler.
 */
package com.norrarex.norrarex.feedback2;

import io.reactivex.functions.Consumer;

// Ignores errors while loading feedback.
final class LoadErrorIgnorer<T> implements Consumer<Throwable> {
    public static final LoadErrorIgnorer<Object> instance = new LoadErrorIgnorer<>();

    public LoadErrorIgnorer() {
    }

    @Override
    public void accept(Throwable ignoreError) {
    }
}

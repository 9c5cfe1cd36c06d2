/*
 * A no-op error consumer for the list fetch in selectFeedback, so a failed fetch runs no presenter
 * callback.
 */
package com.norrarex.norrarex.feedback2;

import io.reactivex.functions.Consumer;

// Ignores errors while selecting a feedback.
final class SubscribeErrorIgnorer<T> implements Consumer<Throwable> {
    public static final SubscribeErrorIgnorer<Object> instance = new SubscribeErrorIgnorer<>();

    public SubscribeErrorIgnorer() {
    }

    @Override
    public void accept(Throwable ignoreError) {
    }
}

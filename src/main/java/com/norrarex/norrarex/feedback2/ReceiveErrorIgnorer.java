/*
 * A no-op error consumer; its shared instance is the error callback for the feedback delete in
 * submitFeedbackChoice.
 */
package com.norrarex.norrarex.feedback2;

import io.reactivex.functions.Consumer;

// Ignores errors of the feedback dismissal request.
final class ReceiveErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ReceiveErrorIgnorer<Object> instance = new ReceiveErrorIgnorer<>();

    public ReceiveErrorIgnorer() {
    }

    @Override
    public void accept(Throwable ignoreError) {
    }
}

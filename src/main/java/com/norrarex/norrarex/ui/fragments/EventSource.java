/*
 * Exposes a stream of lifecycle events that callers can subscribe to.
 */
package com.norrarex.norrarex.ui.fragments;

import com.norrarex.norrarex.mvp.Lifecycle.Event;

public interface EventSource {
    io.reactivex.Observable<Event> observeEvents();
}

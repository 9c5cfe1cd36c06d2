/*
 * Bridges a failed place-details task into RxJava by passing its exception to the Single's
 * emitter, which signals onError to the subscriber.
 */
package com.norrarex.norrarex.services;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.model.Place;

import io.reactivex.SingleEmitter;

final class FetchPlaceFailureListener implements OnFailureListener {
    final SingleEmitter<Place> emitter;

    FetchPlaceFailureListener(SingleEmitter<Place> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.emitter.onError(exc);
    }
}

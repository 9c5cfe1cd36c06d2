/*
 * Bridges a failed Places autocomplete task into RxJava by passing the task's exception to the
 * waiting Single's emitter, which then signals onError to its subscriber.
 */
package com.norrarex.norrarex.services;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

import io.reactivex.SingleEmitter;

final class AutocompleteFailureListener implements OnFailureListener {
    final SingleEmitter<List<AutocompletePrediction>> emitter;

    AutocompleteFailureListener(SingleEmitter<List<AutocompletePrediction>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.emitter.onError(exc);
    }
}

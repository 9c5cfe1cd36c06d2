/*
 * Bridges a successful Places autocomplete task into RxJava: onSuccess hands the response to
 * onPredictionsFound, which emits the response's prediction list as the Single's one value.
 */
package com.norrarex.norrarex.services;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.util.List;

import io.reactivex.SingleEmitter;

final class AutocompleteSuccessListener<TResult> implements OnSuccessListener<FindAutocompletePredictionsResponse> {
    final SingleEmitter<List<AutocompletePrediction>> emitter;

    AutocompleteSuccessListener(SingleEmitter<List<AutocompletePrediction>> emitter) {
        this.emitter = emitter;
    }

    public final void onPredictionsFound(FindAutocompletePredictionsResponse findAutocompletePredictionsResponse) {
        // The list is passed on exactly as the response holds it, so an empty list of predictions
        // still reaches the subscriber as a success, not as an error.
        this.emitter.onSuccess(findAutocompletePredictionsResponse.getAutocompletePredictions());
    }

    @Override
    public void onSuccess(FindAutocompletePredictionsResponse response) {
        onPredictionsFound(response);
    }
}

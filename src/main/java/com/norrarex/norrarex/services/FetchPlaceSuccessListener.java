/*
 * Bridges a successful place-details task into RxJava: onSuccess forwards the response to
 * onPlaceFetched, which emits the response's Place as the Single's value.
 */
package com.norrarex.norrarex.services;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import io.reactivex.SingleEmitter;

final class FetchPlaceSuccessListener<TResult> implements OnSuccessListener<FetchPlaceResponse> {
    final SingleEmitter<Place> emitter;

    FetchPlaceSuccessListener(SingleEmitter<Place> emitter) {
        this.emitter = emitter;
    }

    public final void onPlaceFetched(FetchPlaceResponse fetchPlaceResponse) {
        SingleEmitter<Place> placeEmitter = this.emitter;
        // The Place carries only the fields named in the fetch request that produced this
        // response.
        placeEmitter.onSuccess(fetchPlaceResponse.getPlace());
    }

    @Override
    public void onSuccess(FetchPlaceResponse fetchPlaceResponse) {
        onPlaceFetched(fetchPlaceResponse);
    }
}

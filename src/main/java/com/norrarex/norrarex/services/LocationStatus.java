package com.norrarex.norrarex.services;

/**
 * isConnected gives a single reading, while observeConnectivity emits LocationState values
 * over time.
 */
public interface LocationStatus {
	boolean isConnected();

	io.reactivex.Observable<LocationState> observeConnectivity();
}

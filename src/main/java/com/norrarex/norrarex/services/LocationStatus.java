package com.norrarex.norrarex.services;

/**
 * isLocationEnabled gives a single reading, while observeLocationState emits LocationState values
 * over time.
 */
public interface LocationStatus {
	boolean isLocationEnabled();

	io.reactivex.Observable<LocationState> observeLocationState();
}

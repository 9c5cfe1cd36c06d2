package com.norrarex.norrarex.services;

/**
 * Enabled and Disabled are singletons, so states can be compared with ==.
 */
public abstract class LocationState {
    // Closed set of states: only classes in this package extend it.
    LocationState() {
    }
}

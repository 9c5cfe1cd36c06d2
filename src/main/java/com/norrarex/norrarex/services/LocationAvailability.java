/*
 * Two boolean queries on location: whether it is available and whether it is granted.
 */
package com.norrarex.norrarex.services;

public interface LocationAvailability {
    boolean isAvailable();

    boolean isGranted();
}

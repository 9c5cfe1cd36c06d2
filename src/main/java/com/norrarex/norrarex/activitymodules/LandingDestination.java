/*
 * A field-free Destination subtype available only as one shared static instance.
 */
package com.norrarex.norrarex.activitymodules;

public final class LandingDestination extends Destination {

    public static final LandingDestination instance = new LandingDestination();

    private LandingDestination() {
        super(null);
    }
}

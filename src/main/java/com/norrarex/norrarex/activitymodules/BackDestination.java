/*
 * A field-free Destination subtype reached only through one shared static instance.
 */
package com.norrarex.norrarex.activitymodules;

public final class BackDestination extends Destination {

    public static final BackDestination instance = new BackDestination();

    private BackDestination() {
        super(null);
    }
}

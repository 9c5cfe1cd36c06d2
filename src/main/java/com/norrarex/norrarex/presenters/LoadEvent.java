package com.norrarex.norrarex.presenters;

/**
 * The intent that asks the retailer switcher to load its retailers.
 */
public final class LoadEvent extends SwitchState {
    public static final LoadEvent INSTANCE = new LoadEvent();

    private LoadEvent() {
        super(null);
    }
}

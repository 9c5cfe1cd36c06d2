/*
 * The single idle switcher state; the private constructor makes INSTANCE its only instance.
 */
package com.norrarex.norrarex.retailerswitcher.state;

public final class IdleState extends RetailerSwitcherState {

    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
        super(null);
    }
}

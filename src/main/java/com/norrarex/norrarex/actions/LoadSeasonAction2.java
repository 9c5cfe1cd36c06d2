/*
 * Stateless singleton action; with a private constructor and no equals override, INSTANCE is the
 * one value used.
 */
package com.norrarex.norrarex.actions;

public final class LoadSeasonAction2 extends RetailerContentBase {
    public static final LoadSeasonAction2 INSTANCE = new LoadSeasonAction2();

    private LoadSeasonAction2() {
        super(null);
    }
}

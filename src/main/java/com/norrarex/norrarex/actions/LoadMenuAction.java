/*
 * Stateless singleton action; the private constructor leaves INSTANCE as its only instance.
 */
package com.norrarex.norrarex.actions;

public final class LoadMenuAction extends RetailerContentBase {
    public static final LoadMenuAction INSTANCE = new LoadMenuAction();

    private LoadMenuAction() {
        super(null);
    }
}

/*
 * A single shared PresenterBase value that carries no data; null is passed to the base
 * constructor.
 */
package com.norrarex.norrarex.presenters;

public final class DefaultSwitch extends PresenterBase {
    public static final DefaultSwitch INSTANCE = new DefaultSwitch();

    private DefaultSwitch() {
        super(null);
    }
}

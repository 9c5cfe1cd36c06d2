/*
 * Stateless singleton subclass of OptionBase; the private constructor leaves INSTANCE, built in
 * the static initializer, as its only instance.
 */
package com.norrarex.norrarex.utils.context;

public final class NoneOption extends OptionBase {
    public static final NoneOption INSTANCE;

    static {
        NoneOption instance = new NoneOption();
        INSTANCE = instance;
    }

    private NoneOption() {
        super(null);
    }
}

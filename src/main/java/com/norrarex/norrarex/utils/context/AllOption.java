/*
 * Stateless singleton subclass of OptionBase; the private constructor leaves INSTANCE, built in
 * the static initializer, as its only instance.
 */
package com.norrarex.norrarex.utils.context;

public final class AllOption extends OptionBase {
    public static final AllOption INSTANCE;

    static {
        AllOption instance = new AllOption();
        INSTANCE = instance;
    }

    private AllOption() {
        super(null);
    }
}

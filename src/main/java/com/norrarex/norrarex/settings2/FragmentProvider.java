/*
 * Supplies a newly created SettingsFragment2 each time it is invoked, serving as the shared
 * initializer for a Kotlin lazy value.
 */
package com.norrarex.norrarex.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily creates the nested settings content fragment.
final class FragmentProvider extends Lambda implements Function0 {
    public static final FragmentProvider INSTANCE = new FragmentProvider();

    @Override
    public Object invoke() {
        return create();
    }

    public final SettingsFragment2 create() {
        return new SettingsFragment2();
    }

    FragmentProvider() {
        // Arity zero marks a function that takes no arguments.
        super(0);
    }
}

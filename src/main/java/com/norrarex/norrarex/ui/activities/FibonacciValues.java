/*
 * Returns one shared ArrayList of six numeric strings; every getValues call gets the same
 * instance, so a change made by any caller is seen by all callers.
 */
package com.norrarex.norrarex.ui.activities;

import java.util.ArrayList;

public final class FibonacciValues {
    private static final ArrayList<java.lang.String> values = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"1", "2", "3", "5", "8", "13"});

    @org.jetbrains.annotations.NotNull
    public static final java.util.ArrayList<java.lang.String> getValues() {
        return values;
    }
}

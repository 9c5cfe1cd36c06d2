/*
 * Maps a list of BankAccessMode values to their constant names in the same order, e.g. a
 * one-element list becomes ["pbba_exclusive"].
 */
package com.norrarex.lib.app.payment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EnumNamesKt {

    public static List<String> toNameList(List<? extends BankAccessMode> $this$toQueryString) {
        Iterable<? extends BankAccessMode> modes = $this$toQueryString;
        // The list is presized to the input's size, with 10 as the fallback only when the Iterable
        // is not a Collection.
        Collection<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(modes, 10));
        Iterator<? extends BankAccessMode> iterator = modes.iterator();

        while (iterator.hasNext()) {
            BankAccessMode mode = iterator.next();
            // name() returns the declared identifier, so renaming a constant changes the output,
            // and a null element throws NullPointerException.
            names.add(mode.name());
        }

        return (List<String>) names;
    }
}

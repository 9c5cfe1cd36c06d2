/*
 * Binding contract shared by both row kinds. Each kind of row calls the one method that matches
 * it. The DefaultImpls methods only check their arguments for null, and clear does nothing, so
 * implementations use them for the calls they ignore.
 */
package com.norrarex.norrarex.countrylist;

import com.norrarex.norrarex.viewholder.Bindable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public interface RowBinder extends Bindable {

    void bindLetter(@NotNull String letter);

    void bindCountry(@NotNull com.hbb20.CCPCountry country, boolean showCode, boolean isSelected);

    public static final class DefaultImpls {

        public static void clear(@NotNull RowBinder binder) {
        }

        public static void bindLetter(@NotNull RowBinder binder, String letter) {
            Intrinsics.checkParameterIsNotNull(letter, "letter");
        }

        public static void bindCountry(@NotNull RowBinder binder, com.hbb20.CCPCountry country, boolean showCode, boolean isSelected) {
            Intrinsics.checkParameterIsNotNull(country, "country");
        }
    }
}

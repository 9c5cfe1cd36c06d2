/*
 * Display hook HeaderBinder calls to show one section letter.
 */
package com.norrarex.norrarex.countrylist;

import org.jetbrains.annotations.NotNull;

public interface LetterHeaderView {
   void showLetter(@NotNull String letter);
}

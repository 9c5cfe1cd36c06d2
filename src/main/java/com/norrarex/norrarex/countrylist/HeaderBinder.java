/*
 * Binder for letter header rows. bindLetter passes the letter to a LetterHeaderView. bindCountry
 * and reset do nothing beyond the defaults.
 */
package com.norrarex.norrarex.countrylist;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class HeaderBinder implements RowBinder {
   @NotNull private final LetterHeaderView view;

   public HeaderBinder(@NotNull LetterHeaderView viewHolderView) {
      Intrinsics.checkParameterIsNotNull(viewHolderView, "viewHolderView");
      this.view = viewHolderView;
   }

   @Override
   public void reset() {
      RowBinder.DefaultImpls.clear(this);
   }

   @Override
   public void bindCountry(@NotNull com.hbb20.CCPCountry country, boolean showCode, boolean isSelected) {
      Intrinsics.checkParameterIsNotNull(country, "country");
      RowBinder.DefaultImpls.bindCountry(this, country, showCode, isSelected);
   }

   @Override
   public void bindLetter(@NotNull String letter) {
      Intrinsics.checkParameterIsNotNull(letter, "letter");
      RowBinder.DefaultImpls.bindLetter(this, letter);
      // The default call above only checks for null; the header text is set here.
      this.view.showLetter(letter);
   }
}

/*
 * Header row holding one letter string, with the type fixed to LETTER. Binding calls only
 * bindLetter. CountryGrouper makes the letter from a name's first character.
 */
package com.norrarex.norrarex.countrylist;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LetterRow implements ListRow {
   @NotNull private final String letter;
   @NotNull private final RowType type;

   @Override
   public RowType getType() {
      return this.type;
   }

   @Override
   public void bind(@NotNull RowBinder binder) {
      Intrinsics.checkParameterIsNotNull(binder, "binder");
      binder.bindLetter(this.letter);
   }

   public LetterRow(@NotNull String initialLetter) {
      Intrinsics.checkParameterIsNotNull(initialLetter, "initialLetter");
      this.letter = initialLetter;
      this.type = RowType.LETTER;
   }
}

/*
 * One country entry, with the row type fixed to SELECT_COUNTRY. Binding hands the stored country,
 * showCode and selected flags to the binder's bindCountry. A HeaderBinder leaves its view
 * unchanged, since its bindCountry only checks for null.
 */
package com.norrarex.norrarex.countrylist;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CountryRow implements ListRow {
   @NotNull
   private final com.hbb20.CCPCountry country;
   private final boolean showCode;
   private final boolean selected;
   @NotNull
   private final RowType type;

   @Override
   public RowType getType() {
      return this.type;
   }

   @Override
   public void bind(@NotNull RowBinder binder) {
      Intrinsics.checkParameterIsNotNull(binder, "binder");
      binder.bindCountry(this.country, this.showCode, this.selected);
   }

   public CountryRow(@NotNull com.hbb20.CCPCountry country, boolean showCode, boolean selected) {
      Intrinsics.checkParameterIsNotNull(country, "country");
      this.country = country;
      this.showCode = showCode;
      this.selected = selected;
      this.type = RowType.SELECT_COUNTRY;
   }
}

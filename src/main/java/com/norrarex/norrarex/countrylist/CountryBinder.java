/*
 * Fills a country row's CountryView from a country: its flag, a tap target, the name text and the
 * selection mark. A letter does nothing here beyond the default null check, and reset does
 * nothing.
 */
package com.norrarex.norrarex.countrylist;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CountryBinder implements RowBinder {
   @NotNull private final CountryView view;

   @Override
   public void reset() {
      RowBinder.DefaultImpls.clear(this);
   }

   @Override
   public void bindLetter(@NotNull String letter) {
      Intrinsics.checkParameterIsNotNull(letter, "letter");
      RowBinder.DefaultImpls.bindLetter(this, letter);
   }

   @Override
   public void bindCountry(@NotNull com.hbb20.CCPCountry country, boolean showCode, boolean isSelected) {
      Intrinsics.checkParameterIsNotNull(country, "country");
      CountryView view = this.view;
      view.setFlagIcon(country.getFlagID());
      // Set on every bind, so a reused holder reports the country it shows now.
      view.setCountryClickListener(country);
      this.setCountryText(country, showCode);
      // Both branches matter: a reused holder would otherwise keep the previous row's mark.
      this.setSelected(isSelected);
   }

   // With the code shown, names longer than 20 characters are cut to 19 and end in "..."
   private final void setCountryText(com.hbb20.CCPCountry country, boolean showCode) {
      // A name of exactly 20 characters stays whole. With showCode on, name "Peru" and phone code
      // "51" give "Peru (+51)", and a 25-character name gives its first 19 characters then "...
      // (+51)".
      this.view.setCountryName(showCode ? (country.getName().length() > 20 ? country.getName().subSequence(0, 19) + "... (+" + country.getPhoneCode() + ')' : country.getName() + " (+" + country.getPhoneCode() + ")") : country.getName());
   }

   private final void setSelected(boolean selected) {
      if (selected) {
         this.view.showSelected();
      } else {
         this.view.hideSelected();
      }

   }

   public CountryBinder(@NotNull CountryView viewHolderView) {
      Intrinsics.checkParameterIsNotNull(viewHolderView, "viewHolderView");
      this.view = viewHolderView;
   }
}

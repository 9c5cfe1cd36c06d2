/*
 * Holder for letter header rows, inflated from the view_item_adapter_header layout. It is its own
 * LetterHeaderView and owns a HeaderBinder built over itself, so a LetterRow reaches showLetter
 * through that binder. The letter is shown upper-cased in the header text view.
 */
package com.norrarex.norrarex.countrylist;

import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class LetterHeaderHolder extends ListenerViewHolder implements LetterHeaderView {
   private final CountryListener countryListener;
   private final RowBinder binder;

   @Override
   @NotNull
   public Bindable getBinder() {
      return (Bindable)this.getRowBinder();
   }

   @NotNull
   public RowBinder getRowBinder() {
      return this.binder;
   }

   @Override
   public void showLetter(@NotNull String letter) {
      Intrinsics.checkParameterIsNotNull(letter, "letter");
      AppCompatTextView headerView = (AppCompatTextView)this.itemView.findViewById(R.id.view_item_header_tv);
      Intrinsics.checkExpressionValueIsNotNull(headerView, "itemView.view_item_header_tv");
      // This uses the default locale, so "a" shows as "A"; separate "a" and "A" groups from the
      // grouper would both show "A".
      String upperLetter = letter.toUpperCase();
      Intrinsics.checkExpressionValueIsNotNull(upperLetter, "(this as java.lang.String).toUpperCase()");
      headerView.setText(upperLetter);
   }

   public LetterHeaderHolder(@NotNull ViewGroup parent, @NotNull CountryListener listener) {
      super(R.layout.view_item_adapter_header, parent, listener);
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.countryListener = listener;
      this.binder = (RowBinder)(new HeaderBinder((LetterHeaderView)this));
   }
}

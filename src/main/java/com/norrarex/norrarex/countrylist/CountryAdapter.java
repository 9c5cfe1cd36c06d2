/*
 * Shows a list of countries in a RecyclerView as rows built by a CountryGrouper. It makes a
 * country holder or a letter-header holder for each row and binds the row into that holder's
 * binder. setCountries stores the full list and builds rows with letter headers. filter rebuilds
 * the rows from that stored list. Both then refresh the whole list, and every change goes through
 * the grouper, with the current country passed so its row is marked as selected.
 */
package com.norrarex.norrarex.countrylist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CountryAdapter extends RecyclerView.Adapter {
   /**
    * Given to every holder this adapter creates, so taps on any country row reach the same
    * callback.
    */
   private CountryListener listener;
   private final boolean showCode;
   private final com.hbb20.CCPCountry currentCountry;
   private final CountryGrouper grouper;
   /**
    * The full list from the last setCountries call; filter always searches this, never the rows on
    * screen.
    */
   private List<? extends com.hbb20.CCPCountry> countries;
   /**
    * The rows now shown; getItemCount, getItemViewType and binding all index into it.
    */
   private ArrayList<ListRow> rows;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindRowViewHolder((ListenerViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return (RecyclerView.ViewHolder)this.createRowViewHolder(parent, viewType);
   }

   @NotNull
   public ListenerViewHolder<RowBinder, CountryListener> createRowViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
      Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
      // getItemViewType returns RowType ordinals, and values()[viewType] turns one back into a
      // type, so both sides stay in step if RowType is reordered: viewType 1 gives LETTER and a
      // LetterHeaderHolder.
      RowType type = RowType.values()[viewType];
      ListenerViewHolder<RowBinder, CountryListener> holder;
      switch(type) {
      case SELECT_COUNTRY:
         holder = (ListenerViewHolder)(new CountryViewHolder(viewGroup, this.listener));
         break;
      case LETTER:
         holder = (ListenerViewHolder)(new LetterHeaderHolder(viewGroup, this.listener));
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return holder;
   }

   public void bindRowViewHolder(@NotNull ListenerViewHolder<? extends RowBinder, ? extends CountryListener> viewHolder, int position) {
      Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
      // RecyclerView gives this position a holder made for the row's own view type, so a
      // CountryRow meets a CountryBinder and a LetterRow meets a HeaderBinder.
      this.rows.get(position).bind((RowBinder)viewHolder.getBinder());
   }

   @Override
   public int getItemCount() {
      return this.rows.size();
   }

   @Override
   public int getItemViewType(int position) {
      // The ordinal is the view type decoded in createRowViewHolder.
      return this.rows.get(position).getType().ordinal();
   }

   public final void setCountries(@NotNull List<? extends com.hbb20.CCPCountry> list) {
      Intrinsics.checkParameterIsNotNull(list, "list");
      this.countries = list;
      // Headers are always on here; a country whose name code equals currentCountry's is marked
      // selected.
      this.rows = this.grouper.group(this.countries, this.showCode, true, this.currentCountry);
      this.notifyDataSetChanged();
   }

   /**
    * Each call starts again from the full list, so filters never narrow one another: "an" keeps
    * "Japan" even if the last filter was "z".
    */
   public final void filter(@NotNull String filteringText) {
      Intrinsics.checkParameterIsNotNull(filteringText, "filteringText");
      CountryGrouper countryGrouper = this.grouper;
      Collection matches = new ArrayList();
      Iterator<? extends com.hbb20.CCPCountry> iterator = this.countries.iterator();

      // Keep countries whose name or name code contains the text, ignoring case
      while(iterator.hasNext()) {
         com.hbb20.CCPCountry country = iterator.next();
         String name = country.getName();
         Intrinsics.checkExpressionValueIsNotNull(name, "it.name");
         CharSequence query = filteringText;
         if (!kotlin.text.StringsKt.contains(name, query, true)) {
            String nameCode = country.getNameCode();
            Intrinsics.checkExpressionValueIsNotNull(nameCode, "it.nameCode");
            if (!kotlin.text.StringsKt.contains(nameCode, query, true)) {
               continue;
            }
         }

         matches.add(country);
      }

      // Letter headers are only shown when nothing is being filtered
      boolean showLetters = ((CharSequence)filteringText).length() == 0;

      // Empty text gives every country with headers, the same rows as setCountries; any other text
      // gives only the matches with no headers.
      this.rows = countryGrouper.group((List)matches, this.showCode, showLetters, this.currentCountry);
      this.notifyDataSetChanged();
   }

   /**
    * Until setCountries is called the list and the rows are empty, so the list shows nothing and
    * filter finds nothing.
    */
   public CountryAdapter(@NotNull CountryListener listener, boolean showCode, @NotNull com.hbb20.CCPCountry currrentCountry, @NotNull CountryGrouper countryTransformer) {
      super();
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      Intrinsics.checkParameterIsNotNull(currrentCountry, "currrentCountry");
      Intrinsics.checkParameterIsNotNull(countryTransformer, "countryTransformer");
      this.listener = listener;
      this.showCode = showCode;
      this.currentCountry = currrentCountry;
      this.grouper = countryTransformer;
      this.countries = CollectionsKt.emptyList();
      this.rows = new ArrayList<>();
   }
}

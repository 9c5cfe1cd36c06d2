/*
 * Shows a total row: a label set once from XML, an amount and an optional pluralised item count
 * set by callers. The constructor inflates the layout and reads the label from the TotalRow
 * styleable. All child views are found through the id-to-view cache.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ListTableTotalRow extends ConstraintLayout {
   private HashMap _$_findViewCache;

   public ListTableTotalRow(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      inflate(context, R.layout.comp_list_table_total_row, this);
      this.setupAttributes(attrs);
   }

   /**
    * A null label, which is what a missing attribute gives, keeps the text the layout defines.
    */
   private final void setLabel(String label) {
      if (label != null) {
         TextView view = (TextView)this._$_findCachedViewById(R.id.total_row_total_label);
         Intrinsics.checkExpressionValueIsNotNull(view, "total_row_total_label");
         view.setText(label);
      }

   }

   private final void setupAttributes(AttributeSet set) {
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      // The styleable is TotalRow, so its attributes carry the TotalRow_ prefix rather than this
      // class's name.
      TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.TotalRow, 0, 0);
      Intrinsics.checkExpressionValueIsNotNull(array, "context.theme.obtainStyl…           0, 0\n        )");
      this.setLabel(array.getString(R.styleable.TotalRow_total_label));
      array.recycle();
   }

   // Looks up a child view by id, caching the result.
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   /**
    * A null amount throws; any other string is shown exactly as given, with no formatting.
    */
   public final void setAmount(String amount) {
      Intrinsics.checkParameterIsNotNull(amount, "amount");
      TextView view = (TextView)this._$_findCachedViewById(R.id.total_row_total_amount);
      Intrinsics.checkExpressionValueIsNotNull(view, "total_row_total_amount");
      view.setText(amount);
   }

   /**
    * Null leaves the items line as it is. A count makes the line visible and fills it from a
    * plurals resource, where the count both picks the plural form and fills the format argument;
    * in English, 1 picks the singular form and 3 picks the other form, with 3 formatted into it.
    */
   public final void setItemsQuantity(Integer quantity) {
      if (quantity != null) {
         quantity.intValue();
         TextView view = (TextView)this._$_findCachedViewById(R.id.total_row_total_items);
         Intrinsics.checkExpressionValueIsNotNull(view, "total_row_total_items");
         ViewExtensionsKt.showView(view);
         view = (TextView)this._$_findCachedViewById(R.id.total_row_total_items);
         Intrinsics.checkExpressionValueIsNotNull(view, "total_row_total_items");
         String text = this.getContext().getResources().getQuantityString(R.plurals.order_review_total_items, quantity, new Object[]{quantity});
         view.setText(text);
      }

   }
}

/*
 * Wraps a single two-column table row child and sets its left and right labels and styles from XML
 * attributes. The constructor inflates the layout and then reads two texts and two integer style
 * options, mapping each option to one method on the inner row. The style helpers and label setters
 * all reach that row through the id-to-view cache. Each public label setter accepts either a
 * string or a string resource id; the id version resolves the text through the context and passes
 * it to the string version.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListTable2ColumnRow extends ConstraintLayout {
   public static final ListTable2ColumnRow.Companion Companion = new ListTable2ColumnRow.Companion((DefaultConstructorMarker)null);
   private HashMap _$_findViewCache;

   /**
    * Both arguments must be non-null. Inflation has to precede setupAttributes, which finds the
    * inner row by id.
    */
   public ListTable2ColumnRow(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      inflate(context, R.layout.comp_list_table_2_column_row, this);
      this.setupAttributes(attrs);
   }

   /**
    * Each style helper forwards exactly one call to the inner row: the alternative left style is
    * its dark label style.
    */
   private final void applyLeftStyleAlt() {
      ((AtomTableRow)this._$_findCachedViewById(R.id.comp_list_table_2_column_row_atom_table_row)).applyLeftLabelDarkStyle();
   }

   private final void applyLeftStyleDefault() {
      ((AtomTableRow)this._$_findCachedViewById(R.id.comp_list_table_2_column_row_atom_table_row)).applyLeftLabelDefaultStyle();
   }

   private final void applyRightStyleAlt() {
      ((AtomTableRow)this._$_findCachedViewById(R.id.comp_list_table_2_column_row_atom_table_row)).applyRightLabelBoldStyle();
   }

   private final void applyRightStyleDefault() {
      ((AtomTableRow)this._$_findCachedViewById(R.id.comp_list_table_2_column_row_atom_table_row)).applyRightLabelDefaultStyle();
   }

   /**
    * Option 3 hides the right label instead of restyling it.
    */
   private final void applyRightStyleFourth() {
      ((AtomTableRow)this._$_findCachedViewById(R.id.comp_list_table_2_column_row_atom_table_row)).hideRightLabel();
   }

   private final void applyRightStyleThird() {
      ((AtomTableRow)this._$_findCachedViewById(R.id.comp_list_table_2_column_row_atom_table_row)).applyRightLabelSecondaryStyle();
   }

   /**
    * Labels are set first and the style options are applied afterwards.
    */
   private final void setupAttributes(AttributeSet set) {
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.ListTable2ColumnRow, 0, 0);
      Intrinsics.checkExpressionValueIsNotNull(array, "context.theme.obtainStyl…           0, 0\n        )");
      // getString returns null for a missing text attribute, and that null is passed to the row
      // unchanged.
      String leftText = array.getString(R.styleable.ListTable2ColumnRow_left_text);
      String rightText = array.getString(R.styleable.ListTable2ColumnRow_right_text);
      int leftStyle = array.getInt(R.styleable.ListTable2ColumnRow_option_left_style, 0);
      int rightStyle = array.getInt(R.styleable.ListTable2ColumnRow_option_right_style, 0);
      this.setLeftLabel(leftText);
      this.setRightLabel(rightText);
      // Left style: 0, the default, is the row's default style and 1 is dark; other values leave
      // the row as inflated.
      switch(leftStyle) {
      case 0:
         this.applyLeftStyleDefault();
         break;
      case 1:
         this.applyLeftStyleAlt();
      }

      // Right style: 0 is default, 1 bold, 2 secondary and 3 hidden; other values keep the
      // inflated style.
      switch(rightStyle) {
      case 0:
         this.applyRightStyleDefault();
         break;
      case 1:
         this.applyRightStyleAlt();
         break;
      case 2:
         this.applyRightStyleThird();
         break;
      case 3:
         this.applyRightStyleFourth();
      }

      // Recycling happens only after every value has been read from the array.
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
    * The id is resolved with Context.getString, which throws if the resource does not exist.
    */
   public final void setLeftLabel(int resId) {
      this.setLeftLabel(this.getContext().getString(resId));
   }

   public final void setLeftLabel(String label) {
      ((AtomTableRow)this._$_findCachedViewById(R.id.comp_list_table_2_column_row_atom_table_row)).setLabelLeft(label);
   }

   public final void setRightLabel(int resId) {
      this.setRightLabel(this.getContext().getString(resId));
   }

   public final void setRightLabel(String label) {
      ((AtomTableRow)this._$_findCachedViewById(R.id.comp_list_table_2_column_row_atom_table_row)).setLabelRight(label);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

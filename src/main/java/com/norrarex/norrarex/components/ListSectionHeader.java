/*
 * Builds a list section header from a layout resource and configures it from XML attributes: a
 * header line, an optional sub-header line, a right-side image, a divider and an optional warning
 * state. The constructor inflates the layout into this view and then reads the styleable
 * attributes. Each integer option is mapped to a private helper that restyles, aligns, shows or
 * hides one child view. Every child lookup goes through a per-instance id-to-view cache, so the
 * layout must be inflated before any helper runs. Public setters let callers change the texts,
 * highlight the sub-header, hide parts, or reach the header text and right image after
 * construction.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ListSectionHeader extends LinearLayout {
   /**
    * Lazily created map from view id to child view, filled by _$_findCachedViewById; it stays null
    * until the first lookup.
    */
   private HashMap _$_findViewCache;

   /**
    * Both arguments are required, and the null checks throw before anything is inflated, so this
    * constructor needs a real attribute set such as the one XML inflation supplies.
    */
   public ListSectionHeader(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      // Inflation must come before setupAttributes, since every helper it calls finds children of
      // this layout by id.
      inflate(context, R.layout.comp_list_section_header, this);
      this.setupAttributes(attrs);
   }

   /**
    * Maps the section_divider option: 0 is full width, 1 is inset and 2 is gone; any other value
    * leaves the divider as the layout defines it.
    */
   private final void setOptionDivider(int option) {
      switch(option) {
      case 0:
         this.setDividerFullWidth();
         break;
      case 1:
         this.setDividerInset();
         break;
      case 2:
         this.hideOptionDivider();
      }

   }

   /**
    * Only state 1 has an effect, adding the warning icon; every other value, including the default
    * 0, changes nothing.
    */
   private final void setState(int state) {
      switch(state) {
      case 1:
         this.showWarningIcon();
      default:
      }
   }

   /**
    * 0 aligns to start, 1 to center and 2 to end; any other value keeps the layout's gravity.
    */
   private final void setHeaderAlign(int align) {
      switch(align) {
      case 0:
         this.alignHeaderStart();
         break;
      case 1:
         this.alignHeaderCenter();
         break;
      case 2:
         this.alignHeaderEnd();
      }

   }

   /**
    * Only size 3 restyles the sub-header; the default 0 and any other value keep the layout's own
    * style.
    */
   private final void setSubHeaderSize(int size) {
      if (size == 3) {
         this.applySubHeaderStyleBody3();
      }

   }

   /**
    * The default 0 applies H6 in grey, while 1 applies Caption 2 and 2 applies H3, both in the
    * primary colour; unmatched values keep the layout style.
    */
   private final void setHeaderSize(int size) {
      switch(size) {
      case 0:
         this.applyHeaderStyleH6();
         break;
      case 1:
         this.applyHeaderStyleCaption2();
         break;
      case 2:
         this.applyHeaderStyleH3();
      }

   }

   /**
    * All attributes are read first and then applied in a fixed order: texts and sizes, icon,
    * state, divider, alignment.
    */
   private final void setupAttributes(AttributeSet set) {
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      // With a zero default style attribute and resource, values come only from the attribute set
      // and the theme.
      TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.ListSectionHeader, 0, 0);
      Intrinsics.checkExpressionValueIsNotNull(array, "context.theme.obtainStyl…           0, 0\n        )");

      try {
         String header = array.getString(R.styleable.ListSectionHeader_header_label);
         String subHeader = array.getString(R.styleable.ListSectionHeader_sub_header_label);
         int headerSize = array.getInt(R.styleable.ListSectionHeader_first_header_size, 0);
         int subHeaderSize = array.getInt(R.styleable.ListSectionHeader_sub_header_size, 0);
         // The default is 0, so a header without section_state gets no warning icon.
         int state = array.getInt(R.styleable.ListSectionHeader_section_state, 0);
         int divider = array.getInt(R.styleable.ListSectionHeader_section_divider, 0);
         // getResourceId returns 0 when icon_right is absent, and setIconRight treats 0 as no icon
         // and hides the image.
         int iconRight = array.getResourceId(R.styleable.ListSectionHeader_icon_right, 0);
         int headerAlign = array.getInt(R.styleable.ListSectionHeader_header_align, 0);
         this.setHeader(header);
         this.setHeaderSize(headerSize);
         this.setSubHeader(subHeader);
         this.setSubHeaderSize(subHeaderSize);
         this.setIconRight(iconRight);
         // State is applied after setHeaderSize, so the warning image and colour are set on top of
         // whichever header style was chosen.
         this.setState(state);
         this.setOptionDivider(divider);
         this.setHeaderAlign(headerAlign);
      } finally {
         // Recycling in finally releases the TypedArray even when one of the setters throws.
         array.recycle();
      }

   }

   /**
    * Each header style helper sets both a text style and a colour on the header text only; the
    * sub-header is untouched.
    */
   private final void applyHeaderStyleCaption2() {
      TextView view = (TextView)((AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text));
      TextViewKt.setTextStyle(view, R.style.Caption_2);
      TextViewKt.setColour(view, R.color.alligator_primary);
   }

   private final void applyHeaderStyleH3() {
      TextView view = (TextView)((AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text));
      TextViewKt.setTextStyle(view, R.style.H3);
      TextViewKt.setColour(view, R.color.alligator_primary);
   }

   private final void applyHeaderStyleH6() {
      TextView view = (TextView)((AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text));
      TextViewKt.setTextStyle(view, R.style.H6);
      TextViewKt.setColour(view, R.color.alligator_grey);
   }

   private final void applySubHeaderStyleBody3() {
      TextView view = (TextView)((AppCompatTextView)this._$_findCachedViewById(R.id.list_section_subheader_text));
      TextViewKt.setTextStyle(view, R.style.Body_3);
      TextViewKt.setColour(view, R.color.alligator_grey_dark);
   }

   /**
    * The alignment helpers change only the header text's gravity, not the sub-header's.
    */
   private final void alignHeaderCenter() {
      AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "list_section_header_text");
      view.setGravity(Gravity.CENTER);
   }

   private final void alignHeaderEnd() {
      AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "list_section_header_text");
      view.setGravity(Gravity.END);
   }

   private final void alignHeaderStart() {
      AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "list_section_header_text");
      view.setGravity(Gravity.START);
   }

   // Looks up a child view by id, caching the result.
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cached = (View)this._$_findViewCache.get(id);
      View view = cached;
      // A null result from findViewById is stored too, but a null entry reads as a miss, so a
      // missing id is searched again on every call.
      if (cached == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   /**
    * The divider is made gone; no method here makes it visible again.
    */
   public final void hideOptionDivider() {
      AtomDivider divider = (AtomDivider)this._$_findCachedViewById(R.id.list_control_atom_divider);
      Intrinsics.checkExpressionValueIsNotNull(divider, "list_control_atom_divider");
      ViewExtensionsKt.goneView(divider);
   }

   /**
    * A later setSubHeader call with non-null text shows the sub-header again.
    */
   public final void hideSubHeader() {
      AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_subheader_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "list_section_subheader_text");
      ViewExtensionsKt.goneView(view);
   }

   /**
    * A null header is ignored, so the header keeps its current text and visibility and cannot be
    * hidden through this setter.
    */
   public final void setHeader(String header) {
      if (header != null) {
         AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text);
         Intrinsics.checkExpressionValueIsNotNull(view, "list_section_header_text");
         ViewExtensionsKt.showView(view);
         // This second lookup is a cache hit and returns the same view.
         view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text);
         Intrinsics.checkExpressionValueIsNotNull(view, "list_section_header_text");
         view.setText(header);
      }

   }

   /**
    * Unlike setHeader, null here makes the sub-header gone, and a later non-null call shows it
    * again.
    */
   public final void setSubHeader(String subHeader) {
      AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_subheader_text);
      if (subHeader != null) {
         ViewExtensionsKt.showView(view);
         view.setText(subHeader);
      } else {
         ViewExtensionsKt.goneView(view);
      }

   }

   /**
    * Only the text colour switches, between secondary and grey; the text and visibility stay as
    * they are.
    */
   public final void setSubHeaderHighlighted(boolean highlighted) {
      AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_subheader_text);
      if (highlighted) {
         view.setTextColor(ViewExtensionsKt.getColor(view, R.color.alligator_secondary));
      } else {
         view.setTextColor(ViewExtensionsKt.getColor(view, R.color.alligator_grey));
      }

   }

   /**
    * Id 0 means no image and makes the view gone. A non-zero id sets the image but does not call
    * showView, so it does not undo an earlier hide.
    */
   private final void setIconRight(int resourceId) {
      ImageView view = (ImageView)this._$_findCachedViewById(R.id.list_section_header_right_image);
      if (resourceId != 0) {
         view.setImageResource(resourceId);
      } else {
         ViewExtensionsKt.goneView(view);
      }

   }

   private final void setDividerFullWidth() {
      ((AtomDivider)this._$_findCachedViewById(R.id.list_control_atom_divider)).showFullWidthDivider();
   }

   private final void setDividerInset() {
      ((AtomDivider)this._$_findCachedViewById(R.id.list_control_atom_divider)).showMarginDivider();
   }

   public final ImageView getRightImage() {
      ImageView view = (ImageView)this._$_findCachedViewById(R.id.list_section_header_right_image);
      Intrinsics.checkExpressionValueIsNotNull(view, "list_section_header_right_image");
      return view;
   }

   public final AppCompatTextView getHeaderText() {
      AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "list_section_header_text");
      return view;
   }

   /**
    * Loads the warning drawable and the error colour from resources and passes both to a text
    * utility for the header; this is reached only through setState(1).
    */
   private final void showWarningIcon() {
      Drawable icon = ContextCompat.getDrawable(this.getContext(), R.drawable.ic_warning);
      int colour = ContextCompat.getColor(this.getContext(), R.color.alligator_utility_error);
      AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.list_section_header_text);
      Intrinsics.checkExpressionValueIsNotNull(view, "list_section_header_text");
      TextViewKt.setTitleColourAndImage((TextView)view, icon, colour);
   }
}

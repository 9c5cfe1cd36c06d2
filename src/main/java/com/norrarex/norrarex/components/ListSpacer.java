/*
 * Draws a spacer that can show a line above, a line below, or no line, chosen by the line_position
 * attribute. The constructor inflates the layout and then reads that attribute. Each line helper
 * sets the visibility of both the top and bottom dividers, found through the id-to-view cache, so
 * that at most one of them is visible.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListSpacer extends RelativeLayout {
   /**
    * The companion object has no fields or methods beyond its constructors.
    */
   public static final ListSpacer.Companion Companion = new ListSpacer.Companion((DefaultConstructorMarker)null);
   private HashMap _$_findViewCache;

   /**
    * Both arguments must be non-null. Inflation comes before reading attributes because the line
    * helpers look up children of the inflated layout.
    */
   public ListSpacer(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      inflate(context, R.layout.comp_list_spacer, this);
      this.setupAttributes(attrs);
   }

   /**
    * 0 hides both lines, 1 shows only the top and 2 only the bottom; other values leave the
    * layout's own visibility.
    */
   private final void setLinePosition(int position) {
      switch(position) {
      case 0:
         this.hideLines();
         break;
      case 1:
         this.showTopLine();
         break;
      case 2:
         this.showBottomLine();
      }

   }

   private final void setupAttributes(AttributeSet set) {
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.ListSpacer, 0, 0);

      try {
         // A missing line_position reads as 0, so a spacer without it shows no lines.
         this.setLinePosition(array.getInt(R.styleable.ListSpacer_line_position, 0));
      } finally {
         // Recycling in finally releases the TypedArray even if a line helper throws.
         array.recycle();
      }

   }

   private final void hideLines() {
      AtomDivider divider = (AtomDivider)this._$_findCachedViewById(R.id.line_top);
      Intrinsics.checkExpressionValueIsNotNull(divider, "line_top");
      ViewExtensionsKt.goneView(divider);
      divider = (AtomDivider)this._$_findCachedViewById(R.id.line_bottom);
      Intrinsics.checkExpressionValueIsNotNull(divider, "line_bottom");
      ViewExtensionsKt.goneView(divider);
   }

   /**
    * Both lines are set explicitly, so the result does not depend on layout defaults or on an
    * earlier call.
    */
   private final void showBottomLine() {
      AtomDivider divider = (AtomDivider)this._$_findCachedViewById(R.id.line_bottom);
      Intrinsics.checkExpressionValueIsNotNull(divider, "line_bottom");
      ViewExtensionsKt.showView(divider);
      divider = (AtomDivider)this._$_findCachedViewById(R.id.line_top);
      Intrinsics.checkExpressionValueIsNotNull(divider, "line_top");
      ViewExtensionsKt.goneView(divider);
   }

   private final void showTopLine() {
      AtomDivider divider = (AtomDivider)this._$_findCachedViewById(R.id.line_top);
      Intrinsics.checkExpressionValueIsNotNull(divider, "line_top");
      ViewExtensionsKt.showView(divider);
      divider = (AtomDivider)this._$_findCachedViewById(R.id.line_bottom);
      Intrinsics.checkExpressionValueIsNotNull(divider, "line_bottom");
      ViewExtensionsKt.goneView(divider);
   }

   // Looks up a child view by id, caching the result.
   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      // A stored null reads as a miss, so an id that findViewById cannot find is looked up again
      // each time.
      View cached = (View)this._$_findViewCache.get(id);
      View view = cached;
      if (cached == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

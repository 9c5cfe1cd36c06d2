/*
 * Shows a loading view with an optional message whose text colour can be set from XML. The
 * constructor inflates the layout and reads the message and a colour resource id. It then applies
 * both to the message view, found through the id-to-view cache.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.TextViewKt;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends ConstraintLayout {
   public static final LoadingDialog.Companion Companion = new LoadingDialog.Companion((DefaultConstructorMarker)null);
   /**
    * Colour resource used when loading_message_text_color is not set.
    */
   private static final int defaultTextColor = R.color.alligator_grey_dark;
   private HashMap _$_findViewCache;

   public LoadingDialog(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(attrs, "attrs");
      inflate(context, R.layout.comp_loading_dialog, this);
      this.setupAttributes(attrs);
   }

   /**
    * A null message leaves both text and colour untouched, so the colour attribute has no effect
    * without a message.
    */
   private final void setLoadingMessage(String message, int textColor) {
      if (message != null) {
         AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.dialog_loading_message);
         Intrinsics.checkExpressionValueIsNotNull(view, "dialog_loading_message");
         view.setText(message);
         view = (AppCompatTextView)this._$_findCachedViewById(R.id.dialog_loading_message);
         Intrinsics.checkExpressionValueIsNotNull(view, "dialog_loading_message");
         TextViewKt.setColour((TextView)view, textColor);
      }

   }

   private final void setupAttributes(AttributeSet set) {
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.LoadingDialog, 0, 0);
      Intrinsics.checkExpressionValueIsNotNull(array, "context.theme.obtainStyl…           0, 0\n        )");

      try {
         String message = array.getString(R.styleable.LoadingDialog_loading_message);
         // Returns the default grey resource id when the attribute is missing; the value stays a
         // resource id for setColour, not a resolved colour.
         int textColor = array.getResourceId(R.styleable.LoadingDialog_loading_message_text_color, defaultTextColor);
         this.setLoadingMessage(message, textColor);
      } finally {
         // Recycling in finally releases the TypedArray even if applying the message throws.
         array.recycle();
      }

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

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}

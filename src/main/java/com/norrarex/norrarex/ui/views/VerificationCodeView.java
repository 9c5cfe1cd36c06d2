/*
 * Builds a row of PassCodeItemView children from the numberOfDigits attribute and reads or clears
 * them as one code. The constructor creates the items in order, gives each a callback that says
 * whether it is the last, and keeps them in passCodeItemList. getPassCode and clearAll walk that
 * list.
 */
package com.norrarex.norrarex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VerificationCodeView extends LinearLayout {
   private ArrayList<PassCodeItemView> passCodeItemList = new ArrayList();

   public final ArrayList<PassCodeItemView> getPassCodeItemList() {
      return this.passCodeItemList;
   }

   public final void setPassCodeItemList(ArrayList<PassCodeItemView> passCodeItemList) {
      this.passCodeItemList = passCodeItemList;
   }

   /**
    * Concatenates each item's text in list order; an empty list gives "".
    */
   public final String getPassCode() {
      String code = "";

      PassCodeItemView item;
      for(Iterator iterator = ((Iterable)this.passCodeItemList).iterator(); iterator.hasNext(); code = code + item.getText()) {
         item = (PassCodeItemView)iterator.next();
      }

      return code;
   }

   /**
    * Empties every item, then focuses the first. At least one item is needed, because get(0)
    * throws on an empty list.
    */
   public final void clearAll() {
      Iterator iterator = ((Iterable)this.passCodeItemList).iterator();

      while(iterator.hasNext()) {
         PassCodeItemView item = (PassCodeItemView)iterator.next();
         item.setText("");
      }

      this.passCodeItemList.get(0).requestFocus();
   }

   public VerificationCodeView(Context context, AttributeSet attrs) {
      super(context, attrs);
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, com.norrarex.norrarex.R.styleable.VerificationCodeView, 0, 0);
      // -1 marks an absent attribute, in which case no items are created.
      final int digitCount = array.getInteger(com.norrarex.norrarex.R.styleable.VerificationCodeView_numberOfDigits, -1);
      array.recycle();
      if (digitCount > -1) {
         if (0 <= digitCount) {
            int index = 0;
            // The index runs from 0 up to and including digitCount. With digitCount 4 that is
            // indexes 0 to 4, and only the item at index 4 reports itself as last.
            while(true) {
               final int position = index;

               // Tells an item whether it is the last one of the row.
               final class LastDigitCheck extends Lambda<Boolean> implements Function0<Boolean> {
                  @Override
                  public Boolean invoke() {
                     return this.isLast();
                  }

                  public final boolean isLast() {
                     return position == digitCount;
                  }

                  LastDigitCheck() {
                     super(0);
                  }
               }

               PassCodeItemView passCodeItem = new PassCodeItemView(context, attrs, index);
               passCodeItem.setLast(new LastDigitCheck());
               LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
               // Margins are raw pixels: 17 on the left and 17 on the right.
               layoutParams.setMargins(17, 0, 17, 0);
               passCodeItem.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
               this.passCodeItemList.add(passCodeItem);
               this.addView(passCodeItem);
               if (index == digitCount) {
                  break;
               }

               ++index;
            }
         }
      }

   }
}

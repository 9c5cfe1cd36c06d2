/*
 * Builds the ItemTouchHelper callback that handles swipes on basket rows.
 */
package com.norrarex.ordering;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.norrarex.ordering.adapter.BasketAdapter;

public interface SwipeCallbackFactory {
  ItemTouchHelper.SimpleCallback createSwipeCallback(BasketAdapter basketItemsAdapter,
      ColorDrawable swipeBackground,
      String swipeText);
}

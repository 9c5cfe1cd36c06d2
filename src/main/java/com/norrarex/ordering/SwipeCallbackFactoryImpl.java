/*
 * Creates a new SwipeBackgroundCallback for each request, fixed to left-only swiping and no
 * dragging.
 */
package com.norrarex.ordering;

import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.norrarex.ordering.adapter.BasketAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeCallbackFactoryImpl implements SwipeCallbackFactory {
  @Override
  public ItemTouchHelper.SimpleCallback createSwipeCallback(BasketAdapter basketAdapter,
      ColorDrawable swipeBackground, String swipeText) {
    // Null arguments fail here at creation, not later when the callback draws a row or removes an
    // item.
    Intrinsics.checkParameterIsNotNull(basketAdapter, "basketItemsAdapter");
    Intrinsics.checkParameterIsNotNull(swipeBackground, "swipeBackground");
    Intrinsics.checkParameterIsNotNull(swipeText, "swipeText");
    // no drag directions, swipe left only
    return new SwipeBackgroundCallback(basketAdapter, swipeBackground, swipeText, 0, 4);
  }
}

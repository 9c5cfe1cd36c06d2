/*
 * Gives basket rows swipe-to-delete behaviour in a RecyclerView through ItemTouchHelper. While a
 * row is swiped, onChildDraw paints a coloured strip in the uncovered area and draws a white label
 * on it before the standard translation is applied. When the swipe completes, onSwiped asks the
 * basket adapter to remove the row at that position. Dragging to reorder is refused in onMove.
 */
package com.norrarex.ordering;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.ordering.adapter.BasketAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeBackgroundCallback extends ItemTouchHelper.SimpleCallback {
  /**
   * The background and text are shared by every row this callback draws, so their bounds carry
   * over from one draw to the next.
   */
  final BasketAdapter basketItemsAdapter;
  final ColorDrawable swipeBackground;
  final String swipeText;

  SwipeBackgroundCallback(
      BasketAdapter basketItemsAdapter,
      ColorDrawable swipeBackground,
      String swipeText, int dragDirs, int swipeDirs) {
    super(dragDirs, swipeDirs);
    this.basketItemsAdapter = basketItemsAdapter;
    this.swipeBackground = swipeBackground;
    this.swipeText = swipeText;
  }

  @Override
  public boolean onMove(
      RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder,
      RecyclerView.ViewHolder target) {
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    Intrinsics.checkParameterIsNotNull(target, "target");
    // Returning false refuses every move, so rows are never reordered even if drag directions were
    // enabled.
    return false;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    // Removal goes through the adapter, so it must update its data and notify the list for the row
    // to disappear.
    basketItemsAdapter.removeItem(viewHolder.getAdapterPosition());
  }

  @Override
  public void onChildDraw(Canvas canvas,
      RecyclerView recyclerView,
      RecyclerView.ViewHolder viewHolder,
      float dX, float dY, int actionState, boolean isCurrentlyActive) {
    Intrinsics.checkParameterIsNotNull(canvas, "c");
    Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
    Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
    View view = viewHolder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(view, "viewHolder.itemView");
    Paint paint = new Paint();
    // -1 as an ARGB int has all bits set, which is opaque white.
    paint.setColor(-1);
    paint.setTextSize(40f);
    paint.setTextAlign(Paint.Align.CENTER);
    // Bounds change only when swiping left. E.g. right edge 1080 and dX -300 give a strip from 780
    // to 1080. For dX of zero or more, the previous bounds are drawn again.
    if (dX < 0) {
      swipeBackground.setBounds(view.getRight() + ((int) dX),
          view.getTop(),
          view.getRight(),
          view.getBottom());
    }
    swipeBackground.draw(canvas);
    // The label is centred 200 pixels left of the row's right edge, with its baseline at the row's
    // vertical middle, whatever the swipe distance.
    canvas.drawText(swipeText, (float) (view.getRight() - 200), (float) (view.getTop() + (view.getHeight() / 2)), paint);
    // The background is drawn first, and the default handling then moves the row by dX over it.
    super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }
}

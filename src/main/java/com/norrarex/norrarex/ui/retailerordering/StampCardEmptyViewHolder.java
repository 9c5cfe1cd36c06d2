/*
 * Shows a connection-error message in a stamp-card list row. The constructor inflates
 * view_empty_alligator, wraps a ConnectionErrorHandler in a StampCardEventAdapter, and keeps that
 * adapter as the presenter that getBinder returns. When the adapter's showError runs with a
 * StampCardErrorItem, the handler sets the error image, the shared title and the stamp-card
 * description. reset and showStampCard go to the RetailerStampCardView defaults.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.norrarex.ui.adapters.StampCardAdapter;
import com.norrarex.norrarex.ui.adapters.StampCardErrorItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class StampCardEmptyViewHolder
  extends ListenerViewHolder
{
  /**
   * Created once in the constructor; getBinder always hands out this instance.
   */
  private final RetailerStampCardView presenter;
  
  @Override
  @NotNull
  public Bindable getBinder()
  {
    // Works only if the RetailerStampCardView implementation is also a Bindable; otherwise the
    // cast throws ClassCastException.
    return (Bindable)getPresenter();
  }
  
  @NotNull
  public RetailerStampCardView getPresenter() {
    return presenter;
  }
  
  public StampCardEmptyViewHolder(@NotNull ViewGroup parent, @NotNull StampCardAdapter mvpView) {
	  super(R.layout.view_empty_alligator, parent, mvpView);
    
    // Created after super, so the handler can safely read itemView when showError later calls it.
    presenter = ((RetailerStampCardView)new StampCardEventAdapter(new ConnectionErrorHandler()));
  }
  
  final class ConnectionErrorHandler
    extends Lambda
    implements Function1
  {
    ConnectionErrorHandler()
    {
      // The arity 1 matches the single argument of invoke.
      super(1);
    }
    
    @Override
    public Object invoke(Object p1) {
    	// A value that is not a StampCardErrorItem throws ClassCastException here.
    	handle((StampCardErrorItem) p1);
    	return Unit.INSTANCE;
    }
    
    public final void handle(@NotNull StampCardErrorItem it)
    {
    	// The error item is only checked for null; nothing in it affects what is shown.
    	Intrinsics.checkParameterIsNotNull(it, "it");
    	View itemView = StampCardEmptyViewHolder.this.itemView;
    	Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      ((ImageView)itemView.findViewById(R.id.retailer_widget_empty_image)).setImageResource(R.drawable.alligator_connection_error);
      View itemView1 = StampCardEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
      TextView itemView2 = (TextView)itemView1.findViewById(R.id.voucher_empty_title);
      Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView.voucher_empty_title");
      View itemView3 = StampCardEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
      itemView2.setText(itemView3.getContext().getString(R.string.retailer_error_connection_title));
      View itemView4 = StampCardEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
      TextView itemView5 = (TextView)itemView4.findViewById(R.id.voucher_empty_description);
      Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView.voucher_empty_description");
      View itemView6 = StampCardEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
      // The stamp-card description is the only text that differs from the sibling empty-state
      // holders.
      itemView5.setText(itemView6.getContext().getString(R.string.retailer_stamp_card_error_connection_description));
    }
  }
}

/*
 * Shows a connection-error message in an ordering list row. The constructor inflates
 * view_empty_alligator, then wraps a local ConnectionErrorHandler in an ErrorDataCallback, which
 * getBinder returns. When the handler runs with an ErrorState, it sets the error image, the shared
 * title and the ordering-specific description from resources.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;
import com.norrarex.norrarex.retailer2.ViewEventsSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OrderingEmptyViewHolder
  extends ListenerViewHolder
{
  /**
   * Created once in the constructor and returned by getBinder on every call.
   */
  @NotNull
  private final ErrorDataCallback errorView;
  
  @Override
  @NotNull
  public Bindable getBinder()
  {
    // Works only if ErrorDataCallback is a Bindable; if it is not, the cast throws
    // ClassCastException.
    return (Bindable)getErrorView();
  }
  
  @NotNull
  public ErrorDataCallback getErrorView() {
    return errorView;
  }
  
  public OrderingEmptyViewHolder(@NotNull ViewGroup parent, @NotNull ViewEventsSource mvpView) {
	  super(R.layout.view_empty_alligator, parent, mvpView);
    
    // The class is local to the constructor, so it can capture this holder and nothing outside the
    // constructor can create it.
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
    	  // Any argument other than an ErrorState throws ClassCastException here.
    	  handle((ErrorState) p1);
    	  return Unit.INSTANCE;
      }
      
      public final void handle(@NotNull ErrorState it)
      {
    	  // ErrorState has one instance and carries no data, so the argument is only checked for
    	  // null.
    	  Intrinsics.checkParameterIsNotNull(it, "it");
    	  View itemView = OrderingEmptyViewHolder.this.itemView;
    	  Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((ImageView)itemView.findViewById(R.id.retailer_widget_empty_image)).setImageResource(R.drawable.alligator_connection_error);
        View itemView1 = OrderingEmptyViewHolder.this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
        TextView itemView2 = (TextView)itemView1.findViewById(R.id.voucher_empty_title);
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView.voucher_empty_title");
        View itemView3 = OrderingEmptyViewHolder.this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        itemView2.setText(itemView3.getContext().getString(R.string.retailer_error_connection_title));
        View itemView4 = OrderingEmptyViewHolder.this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
        TextView itemView5 = (TextView)itemView4.findViewById(R.id.voucher_empty_description);
        Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView.voucher_empty_description");
        View itemView6 = OrderingEmptyViewHolder.this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
        // The ordering-specific description is what sets this row apart from the other empty-state
        // holders that share this layout.
        itemView5.setText(itemView6.getContext().getString(R.string.retailer_ordering_error_connection_description));
      }
    }
    // Assigned after super has inflated the layout, so itemView is present by the time the handler
    // runs.
    errorView = new ErrorDataCallback(new ConnectionErrorHandler());
  }
}

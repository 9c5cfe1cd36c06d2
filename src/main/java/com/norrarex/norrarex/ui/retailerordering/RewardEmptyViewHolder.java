/*
 * Shows a connection-error message in a rewards list row. Because this holder is typed to
 * RewardPresenter and RewardsAdapter, getBinder returns the presenter without a cast. The
 * constructor wraps a ConnectionErrorHandler in an EmptyRewardAdapter. When something calls
 * showEmptyReward, the handler sets the error image, the shared title and a rewards-specific
 * description. Every other RewardPresenter call goes to the interface defaults through that
 * adapter.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RewardEmptyViewHolder
  extends ListenerViewHolder<RewardPresenter, com.norrarex.norrarex.ui.adapters.RewardsAdapter>
{

  /**
   * Built once in the constructor; every getBinder call returns this same instance.
   */
  private final RewardPresenter presenter;
  
  @Override
  @NotNull
  public RewardPresenter getBinder()
  {
    // No cast is needed because the generic binder type is RewardPresenter.
    return getPresenter();
  }
  
  @NotNull
  public RewardPresenter getPresenter() {
    return presenter;
  }
  
  public RewardEmptyViewHolder(@NotNull ViewGroup parent, @NotNull com.norrarex.norrarex.ui.adapters.RewardsAdapter mvpView) {
	  super(R.layout.view_empty_alligator, parent, mvpView);
    
    // The handler is an inner class that reads this holder's itemView. It is created after super,
    // so the layout already exists when it runs.
    presenter = ((RewardPresenter)new EmptyRewardAdapter(new ConnectionErrorHandler()));
  }
  
  final class ConnectionErrorHandler
    extends Lambda
    implements Function1
  {
    ConnectionErrorHandler()
    {
      // The arity 1 matches invoke's single argument.
      super(1);
    }
    
    @Override
    public Object invoke(Object p1) {
    	// Passing anything other than a NoRewardItem throws ClassCastException here.
    	handle((com.norrarex.norrarex.ui.adapters.NoRewardItem) p1);
    	return Unit.INSTANCE;
    }
    
    public final void handle(@NotNull com.norrarex.norrarex.ui.adapters.NoRewardItem it)
    {
    	// The NoRewardItem is only checked for null; what is displayed comes entirely from
    	// resources.
    	Intrinsics.checkParameterIsNotNull(it, "it");
    	View itemView = RewardEmptyViewHolder.this.itemView;
    	Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      ((ImageView)itemView.findViewById(R.id.retailer_widget_empty_image)).setImageResource(R.drawable.alligator_connection_error);
      View itemView1 = RewardEmptyViewHolder.this.itemView;
	  Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
      TextView itemView2 = (TextView)itemView1.findViewById(R.id.voucher_empty_title);
	  Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView.voucher_empty_title");
      View itemView3 = RewardEmptyViewHolder.this.itemView;
	  Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
      // This title is shared with the other empty-state holders.
      itemView2.setText(itemView3.getContext().getString(R.string.retailer_error_connection_title));
      View itemView4 = RewardEmptyViewHolder.this.itemView;
	  Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
      TextView itemView5 = (TextView)itemView4.findViewById(R.id.voucher_empty_description);
      Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView.voucher_empty_description");
      View itemView6 = RewardEmptyViewHolder.this.itemView;
	  Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
      // The rewards-specific description is the only text that differs from the sibling holders.
      itemView5.setText(itemView6.getContext().getString(R.string.retailer_rewards_error_connection_description));
    }
  }
}

/*
 * Shows a connection-error message in a campaign list row. The constructor inflates
 * view_empty_alligator, wraps a ConnectionErrorHandler in an ErrorEventAdapter, and stores that
 * adapter as the presenter that getBinder returns. When something calls showError on that adapter,
 * the handler fills the row's image, title and campaign-specific description from resources. Other
 * ReferralPresenter calls go to the interface defaults through ErrorEventAdapter.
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
import com.norrarex.norrarex.ui.adapters.ReferralItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CampaignEmptyViewHolder
  extends ListenerViewHolder
{

  /**
   * Built once in the constructor, so every getBinder call returns the same adapter instance.
   */
  private final ReferralPresenter presenter;
  
  @Override
  @NotNull
  public Bindable getBinder()
  {
    // The cast works only if the ReferralPresenter implementation is also a Bindable; if it is
    // not, this throws ClassCastException.
    return (Bindable)getPresenter();
  }
  
  @NotNull
  public ReferralPresenter getPresenter() {
    return presenter;
  }
  
  public CampaignEmptyViewHolder(@NotNull ViewGroup parent, @NotNull ViewEventsSource eventsInterface) {
	  super(R.layout.view_empty_alligator, parent, eventsInterface);
    
    // The handler is an inner class because it needs this holder's itemView. It is built after
    // super, so itemView already exists when showError later runs it.
    presenter = ((ReferralPresenter)new ErrorEventAdapter(new ConnectionErrorHandler()));
  }
  
  /**
   * Invoked with the ReferralItem, which it only checks for null. All content comes from
   * resources.
   */
  final class ConnectionErrorHandler
    extends Lambda
    implements Function1
  {
    ConnectionErrorHandler()
    {
      // The 1 is the Lambda arity, which matches the single argument of invoke.
      super(1);
    }
    
    @Override
    public Object invoke(Object p1) {
    	// An argument that is not a ReferralItem throws ClassCastException here, before any view
    	// is touched.
    	handle((ReferralItem) p1);
    	return Unit.INSTANCE;
    }
    
    public final void handle(@NotNull ReferralItem it)
    {
    	// The item is only checked for null; nothing in it changes what is shown.
    	Intrinsics.checkParameterIsNotNull(it, "it");
    	View itemView = CampaignEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      ((ImageView)itemView.findViewById(R.id.retailer_widget_empty_image)).setImageResource(R.drawable.alligator_connection_error);
      View itemView1 = CampaignEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
      TextView itemView2 = (TextView)itemView1.findViewById(R.id.voucher_empty_title);
      Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView.voucher_empty_title");
      View itemView3 = CampaignEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
      // The title string is the same one the other empty-state holders use, so only the
      // description differs per list.
      itemView2.setText(itemView3.getContext().getString(R.string.retailer_error_connection_title));
      View itemView4 = CampaignEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
      TextView itemView5 = (TextView)itemView4.findViewById(R.id.voucher_empty_description);
      Intrinsics.checkExpressionValueIsNotNull(itemView5, "itemView.voucher_empty_description");
      View itemView6 = CampaignEmptyViewHolder.this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView6, "itemView");
      // The campaign-specific description is the only text that sets this holder apart from its
      // ordering, reward and stamp-card counterparts.
      itemView5.setText(itemView6.getContext().getString(R.string.retailer_campaigns_error_connection_description));
    }
  }
}

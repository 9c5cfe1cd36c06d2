/*
 * Binds a VoucherItem to a VoucherViewContract.VoucherView in a fixed order: reset, image, title,
 * dates, the flagged and plain voucher views, and the redemption limit. It then adds status marks
 * from the selection flag and the two icon flags. selectRetailer pushes an AnalyticsEvent onto the
 * events stream; the event wraps an action that, when applied to a RetailerScreenListener, calls
 * onTabChanged with the given position.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.ui.adapters.EmptyItem;
import com.norrarex.norrarex.ui.adapters.VoucherItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VoucherDetailPresenterImpl
  implements VoucherListView
{
  private final VoucherViewContract.VoucherView view;
  private final ViewEventsSource eventsInterface;
  
  public VoucherDetailPresenterImpl(@NotNull VoucherViewContract.VoucherView view, @NotNull ViewEventsSource eventsInterface)
  {
	  Intrinsics.checkParameterIsNotNull(view, "view");
	  Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
	  this.view = view;
	  this.eventsInterface = eventsInterface;
  }
  
  @Override
  public void reset()
  {
    VoucherListView.VoucherListViewDefaults.reset(this);
  }
  
  @Override
  public void showEmpty(@NotNull EmptyItem empty)
  {
    Intrinsics.checkParameterIsNotNull(empty, "empty");
    VoucherListView.VoucherListViewDefaults.showEmpty(this, empty);
  }
  
  @Override
  public void showDataHolder(@NotNull VoucherItem dataHolder, boolean showExpiredIcon, boolean showRedeemedIcon)
  {
	  Intrinsics.checkParameterIsNotNull(dataHolder, "dataHolder");
	  Voucher voucher = dataHolder.getVoucher();
	  // resetView runs first so that nothing set by an earlier bind remains before the new values
	  // go in.
	  this.view.resetView();
	  this.view.setSecondaryImageUrl(voucher.getSecondaryAssetUrl());
	  this.view.setTitle(voucher.getName());
	  this.view.setDates(voucher.getExpiresAt(), voucher.getEventDate());
	  this.view.showVoucherFlagged(voucher, this.eventsInterface, dataHolder.isSelected());
	  this.view.showVoucher(voucher, this.eventsInterface);
	  // Passes three values straight from the voucher: whether a limit exists, how many
	  // redemptions are left, and the maximum.
	  this.view.setRedemptionLimit(voucher.getHasRedemptionLimit(), voucher.getRedemptionsLeft(), voucher.getMaxRedemptions());
    // showRedeemed depends only on the selection flag and does not affect the icon choice below.
    if (dataHolder.isSelected()) {
      this.view.showRedeemed();
    }
    // Expired wins over redeemed. For example, with both flags true, only showExpired is called
    // and showUsed is skipped.
    if (showExpiredIcon) {
      this.view.showExpired();
    } else if (showRedeemedIcon) {
      this.view.showUsed();
    }
  }
  
  public void selectRetailer(int position)
  {
    // Nothing is called directly here. The position is captured in the action, which calls
    // onTabChanged later when whatever consumes the events applies it to a listener.
    this.eventsInterface.events().onNext(new AnalyticsEvent(new RetailerSelectAction(position)));
  }
  
  final class RetailerSelectAction
    extends Lambda
    implements Function1
  {
	  /**
	   * The tab position captured at selectRetailer time and passed unchanged to onTabChanged.
	   */
	  final int index;
    
    RetailerSelectAction(int index)
    {
      super(1);
      this.index = index;
    }
    
    @Override
    public Object invoke(Object p1) {
    	applyTo((RetailerScreenListener) p1);
    	return Unit.INSTANCE;
    }
    
    public final void applyTo(@NotNull RetailerScreenListener listener)
    {
    	// The null check uses the label $receiver because the listener is treated as the receiver
    	// of the action.
    	Intrinsics.checkParameterIsNotNull(listener, "$receiver");listener.onTabChanged(index);
    }
  }
}

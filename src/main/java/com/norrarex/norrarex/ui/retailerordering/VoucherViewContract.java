/*
 * The view calls that VoucherDetailPresenterImpl makes, in order, when it binds a voucher.
 * resetView comes first, then the content setters, then the redeemed, expired and used status
 * calls.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer2.ViewEventsSource;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract interface VoucherViewContract
{
  public abstract interface VoucherView
  {
    public abstract void showVoucherFlagged(@NotNull Voucher paramVoucher, @NotNull ViewEventsSource paramViewEventsSource, boolean paramBoolean);
    
    public abstract void showVoucher(@NotNull Voucher paramVoucher, @NotNull ViewEventsSource paramViewEventsSource);
    
    public abstract void setTitle(@Nullable String paramString);
    
    public abstract void setSecondaryImageUrl(@Nullable String paramString);
    
    /**
     * In order, the arguments are whether a limit applies, how many redemptions are left, and the
     * maximum.
     */
    public abstract void setRedemptionLimit(boolean paramBoolean, int paramInt1, int paramInt2);
    
    /**
     * The first date is the expiry and the second is the event date; either may be null.
     */
    public abstract void setDates(@Nullable Date paramDate1, @Nullable Date paramDate2);
    
    public abstract void showRedeemed();
    
    public abstract void showExpired();
    
    public abstract void showUsed();
    
    public abstract void resetView();
  }
}

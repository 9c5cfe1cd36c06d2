/*
 * Binds a VoucherItem to a VoucherCardContract.View. It sets the title and voucher first, then
 * picks one of four expiry displays based on whether the voucher uses timer redemption and whether
 * the matching expiry date is set. Only the timed-with-timer-expiry case keeps state: a
 * CountDownTimer that sends formatted remaining time every second and reports expiry when it
 * finishes. Every other branch cancels any running timer, so a countdown from an earlier bind
 * stops writing to the view. reset and showEmpty go to the VoucherListView defaults.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.os.CountDownTimer;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.ui.adapters.EmptyItem;
import com.norrarex.norrarex.ui.adapters.VoucherItem;
import com.norrarex.norrarex.voucherdetail.VoucherUtilsKt;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoucherDetailPresenter
  implements VoucherListView
{
  /**
   * Holds at most one live countdown. It is replaced in startTimer and set to null by cancelTimer.
   */
  private CountDownTimer timer;
  private final VoucherCardContract.View view;
  private final ViewEventsSource eventsInterface;
  
  public VoucherDetailPresenter(VoucherCardContract.View view, @NotNull ViewEventsSource eventsInterface)
  {
	  Intrinsics.checkParameterIsNotNull(view, "view");
	  Intrinsics.checkParameterIsNotNull(eventsInterface, "eventsInterface");
	  this.view = view;this.eventsInterface = eventsInterface;
	  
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
  
  /**
   * The four predicates never overlap. Non-timer vouchers split on getExpiresAt and timer vouchers
   * split on getTimerExpiresAt, so at most one branch of showDataHolder runs.
   */
  private final boolean isActiveWithoutExpiry(Voucher voucher)
  {
    return !VoucherUtilsKt.isTimerRedemption(voucher) && voucher.getExpiresAt() == null;
  }
  
  private final boolean isActiveWithExpiry(Voucher voucher)
  {
    return !VoucherUtilsKt.isTimerRedemption(voucher) && voucher.getExpiresAt() != null;
  }
  
  private final boolean isTimedWithoutExpiry(Voucher voucher)
  {
    return (VoucherUtilsKt.isTimerRedemption(voucher)) && (voucher.getTimerExpiresAt() == null);
  }
  
  private final boolean isTimedWithExpiry(Voucher voucher)
  {
    return (VoucherUtilsKt.isTimerRedemption(voucher)) && (voucher.getTimerExpiresAt() != null);
  }
  
  private final void cancelTimer()
  {
    CountDownTimer currentTimer = this.timer;
    if (currentTimer != null) {
      currentTimer.cancel();
    }
    // Clearing the field makes a second cancelTimer call do nothing.
    this.timer = null;
  }
  
  // Shows the expired state if the timer already ran out, otherwise counts down once per second
  private final void startTimer(Voucher voucher)
  {
    Date timerExpiresAt;
    if ((timerExpiresAt = voucher.getTimerExpiresAt()) != null)
    {
      // Only a time strictly in the past counts as expired. An expiry equal to now goes to the
      // countdown branch with zero milliseconds left.
      if (timerExpiresAt.before(new Date()))
      {
        cancelTimer();
        
        // The flag is false when the voucher is found already expired at bind time. onFinish
        // passes true when the countdown runs out while the voucher is shown.
        this.view.showExpired(false, (int) voucher.getRetailerId());
      }
      else
      {
        // The old timer is cancelled before it is replaced, so two countdowns never write to the
        // same view.
        CountDownTimer currentTimer = this.timer;
        if (currentTimer != null) {
          currentTimer.cancel();
        }
        // Example: an expiry 90,000 ms from now gives millisInFuture 90000. onTick then fires
        // about every 1000 ms with the time left shrinking, and onFinish fires once at the end.
        this.timer = ((CountDownTimer)new VoucherCountDownTimer(timerExpiresAt, timerExpiresAt.getTime() - new Date().getTime(), 1000L, this, voucher));
        
        CountDownTimer newTimer = this.timer;
        if (newTimer != null) {
          newTimer.start();
        }
      }
    }
  }
  
  
  /**
   * Keeps the presenter so the callbacks can reach its view, and keeps the voucher for the
   * retailer id reported on finish.
   */
  public final class VoucherCountDownTimer
    extends CountDownTimer
  {
	  final Date expiresAt;
	  final VoucherDetailPresenter presenter;
	  final Voucher voucher;
    
    VoucherCountDownTimer(Date expiresAt, long millisInFuture, long countDownInterval, VoucherDetailPresenter presenter, Voucher voucher)
    {
      super(millisInFuture, countDownInterval);
      this.expiresAt = expiresAt;
      this.presenter = presenter;
      this.voucher = voucher;
    }
    
    @Override
    public void onTick(long millisUntilFinished)
    {
      // Each tick replaces the shown text with the remaining milliseconds formatted by
      // formatDuration.
      this.presenter.view.showTimeText(VoucherUtilsKt.formatDuration(millisUntilFinished));
    }
    
    @Override
    public void onFinish()
    {
      this.presenter.view.showExpired(true, (int) this.voucher.getRetailerId());
    }
  }


@Override
public void showDataHolder(@NotNull VoucherItem dataHolder, boolean showExpiredIcon, boolean showRedeemedIcon) {
	  Intrinsics.checkParameterIsNotNull(dataHolder, "dataHolder");
	  Voucher voucher = dataHolder.getVoucher();
	  // The title and voucher binding happen for every voucher, before the expiry branch is
	  // chosen.
	  view.setTitle(voucher.getName());
  
	  this.view.bindVoucher(voucher, this.eventsInterface, dataHolder.isSelected());
  
	  if (isActiveWithoutExpiry(voucher))
  {
    // A voucher with no expiry still cancels any countdown left over from an earlier bind.
    cancelTimer();
    
    view.showNoExpiry();
  }
  else if (isActiveWithExpiry(voucher))
  {
    cancelTimer();
    
    VoucherCardContract.View expiryView = view;Date expiresAt;
    // isActiveWithExpiry has just confirmed that the date is non-null, so this throw is reached
    // only if a second getExpiresAt call returns null.
    if ((expiresAt = voucher.getExpiresAt()) == null) {
  	  Intrinsics.throwNpe();
    }
    expiryView.showExpiry(expiresAt);
  }
  else if (isTimedWithoutExpiry(voucher))
  {
    cancelTimer();
    
    VoucherCardContract.View expiryView = view;Date expiresAt;
    // A timer voucher with no timer expiry still shows its ordinary expiresAt date, or no expiry
    // if that date is also null.
    if ((expiresAt = voucher.getExpiresAt()) == null) {
  	  expiryView.showNoExpiry();
    } else {
      expiryView.showExpiry(expiresAt);
    }
  }
  else if (isTimedWithExpiry(voucher))
  {
    // This branch does not call cancelTimer, because startTimer cancels or replaces the existing
    // timer itself.
    startTimer(voucher);
  }
}
}

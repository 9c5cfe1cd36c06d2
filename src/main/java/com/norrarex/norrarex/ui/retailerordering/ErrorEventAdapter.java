/*
 * Turns a single callback into a ReferralPresenter. showError passes its ReferralItem to the
 * function given at construction. reset and showCampaign go to the interface defaults, so only the
 * error case has custom behaviour.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.ReferralItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ErrorEventAdapter
  implements ReferralPresenter
{
  @Override
  public void reset()
  {
	  // Passing this lets the default implementation act on this adapter as the presenter.
	  ReferralPresenter.ReferralPresenterDefaults.reset((ReferralPresenter)this);
  }
  
  @Override
  public void showCampaign(@NotNull com.norrarex.norrarex.ui.adapters.ReferralItem2 referralCampaignHolder, boolean showExpiredIcon, boolean showRedeemedIcon)
  {
	  Intrinsics.checkParameterIsNotNull(referralCampaignHolder, "referralCampaignHolder");
	  ReferralPresenter.ReferralPresenterDefaults.showCampaign((ReferralPresenter)this, referralCampaignHolder, showExpiredIcon, showRedeemedIcon);
  }
  
  /**
   * Assigned only in the constructor, so one adapter always calls the same function.
   */
  private final Function1<ReferralItem, Unit> callback;
  
  public ErrorEventAdapter(@NotNull Function1<? super ReferralItem, Unit> func)
  {
	  Intrinsics.checkParameterIsNotNull(func, "func");
	  // The cast only changes the declared type. The function is only ever passed a
	  // ReferralItem from showError.
	  callback = (Function1<ReferralItem, Unit>) func;
  }
  
  @Override
  public void showError(@NotNull ReferralItem errorDataHolder) {
	Intrinsics.checkParameterIsNotNull(errorDataHolder, "errorDataHolder");
	// Runs synchronously; an exception from the callback escapes showError.
	callback.invoke(errorDataHolder);
  }
}

/*
 * Turns a single callback into a RewardPresenter. showEmptyReward hands its NoRewardItem to the
 * function given at construction. reset and showPointReward go to RewardPresenter's default
 * implementations, so this adapter reacts only to the empty-reward case.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.PointRewardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmptyRewardAdapter
  implements RewardPresenter
{
  @Override
  public void reset()
  {
	  RewardPresenter.RewardPresenterDefaults.reset((RewardPresenter)this);
  }
  
  @Override
  public void showPointReward(@NotNull PointRewardItem pointRewardDataHolder)
  {
	  Intrinsics.checkParameterIsNotNull(pointRewardDataHolder, "pointRewardDataHolder");
    
	  RewardPresenter.RewardPresenterDefaults.showPointReward((RewardPresenter)this, pointRewardDataHolder);
  }
  
  /**
   * Set once in the constructor and never replaced, so every showEmptyReward call reaches the same
   * function.
   */
  private final Function1<com.norrarex.norrarex.ui.adapters.NoRewardItem, Unit> callback;
  
  public EmptyRewardAdapter(@NotNull Function1<? super com.norrarex.norrarex.ui.adapters.NoRewardItem, Unit> func)
  {
	  Intrinsics.checkParameterIsNotNull(func, "func");
	  // The cast only narrows the declared type; the function is only ever passed a NoRewardItem
	  // from showEmptyReward.
	  callback = (Function1<com.norrarex.norrarex.ui.adapters.NoRewardItem, Unit>) func;
  }
  
  @Override
  public void showEmptyReward(@NotNull com.norrarex.norrarex.ui.adapters.NoRewardItem emptyRewardDataHolder) {
	Intrinsics.checkParameterIsNotNull(emptyRewardDataHolder, "emptyRewardDataHolder");
	// The call runs synchronously on the caller's thread, so any exception the callback throws
	// reaches the caller of showEmptyReward.
	callback.invoke(emptyRewardDataHolder);
  }
}

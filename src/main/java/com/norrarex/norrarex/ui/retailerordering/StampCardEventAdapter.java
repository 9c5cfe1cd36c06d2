/*
 * Turns a single callback into a RetailerStampCardView. showError passes its StampCardErrorItem to
 * the function given at construction. reset and showStampCard go to the interface defaults, so
 * only the error path is customised.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.norrarex.ui.adapters.RetailerStampCardDataHolder;
import com.norrarex.norrarex.ui.adapters.StampCardErrorItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StampCardEventAdapter
  implements RetailerStampCardView
{
  @Override
  public void reset()
  {
	  // Passes this so the default implementation acts on this adapter.
	  RetailerStampCardView.RetailerStampCardViewDefaults.reset((RetailerStampCardView)this);
  }
  
  @Override
  public void showStampCard(@NotNull RetailerStampCardDataHolder stampCardItem, boolean showExpiredIcon, boolean showRedeemedIcon)
  {
	  Intrinsics.checkParameterIsNotNull(stampCardItem, "stampCardItem");
	  RetailerStampCardView.RetailerStampCardViewDefaults.showStampCard((RetailerStampCardView)this, stampCardItem, showExpiredIcon, showRedeemedIcon);
  }
  
  /**
   * Set only in the constructor, so one adapter always calls the same function.
   */
  private final Function1<StampCardErrorItem, Unit> callback;
  
  public StampCardEventAdapter(@NotNull Function1<? super StampCardErrorItem, Unit> effectFunc)
  {
	  Intrinsics.checkParameterIsNotNull(effectFunc, "effectFunc");
	  // The cast only narrows the declared type; only showError calls the function, and it always
	  // passes a StampCardErrorItem.
	  callback = (Function1<StampCardErrorItem, Unit>) effectFunc;
  }
  
  @Override
  public void showError(@NotNull StampCardErrorItem errorDataHolder) {
    Intrinsics.checkParameterIsNotNull(errorDataHolder, "errorDataHolder");
    // The call is synchronous, so an exception from the callback escapes showError.
    callback.invoke(errorDataHolder);
  }
}

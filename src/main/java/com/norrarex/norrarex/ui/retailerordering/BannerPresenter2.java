/*
 * Bindable presenter contract that takes one banner item plus flags for first and last position;
 * the nested helper's method has an empty body.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.BannerItem;
import com.norrarex.norrarex.viewholder.Bindable;

public abstract interface BannerPresenter2
  extends Bindable
{
  public abstract void showBanner(BannerItem bannerItem, boolean isFirst, boolean isLast);
  
  public static final class BannerPresenterDefaultImpls
  {
    public static void noOp(BannerPresenter2 receiver) {}
  }
}

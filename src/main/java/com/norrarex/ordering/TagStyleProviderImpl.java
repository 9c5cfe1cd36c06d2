/*
 * Maps a menu item tag to its popular-item label and star icon. It uses a shared popularity test,
 * so both return values only for popular tags and null otherwise. The colour is a fixed resource
 * id. The stored config service is not read by any method here.
 */
package com.norrarex.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.Tag;
import com.norrarex.ordering.pricing.PopularTagKt;
import com.norrarex.norrarex.services.AppConfigService2;

import kotlin.jvm.internal.Intrinsics;

public final class TagStyleProviderImpl implements TagStyleProvider {
  private final Context context;
  private final AppConfigService2 appConfigService;

  public TagStyleProviderImpl(Context context, AppConfigService2 appConfigService) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
    this.context = context;
    this.appConfigService = appConfigService;
  }

  @Override
  public String getPopularLabel(Tag tag) {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    // Non-popular tags give null, so callers show no label.
    return PopularTagKt.isPopularItem(tag) ? context.getString(R.string.menu_item_tag_label_popular) : null;
  }

  @Override
  public Integer getPopularIcon(Tag tag) {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    // Returns a drawable resource id boxed as Integer, so null can mean no icon.
    return PopularTagKt.isPopularItem(tag) ? Integer.valueOf(R.drawable.ic_star_ordering) : null;
  }

  @Override
  public int getPopularColor() {
    // A colour resource id, not a resolved colour value; callers must resolve it through their own
    // context.
    return R.color.popularItemColor;
  }
}

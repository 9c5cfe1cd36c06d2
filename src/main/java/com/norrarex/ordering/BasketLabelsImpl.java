/*
 * Supplies basket labels from the app's string resources through the given Context. The subtotal
 * wording depends on an experiment flag read on every call. The menu type label is chosen per
 * MenuType value. Nothing is cached, so each call reflects the current flag and the context's
 * current resources.
 */
package com.norrarex.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.norrarex.services.ExperimentService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class BasketLabelsImpl implements BasketLabels {
  private final Context context;
  private final ExperimentService experimentService;

  public BasketLabelsImpl(Context context, ExperimentService experimentService) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
    this.context = context;
    this.experimentService = experimentService;
  }

  @Override
  public String getSubtotalLabel() {
    // The flag is checked each time rather than stored, so a change in the experiment shows on the
    // next call.
    if (experimentService.isSubtotalExclVatEnabled()) {
      String string = context.getString(R.string.subtotal_excl_vat);
      Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.subtotal_excl_vat)");
      return string;
    } else {
      String string2 = context.getString(R.string.subtotal);
      Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.string.subtotal)");
      return string2;
    }
  }

  @Override
  public String getMenuTotalLabel() {
    String string = context.getString(R.string.menu_total);
    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.menu_total)");
    return string;
  }

  @Override
  public String getMenuTypeLabel(MenuType menuType) {
    Intrinsics.checkParameterIsNotNull(menuType, "menuType");
    // Callers must handle null, because UNKNOWN deliberately has no label while the other two
    // known types each map to a collection or at-table string.
    switch (menuType) {
      case UNKNOWN:
        return null;
      case ORDER_AHEAD:
        return context.getString(R.string.order_location_label_order_for_collection);
      case ORDER_AT_TABLE:
        return context.getString(R.string.order_location_label_order_at_table);
      default:
        // Reached only for a MenuType constant not handled above, so adding a constant without a
        // case here makes this method throw.
        throw new NoWhenBranchMatchedException();
    }
  }
}

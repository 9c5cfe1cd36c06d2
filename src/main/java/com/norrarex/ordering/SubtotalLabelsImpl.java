/*
 * Resolves subtotal and menu type labels from the given Context's string resources. It picks the
 * subtotal wording from an experiment flag read on every call. It matches BasketLabelsImpl for
 * these two labels but offers no menu total label.
 */
package com.norrarex.ordering;

import android.content.Context;

import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.norrarex.services.ExperimentService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SubtotalLabelsImpl implements SubtotalLabels {
  private final Context context;
  private final ExperimentService experimentService;

  public SubtotalLabelsImpl(Context context, ExperimentService experimentService) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(experimentService, "experimentService");
    this.context = context;
    this.experimentService = experimentService;
  }

  @Override
  public String getSubtotalLabel() {
    // The experiment flag is read per call, so the label switches as soon as the flag changes.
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
  public String getMenuTypeLabel(MenuType menuType) {
    Intrinsics.checkParameterIsNotNull(menuType, "menuType");
    // UNKNOWN returns null, so callers must be ready to show no menu type label at all.
    switch (menuType) {
      case UNKNOWN:
        return null;
      case ORDER_AHEAD:
        return context.getString(R.string.order_location_label_order_for_collection);
      case ORDER_AT_TABLE:
        return context.getString(R.string.order_location_label_order_at_table);
      default:
        // Only a MenuType constant missing from the cases above reaches this throw.
        throw new NoWhenBranchMatchedException();
    }
  }
}

/*
 * Supplies the retailer switcher's title from the injected Android Context; DelegatingAnalytics
 * can take it as its TitleProvider when tracking a screen on load.
 */
package com.norrarex.norrarex.retailer2;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidSwitcherValues implements TitleProvider {
    private final Context context;

    @Inject
    public AndroidSwitcherValues(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public String getTitle() {
        // The string is read on every call, so it follows the Context's current resources and
        // locale.
        String formated = context.getString(R.string.analytics_retailer_switcher_drawer);
        Intrinsics.checkExpressionValueIsNotNull(formated, "context.getString(R.stri…retailer_switcher_drawer)");
        return formated;
    }
}

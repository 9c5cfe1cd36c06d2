/*
 * Implements PreferenceLinks by reading both links from string resources through the given
 * Context. Each getter looks up the string on every call instead of caching it, so the value
 * follows the context's current resources, such as its locale. Both getters throw at once if
 * getString returns null.
 */
package com.norrarex.norrarex.userpreferences.ui;

import android.content.Context;

import com.norrarex.norrarex.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcePreferenceLinks implements PreferenceLinks {
    private final Context context;

    public ResourcePreferenceLinks(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public String getTransparencyStatementLink() {
        String string = this.context.getString(R.string.register_transparency_statement_link);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…nsparency_statement_link)");
        return string;
    }

    @Override
    public String getRetailerPrivacyUrl() {
        String string = this.context.getString(R.string.user_preferences_retailer_privacy_url);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…ces_retailer_privacy_url)");
        return string;
    }
}

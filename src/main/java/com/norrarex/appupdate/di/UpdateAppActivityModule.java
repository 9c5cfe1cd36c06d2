/*
 * Returns the given UpdateAppActivity typed as an EventSource, rejecting null through the Kotlin
 * parameter check.
 */
package com.norrarex.appupdate.di;

import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.norrarex.ui.fragments.EventSource;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAppActivityModule {
    public final EventSource provideUpdateAppActivity(UpdateAppActivity updateAppActivity) {
        Intrinsics.checkParameterIsNotNull(updateAppActivity, "appUpdateAppActivity");
        return updateAppActivity;
    }
}

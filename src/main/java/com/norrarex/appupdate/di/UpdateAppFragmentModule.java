/*
 * Returns the given UpdateAppDialogFragment typed as an EventSource, rejecting null through the
 * Kotlin parameter check.
 */
package com.norrarex.appupdate.di;

import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import com.norrarex.norrarex.ui.fragments.EventSource;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateAppFragmentModule {
    public final EventSource provideUpdateAppFragment(UpdateAppDialogFragment updateAppDialogFragment) {
        Intrinsics.checkParameterIsNotNull(updateAppDialogFragment, "updateAppFragment");
        return updateAppDialogFragment;
    }
}

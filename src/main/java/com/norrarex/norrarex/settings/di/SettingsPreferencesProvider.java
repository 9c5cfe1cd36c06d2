/*
 * Exposes the SharedPreferenceService as a KeyValueStore by casting it; a service that does not
 * implement KeyValueStore makes the cast throw ClassCastException.
 */
package com.norrarex.norrarex.settings.di;

import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SharedPreferenceService;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPreferencesProvider {
    public final KeyValueStore providePreferenceService(SharedPreferenceService sharedPreferenceService) {
        Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
        return (KeyValueStore) sharedPreferenceService;
    }
}

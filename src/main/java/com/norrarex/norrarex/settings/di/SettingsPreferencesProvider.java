package com.norrarex.norrarex.settings.di;

import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.services.SharedPreferenceService;

import kotlin.e.b.k;

public final class SettingsPreferencesProvider {
    /**
     * Exposes the preference service as a KeyValueStore. The cast throws at runtime if the service
     * does not implement it.
     */
    public final KeyValueStore providePreferenceService(SharedPreferenceService sharedPreferenceService) {
        k.b(sharedPreferenceService, "sharedPreferenceService");
        return (KeyValueStore) sharedPreferenceService;
    }
}

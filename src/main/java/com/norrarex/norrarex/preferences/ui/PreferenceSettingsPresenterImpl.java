/*
 * Presents one preference row and records the user's toggles in a key-value store. showPreference
 * pushes the name, and the enabled flag with the id, to the view. setPreferenceEnabled writes the
 * id into one of two string sets, which PreferencesPresenterImpl later reads under the same keys
 * to build the list it saves.
 */
package com.norrarex.norrarex.preferences.ui;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.services.KeyValueStore;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceSettingsPresenterImpl implements PreferenceSettingsPresenter {
    private final PreferenceSettingsContract.PreferenceSettingsView view;
    private final KeyValueStore sharedPreferenceService;

    @Override
    public void reset() {
        PreferenceSettingsPresenter.PreferenceSettingsPresenterDefaults.reset(this);
    }

    @Override
    public void showPreference(UserPreference preference) {
        Intrinsics.checkParameterIsNotNull(preference, "preference");
        this.view.showName(preference.getName());
        this.view.showEnabled(preference.getEnabled(), preference.getId());
    }

    @Override
    public void setPreferenceEnabled(boolean isChecked, int id) {
        if (isChecked) {
            this.sharedPreferenceService.addToStringSet("yoyo_enable_preference", String.valueOf(id));
            this.sharedPreferenceService.removeFromStringSet("yoyo_disable_preference", String.valueOf(id));
            return;
        }
        this.sharedPreferenceService.addToStringSet("yoyo_disable_preference", String.valueOf(id));
        this.sharedPreferenceService.removeFromStringSet("yoyo_enable_preference", String.valueOf(id));
    }

    public PreferenceSettingsPresenterImpl(PreferenceSettingsContract.PreferenceSettingsView view, KeyValueStore sharedPreferenceService) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
        this.view = view;
        this.sharedPreferenceService = sharedPreferenceService;
    }
}

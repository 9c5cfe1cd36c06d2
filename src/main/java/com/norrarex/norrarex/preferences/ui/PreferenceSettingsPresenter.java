/*
 * Bindable contract for a single preference row that can display a UserPreference and record its
 * toggle by id, with an empty static reset that implementers call.
 */
package com.norrarex.norrarex.preferences.ui;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.viewholder.Bindable;

public interface PreferenceSettingsPresenter extends Bindable {
    void setPreferenceEnabled(boolean enabled, int id);

    void showPreference(UserPreference userPreference);

    public final static class PreferenceSettingsPresenterDefaults {

        public static void reset(PreferenceSettingsPresenter presenter) {
        }
    }
}

/*
 * Bindable contract for anything that can show a UserPreferenceGroup, with a static default reset
 * whose body is empty, for implementers to call.
 */
package com.norrarex.norrarex.preferences.ui;

import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.viewholder.Bindable;

public interface PreferenceGroupView extends Bindable {
    void showGroup(UserPreferenceGroup userPreferenceGroup);

    public final static class PreferenceGroupViewDefaults {

        public static void reset(PreferenceGroupView groupView) {

        }
    }
}

/*
 * Binds one UserPreferenceGroup to a group view by pushing the group's description, then its name,
 * then its preference list.
 */
package com.norrarex.norrarex.preferences.ui;

import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceGroupPresenter implements PreferenceGroupView {
    private final PreferenceGroupContract.PreferenceGroupContractView view;

    @Override
    public void reset() {
        // Delegates to the shared default, whose body is empty, so reset leaves the view as it is.
        PreferenceGroupViewDefaults.reset(this);
    }

    @Override
    public void showGroup(UserPreferenceGroup preferenceGroup) {
        // The null check names the argument "group"; passing null throws before the view is
        // touched.
        Intrinsics.checkParameterIsNotNull(preferenceGroup, "group");
        this.view.showDescription(preferenceGroup.getDescription());
        this.view.setGroupTitle(preferenceGroup.getName());
        this.view.showPreferences(preferenceGroup.getPreferences());
    }

    public PreferenceGroupPresenter(PreferenceGroupContract.PreferenceGroupContractView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }
}

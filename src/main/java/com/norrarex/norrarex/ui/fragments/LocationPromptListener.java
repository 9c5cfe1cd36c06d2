/*
 * Callback telling the host that a location permission rationale should be shown.
 */
package com.norrarex.norrarex.ui.fragments;

public interface LocationPromptListener {
    void onPermissionRationaleNeeded();
}

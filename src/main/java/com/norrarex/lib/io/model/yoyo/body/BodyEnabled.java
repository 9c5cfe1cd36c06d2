/*
 * Request body with a single boolean enabled flag exposed to Gson; it is set once and never
 * changes.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

public final class BodyEnabled {
    @Expose
    private final boolean enabled;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public BodyEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

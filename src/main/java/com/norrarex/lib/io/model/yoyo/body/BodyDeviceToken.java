/*
 * Request body holding one DeviceToken in the Gson-exposed field deviceToken. The constructor
 * throws on null, so the getter never returns null.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.DeviceToken;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyDeviceToken {
    @Expose
    @NotNull
    private final DeviceToken deviceToken;

    public BodyDeviceToken(@NotNull DeviceToken deviceToken) {
        Intrinsics.checkParameterIsNotNull(deviceToken, "deviceToken");
        this.deviceToken = deviceToken;
    }

    @NotNull
    public final DeviceToken getDeviceToken() {
        return this.deviceToken;
    }
}

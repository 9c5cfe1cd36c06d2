/*
 * Base class for registration bodies. On top of the creation timestamp from BodyTimestamp, it
 * holds a device id and an optional uuid, device token and referral code, all mutable and exposed
 * to Gson. Subclasses add their own fields, and callers fill in these shared ones through the
 * setters.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.DeviceToken;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BodyRegistration extends BodyTimestamp {
    /**
     * Public and unset at construction. getDeviceId throws UninitializedPropertyAccessException
     * until setDeviceId or a direct assignment gives it a value.
     */
    @Expose
    @NotNull
    public String deviceId;
    @Expose
    @Nullable
    private String uuid;
    @Expose
    @Nullable
    private DeviceToken deviceToken;
    @Expose
    @Nullable
    private String referralCode;

    @NotNull
    public final String getDeviceId() {
        String deviceId = this.deviceId;
        if (deviceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceId");
        }

        return deviceId;
    }

    public final void setDeviceId(@NotNull String deviceId) {
        // A null argument throws here, so the setter cannot put deviceId back into the unset
        // state.
        Intrinsics.checkParameterIsNotNull(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    @Nullable
    public final String getUuid() {
        return this.uuid;
    }

    public final void setUuid(@Nullable String uuid) {
        this.uuid = uuid;
    }

    @Nullable
    public final DeviceToken getDeviceToken() {
        return this.deviceToken;
    }

    public final void setDeviceToken(@Nullable DeviceToken deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Nullable
    public final String getReferralCode() {
        return this.referralCode;
    }

    public final void setReferralCode(@Nullable String referralCode) {
        this.referralCode = referralCode;
    }
}

/*
 * Holds the single value that a registration or login request body sends, a terminal phone
 * registration string. Gson writes it under the JSON key terminal_phone_registration rather than
 * under the field name.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BodyUserRegistrationLoginMetadata {

    public final String getTerminalPhoneRegistration() {
        return terminalPhoneRegistration;
    }

    public BodyUserRegistrationLoginMetadata(@NotNull String terminalPhoneRegistration) {
        // Throws before the assignment if the argument is null, so instances built through this
        // constructor never hold a null value.
        Intrinsics.checkParameterIsNotNull(terminalPhoneRegistration, "terminalPhoneRegistration");
        this.terminalPhoneRegistration = terminalPhoneRegistration;
    }

    @SerializedName("terminal_phone_registration")
    private final String terminalPhoneRegistration;
}

/*
 * Request body of user profile fields, each one optional and exposed to Gson. Under Gson's default
 * settings, fields left null are omitted from the JSON, so a caller can send only the details it
 * has.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class BodyUserDetails {
    @Expose
    @Nullable
    private final String firstName;

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Expose
    @Nullable
    private final String lastName;

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @Expose
    @Nullable
    private final Date dateOfBirth;

    @Nullable
    public final Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    @Expose
    @Nullable
    private final String referralCode;

    @Nullable
    public final String getReferralCode() {
        return this.referralCode;
    }

    @Expose
    @Nullable
    private final String email;

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    /**
     * A boxed Boolean, so null, true and false are three distinct states.
     */
    @Expose
    @Nullable
    private final Boolean discoverable;

    @Nullable
    public final Boolean getDiscoverable() {
        return this.discoverable;
    }

    public BodyUserDetails(@Nullable String firstName, @Nullable String lastName, @Nullable Date dateOfBirth, @Nullable String referralCode, @Nullable String email, @Nullable Boolean discoverable) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.dateOfBirth = dateOfBirth;
        this.referralCode = referralCode;
        this.email = email;
        this.discoverable = discoverable;
    }

    public BodyUserDetails(String firstName, String lastName, Date dateOfBirth, String referralCode, String email, Boolean discoverable, int mask, DefaultConstructorMarker marker) {
        // Only bit 32 of mask is read: it sets discoverable to null, while the other five
        // arguments pass through as given. For example, mask 32 with a first name set keeps the
        // first name and sends no discoverable value.
        this(firstName, lastName, dateOfBirth, referralCode, email, (mask & 32) != 0 ? (Boolean) null : discoverable);
    }
}

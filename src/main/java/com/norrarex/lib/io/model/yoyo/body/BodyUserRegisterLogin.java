/*
 * Registration or login body in which every field is optional: email and password, names, a card
 * token, barcode and verification code, birth date, registration sources, an access token,
 * metadata and a link URL. It extends BodyRegistration, so each instance also has a creation
 * timestamp and the shared device fields. The full constructor stores everything as given. The
 * mask constructor nulls selected arguments, and the two short constructors go through it to build
 * either an email-and-password body or an empty one.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyUserRegisterLogin extends BodyRegistration {
    @Nullable
    private final String email;
    @Nullable
    private final String password;
    @Nullable
    private final String firstName;
    @Nullable
    private final String lastName;
    @Nullable
    private final String nusCardToken;
    /**
     * This field is sent as card_barcode, cardVerificationCode as card_verification_code and
     * facebookToken as facebook_token; the other fields use their Java names.
     */
    @SerializedName("card_barcode")
    @Nullable
    private final String cardBarcode;
    @SerializedName("card_verification_code")
    @Nullable
    private final String cardVerificationCode;
    @Nullable
    private final Date dateOfBirth;
    @Nullable
    private final String[] registrationSources;
    @SerializedName("facebook_token")
    @Nullable
    private final String facebookToken;
    @Nullable
    private final BodyUserRegistrationLoginMetadata metadata;
    @Nullable
    private final String branchUrl;

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Nullable
    public final String getFirstName() {
        return this.firstName;
    }

    @Nullable
    public final String getLastName() {
        return this.lastName;
    }

    @Nullable
    public final String getNusCardToken() {
        return this.nusCardToken;
    }

    @Nullable
    public final String getCardBarcode() {
        return this.cardBarcode;
    }

    @Nullable
    public final String getCardVerificationCode() {
        return this.cardVerificationCode;
    }

    @Nullable
    public final Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    @Nullable
    public final String[] getRegistrationSources() {
        return this.registrationSources;
    }

    @Nullable
    public final String getFacebookToken() {
        return this.facebookToken;
    }

    @Nullable
    public final BodyUserRegistrationLoginMetadata getMetadata() {
        return this.metadata;
    }

    @Nullable
    public final String getBranchUrl() {
        return this.branchUrl;
    }

    public BodyUserRegisterLogin(@Nullable String email, @Nullable String password, @Nullable String firstName, @Nullable String lastName, @Nullable String nusCardToken, @Nullable String cardBarcode, @Nullable String cardVerificationCode, @Nullable Date dateOfBirth, @Nullable String[] registrationSources, @Nullable String facebookToken, @Nullable BodyUserRegistrationLoginMetadata metadata, @Nullable String branchUrl) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nusCardToken = nusCardToken;
        this.cardBarcode = cardBarcode;
        this.cardVerificationCode = cardVerificationCode;
        this.dateOfBirth = dateOfBirth;
        this.registrationSources = registrationSources;
        this.facebookToken = facebookToken;
        this.metadata = metadata;
        this.branchUrl = branchUrl;
    }

    public BodyUserRegisterLogin(String email, String password, String firstName, String lastName, String nusCardToken, String cardBarcode, String cardVerificationCode, Date dateOfBirth, String[] registrationSources, String facebookToken, BodyUserRegistrationLoginMetadata metadata, String branchUrl, int mask, DefaultConstructorMarker marker) {
        // Each of the twelve parameters has its own mask bit, doubling from 1 for email up to 2048
        // for branchUrl, and a set bit replaces that argument with null. For example, mask 6 nulls
        // password and firstName but keeps email.
        this((mask & 1) != 0 ? (String) null : email,
                (mask & 2) != 0 ? (String) null : password,
                (mask & 4) != 0 ? (String) null : firstName,
                (mask & 8) != 0 ? (String) null : lastName,
                (mask & 16) != 0 ? (String) null : nusCardToken,
                (mask & 32) != 0 ? (String) null : cardBarcode,
                (mask & 64) != 0 ? (String) null : cardVerificationCode,
                (mask & 128) != 0 ? (Date) null : dateOfBirth,
                (mask & 256) != 0 ? (String[]) null : registrationSources,
                (mask & 512) != 0 ? (String) null : facebookToken,
                (mask & 1024) != 0 ? (BodyUserRegistrationLoginMetadata) null : metadata,
                (mask & 2048) != 0 ? (String) null : branchUrl);
    }

    public BodyUserRegisterLogin(@NotNull String email, @NotNull String password) {
        // Mask 4088 sets every bit from 8 up to 2048 and clears bits 1, 2 and 4, so email,
        // password and firstName pass through. firstName is passed as null anyway, which leaves
        // only the two credentials set.
        this(email, password,(String) null, (String) null, (String) null, (String) null, (String) null, (Date) null, (String[]) null, (String) null, (BodyUserRegistrationLoginMetadata) null, (String) null, 4088, (DefaultConstructorMarker) null);
        // Java requires the delegating this(...) call to come first, so these null checks run
        // after the fields are already stored; a null still ends in an exception.
        Intrinsics.checkParameterIsNotNull(email, "email");
        Intrinsics.checkParameterIsNotNull(password, "password");
    }

    public BodyUserRegisterLogin() {
        // Mask 4095 sets all twelve bits, so every field becomes null, leaving only the inherited
        // timestamp and the device fields, which are filled through the setters.
        this((String)null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (Date) null, (String[]) null, (String) null, (BodyUserRegistrationLoginMetadata) null, (String) null, 4095, (DefaultConstructorMarker) null);
    }
}

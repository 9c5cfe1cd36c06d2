/*
 * Registration body built from an access token, sent as access_token, plus an optional card
 * barcode, verification code and birth date, and a list of registration sources. It extends
 * BodyRegistration, so it also carries the creation timestamp and the device id, uuid, device
 * token and referral code set through the inherited setters.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyUserFacebook extends BodyRegistration {
    @SerializedName("access_token")
    @Expose
    @NotNull
    private final String accessToken;

    @NotNull
    public final String getAccessToken() {
        return this.accessToken;
    }

    @SerializedName("card_barcode")
    @Expose
    @Nullable
    private final String cardBarcode;

    @Nullable
    public final String getCardBarcode() {
        return this.cardBarcode;
    }

    @SerializedName("card_verification_code")
    @Expose
    @Nullable
    private final String card_verification_code;

    @Nullable
    public final String getCard_verification_code() {
        return this.card_verification_code;
    }

    @Expose
    @Nullable
    private final Date dateOfBirth;

    @Nullable
    public final Date getDateOfBirth() {
        return this.dateOfBirth;
    }

    /**
     * Required to be non-null but may be empty. The mask constructor's default is an empty array,
     * which Gson writes as [] instead of leaving the key out.
     */
    @Expose
    @NotNull
    private final String[] registrationSources;

    @NotNull
    public final String[] getRegistrationSources() {
        return this.registrationSources;
    }

    public BodyUserFacebook(@NotNull String accessToken, @Nullable String cardBarcode, @Nullable String card_verification_code, @Nullable Date dateOfBirth, @NotNull String[] registrationSources) {
        Intrinsics.checkParameterIsNotNull(accessToken, "accessToken");
        Intrinsics.checkParameterIsNotNull(registrationSources, "registrationSources");
        this.accessToken = accessToken;
        this.cardBarcode = cardBarcode;
        this.card_verification_code = card_verification_code;
        this.dateOfBirth = dateOfBirth;
        this.registrationSources = registrationSources;
    }

    public BodyUserFacebook(String accessToken, String cardBarcode, String card_verification_code, Date dateOfBirth, String[] registrationSources, int mask, DefaultConstructorMarker marker) {
        // Bits 2, 4 and 8 of mask set cardBarcode, card_verification_code and dateOfBirth to null,
        // and bit 16 replaces registrationSources with an empty array. accessToken has no default.
        // With mask 30, only the token is kept.
        this(accessToken,
                (mask & 2) != 0 ? (String) null : cardBarcode,
                (mask & 4) != 0 ? (String) null : card_verification_code,
                (mask & 8) != 0 ? (Date) null : dateOfBirth,
                (mask & 16) != 0 ? new String[0] : registrationSources);
    }
}

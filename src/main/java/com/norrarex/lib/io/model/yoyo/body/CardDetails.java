/*
 * Immutable description of a payment card: expiry month and year, last four digits, type, country,
 * postcode and nickname. The constructor checks only last4, type and postcode for null and stores
 * every argument unchanged, so countryCode and nickname may be null. Gson maps countryCode to the
 * JSON key country, and the other fields use their own names.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardDetails {

    public final int getExpMonth() {
        return expMonth;
    }

    public final int getExpYear() {
        return expYear;
    }

    public final String getLast4() {
        return last4;
    }

    public final String getType() {
        return type;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final String getPostcode() {
        return postcode;
    }

    public final String getNickname() {
        return nickname;
    }

    /**
     * Expiry values are stored as given with no range check, so a month of 13 or a two-digit year
     * passes through untouched.
     */
    public CardDetails(int expMonth, int expYear, @NotNull String last4, @NotNull String type,
                       @Nullable String countryCode, @NotNull String postcode, @Nullable String nickname) {
        Intrinsics.checkParameterIsNotNull(last4, "last4");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(postcode, "postcode");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.last4 = last4;
        this.type = type;
        this.countryCode = countryCode;
        this.postcode = postcode;
        this.nickname = nickname;
    }

    private final int expMonth;
    private final int expYear;
    private final String last4;
    private final String type;
    /**
     * The Java name differs from the wire name, so renaming this field leaves the JSON unchanged,
     * but removing the annotation would change it to countryCode.
     */
    @SerializedName("country")
    private final String countryCode;
    private final String postcode;
    private final String nickname;
}

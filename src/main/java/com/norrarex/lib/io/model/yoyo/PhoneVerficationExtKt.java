package com.norrarex.lib.io.model.yoyo;

import kotlin.e.b.k;

/**
 * Each test compares the status with one constant by identity, so at most one of them holds for a
 * given status.
 */
public final class PhoneVerficationExtKt {
    /**
     * Delegates to isVerified on the user's phone verification status; the other two user checks
     * follow the same pattern.
     */
    public static final boolean isPhoneVerified(User toPhoneVerifiedVerified) {
        k.b(toPhoneVerifiedVerified, "$this$isPhoneVerified");
        return isVerified(toPhoneVerifiedVerified.getPhoneVerificationStatus());
    }

    public static final boolean isPhoneNotVerified(User toPhoneUnverified) {
        k.b(toPhoneUnverified, "$this$isPhoneNotVerified");
        return isNotVerified(toPhoneUnverified.getPhoneVerificationStatus());
    }

    public static final boolean isPhoneVerificationNotRequired(User toNotRequired) {
        k.b(toNotRequired, "$this$isPhoneVerificationNotRequired");
        return isNotRequired(toNotRequired.getPhoneVerificationStatus());
    }

    public static final boolean isVerified(PhoneVerificationStatus toVerified) {
        k.b(toVerified, "$this$isVerified");
        return toVerified == PhoneVerificationStatus.VERIFIED;
    }

    public static final boolean isNotVerified(PhoneVerificationStatus toNotVerified) {
        k.b(toNotVerified, "$this$isNotVerified");
        return toNotVerified == PhoneVerificationStatus.NOT_VERIFIED;
    }

    public static final boolean isNotRequired(PhoneVerificationStatus toNotRequired) {
        k.b(toNotRequired, "$this$isNotRequired");
        return toNotRequired == PhoneVerificationStatus.NOT_REQUIRED;
    }
}

/*
 * Answers whether a User's phone verification status is VERIFIED, NOT_VERIFIED or NOT_REQUIRED.
 * Each User method reads the status and hands it to the matching status method, which compares it
 * by identity with one enum constant.
 */
package com.norrarex.lib.io.model.yoyo;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneVerficationExtKt {
    public static final boolean isPhoneVerified(User toPhoneVerifiedVerified) {
        Intrinsics.checkParameterIsNotNull(toPhoneVerifiedVerified, "$this$isPhoneVerified");
        // A null status from the user fails the non-null check inside isVerified and throws rather
        // than returning false; the other two User methods behave the same way.
        return isVerified(toPhoneVerifiedVerified.getPhoneVerificationStatus());
    }

    public static final boolean isPhoneNotVerified(User toPhoneUnverified) {
        Intrinsics.checkParameterIsNotNull(toPhoneUnverified, "$this$isPhoneNotVerified");
        return isNotVerified(toPhoneUnverified.getPhoneVerificationStatus());
    }

    public static final boolean isPhoneVerificationNotRequired(User toNotRequired) {
        Intrinsics.checkParameterIsNotNull(toNotRequired, "$this$isPhoneVerificationNotRequired");
        return isNotRequired(toNotRequired.getPhoneVerificationStatus());
    }

    public static final boolean isVerified(PhoneVerificationStatus toVerified) {
        Intrinsics.checkParameterIsNotNull(toVerified, "$this$isVerified");
        // Only this one constant yields true, so NOT_REQUIRED gives false here and also in
        // isNotVerified.
        return toVerified == PhoneVerificationStatus.VERIFIED;
    }

    public static final boolean isNotVerified(PhoneVerificationStatus toNotVerified) {
        Intrinsics.checkParameterIsNotNull(toNotVerified, "$this$isNotVerified");
        return toNotVerified == PhoneVerificationStatus.NOT_VERIFIED;
    }

    public static final boolean isNotRequired(PhoneVerificationStatus toNotRequired) {
        Intrinsics.checkParameterIsNotNull(toNotRequired, "$this$isNotRequired");
        return toNotRequired == PhoneVerificationStatus.NOT_REQUIRED;
    }
}

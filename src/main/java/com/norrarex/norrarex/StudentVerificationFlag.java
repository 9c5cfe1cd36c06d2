/*
 * Supplies showStudentVerification from a Dortevia flag and returns it through Function0, so
 * FeatureFlags can defer the lookup until the property is first read.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.Dortevia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StudentVerificationFlag extends Lambda implements Function0 {
    public static final StudentVerificationFlag INSTANCE = new StudentVerificationFlag();

    StudentVerificationFlag() {
        super(0);
    }

    public final boolean isEnabled() {
        return Dortevia.featureFlagEnabled("showStudentVerificationAndroid");
    }

    @Override
    public final /* bridge */ /* synthetic */ Object invoke() {
        return Boolean.valueOf(isEnabled());
    }
}

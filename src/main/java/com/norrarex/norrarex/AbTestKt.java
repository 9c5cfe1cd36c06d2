/*
 * Converts the A/B test flow and variant singletons to and from their string names, and gates a
 * phone-verification check. flowName and flowFromName are inverses for the three named flows, and
 * any unmatched value falls back to the empty string or to UnknownFlow. variantName and
 * variantFromName fall back to "Control" and ControlVariant the same way. Every method rejects a
 * null argument before doing anything else.
 */
package com.norrarex.norrarex;

import com.norrarex.lib.io.model.yoyo.PhoneVerificationStatus;
import com.norrarex.lib.io.model.yoyo.User;

import kotlin.jvm.internal.Intrinsics;

public final class AbTestKt {
    /**
     * Returns a constant true, so the check below depends only on the user's phone verification
     * status.
     */
    public static final boolean isEnabled() {
        return true;
    }

    public static final boolean isPhoneVerificationNotVerified(User $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$this$isPhoneVerificationNotVerified");
        return isEnabled() && $receiver.getPhoneVerificationStatus() == PhoneVerificationStatus.NOT_VERIFIED;
    }

    public static final String flowName(AbTestFlow $this$toStringVerify) {
        Intrinsics.checkParameterIsNotNull($this$toStringVerify, "$this$toStringVerify");
        // Compares by identity: UnknownFlow, and any other flow not listed here, yields the empty
        // string, which flowFromName maps back to UnknownFlow.
        return Intrinsics.areEqual($this$toStringVerify, RegistrationFlow.INSTANCE) ? "registration" : Intrinsics.areEqual($this$toStringVerify, BeforeLinkCardFlow.INSTANCE) ? "beforeLinkCard" : Intrinsics.areEqual($this$toStringVerify, AfterLinkCardFlow.INSTANCE) ? "afterLinkCard" : "";
    }

    public static final String variantName(AbTestVariant $this$toStringVerify) {
        Intrinsics.checkParameterIsNotNull($this$toStringVerify, "$this$toStringVerify");
        // Anything that is neither Variant1 nor Variant2, including ControlVariant, is named
        // "Control".
        return Intrinsics.areEqual($this$toStringVerify, Variant1.INSTANCE) ? "Variant1" : Intrinsics.areEqual($this$toStringVerify, Variant2.INSTANCE) ? "Variant2" : "Control";
    }

    public static final AbTestFlow flowFromName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "ABTestFlow");
        // The hash only narrows the candidates and each case confirms with equals, so a different
        // string that shares a hash falls through to UnknownFlow. Matching is case-sensitive.
        switch (str.hashCode()) {
            case -1702764506:
                if (str.equals("afterLinkCard")) {
                    return AfterLinkCardFlow.INSTANCE;
                }
                break;
            case -1350309703:
                if (str.equals("registration")) {
                    return RegistrationFlow.INSTANCE;
                }
                break;
            case -1019296055:
                if (str.equals("beforeLinkCard")) {
                    return BeforeLinkCardFlow.INSTANCE;
                }
                break;
        }
        return UnknownFlow.INSTANCE;
    }

    public static final AbTestVariant variantFromName(String str) {
        Intrinsics.checkParameterIsNotNull(str, "ABTestFlow");
        // Case-sensitive, so "variant1", "Control" and any other string all end at ControlVariant.
        switch (str) {
            case "Variant1":
                return Variant1.INSTANCE;
            case "Variant2":
                return Variant2.INSTANCE;
            default:
                break;
        }
        return ControlVariant.INSTANCE;
    }

}

/*
 * Adapts a Dortevia string variable to an RxJava Single. Each subscribe builds a new DorteviaVar
 * whose listener converts a String value into an AbTestVariant through AbTestKt.variantFromName.
 */
package com.norrarex.norrarex;

import com.dortevia.sdk.DorteviaVar;
import com.dortevia.sdk.DorteviaVarListener;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resolves the voucher redemption variant from Dortevia, using "Control" as the default value.
 */
final class VoucherRedemptionSegmentSource implements SingleOnSubscribe<AbTestVariant> {
    public static final VoucherRedemptionSegmentSource INSTANCE = new VoucherRedemptionSegmentSource();

    VoucherRedemptionSegmentSource() {
    }

    @Override
    public final void subscribe(final SingleEmitter<AbTestVariant> emitter) {
        Intrinsics.checkParameterIsNotNull(emitter, "emitter");
        new DorteviaVar("OrderingVoucherRedemptionTestSegment-Android", "Control", new DorteviaVarListener() {
            @Override
            public final void variableUpdated(Object obj) {
                // Values that are not Strings are ignored, and the Single stays pending. After
                // onSuccess, RxJava ignores further successes, so only the first String update
                // counts.
                if (obj instanceof String) {
                    emitter.onSuccess(AbTestKt.variantFromName((String) obj));
                }
            }
        });
    }
}

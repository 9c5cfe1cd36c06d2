/*
 * Starts the phone verification screen from an Android activity, and reads the creation date of a
 * payload-backed Activity record. startVerificationRequired picks one of two launch styles from
 * the current app configuration. The second style goes through a default-argument helper, which
 * fills in a no-op intent flagger and a false account-created flag before starting the screen for
 * a result.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.content.Intent;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.AbTestKt;
import com.norrarex.norrarex.UnknownFlow;
import com.norrarex.norrarex.app.AppConfig;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VerificationNavigationKt {
    public static final void startVerificationRequired(android.app.Activity $this$startVerificationRequired, boolean lock) {
        Intrinsics.checkParameterIsNotNull($this$startVerificationRequired, "$this$startVerificationRequired");
        if (AppConfig.Companion.getCurrent().isNewNCA()) {
            // The caller's own intent is replaced and then started, so setIntent must come before
            // getIntent. Afterwards, getIntent on this activity returns the verification intent.
            // The lock flag is used only on this path.
            $this$startVerificationRequired.setIntent(new Intent($this$startVerificationRequired, VerificationPhoneActivity.class).putExtra("verification_lock_extra", lock));
            $this$startVerificationRequired.startActivity($this$startVerificationRequired.getIntent());
        } else
            startPhoneVerificationNcaActivity$default($this$startVerificationRequired, UnknownFlow.INSTANCE, null, null, 6, null);
    }

    public static void startPhoneVerificationNcaActivity$default(android.app.Activity activity, AbTestFlow abTestFlow, Function1<? super IntentWrapper, Unit> bVar, Boolean bool, int i, Object obj) {
        // Bit 2 of the mask swaps in NoOpIntentFlagger and bit 4 swaps in false, ignoring the
        // values passed in; a mask of 6 replaces both.
        startPhoneVerificationNcaActivity(activity, abTestFlow, (i & 2) != 0 ? (Function1<? super IntentWrapper, Unit>) NoOpIntentFlagger.INSTANCE : bVar, (i & 4) != 0 ? Boolean.valueOf(false) : bool);
    }

    public static final void startPhoneVerificationNcaActivity(android.app.Activity $this$startPhoneVerificationNcaActivity, AbTestFlow abTestFlow, Function1<? super IntentWrapper, Unit> flagger, Boolean accountCreated) {
        Intrinsics.checkParameterIsNotNull($this$startPhoneVerificationNcaActivity, "$this$startPhoneVerificationNcaActivity");
        Intrinsics.checkParameterIsNotNull(abTestFlow, "ABFlow");
        Intrinsics.checkParameterIsNotNull(flagger, "flagger");
        Intent intent = new Intent($this$startPhoneVerificationNcaActivity, VerificationPhoneActivity.class);
        // The flagger runs after the flow name is stored but before account_created is put, so any
        // value it put under that key would be overwritten. accountCreated may be null.
        intent.putExtra("abTestFlow", AbTestKt.flowName(abTestFlow));
        flagger.invoke(new IntentWrapper(intent));
        intent.putExtra("account_created", accountCreated);
        // Request code 333 is the value the result handler must match to receive this screen's
        // result.
        $this$startPhoneVerificationNcaActivity.startActivityForResult(intent, 333);
    }

    /**
     * Both the payload and its creation date must be present. If either is null, a
     * NullPointerException is thrown instead of null being returned.
     */
    public static final Date getCreatedDate(Activity $this$getCreatedDate) {
        Intrinsics.checkParameterIsNotNull($this$getCreatedDate, "$this$getCreatedDate");
        Payload payload = $this$getCreatedDate.getPayload();
        if (payload == null) {
            Intrinsics.throwNpe();
        }
        Date createdAt = payload.getCreatedAt();
        if (createdAt == null) {
            Intrinsics.throwNpe();
        }
        return createdAt;
    }
}

/*
 * Holds a non-null Intent in a private field; the constructor rejects null.
 */
package com.norrarex.norrarex.utils;

import android.content.Intent;

public final class IntentWrapper {
    private final Intent intent;

    public IntentWrapper(Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.intent = intent;
    }
}

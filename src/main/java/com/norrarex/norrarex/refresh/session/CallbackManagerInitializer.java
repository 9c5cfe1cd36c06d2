/*
 * Supplies a fresh Facebook CallbackManager as a zero-argument Kotlin function. The shared
 * INSTANCE can be handed to Kotlin's lazy, which then builds the manager only when it is first
 * read.
 */
package com.norrarex.norrarex.refresh.session;

import com.facebook.CallbackManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CallbackManagerInitializer extends Lambda implements Function0 {
    public static final CallbackManagerInitializer INSTANCE = new CallbackManagerInitializer();

    public final CallbackManager getCallbackManager() {
        return CallbackManager.Factory.create();
    }

    CallbackManagerInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return this.getCallbackManager();
    }
}

/*
 * Zero-argument Kotlin function kept as one shared INSTANCE. Each invoke builds a new
 * PushMessagingService, and FCMHandlerService passes it to LazyKt.lazy so the build happens once
 * per service instance.
 */
package com.norrarex;

import com.norrarex.lib.app.push.PushMessagingService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FcmReceiverFactory extends Lambda implements Function0 {
	public static final FcmReceiverFactory INSTANCE;

	@Override
	public Object invoke() {
		return createReceiver();
	}

	public final PushMessagingService createReceiver() {
		return new PushMessagingService();
	}

	FcmReceiverFactory() {
		super(0);
	}

	static {
		FcmReceiverFactory fcmreceiverfactory = new FcmReceiverFactory();
		INSTANCE = fcmreceiverfactory;
	}
}

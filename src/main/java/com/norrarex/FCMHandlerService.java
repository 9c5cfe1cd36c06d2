/*
 * Receives Firebase Cloud Messaging token and message callbacks and forwards them to a
 * PushMessagingService built lazily on first use, offering each message to Braze first.
 */
package com.norrarex;

import com.appboy.AppboyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norrarex.lib.app.push.PushMessagingService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FCMHandlerService extends FirebaseMessagingService {

	/**
	 * Initialised by FcmReceiverFactory.INSTANCE on the first getValue, so one
	 * PushMessagingService serves this service instance.
	 */
	private final Lazy yoyoFcmServiceDelegate = LazyKt.lazy(FcmReceiverFactory.INSTANCE);

	@Override
	public void onNewToken(String token) {
		Intrinsics.checkParameterIsNotNull(token, "token");
		super.onNewToken(token);
		getYoyoFcmService().onNewToken(token);
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Intrinsics.checkParameterIsNotNull(remoteMessage, "remoteMessage");
		// After the base class call, the message goes to Braze's handler; only when that returns
		// false does the app's own service receive it.
		super.onMessageReceived(remoteMessage);
		//this allows braze to intercept messages
		if (!AppboyFirebaseMessagingService.handleBrazeRemoteMessage(
				this, remoteMessage)) getYoyoFcmService().onMessageReceived(remoteMessage);
	}

	private PushMessagingService getYoyoFcmService() {
		Lazy delegate = this.yoyoFcmServiceDelegate;
		KProperty property = delegatedProperties[0];
		return (PushMessagingService) delegate.getValue();
	}

	/**
	 * Kotlin property metadata for the delegated property; getYoyoFcmService reads entry 0.
	 */
	static final KProperty delegatedProperties[] =
			{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FCMHandlerService.class), "yoyoFcmService",
					"getYoyoFcmService()Lcom/norrarex/lib/app/fcm/FcmBroadcastReceiver;"))};
}

package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.YoyoService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the YoyoService through ApiClient. Each FeedRepository calls it at most once, through
 * its lazy delegate.
 */
final class UserServiceFactory extends Lambda implements Function0 {

	public static final UserServiceFactory INSTANCE = new UserServiceFactory();

	UserServiceFactory() {
		super(0);
	}

	@Override
	public Object invoke() {
		return this.createService();
	}

	public final YoyoService createService() {
		return ApiClient.createService(YoyoService.class);
	}
}

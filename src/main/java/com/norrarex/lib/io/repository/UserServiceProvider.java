/*
 * Zero-argument Kotlin function that builds the web-service interface through the API client. The
 * voucher repository wraps it in a Kotlin lazy, so the service is created once, on first use.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.YoyoService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UserServiceProvider extends Lambda implements Function0 {
    public static final UserServiceProvider INSTANCE = new UserServiceProvider();

    UserServiceProvider() {
        super(0);
    }

    public final YoyoService createService() {
        return ApiClient.createService(YoyoService.class);
    }

    @Override
    public final YoyoService invoke() {
        return this.createService();
    }
}

/*
 * Builds the web service client from ApiClient when a Kotlin lazy value first asks for it.
 * UserApiImpl wraps this singleton so the client is made once per UserApiImpl.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.YoyoService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProvider extends Lambda implements Function0 {
    public static final ServiceProvider INSTANCE = new ServiceProvider();

    ServiceProvider() {
        // The arity of 0 matches Function0: invoke takes no arguments.
        super(0);
    }

    public final YoyoService createService() {
        return ApiClient.createService(YoyoService.class);
    }

    @Override
    public final Object invoke() {
        return createService();
    }
}

package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.YoyoUserService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer for the repository's service Lazy. It runs once, on the first getService() call.
 */
final class ServiceProvider extends Lambda implements Function0 {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public Object invoke() {
        return createService();
    }

    /**
     * Builds YoyoUserService through ApiClient, so no request setup happens before the first
     * fetch.
     */
    public final YoyoUserService createService() {
        // the optional parameter keeps its default value
        return (YoyoUserService) ApiClient.createService$default(YoyoUserService.class, null, 2, null);
    }

    ServiceProvider() {
        super(0);
    }
}

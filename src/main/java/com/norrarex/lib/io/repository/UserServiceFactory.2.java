package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.YoyoUserService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin function; super(0) gives its arity. It is used as the lazy initializer.
 */
final class UserServiceFactory extends Lambda implements Function0<YoyoUserService> {
    public static final UserServiceFactory INSTANCE = new UserServiceFactory();

    UserServiceFactory() {
        super(0);
    }

    @Override
    public final YoyoUserService invoke() {
        return createUserService();
    }

    public final YoyoUserService createUserService() {
        // In the Kotlin default-argument call, mask 2 gives the second parameter its default
        // value; the null arguments fill the slots.
        return (YoyoUserService) ApiClient.createService$default(YoyoUserService.class, null, 2, null);
    }
}

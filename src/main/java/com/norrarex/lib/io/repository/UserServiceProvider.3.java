package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.YoyoService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for the lazy userService field. It builds the YoyoService through ApiClient that every
 * RetailerRepository API call uses.
 */
final class UserServiceProvider extends Lambda implements Function0 {
    public static final UserServiceProvider INSTANCE = new UserServiceProvider();

    UserServiceProvider() {
        super(0);
    }

    public final YoyoService createService() {
        return (YoyoService) ApiClient.createService$default(YoyoService.class, (String) null, 2, (Object) null);
    }

    @Override
    public Object invoke() {
        return this.createService();
    }
}

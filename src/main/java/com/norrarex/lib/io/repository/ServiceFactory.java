/*
 * Builds the YoyoService for ContentRepository's lazy service field. Each invoke calls
 * ApiClient.createService again, so reuse depends on the lazy holder.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.webservice.ApiClient;
import com.norrarex.lib.io.webservice.YoyoService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceFactory extends Lambda implements Function0 {
    public static final ServiceFactory instance = new ServiceFactory();

    @Override
    public Object invoke() {
        return createService();
    }

    public final YoyoService createService() {
        return ApiClient.createService(YoyoService.class);
    }

    ServiceFactory() {
        // An arity of zero matches the no-argument invoke of Function0.
        super(0);
    }
}

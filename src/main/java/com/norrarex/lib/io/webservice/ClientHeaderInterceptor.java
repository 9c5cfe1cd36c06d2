/*
 * Stamps every outgoing request with a Yoyo-Client header whose value is fixed when the
 * interceptor is built.
 */
package com.norrarex.lib.io.webservice;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ClientHeaderInterceptor implements Interceptor {

    private final String yoyoClient;

    public ClientHeaderInterceptor(String headerYoyoClient) {
        this.yoyoClient = headerYoyoClient;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request current = chain.request();
        // header() replaces any Yoyo-Client value already on the request rather than adding a
        // second one.
        return chain.proceed(current.newBuilder()
                .header("Yoyo-Client", yoyoClient)
                .build());
    }
}

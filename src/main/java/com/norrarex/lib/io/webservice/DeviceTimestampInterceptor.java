/*
 * Adds a Yoyo-Device-Timestamp header holding the device clock at the moment each request passes
 * through, formatted by the shared API date formatter.
 */
package com.norrarex.lib.io.webservice;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Simple interceptor to add a Yoyo-Device-Timestamp to every request
 */

public final class DeviceTimestampInterceptor implements Interceptor {

    /**
     * Single shared instance, kept single by the private constructor; sharing works because the
     * interceptor holds no state between calls.
     */
    public static final DeviceTimestampInterceptor instance = new DeviceTimestampInterceptor();

    private DeviceTimestampInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request current = chain.request();
        return chain.proceed(current.newBuilder()
                .header("Yoyo-Device-Timestamp", ApiDateFormat.Companion.getFormatter().format(new Date()))
                .build());
    }
}

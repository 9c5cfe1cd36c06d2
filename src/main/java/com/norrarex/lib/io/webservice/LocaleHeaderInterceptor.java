/*
 * Copies the session's current country, language and timezone onto every request as headers,
 * reading them from SessionManager on each call so a locale change applies to the next request.
 */
package com.norrarex.lib.io.webservice;


import com.norrarex.lib.SessionManager;
import java.io.IOException;


import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LocaleHeaderInterceptor implements Interceptor {

    public static final LocaleHeaderInterceptor instance = new LocaleHeaderInterceptor();

    private LocaleHeaderInterceptor() {}

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Each header() call replaces any same-named header already set, so this Accept-Language
        // overrides one supplied by the caller.
        Request newRequest = chain.request()
                .newBuilder()
                .header("Yoyo-Country", SessionManager.INSTANCE.getLocaleData().getCountry())
                .header("Accept-Language", SessionManager.INSTANCE.getLocaleData().getLanguage())
                .header("Yoyo-Timezone", SessionManager.INSTANCE.getLocaleData().getTimezone())
                .build();
        Response response = chain.proceed(newRequest);
        return response;
    }
}

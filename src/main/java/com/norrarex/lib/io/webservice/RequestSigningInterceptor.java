/*
 * Adds an Authorization header computed from the request method and its headers. intercept hands
 * the request to signRequest, which gathers the existing headers plus the body's Content-Type and
 * Content-Length. buildAuthorization then asks StringToSignBuilder for the string to sign and its
 * signature, and joins them with the configured auth prefix and environment name. Only headers
 * present when this interceptor runs are covered by the signature.
 */
package com.norrarex.lib.io.webservice;

import java.io.IOException;

import com.norrarex.lib.app.environment.EnvironmentConfig;
import com.norrarex.lib.app.environment.PropertiesConfig;
import com.norrarex.lib.io.webservice.signature.StringToSignBuilder;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RequestSigningInterceptor implements Interceptor {

    private final PropertiesConfig propertyManager;
    private final EnvironmentConfig keyManager;

    public RequestSigningInterceptor(PropertiesConfig mPropertyManager, EnvironmentConfig mKeyManager) {
        this.propertyManager = mPropertyManager;
        this.keyManager = mKeyManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        return chain.proceed(requestBuilder.header("Authorization", signRequest(request)).build());
    }

    private String signRequest(Request request) throws IOException {
        Headers.Builder headersToSignBuilder = request.headers().newBuilder();
        RequestBody requestBody = request.body();
        // Content-Type and Content-Length usually live on the RequestBody rather than among the
        // headers, so they are copied in here; a request without a body adds neither.
        if (requestBody != null) {
            headersToSignBuilder.add("Content-Type", String.valueOf(requestBody.contentType()));
            long contentLength = requestBody.contentLength();
            // contentLength returns -1 when the length is unknown, such as for a streamed body,
            // and the length is then left out of the signed headers.
            if (contentLength != -1) {
                headersToSignBuilder.add("Content-Length", String.valueOf(contentLength));
            }
        }
        String method = request.method();
        Headers headersToSign = headersToSignBuilder.build();
        return buildAuthorization(method, headersToSign);
    }

    private String buildAuthorization(String method, Headers headersToSign) {
        String signature = computeSignature(method, headersToSign);
        // With auth prefix P, environment E and signature S, the header value reads "P E:S".
        return propertyManager.getAuthHeader() + " " + keyManager.getEnvironment() + ":" + signature;
    }

    private String computeSignature(String method, Headers headersToSign) {
        String stringToSign = StringToSignBuilder.instance.buildStringToSign(method, headersToSign);
        String signature = StringToSignBuilder.instance.sign(keyManager.getEnvironmentHost(), stringToSign);
        // A null signature becomes an empty string, giving a header that ends in a colon, such as
        // "P E:".
        return signature == null ? "" : signature;
    }
}

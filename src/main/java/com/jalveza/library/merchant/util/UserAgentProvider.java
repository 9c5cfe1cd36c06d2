package com.jalveza.library.merchant.util;

import android.content.Context;

import com.jalveza.library.merchant.R;

/**
 * Where the bank app list is fetched from: the system property {@link #ENDPOINT_PROPERTY} when set,
 * else the string resource pbba_endpoint_url.
 */
public final class UserAgentProvider {
    public static final String ENDPOINT_PROPERTY = "com.jalveza.library.merchant.endpoint";

    private UserAgentProvider() {
    }

    public static String getEndpointUrl(Context context) {
        return System.getProperty(ENDPOINT_PROPERTY, context.getString(R.string.pbba_endpoint_url));
    }
}

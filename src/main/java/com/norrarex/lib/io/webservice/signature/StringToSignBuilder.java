/*
 * Builds the text to sign for a request: the upper-cased HTTP method followed by five header
 * values, each on its own line. sign then computes an HMAC-SHA1 of that text through
 * SignatureUtils.
 */
package com.norrarex.lib.io.webservice.signature;

import okhttp3.Headers;

public final class StringToSignBuilder {

    public static final StringToSignBuilder instance = new StringToSignBuilder();

    // headers whose values go into the string to sign, in this order
    private final static String[] signedHeaders = {
            "Content-Length",
            "Content-MD5",
            "Content-Type",
            "Date",
            "Yoyo-Token"
    };

    private StringToSignBuilder() {
    }

    public String buildStringToSign(String httpMethod, Headers headers) {
        StringBuilder sb = new StringBuilder();

        String method = httpMethod.toUpperCase();
        sb.append(method);

        for (String header : signedHeaders) {
            String value = headers.get(header);
            if (value == null) {
                // A missing header still adds its line, left empty, so the result always has five
                // line breaks; "get" with only a Date of "D" gives "GET\n\n\n\nD\n".
                value = "";
            }

            sb.append('\n').append(value);
        }

        String stringToSign = sb.toString();
        return stringToSign;
    }

    public String sign(String secretKey, String stringToSign) {
        // SignatureUtils takes the message first and the key second, so the arguments are passed
        // in the reverse order of this method's parameters.
        return SignatureUtils.hmacSHA1(stringToSign, secretKey);
    }
}

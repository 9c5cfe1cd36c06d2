/*
 * Holds a failure as an ErrorType with an optional custom title, message and array of argument
 * strings. The shorter constructors chain to the four-argument one and pass null for whatever they
 * leave out.
 */
package com.jalveza.library.merchant.error;

import android.text.TextUtils;

import java.io.Serializable;

public class ZappError implements Serializable {

    /**
     * The default is always overwritten, because every constructor chains to one that rejects a
     * null type and then assigns it.
     */
    private ErrorType type = ErrorType.GENERIC_INTERNAL_ERROR;
    private final String customTitle;
    private final String customMessage;
    private final String[] arguments;

    public ZappError(ErrorType type) {
        this(type, null, null);
    }

    public ZappError(ErrorType type, String customTitle, String customMessage) {
        this(type, customTitle, customMessage, null);
    }

    public ZappError(ErrorType type, String customTitle, String customMessage, String[] arguments) {
        if (type == null) {
            throw new IllegalArgumentException("type == null");
        }
        this.type = type;
        this.customTitle = customTitle;
        this.customMessage = customMessage;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        // A null argument array prints as N/A; otherwise an array such as {"a","b"} prints as a,b.
        String args = (arguments == null)?"N/A":TextUtils.join(",", arguments);
        return String.format(
                "ZappError[type:%s, customTitle:'%s', customMessage:'%s', arguments:[%s]]",
                type.name(), customTitle, customMessage, args);
    }
}

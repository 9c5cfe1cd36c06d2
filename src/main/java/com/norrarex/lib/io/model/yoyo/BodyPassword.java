/*
 * Wraps a non-null password in the single @Expose field that Gson includes when serializing this
 * object; the constructor rejects null.
 */
package com.norrarex.lib.io.model.yoyo;

import com.google.gson.annotations.Expose;

import kotlin.jvm.internal.Intrinsics;

public final class BodyPassword {
    @Expose
    private final String password;
    
    public BodyPassword(String password) {
        super();
        Intrinsics.checkParameterIsNotNull(password, "password");
        this.password = password;
    }
    
    public final String getPassword() {
        return password;
    }
}

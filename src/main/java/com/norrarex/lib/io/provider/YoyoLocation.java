/*
 * Holds a non-null country code as an immutable value whose equality, hash and text form all come
 * from that one string.
 */
package com.norrarex.lib.io.provider;

import kotlin.jvm.internal.Intrinsics;

public final class YoyoLocation {
    private final String countryCode;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public YoyoLocation(String str) {
        Intrinsics.checkParameterIsNotNull(str, "countryCode");
        this.countryCode = str;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise only another YoyoLocation with an equal
        // code matches, so null or any other type gives false.
        if (this != obj) {
            return (obj instanceof YoyoLocation) && Intrinsics.areEqual(this.countryCode, (Object) ((YoyoLocation) obj).countryCode);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String str = this.countryCode;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "YoyoLocation(countryCode=" + this.countryCode + ")";
    }
}

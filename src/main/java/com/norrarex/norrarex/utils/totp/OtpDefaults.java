/*
 * Holds constants shared by the code generator: the start of Unix time as the epoch Totp counts
 * steps from, and the weights the checksum cycles through. The Companion only forwards to the
 * static getters, and the private constructor throws, so the class is never instantiated.
 */
package com.norrarex.norrarex.utils.totp;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OtpDefaults {
    public static final Companion Companion = new Companion(null);

    private static final Date epoch = new Date(0L);

    /**
     * Repeated as 1, 2, 3 along the checksummed string; changing them changes every check digit.
     */
    private static final int[] weights = {1, 2, 3};

    public static final Date getEpoch() {
        return epoch;
    }

    public static final int[] getWeights() {
        return weights;
    }

    public static final class Companion {
        public final Date getEpoch() {
            return OtpDefaults.getEpoch();
        }

        public final int[] getWeights() {
            return OtpDefaults.getWeights();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private OtpDefaults() throws Throwable {
        throw new AssertionError();
    }
}

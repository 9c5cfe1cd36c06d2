/*
 * Builds a one-time numeric code from an OtpConfig at a fixed date. The code is the entity type's
 * prefix, then each segment in the type's order, then one checksum digit. Each segment is tagged
 * through OtpSegment.lengthPrefixed, and its value is split into chunks of at most nine
 * characters, each led by its length. The PASSWORD segment comes from Totp.generate, which reads
 * the config's secret and this token's date. If the finished code has a reserved length, zeros are
 * prepended to the body until it no longer does, with the Companion's weighted checksum recomputed
 * each time.
 */
package com.norrarex.norrarex.utils.totp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpToken {

    private final OtpConfig config;

    private final Date date;

    /**
     * Code lengths that generateCode must avoid; OtpConfig.generate fills this with 16, 25 and 41.
     */
    private final ArrayList<Integer> reservedLengths;

    public static final com.norrarex.norrarex.utils.totp.OtpToken.Companion Companion = new Companion(null);

    public OtpToken(OtpConfig entity, Date date, ArrayList<Integer> reservedLengths) {
        Intrinsics.checkParameterIsNotNull(entity, "entity");
        Intrinsics.checkParameterIsNotNull(date, "at");
        Intrinsics.checkParameterIsNotNull(reservedLengths, "reservedLengths");

        this.config = entity;
        this.date = date;
        this.reservedLengths = reservedLengths;
    }

    // Default-argument bridge: bit 0x4 of the mask selects the default reserved lengths.
    public OtpToken(OtpConfig entity, Date date, ArrayList reservedLengths, int mask, DefaultConstructorMarker marker) {
        this(entity, date,
                (mask & 4) != 0
                        ? new ArrayList(Arrays.asList(new Integer[]{Integer.valueOf(16), Integer.valueOf(25), Integer.valueOf(41)}))
                        : reservedLengths);
    }

    public final OtpConfig getConfig() {
        return this.config;
    }

    public final Date getDate() {
        return this.date;
    }

    /**
     * Example: PAYMENT with session 5, password 12345678 and card identifier 77 gives the body
     * 01115, 012812345678 and 013277 joined, 23 characters. With the prefix and checksum the code
     * is 28 characters, which is not reserved, so it is returned unchanged.
     */
    public final String generateCode() {
        String prefix;
        String body;
        String code;
        List<OtpSegment> components = this.config.getEntityType().getComponents();
        prefix = this.config.getEntityType().getCode();

        // Totp.generate runs once, inside this call; the padding loop reuses this body, so the
        // password is not recomputed.
        body = this.encodeComponents(components);
        code = this.appendChecksum(prefix, body);

        // Pad the body with leading zeros until the code no longer has a reserved length.
        while (reservedLengths.contains(code.length())) {
            // Each pass adds one character. The checksum is recomputed because the shifted digits
            // get different weights. A 16-character code becomes 17 after one pass.
            body = '0' + body;
            code = this.appendChecksum(prefix, body);
        }
        return code;
    }

    /**
     * Example: session 123456789012 gives 011, then 9123456789, then 3012; that is the tag, a full
     * chunk and a 3-character tail.
     */
    private final String encodeComponents(List<? extends OtpSegment> components) {
        String result = "";
        for (OtpSegment otpComponent : components) {
            String componentValue = this.componentValue(otpComponent);
            // A null value drops the whole segment, tag included; an empty string still writes the
            // bare tag, because the chunk loop never runs.
            if (componentValue != null) {
                String value = otpComponent.lengthPrefixed(otpComponent.getValue());
                int length = componentValue.length();
                // Each chunk of at most 9 characters is preceded by its length.
                for (int chunkStart = 0; chunkStart < length; chunkStart = chunkStart + 9) {
                    // A remainder of 1 to 8 characters writes that single digit and then the rest.
                    // Exactly 9 or more takes the else branch, so a 9-character value becomes one
                    // chunk prefixed 9.
                    if (componentValue.length() - chunkStart < 9) {
                        String str = value + String.valueOf(componentValue.length() - chunkStart);
                        String str2 = componentValue.substring(chunkStart, componentValue.length());
                        Intrinsics.checkExpressionValueIsNotNull(str2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        value = str + str2;
                    } else {
                        value = value + String.valueOf(9);

                        String str2 = componentValue.substring(chunkStart, 9 + chunkStart);
                        Intrinsics.checkExpressionValueIsNotNull(str2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        value += str2;
                    }
                }
                result = result + value;
            }
        }
        return result;
    }

    /**
     * Each segment maps to a config field, except PASSWORD, which is computed from the secret and
     * the date on every call. Unmatched segments give null and are skipped.
     */
    private final String componentValue(OtpSegment component) {
        if (component == OtpSegment.SESSION) {
            return String.valueOf(this.config.getSession());
        } else if (component == OtpSegment.PASSWORD) {
            return Totp.generate(this);
        } else if (component == OtpSegment.ENTITY) {
            return String.valueOf(this.config.getEntityId());
        } else if ((component == OtpSegment.CARD_IDENTIFIER) && Intrinsics.areEqual(this.config.getEntityType().name(), OtpEntityType.PAYMENT.name())) {
            return this.config.getCardIdentifier();
        }
        return null;
    }

    /**
     * The checksum covers the prefix and body together, so appending it makes the code one
     * character longer.
     */
    private final String appendChecksum(String value, String body) {
        StringBuilder output = new StringBuilder().append(value).append(body);

        String str = output.toString();
        Intrinsics.checkExpressionValueIsNotNull(str, "output.toString()");
        String str2 = output.append(Companion.checksum(Companion, str)).toString();
        Intrinsics.checkExpressionValueIsNotNull(str2, "output.toString()");
        return str2;
    }

    public static final class Companion {
        public static final char checksum(com.norrarex.norrarex.utils.totp.OtpToken.Companion $receiver, String seed) {
            return $receiver.computeChecksum(seed);
        }

        // Weighted digit sum modulo 10.
        private final char computeChecksum(String seed) {
            int modulus = OtpDefaults.Companion.getWeights().length;
            int length = seed.length();
            int sum = 0;
            // Weights cycle by position: 4040 gives 4*1 + 0*2 + 4*3 + 0*1 = 16, so the check digit
            // is 6.
            for (int i = 0; i < length; i++) {
                sum += Character.getNumericValue(seed.charAt(i)) *
                        OtpDefaults.Companion.getWeights()[i % modulus];
            }
            return Character.forDigit(sum % 10, 10);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

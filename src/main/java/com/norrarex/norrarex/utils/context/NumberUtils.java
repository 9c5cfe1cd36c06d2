/*
 * roundToCents rounds to two decimals through Math.round, so 2.346 gives 2.35; isZero uses
 * Double.equals, which treats -0.0 as non-zero.
 */
package com.norrarex.norrarex.utils.context;

public final class NumberUtils {
    public static final double roundToCents(double $this$roundToCents) {
        return (double)Math.round($this$roundToCents * 100.0D) / 100.0D;
    }

    public static final boolean isZero(double $this$isZero) {
        return Double.valueOf($this$isZero).equals(0.0D);
    }
}

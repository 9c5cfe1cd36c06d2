package com.norrarex.norrarex.config;

/**
 * Defaults for the saved retailer preferences.
 */
public final class RetailerDefaults {
    public static final RetailerDefaults.Companion Companion = new RetailerDefaults.Companion();

    /**
     * The id read when no retailer was saved; no retailer has it.
     */
    private static final int NO_RETAILER_ID = -1;

    public static final class Companion {
        private Companion() {
        }

        public final int getNoRetailerId() {
            return NO_RETAILER_ID;
        }
    }
}

/*
 * Singleton SectionHeader built with "corporate" and null. PlacesPresenter2 loads backup retailer
 * groups for it.
 */
package com.norrarex.norrarex.places;

public final class CorporateRetailerType extends SectionHeader {
    public static final CorporateRetailerType INSTANCE;

    private CorporateRetailerType() {
        super("corporate", null);
    }

    static {
        INSTANCE = new CorporateRetailerType();
    }
}

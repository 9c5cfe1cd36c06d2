/*
 * Declares access to two link strings: a transparency statement and a retailer privacy URL.
 */
package com.norrarex.norrarex.userpreferences.ui;

public interface PreferenceLinks {

    public abstract String getTransparencyStatementLink();

    public abstract String getRetailerPrivacyUrl();

}

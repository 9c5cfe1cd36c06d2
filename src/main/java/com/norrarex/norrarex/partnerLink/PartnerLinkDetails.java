/*
 * Immutable value holder for the five texts and URLs shown on the partner link screen, with
 * value-based equality so two instances holding the same strings compare equal and hash alike. Any
 * field may be null, and the presenter treats a null field as leave this part of the screen
 * unchanged.
 */
package com.norrarex.norrarex.partnerLink;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PartnerLinkDetails {
    private final String partnerReferralTitle;
    private final String partnerReferralDescription;
    private final String partnerReferralButtonTitle;
    /**
     * Target opened when the link button is tapped; the presenter only updates the button when
     * both this and the button title are non-null.
     */
    private final String partnerReferralButtonActionUrl;
    private final String partnerReferralLogoUrl;

    public PartnerLinkDetails(String partnerReferralTitle, String partnerReferralDescription, String partnerReferralButtonTitle, String partnerReferralButtonActionUrl, String partnerReferralLogoUrl) {
        this.partnerReferralTitle = partnerReferralTitle;
        this.partnerReferralDescription = partnerReferralDescription;
        this.partnerReferralButtonTitle = partnerReferralButtonTitle;
        this.partnerReferralButtonActionUrl = partnerReferralButtonActionUrl;
        this.partnerReferralLogoUrl = partnerReferralLogoUrl;
    }

    // Default-arguments constructor: every bit set in mask leaves the matching argument null.
    public PartnerLinkDetails(String partnerReferralTitle, String partnerReferralDescription, String partnerReferralButtonTitle, String partnerReferralButtonActionUrl, String partnerReferralLogoUrl, int mask, DefaultConstructorMarker marker) {
        // Each low bit of mask drops one argument in declaration order: 1 the title, 2 the
        // description, 4 the button title, 8 the action URL, 0x10 the logo URL. For example mask 5
        // (1 + 4) nulls the title and button title and keeps the other three.
        this((mask & 1) != 0 ? null : partnerReferralTitle, (mask & 2) != 0 ? null : partnerReferralDescription,
                (mask & 4) != 0 ? null : partnerReferralButtonTitle, (mask & 8) != 0 ? null : partnerReferralButtonActionUrl,
                (mask & 0x10) != 0 ? null : partnerReferralLogoUrl);
    }

    public String getPartnerReferralTitle() {
        return partnerReferralTitle;
    }

    public String getPartnerReferralDescription() {
        return partnerReferralDescription;
    }

    public String getPartnerReferralButtonTitle() {
        return partnerReferralButtonTitle;
    }

    public String getPartnerReferralButtonActionUrl() {
        return partnerReferralButtonActionUrl;
    }

    public String getPartnerReferralLogoUrl() {
        return partnerReferralLogoUrl;
    }

    public PartnerLinkDetails() {
        // Mask 31 is 0x1F, all five bits set, so every field ends up null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field with Intrinsics.areEqual, which treats two nulls as equal and a
        // null against a non-null as different, so any two instances from the no-argument
        // constructor are equal.
        return this == other || other instanceof PartnerLinkDetails
                && Intrinsics.areEqual(partnerReferralTitle, (Object) ((PartnerLinkDetails) other).partnerReferralTitle)
                && Intrinsics.areEqual(partnerReferralDescription, (Object) ((PartnerLinkDetails) other).partnerReferralDescription)
                && Intrinsics.areEqual(partnerReferralButtonTitle, (Object) ((PartnerLinkDetails) other).partnerReferralButtonTitle)
                && Intrinsics.areEqual(partnerReferralButtonActionUrl, (Object) ((PartnerLinkDetails) other).partnerReferralButtonActionUrl)
                && Intrinsics.areEqual(partnerReferralLogoUrl, (Object) ((PartnerLinkDetails) other).partnerReferralLogoUrl);
    }

    @Override
    public int hashCode() {
        // Folds the five fields in declaration order with multiplier 31, counting null as 0; an
        // all-null instance therefore hashes to 0, consistent with equals.
        int result = partnerReferralTitle != null ? partnerReferralTitle.hashCode() : 0;
        result = 31 * result + (partnerReferralDescription != null ? partnerReferralDescription.hashCode() : 0);
        result = 31 * result + (partnerReferralButtonTitle != null ? partnerReferralButtonTitle.hashCode() : 0);
        result = 31 * result + (partnerReferralButtonActionUrl != null ? partnerReferralButtonActionUrl.hashCode() : 0);
        result = 31 * result + (partnerReferralLogoUrl != null ? partnerReferralLogoUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PartnerLinkDetails(partnerReferralTitle=" + partnerReferralTitle + ", partnerReferralDescription=" + partnerReferralDescription + ", partnerReferralButtonTitle=" + partnerReferralButtonTitle + ", partnerReferralButtonActionUrl=" + partnerReferralButtonActionUrl + ", partnerReferralLogoUrl=" + partnerReferralLogoUrl + ")";
    }
}

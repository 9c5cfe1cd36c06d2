/*
 * Decides whether a banner item is an Announcement whose call-to-action link starts with "refer",
 * case-sensitively. Other item types and a null link give false, so "referral/7" is true and
 * "Refer" is false.
 */
package com.norrarex.norrarex.utils;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.BannerItem;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralUtilsKt {

    public static final boolean isDeeplinkReferral(BannerItem bannerItem) {
        Intrinsics.checkParameterIsNotNull(bannerItem, "$this$isDeeplinkReferral");
        if (!(bannerItem instanceof Announcement)) {
            return false;
        }
        String callToActionLink = ((Announcement) bannerItem).getCallToActionLink();
        return callToActionLink != null && kotlin.text.StringsKt.startsWith(callToActionLink, "refer", false);
    }

}

package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.ReferralPayload;

public interface ReferralView {
    void setIconRes(int resId);

    void setTitle(String title);

    void setSubtitleRes(int resId);

    /**
     * received is a boxed Boolean and may be null.
     */
    void showReferral(ReferralPayload referralPayload, Boolean received);
}

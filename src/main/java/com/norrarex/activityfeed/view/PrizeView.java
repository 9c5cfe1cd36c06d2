/*
 * Receives the icon, title and subtitle for an earned-prize item, then the payload with a label
 * for summary or detail display.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;

public interface PrizeView {
    void setIconRes(int resId);

    void setSubtitleRes(int resId);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void showPrize(EarnedPrizePayload earnedPrizePayload, String label);

    void showPrizeDetail(EarnedPrizePayload earnedPrizePayload, String label);
}

/*
 * Receives display updates for an earned-voucher item: icon, badge, status, footer, title and
 * subtitle setters in text or resource form, plus counts, and the payload through showVoucher.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;

public interface VoucherView {
    void setIconRes(int resId);

    void setTitle(String title);

    void setAmounts(int count, int total);

    void setBadgeRes(int resId);

    void setStatusRes(int resId);

    void setSubtitle(String subtitle);

    void setFooterRes(int resId);

    void setTitleWithCount(String title, int count);

    void setSubtitleRes(int resId);

    void showVoucher(EarnedVoucherPayload earnedVoucherPayload);
}

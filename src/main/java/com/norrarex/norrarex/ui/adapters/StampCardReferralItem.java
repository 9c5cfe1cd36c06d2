/*
 * Referral list entry that reports its kind and binds itself to a referral presenter.
 */
package com.norrarex.norrarex.ui.adapters;

import com.norrarex.norrarex.ui.retailerordering.ReferralPresenter;

public interface StampCardReferralItem {

    ReferralKind getType();

    void bind(ReferralPresenter binder, boolean isFirst, boolean isLast);
}

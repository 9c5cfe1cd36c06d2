package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

/**
 * View contracts for stamp card screens: card limits, the card list, an empty state and scrolling.
 */
public interface ChallengeContract {

    public interface StampCardView2 {

        void setStampsMax(int stampsMax);
    }

    interface View2 {

        void showEmptyState();

        void hideEmptyState();

        void showStampCards(List<StampCard> list);

        void scrollToPosition(int position);
    }
}

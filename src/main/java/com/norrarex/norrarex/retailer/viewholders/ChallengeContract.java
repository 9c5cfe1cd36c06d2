/*
 * View callbacks for challenge screens: one posts points for a retailer id, the other toggles a
 * view-all control and lists stamp cards.
 */
package com.norrarex.norrarex.retailer.viewholders;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

public interface ChallengeContract {

    public interface StampCardView2 {

        void postPoints(int retailerId);
    }

    interface View2 {

        void showViewAll();

        void hideViewAll();

        void showStampCards(List<StampCard> list);

        void setRetailerId(int retailerId);
    }
}

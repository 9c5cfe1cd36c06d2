/*
 * Declares the view operations RetailerStampCardPresenter drives for a stamp card row. Per bind,
 * the presenter picks setTitle or hideTitle, one of three background calls, and at most one of two
 * spacing calls.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.StampCard;

public interface StampCardContract {
    public interface View {
        void setFullWidth();

        void setTitle(String str);

        void hideTitle();

        void bindClickListener(StampCard stampCard);

        void showStampCard(StampCard stampCard);

        void showBackgroundColor(int i);

        void loadBackgroundImage(String str);

        void applyNanoSpacing();

        void applyMediumSpacing();

        void showPlaceholderBackground();
    }
}

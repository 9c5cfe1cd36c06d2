/*
 * Defines the contract for the announcement detail screen. The presenter reacts to a list
 * selection, given by position and id, and to an opt-in change. It drives a view that can close
 * itself and can show or hide images, title, subtitle, description, call to action, discount terms
 * and the visibility rule.
 */
package com.norrarex.norrarex.presentation.announcement;

import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.Date;

public interface AnnouncementContract {

    interface View2 extends Lifecycle {
        void close();

        void hideCallToAction();

        void hideCallToActionLink();

        void hideDescription();

        void hideImages();

        void showAnnouncement(Announcement announcement);

        void showCallToAction();

        void showCallToActionLink();

        void showDescription(String description);

        void showDetailsBlock();

        void showDiscount(Discount discount);

        void showDiscountTerms(Discount discount);

        void showTitle(String title);

        void showImages(String[] images);

        void showSubtitle(String subtitle);

        void showVisibility(Rule rule, Date visibleTo, boolean displayVisibleTo);
    }

    interface Presenter extends MvpPresenter<View2> {
        void onItemSelected(int position, long id);

        void onOptInChanged();
    }
}

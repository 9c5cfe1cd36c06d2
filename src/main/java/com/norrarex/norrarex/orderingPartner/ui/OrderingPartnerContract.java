/*
 * Pairs the ordering-partner view and presenter interfaces. The presenter receives loaded partners
 * and user requests, and answers by calling the view to show a partner, show an article
 * identifier, or open a deep link with a URL alongside it.
 */
package com.norrarex.norrarex.orderingPartner.ui;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface OrderingPartnerContract {
    interface View2 extends Lifecycle {
        void showOrderingPartner(OrderingPartner orderingPartner);

        void showArticleId(String articleId);

        void openDeepLink(String deepLink, String url);
    }

    interface Presenter extends MvpPresenter<View2> {
        void onPartnerLoaded(OrderingPartner orderingPartner);

        void openCurrentPartner();

        void onArticleIdRequested();

        void trackPrimaryEvent(long partnerId, String partnerName);

        void trackSecondaryEvent(long partnerId, String partnerName);
    }
}

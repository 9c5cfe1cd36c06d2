/*
 * Pairs a deep-link view that switches between a loading and a content state with a presenter that
 * receives the incoming link strings.
 */
package com.norrarex.norrarex.deeplink;

import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

public interface DeepLinkContract {

    interface DeepLinkView extends Lifecycle {
        void showLoading();

        void showContent();
    }

    interface DeepLinkPresenter extends MvpPresenter<DeepLinkView> {
        void handleDeepLink(
            String appLink,
            String externalLink,
            String uniqueYoyoKey,
            String path
        );
    }
}

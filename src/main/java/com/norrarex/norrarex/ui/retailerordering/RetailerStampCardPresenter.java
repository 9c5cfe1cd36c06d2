/*
 * Turns a stamp card data holder into calls on StampCardContract.View. On each showStampCard it
 * sets, in order, the width, title, click handling, card content, background and spacing. The
 * background is chosen first by the AppConfigService placeholder flag, then by whether the card
 * has a background image. reset and showError go to the RetailerStampCardView defaults.
 */
package com.norrarex.norrarex.ui.retailerordering;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.services.AppConfigService;
import com.norrarex.norrarex.ui.adapters.RetailerStampCardDataHolder;
import com.norrarex.norrarex.ui.adapters.StampCardErrorItem;

public final class RetailerStampCardPresenter implements RetailerStampCardView {
    private final StampCardContract.View view;
    private final AppConfigService appConfigService;

    @Override
    public void reset() {
        RetailerStampCardViewDefaults.reset(this);
    }

    @Override
    public void showError(StampCardErrorItem errorDataHolder) {
        RetailerStampCardViewDefaults.showError(this, errorDataHolder);
    }

    @Override
    public void showStampCard(RetailerStampCardDataHolder stampCardItem, boolean nanoSpacing, boolean mediumSpacing) {
        StampCard stampCard = stampCardItem.getStampCard();

        view.setFullWidth();

        String description = stampCard.getDescription();
        // A null or empty description hides the title view instead of showing blank text; for
        // example, a description of "" leads to hideTitle.
        if (description != null && description.length() != 0) {
            view.setTitle(stampCard.getDescription());
        } else {
            view.hideTitle();
        }

        view.bindClickListener(stampCard);
        view.showStampCard(stampCard);

        // The placeholder flag wins over the card's own image. Only when the flag is off does a
        // non-empty background image load; otherwise the accent colour resource is applied.
        if(appConfigService.isPlaceholderBackgroundEnabled()) {
            view.showPlaceholderBackground();
        } else {
            String backgroundImage = stampCard.getBackgroundImage();
            if(backgroundImage != null && backgroundImage.length() != 0) {
                String image = stampCard.getBackgroundImage();
                if (image == null) {
                    throw new NullPointerException();
                }
                view.loadBackgroundImage(image);
            } else {
                view.showBackgroundColor(R.color.alligator_accent_1);
            }
        }

        // nanoSpacing takes priority: with both flags true only nano margins apply. With both
        // false no margin is touched, so whatever margins the view already had remain.
        if (nanoSpacing) {
            view.applyNanoSpacing();
        } else {
            if (mediumSpacing) {
                view.applyMediumSpacing();
            }
        }
    }

    public RetailerStampCardPresenter(StampCardContract.View view, AppConfigService appConfigService) {
        this.view = view;
        this.appConfigService = appConfigService;
    }
}

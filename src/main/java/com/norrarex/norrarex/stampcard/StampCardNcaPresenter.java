/*
 * Turns one StampCard into calls on StampCardNcaView. showStampCard sets the description and the
 * card first, then picks background, text colors, title and subtitle, each depending on the
 * vertical stamp card experiment flag and the card's own fields. The view it drives is the
 * fragment itself, supplied through StampCardNcaViewModule.
 */
package com.norrarex.norrarex.stampcard;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.services.ExperimentService;

import javax.inject.Inject;

import kotlin.text.StringsKt;

public final class StampCardNcaPresenter extends BasePresenter implements StampCardPresenter {

    public StampCardNcaView getView() {
        return this.view;
    }

    private final StampCardNcaView view;
    private final io.reactivex.Observable<Lifecycle.Event> lifecycle;
    private final StampCardService service;
    private final ExperimentService experimentService;

    @Inject
    public StampCardNcaPresenter(StampCardNcaView view, io.reactivex.Observable<Lifecycle.Event> lifecycle,
                                 StampCardService service, ExperimentService experimentService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.service = service;
        this.experimentService = experimentService;
    }

    @Override
    public void showStampCard(StampCard stampCard) {
        String description = stampCard.getDescription();
        // A null description is shown as an empty string instead of being passed on.
        getView().setDescription(description == null ? "" : description);
        getView().showStampCard(stampCard);

        // Example: flag on with image "" goes to setDefaultBackground, and so does flag off with
        // any image.
        if (experimentService.isVerticalStampCardEnabled() && stampCard.getBackgroundImage() != null
                && stampCard.getBackgroundImage().length() != 0) {
            getView().setBackgroundImage(stampCard.getBackgroundImage());
        } else {
            getView().setDefaultBackground();
        }

        // No else branch: when this is false the text colors stay as the layout defines them.
        if (experimentService.isVerticalStampCardEnabled() && stampCard.getVerticalStampCardDarkText()) {
            getView().setPrimaryTextColors();
        }

        String verticalTitle = stampCard.getVerticalTitle();
        // A whitespace-only title such as "  " counts as missing, so the default title is shown.
        if (verticalTitle != null && !StringsKt.isBlank(verticalTitle)
                && experimentService.isVerticalStampCardEnabled()) {
            getView().setTitle(stampCard.getVerticalTitle());
        } else {
            getView().showDefaultTitle();
        }

        String verticalSubtitle = stampCard.getVerticalSubtitle();
        // Same rule as the title; otherwise hideSubtitle removes the subtitle from view.
        if (verticalSubtitle != null && !StringsKt.isBlank(verticalSubtitle)
                && experimentService.isVerticalStampCardEnabled()) {
            getView().setSubtitle(stampCard.getVerticalSubtitle());
        } else {
            getView().hideSubtitle();
        }
    }
}

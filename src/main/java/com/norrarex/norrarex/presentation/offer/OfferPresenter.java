/*
 * Maps a loaded in-app purchase onto the offer detail view and records one analytics detail event.
 * Optional fields are shown only when non-null, while the detail panels and the exclusive flag are
 * always set. The offer then takes either the ticket path or the plain-offer path, never both.
 */
package com.norrarex.norrarex.presentation.offer;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.analytics.ScreenAwareTracker;
import com.norrarex.norrarex.ticket.TicketFiltersKt;

import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

public final class OfferPresenter extends BasePresenter implements OfferContract.Presenter {
    private final OfferContract.View2 currentView;
    private final Observable<Lifecycle.Event> lifecycle;
    private final ScreenAwareTracker mixPanelService;

    @Inject
    public OfferPresenter(OfferContract.View2 view,
                          @Named("DetailedOfferLifecycle") Observable<Lifecycle.Event> lifecycle,
                          ScreenAwareTracker mixPanelServiceInterface) {
        this.currentView = view;
        this.lifecycle = lifecycle;
        this.mixPanelService = mixPanelServiceInterface;
    }

    public OfferContract.View2 currentView() {
        return this.currentView;
    }

    @Override
    public void onOfferLoaded(InAppPurchase offer) {
        String name = offer.getName();
        if (name != null) {
            currentView().showTitle(name);
        }
        String description = offer.getDescription();
        if (description != null) {
            currentView().showDescription(description);
        }
        String secondaryAssetUrl = offer.getSecondaryAssetUrl();
        if (secondaryAssetUrl != null) {
            currentView().showImage(secondaryAssetUrl);
        }
        currentView().showTicketDetail(offer);
        currentView().showOfferDetail(offer);
        // The exclusive badge is shown or hidden on every call, unlike the optional fields above.
        if (offer.getPbbaExclusive()) {
            currentView().showExclusive();
        } else {
            currentView().hideExclusive();
        }
        // A ticket gets its event date when one is present, then showTicket and a "Ticket Detail"
        // event. It then returns early, so showOffer and the "IAP" event are skipped. Any other
        // offer gets only those last two.
        if (TicketFiltersKt.isTicket(offer)) {
            Date eventDate = offer.getEventDate();
            if (eventDate != null) {
                currentView().showEventDate(eventDate);
            }
            currentView().showTicket(offer);
            this.mixPanelService.trackDetail("Ticket Detail", "Ticket", offer.getId(), Long.valueOf(offer.getRetailerId()));
            return;
        }
        currentView().showOffer(offer);
        this.mixPanelService.trackDetail("Offer Detail", "IAP", offer.getId(), Long.valueOf(offer.getRetailerId()));
    }
}

/*
 * Loads partner details from the repository and pushes them onto the view. start subscribes to the
 * repository stream through safeAsyncIo with the view's lifecycle events, and each emitted
 * PartnerLinkDetails goes through bindDetails to showDetails, which updates logo, title,
 * description, link button and skip button in that order. Errors go to ErrorLogger and never reach
 * the view.
 */
package com.norrarex.norrarex.partnerLink.ui;

import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.partnerLink.PartnerLinkDetails;
import com.norrarex.norrarex.partnerLink.repository.PartnerLinkRepository;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerLinkPresenter extends BasePresenter implements PartnerLinkContract.Presenter {

    private final PartnerLinkContract.View view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final PartnerLinkRepository repository;

    public PartnerLinkPresenter(PartnerLinkContract.View view, Observable<Lifecycle.Event> lifecycle,
                                PartnerLinkRepository partnerLinkDetailsRepository) {
        // All three arguments are null-checked here, so a built presenter always holds a view, a
        // lifecycle stream and a repository.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(partnerLinkDetailsRepository, "partnerLinkDetailsRepository");
        this.view = view;
        this.lifecycle = lifecycle;
        this.repository = partnerLinkDetailsRepository;
    }

    public PartnerLinkContract.View getView() {
        return view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return lifecycle;
    }


    @Override
    public void start() {
        // The stream returned by safeAsyncIo for the details and lifecycle events is what gets
        // subscribed; each item reaches the view through bindDetails.
        io.reactivex.disposables.Disposable partnerLinkDetails$presenter_externalRelease =
                ObservableExtensionsKt.safeAsyncIo(repository.observeDetails(), getLifecycle()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
              onDetails((PartnerLinkDetails) o);
            }

            public final void onDetails(PartnerLinkDetails details) {
                PartnerLinkPresenter.bindDetails(PartnerLinkPresenter.this, details);
            }
        }, ErrorLogger.INSTANCE);
        List<io.reactivex.disposables.Disposable> disposables = this.getDisposables();
        Intrinsics.checkExpressionValueIsNotNull(partnerLinkDetails$presenter_externalRelease, "it");
        // Kept in the list from getDisposables so the subscription stays reachable for later
        // cancellation.
        disposables.add(partnerLinkDetails$presenter_externalRelease);


    }

    private final void showDetails(PartnerLinkDetails details) {
        this.updateLogo(details.getPartnerReferralLogoUrl());
        this.updateTitle(details.getPartnerReferralTitle());
        this.updateDescription(details.getPartnerReferralDescription());
        this.updateButton(details.getPartnerReferralButtonTitle(), details.getPartnerReferralButtonActionUrl());
        this.updateSkipButton();
    }

    private final void updateLogo(String logo) {
        // A null value leaves that view untouched; otherwise it is hidden, refilled and shown. The
        // title and description follow the same rule.
        if (logo != null) {
            this.getView().hideLogo();
            this.getView().showLogo(logo);
        }
    }

    private final void updateTitle(String title) {
        if (title != null) {
            this.getView().hideTitle();
            this.getView().showTitle(title);
        }
    }

    private final void updateDescription(String description) {
        if (description != null) {
            this.getView().hideDescription();
            this.getView().showDescription(description);
        }
    }

    private final void updateButton(String buttonTitle, String buttonActionUrl) {
        // Updated only when both values are present; for example a title with a null URL leaves
        // the button with its old label and click target.
        if (buttonTitle != null && buttonActionUrl != null) {
            this.getView().hideButton();
            this.getView().showButtonLabel(buttonTitle);
            this.getView().openUrlOnClick(buttonActionUrl);
        }
    }

    private final void updateSkipButton() {
        // Runs for every emitted details object, whatever its fields hold, so the skip button is
        // rebound each time.
        this.getView().hideSkipButton();
        this.getView().bindSkipButton();
    }


    /**
     * Static entry the subscriber in start uses to reach the private showDetails.
     */
    public static final void bindDetails(PartnerLinkPresenter partnerLinkPresenter, PartnerLinkDetails details) {
        partnerLinkPresenter.showDetails(details);
    }


}

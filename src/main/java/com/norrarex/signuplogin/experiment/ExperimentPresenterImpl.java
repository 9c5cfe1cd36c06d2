/*
 * Loads the current A/B test flow from ExperimentService and tells the view which set of screens
 * to show. loadExperiment passes the service's observable and the injected lifecycle stream
 * through safeAsyncIo, subscribes, and maps each emitted flow to showNewFlow or showLegacyFlow.
 * The subscription is stored in the disposables list that BasePresenter supplies, so it is kept
 * with the presenter's other subscriptions.
 */
package com.norrarex.signuplogin.experiment;

import com.norrarex.norrarex.AfterLinkCardFlow;
import com.norrarex.norrarex.AbTestFlow;
import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.RegistrationFlow;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.services.ExperimentService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ExperimentPresenterImpl extends BasePresenter implements ExperimentContract.ExperimentPresenter {

    private final ExperimentContract.ExperimentView view;
    /**
     * Lifecycle event stream that is handed to safeAsyncIo with each request this presenter
     * starts.
     */
    private final Observable<Lifecycle.Event> lifecycle;
    private final ExperimentService experimentService;

    public ExperimentContract.ExperimentView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Inject
    public ExperimentPresenterImpl(ExperimentContract.ExperimentView view,
            Observable<Lifecycle.Event> lifecycle,
            ExperimentService experimentService) {

        this.view = view;
        this.lifecycle = lifecycle;
        this.experimentService = experimentService;
    }

    @Override
    public void loadExperiment() {
        // Each value the flow observable emits causes one view call, so if it emits more than once
        // the view is switched again each time.
        Disposable disposable = ObservableExtensionsKt.safeAsyncIo(this.experimentService.getAbTestFlow(), this.getLifecycle()).subscribe((Consumer) (new Consumer() {
            @Override
            public final void accept(Object flow) {
                this.onFlow((AbTestFlow) flow);
            }

            // The registration and link-card flows use the new screens, everything else the legacy ones.
            public final void onFlow(AbTestFlow flow) {
                // The flow is compared by equality with the three singleton INSTANCE objects, so
                // any other AbTestFlow falls into the else branch.
                if (Intrinsics.areEqual(flow, RegistrationFlow.INSTANCE) || Intrinsics.areEqual(flow, BeforeLinkCardFlow.INSTANCE) || Intrinsics.areEqual(flow, AfterLinkCardFlow.INSTANCE)){
                    ExperimentPresenterImpl.this.getView().showNewFlow();
                }
                else {
                    ExperimentPresenterImpl.this.getView().showLegacyFlow();
                }
            }
        }));
        // Keeping the Disposable in the inherited list ties it to whatever BasePresenter does with
        // that list.
        List<Disposable> disposables = this.getDisposables();
        disposables.add(disposable);
    }
}

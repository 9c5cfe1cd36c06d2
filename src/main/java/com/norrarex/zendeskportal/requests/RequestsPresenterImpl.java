/*
 * Loads support tickets for the requests screen and pushes them to its view. When connected,
 * loadRequests zips five per-status ticket streams into one merged list and uses its first
 * emission. A non-empty result is shown newest first, then closed tickets are fetched separately
 * and the viewing time is stored. An empty result shows the empty state, and failures go to
 * handleError, which shows only non-empty messages. Every subscription is added to the inherited
 * disposables list.
 */
package com.norrarex.zendeskportal.requests;

import com.norrarex.norrarex.services.LocationStatus;
import com.norrarex.norrarex.services.KeyValueStore;
import com.norrarex.norrarex.connectivity.support.SupportRequestService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import zendesk.support.Request;

public final class RequestsPresenterImpl extends BasePresenter implements RequestsContract.RequestsPresenter {
    private final RequestsContract.RequestsView view;
    private final Observable<Lifecycle.Event> lifecycle;
    private final SupportRequestService zendeskRequestService;
    /**
     * Checked once at the start of each loadRequests call.
     */
    private final LocationStatus connectivity;
    /**
     * Only written to here: it receives the time a non-empty active list was last shown.
     */
    private final KeyValueStore sharedPreferenceService;

    public RequestsPresenterImpl(RequestsContract.RequestsView view, Observable<Lifecycle.Event> lifecycle, SupportRequestService zendeskRequestService, LocationStatus connectivity, KeyValueStore sharedPreferenceService) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(lifecycle, "lifecycle");
        Intrinsics.checkParameterIsNotNull(zendeskRequestService, "zendeskRequestService");
        Intrinsics.checkParameterIsNotNull(connectivity, "connectivity");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceService, "sharedPreferenceService");
        this.view = view;
        this.lifecycle = lifecycle;
        this.zendeskRequestService = zendeskRequestService;
        this.connectivity = connectivity;
        this.sharedPreferenceService = sharedPreferenceService;
    }

    public RequestsContract.RequestsView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void loadRequests() {
        // With no connection, no stream is built and the view only gets showNoConnection.
        if (this.connectivity.isConnected()) {

            // One stream per ticket status, keyed by the lowercased status name; the closed stream
            // is built here but subscribed only later, from onRequests.
            Observable newTickets = this.zendeskRequestService.getRequestsByEmail("New".toLowerCase());
            Observable openTickets = this.zendeskRequestService.getRequestsByEmail("Open".toLowerCase());
            Observable pendingTickets = this.zendeskRequestService.getRequestsByEmail("Pending".toLowerCase());
            Observable holdTickets = this.zendeskRequestService.getRequestsByEmail("Hold".toLowerCase());
            Observable solvedTickets = this.zendeskRequestService.getRequestsByEmail("Solved".toLowerCase());
            Observable closedTickets = this.zendeskRequestService.getRequestsByEmail("Closed".toLowerCase());

            // zip combines only once each of the five streams has emitted, and an error from any
            // of them ends the chain in the error callback; take(1) keeps just the first combined
            // list.
            Observable combined = Observable.zip(newTickets, openTickets, pendingTickets, holdTickets, solvedTickets, new Function5<List<? extends Request>, List<? extends Request>, List<? extends Request>, List<? extends Request>, List<? extends Request>, List<? extends Request>>() {
                @Override
                public final List<Request> apply(List<? extends Request> newTickets, List<? extends Request> openTickets,
                        List<? extends Request> pendingTickets, List<? extends Request> holdTickets,
                        List<? extends Request> solvedTickets) {
                    Intrinsics.checkParameterIsNotNull(newTickets, "newTickets");
                    Intrinsics.checkParameterIsNotNull(openTickets, "openTickets");
                    Intrinsics.checkParameterIsNotNull(pendingTickets, "pendingTickets");
                    Intrinsics.checkParameterIsNotNull(holdTickets, "holdTickets");
                    Intrinsics.checkParameterIsNotNull(solvedTickets, "solvedTickets");
                    return mergeRequests(newTickets, openTickets, pendingTickets, holdTickets, solvedTickets);
                }
            }).take(1L);

            Intrinsics.checkExpressionValueIsNotNull(combined, "Observable.zip(\n        \u2026\n                .take(1)");
            // The merged stream goes through safeAsyncIoLoading with this presenter's lifecycle
            // and view before the result and error callbacks are attached.
            Disposable subscription = ObservableExtensionsKt.safeAsyncIoLoading(combined, this.getLifecycle(), (LoadingView)this.getView())
                    .subscribe((Consumer) (new Consumer() {
                        @Override
                        public void accept(Object o) {
                            onRequests((List) o);
                        }

                        public final void onRequests(List<? extends Request> it) {
                            Collection collection = it;
                            // A null or empty merged list counts as no requests, and then closed
                            // tickets are never fetched.
                            boolean noRequests = collection == null || collection.isEmpty();

                            if (noRequests)
                                getView().showEmpty();
                            else {
                                // Sorting after the merge discards the status order from
                                // mergeRequests; e.g. an earlier new ticket and a later open
                                // ticket are shown open first.
                                List requests = CollectionsKt.sortedWith(it, new NewestFirstComparator());
                                getView().showRequests(requests);
                                // Closed tickets load only after the active list is shown, and
                                // only when it was non-empty.
                                observeClosedRequests(closedTickets);
                                // Stores the current time in epoch milliseconds, overwriting the
                                // previous value, each time a non-empty list is shown.
                                sharedPreferenceService.putLong("LAST_UPDATED_TICKET_LIST_SEEN", (new Date()).getTime());
                            }
                        }

                    }), (Consumer) (new Consumer() {
                        @Override
                        public void accept(Object o) {
                            onError((Throwable) o);
                        }

                        public final void onError(Throwable it) {
                            handleError(it);
                        }

                    }));

            // Joins the inherited disposables list, as does the closed-ticket subscription made
            // later.
            this.getDisposables().add(subscription);
        } else {
            this.showNoConnection();
        }
    }

    /**
     * Uses only the first closed list; an empty one is filtered out so the view is left untouched,
     * and errors share handleError with the active list.
     */
    private void observeClosedRequests(Observable<List<Request>> closedTicketObservable) {

        Observable<List<Request>> firstClosedTickets = closedTicketObservable.take(1L);
        Intrinsics.checkExpressionValueIsNotNull(firstClosedTickets, "closedTicketObservable\n            .take(1)");
        Disposable subscription = ObservableExtensionsKt.safeAsyncIoLoading(firstClosedTickets, this.getLifecycle(), (LoadingView)this.getView())
                .filter(RequestsNonEmptyFilter.INSTANCE)
                .subscribe((Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onClosedRequests((List) o);
                    }

                    public final void onClosedRequests(List<? extends Request> it) {
                        RequestsContract.RequestsView requestsView = getView();
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        // Same newest-first order as the active list, through its own comparator
                        // class.
                        List closed = CollectionsKt.sortedWith(it, new ClosedRequestsNewestFirst());
                        requestsView.showClosedRequests(closed);
                    }
                }), (Consumer) (new Consumer() {
                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }

                    public final void onError(Throwable it) {
                        handleError(it);
                    }
                }));
        this.getDisposables().add(subscription);
    }

    /**
     * Concatenates the lists in the order new, open, pending, hold, solved and keeps duplicates;
     * e.g. two new, one open and nothing else give three elements. Each element is cast to
     * Request, so any other type throws ClassCastException.
     */
    private List mergeRequests(List newTickets, List openTickets, List pendingTickets, List holdTickets, List solvedTickets) {
        List tickets = new ArrayList<Request>();
        for (Object aNewTickets : newTickets) {
            Request ticket = (Request) aNewTickets;
            tickets.add(ticket);
        }

        for (Object aOpenTickets : openTickets) {
            Request ticket = (Request) aOpenTickets;
            tickets.add(ticket);
        }

        for (Object aPendingTickets : pendingTickets) {
            Request ticket = (Request) aPendingTickets;
            tickets.add(ticket);
        }

        for (Object aHoldTickets : holdTickets) {
            Request ticket = (Request) aHoldTickets;
            tickets.add(ticket);
        }

        for (Object aSolvedTickets : solvedTickets) {
            Request ticket = (Request) aSolvedTickets;
            tickets.add(ticket);
        }

        return tickets;
    }

    /**
     * Shows the message only when it is non-null and non-empty; otherwise the error is dropped and
     * no view method is called here.
     */
    private void handleError(Throwable it) {
        CharSequence message = it.getMessage();
        boolean noMessage;
        if (message != null) {
            if (message.length() == 0) {
                noMessage = true;
            } else {
                noMessage = false;
            }
        } else {
            noMessage = true;
        }

        if (!noMessage) {
            RequestsContract.RequestsView requestsView = this.getView();
            String errorMessage = it.getMessage();
            if (errorMessage == null) {
                Intrinsics.throwNpe();
            }

            requestsView.showError(errorMessage);
        }
    }

    /**
     * Private, so loadRequests is its only caller.
     */
    private void showNoConnection() {
        this.getView().showNoConnection();
    }


}

/*
 * Fetches contacts from ContactsApi for a ContactsView, records how many contacts came back with
 * the analytics tracker, and hands either the result or the failure to the view. The view,
 * lifecycle stream, API and tracker are injected and held in final fields. Each loadContacts call
 * adds one subscription to the list returned by getDisposables.
 */
package com.norrarex.friendsyoyo.invite;

import com.norrarex.lib.io.api.ContactsApi;
import com.norrarex.lib.io.model.yoyo.data.DataContacts;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.ObservableExtensionsKt;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class ContactsPresenter extends BasePresenter implements ContactsContract.ContactsPresenterContract {
    private final AnalyticsTracker analyticsService;
    private final ContactsApi contactsRequester;
    private final Observable<Lifecycle.Event> lifecycle;
    private final ContactsContract.ContactsView view;

    @Inject
    public ContactsPresenter(ContactsContract.ContactsView contactsView, Observable<Lifecycle.Event> lifecycle, ContactsApi contactsApi, AnalyticsTracker analyticsTracker) {
        this.view = contactsView;
        this.lifecycle = lifecycle;
        this.contactsRequester = contactsApi;
        this.analyticsService = analyticsTracker;
    }

    public ContactsContract.ContactsView getView() {
        return this.view;
    }

    public Observable<Lifecycle.Event> getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public void loadContacts() {
        List<Disposable> disposables = getDisposables();
        // The request is wrapped by safeAsyncIo together with the lifecycle stream. On success,
        // the size of the yoyo contacts list is tracked before the view gets the contacts, so an
        // empty list is tracked as 0. Any error goes to showError.
        Disposable subscribe = ObservableExtensionsKt.safeAsyncIo(this.contactsRequester.getContacts(), getLifecycle())
                .subscribe((DataContacts contacts) -> {
                    this.analyticsService.trackStateCode(contacts.getYoyoContacts().size());
                    getView().showContacts(contacts);
                }, (Throwable error) -> getView().showError(error));
        disposables.add(subscribe);
    }
}

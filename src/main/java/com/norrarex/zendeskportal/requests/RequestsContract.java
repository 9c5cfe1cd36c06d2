/*
 * Pairs the requests screen's presenter and view: the view is also driven as a Lifecycle and
 * LoadingView, and after loadRequests the presenter reports back through exactly one of the show
 * methods per outcome.
 */
package com.norrarex.zendeskportal.requests;

import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.Lifecycle;
import com.norrarex.norrarex.mvp.MvpPresenter;

import java.util.List;

import zendesk.support.Request;

public interface RequestsContract {

    public interface RequestsPresenter extends MvpPresenter<RequestsView> {
        void loadRequests();

    }

    public interface RequestsView extends Lifecycle, LoadingView {

        public void showRequests(List<? extends Request> requests);
        public void showClosedRequests(List<? extends Request> requests);
        public void showNoConnection();
        public void showError(String message);
        public void showEmpty();

    }
}

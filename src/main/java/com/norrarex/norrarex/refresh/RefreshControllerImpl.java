/*
 * Holds a plain loading flag and a PublishSubject; each refresh() pushes the value 1 through that
 * subject.
 */
package com.norrarex.norrarex.refresh;

import io.reactivex.subjects.PublishSubject;

public final class RefreshControllerImpl implements RefreshController {

    private boolean loading;

    private final PublishSubject<Integer> refreshSubject = PublishSubject.create();

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean getLoading() {
        return loading;
    }

    @Override
    public void refresh() {
        // PublishSubject does not replay, so only observers subscribed at this moment receive the
        // signal.
        this.refreshSubject.onNext(1);
    }
    @Override
    public PublishSubject<Integer> getRefreshSubject() {
        return this.refreshSubject;
    }
}

package com.norrarex.norrarex.mvp;

/**
 * V is the presenter's view type and must implement Lifecycle. Implementations only have to
 * support dispose().
 */
public interface MvpPresenter<V extends Lifecycle> {
    /**
     * Cancels all active operations in this presenter.
     */
    void dispose();
}

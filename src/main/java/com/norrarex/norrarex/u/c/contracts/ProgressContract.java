package com.norrarex.norrarex.u.c.contracts;

public interface ProgressContract {
    /**
     * Loading and progress are separate states, each with its own show and hide pair.
     */
    interface ProgressView {

        void showLoading();
        void hideLoading();

        void showProgress();
        void hideProgress();
    }
}

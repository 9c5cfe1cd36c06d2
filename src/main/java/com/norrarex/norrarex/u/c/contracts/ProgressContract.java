package com.norrarex.norrarex.u.c.contracts;

public interface ProgressContract {
    /**
     * The student verification banner: hidden, or shown in its verify, reverify or resend form.
     */
    interface ProgressView {

        void hideBanner();

        void showVerifyBanner();

        void showReverifyBanner();

        void showResendBanner();
    }
}

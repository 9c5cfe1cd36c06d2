/*
 * TermsPresenter calls this view callback when its connectivity check fails, before making any
 * request.
 */
package com.norrarex.norrarex.mvp;

public interface ConnectivityView {

    void showConnectivityError();
}

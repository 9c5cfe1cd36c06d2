/*
 * The safeAsyncIoLoading helpers call showLoading on subscribe and hideLoading when work finishes.
 */
package com.norrarex.norrarex.mvp;

public interface LoadingView {
    void hideLoading();

    void showLoading();
}

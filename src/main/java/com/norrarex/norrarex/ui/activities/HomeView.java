/*
 * Callbacks a view implements to show or hide loading and to show an error.
 */
package com.norrarex.norrarex.ui.activities;

public interface HomeView {

    void showLoading();

    void hideLoading();

    void showError();
}

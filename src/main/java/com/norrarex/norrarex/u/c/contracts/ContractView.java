package com.norrarex.norrarex.u.c.contracts;

/**
 * Generic screen states: loading, error and content, with separate calls for each.
 */
public interface ContractView {
    void showLoading();
    void hideLoading();

    void showError();
    void hideError();

    void showContent();
}

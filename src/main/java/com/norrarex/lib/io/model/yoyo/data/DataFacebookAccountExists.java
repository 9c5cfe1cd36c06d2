package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;

/**
 * Whether an account is linked to the Facebook token the app sent.
 */
public final class DataFacebookAccountExists implements Data {

    public final boolean getAccountExists() {
        return accountExists;
    }

    public DataFacebookAccountExists(boolean accountExists) {
        this.accountExists = accountExists;
    }

    @Expose
    private final boolean accountExists;
}

/*
 * Pairs a loaded bank-app list with a ZappError; AboutPopupFragment treats a null list as a failed
 * load and shows no names.
 */
package com.jalveza.library.merchant.network.response;

import com.jalveza.library.merchant.error.ZappError;

import java.util.List;

public class BankAppsResponse {

    private final List<BankApp> bankApps;
    private final ZappError error;

    public BankAppsResponse(List<BankApp> bankApps, ZappError error) {
        this.bankApps = bankApps;
        this.error = error;
    }

    public List<BankApp> getBankApps() {
        return bankApps;
    }
}

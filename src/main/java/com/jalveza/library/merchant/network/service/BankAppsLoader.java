/*
 * Runs the bank app request through a service built from the loader's context and returns the
 * outcome as a BankAppsResponse. On success the list is set and the error is null. On failure the
 * list is null, and each exception type adds its own ZappError.
 */
package com.jalveza.library.merchant.network.service;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.jalveza.library.merchant.network.exception.GenericException;
import com.jalveza.library.merchant.network.exception.NetworkException;
import com.jalveza.library.merchant.network.response.BankAppsResponse;

/**
 * Loads the bank app list off the main thread; a failure gives a response that holds its ZappError.
 */
public class BankAppsLoader extends AsyncTaskLoader<BankAppsResponse> {

    public BankAppsLoader(Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // No cached result is checked, so every start of the loader fetches the list again.
        forceLoad();
    }

    @Override
    public BankAppsResponse loadInBackground() {
        try {
            // A new service is created for each load.
            return new BankAppsResponse(NetworkServiceFactory.createService(getContext()).getAvailableBankApps(), null);
        } catch (NetworkException e) {
            return new BankAppsResponse(null, e.getError());
        } catch (GenericException e) {
            return new BankAppsResponse(null, e.getError());
        }
    }
}

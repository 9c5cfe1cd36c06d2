package com.jalveza.library.merchant.network.service;

import com.jalveza.library.merchant.network.exception.GenericException;
import com.jalveza.library.merchant.network.exception.NetworkException;
import com.jalveza.library.merchant.network.response.BankApp;

import java.util.List;

/**
 * Retrofit service built by NetworkServiceFactory. The call runs on the calling thread, and
 * failures arrive as the two declared exceptions.
 */
public interface BankAppsService {

    List<BankApp> getAvailableBankApps() throws NetworkException, GenericException;
}

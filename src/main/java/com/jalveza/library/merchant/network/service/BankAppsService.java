/*
 * Retrofit interface with one blocking GET for the bank-app list. The path is joined to the
 * endpoint URL, and the factory's error handler maps failures to the declared exceptions.
 */
package com.jalveza.library.merchant.network.service;

import com.jalveza.library.merchant.network.exception.GenericException;
import com.jalveza.library.merchant.network.exception.NetworkException;
import com.jalveza.library.merchant.network.response.BankApp;

import java.util.List;

import retrofit.http.GET;

public interface BankAppsService {

    @GET("/static/ml/pbba_mr-89c8e9372d52a80ed4f7244038c65904/merchant-lib/banks.json")
    List<BankApp> getAvailableBankApps() throws NetworkException, GenericException;
}

/*
 * Builds a new Retrofit client for BankAppsService on each call, sharing one lazily created
 * Endpoint whose URL comes from UserAgentProvider. Every request carries two fixed headers.
 * Responses are decoded by Gson, with AvailableBankAppsDeserializer handling List results, and
 * errors are mapped to the service's declared exceptions. The method is synchronized so that two
 * threads cannot both create the shared endpoint.
 */
package com.jalveza.library.merchant.network.service;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.jalveza.library.merchant.network.exception.GenericException;
import com.jalveza.library.merchant.network.exception.NetworkException;
import com.jalveza.library.merchant.network.response.AvailableBankAppsDeserializer;
import com.jalveza.library.merchant.util.UserAgentProvider;

import java.lang.reflect.Type;
import java.util.List;

import retrofit.Endpoint;
import retrofit.ErrorHandler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class NetworkServiceFactory {

    /**
     * Created once, on the first call. The Context it captures is the one passed to that first
     * call, and contexts passed later are not used for the URL lookup.
     */
    private static Endpoint restAdapter;

    public synchronized static BankAppsService createService(final Context context) {

        if (restAdapter == null) {
            restAdapter = new Endpoint() {
                @Override
                public String getUrl() {
                    // Looked up each time Retrofit asks for the URL rather than fixed when the
                    // endpoint is created.
                    return UserAgentProvider.getEndpointUrl(context);
                }

                @Override
                public String getName() {
                    return "bank apps";
                }
            };
        }

        return new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(restAdapter)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("Connection", "close");
                        request.addHeader("Accept-Charset", "utf-8");
                    }
                })
                .setConverter(new Converter() {

                    @Override
                    public Object fromBody(TypedInput body, Type type) throws ConversionException {
                        // A new Gson is built for each response body. The adapter registered for
                        // List.class means a List return type, such as getAvailableBankApps, is
                        // parsed by the custom deserializer.
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.registerTypeAdapter(List.class,
                                new AvailableBankAppsDeserializer());

                        GsonConverter converter = new GsonConverter(gsonBuilder.create());
                        return converter.fromBody(body, type);
                    }

                    @Override
                    public TypedOutput toBody(Object object) {
                        // Request bodies use a plain Gson with no custom adapters.
                        GsonBuilder gsonBuilder = new GsonBuilder();

                        GsonConverter converter = new GsonConverter(gsonBuilder.create());
                        return converter.toBody(object);
                    }
                })
                .setErrorHandler(new ErrorHandler() {
                    // Network failures become NetworkException, everything else GenericException.
                    @Override
                    public Throwable handleError(RetrofitError cause) {
                        return (cause.getKind() == RetrofitError.Kind.NETWORK) ? new NetworkException() : new GenericException();
                    }
                }).build().create(BankAppsService.class);
    }
}

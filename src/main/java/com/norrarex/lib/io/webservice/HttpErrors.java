/*
 * Turns HTTP failures of Observable and Completable streams into YoyoException errors that carry
 * the server's parsed ResponseError. parseError converts the error body through whatever converter
 * the given Retrofit picks for ResponseError. The Observable overloads resume with the mapped
 * error, and the Completable overload hands the same mapping to ErrorToCompletable.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class HttpErrors
{
  public static final ResponseError parseError(Retrofit retrofit, Response<?> response)
    throws IOException
  {
    // Retrofit picks the first converter factory able to produce ResponseError, which for
    // ApiClient's instance is Gson, since the scalars factory only handles strings and primitives.
    Object converted = retrofit.responseBodyConverter((Type)ResponseError.class, ResponseError.class.getAnnotations()).convert(response.errorBody());
    Object error = converted;
    // A result of any other type, including null, is returned as null rather than cast.
    if (!(converted instanceof ResponseError)) {
      error = null;
    }
    return (ResponseError)error;
  }
  
  // Uses the default API Retrofit instance to parse error bodies
  public static final <T> Observable<T> onHttpErrorParseBody(Observable<T> observable)
  {
    return onHttpErrorParseBody(observable, ApiClient.getRetrofit());
  }
  
  public static final <T> Observable<T> onHttpErrorParseBody(Observable<T> observable, final Retrofit retrofit)
  {
    Observable<T> result = observable.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>()
    {
      @Override
      public final ObservableSource<T> apply(Throwable error)
      {
        error.printStackTrace();
        ObservableSource<T> source;
        if (error instanceof HttpException)
        {
          Observable<T> errorObservable;
          try
          {
            ResponseError responseError;
            if (((HttpException)error).response() != null)
            {
              Response<?> response = ((HttpException)error).response();
              responseError = HttpErrors.parseError(retrofit, response);
            }
            else
            {
              responseError = null;
            }
            String message = ((HttpException)error).message();
            int code = ((HttpException)error).code();
            errorObservable = Observable.error(new YoyoException(responseError, message, code));
          }
          catch (IOException parseException)
          {
            // A body that fails to convert keeps the original HttpException flowing downstream.
            errorObservable = Observable.error(error);
          }
          source = errorObservable;
        }
        else
        {
          source = Observable.error(error);
        }
        return source;
      }
    });
    return result;
  }
  
  public static final Completable onHttpErrorParseBody(Completable completable)
  {
    // Unlike the Observable overloads, this one takes no Retrofit: ErrorToCompletable always
    // parses with ApiClient's stored Retrofit.
    Completable result = completable.onErrorResumeNext(ErrorToCompletable.INSTANCE);
    return result;
  }
}

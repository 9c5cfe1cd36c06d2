/*
 * Maps a Completable's error into a new error Completable for onErrorResumeNext, so the result
 * always fails and never completes. An HttpException becomes a YoyoException carrying the parsed
 * error body, the HTTP message and the code; other errors pass through unchanged. Parsing uses
 * ApiClient's stored Retrofit, so ApiClient.initialize must have run.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.lib.io.model.yoyo.response.ResponseError;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

final class ErrorToCompletable
  implements Function<Throwable, CompletableSource>
{
  public static final ErrorToCompletable INSTANCE = new ErrorToCompletable();
  
  public final CompletableSource toCompletable(Throwable error)
  {
    error.printStackTrace();
    CompletableSource source;
    if (error instanceof HttpException)
    {
      Completable errorCompletable;
      try
      {
        ResponseError responseError;
        if (((HttpException)error).response() != null)
        {
          Retrofit retrofit = ApiClient.getRetrofit();
          Response<?> response = ((HttpException)error).response();
          responseError = HttpErrors.parseError(retrofit, response);
        }
        else
        {
          // Without a raw response there is no body to parse, so the YoyoException carries a null
          // error.
          responseError = null;
        }
        String message = ((HttpException)error).message();
        int code = ((HttpException)error).code();
        errorCompletable = Completable.error(new YoyoException(responseError, message, code));
      }
      catch (IOException parseException)
      {
        // If the error body can't be converted, the original HttpException is kept instead of a
        // YoyoException.
        errorCompletable = Completable.error(error);
      }
      source = (CompletableSource)errorCompletable;
    }
    else
    {
      source = (CompletableSource)Completable.error(error);
    }
    return source;
  }
  
  @Override
  public CompletableSource apply(Throwable error)
  {
    return toCompletable(error);
  }
}

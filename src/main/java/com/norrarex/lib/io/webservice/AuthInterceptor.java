/*
 * Adds HTTP Basic authorization, built from the PCI proxy merchant id and password, to every
 * request passing through the OkHttp chain.
 */
package com.norrarex.lib.io.webservice;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.norrarex.lib.app.environment.PropertiesConfig;

public final class AuthInterceptor
  implements Interceptor
{
  private final PropertiesConfig mPropertyManager;
  
  public AuthInterceptor(PropertiesConfig mPropertyManager)
  {
    this.mPropertyManager = mPropertyManager;
  }
  
  private final String buildCredentials()
  {
    return Credentials.basic(this.mPropertyManager.getPciProxyMerchantId(), this.mPropertyManager.getPciProxyPassword());
  }
  
  @Override
  public Response intercept(Interceptor.Chain chain)
    throws IOException
  {
    // header() replaces any Authorization value already on the request, and the credentials are
    // rebuilt per request from the current config values.
    Request newRequest = chain.request().newBuilder().header("Authorization", buildCredentials()).build();
    Response response = chain.proceed(newRequest);
    return response;
  }
}

/*
 * Retrofit service that POSTs an alias request body to a fixed gateway page with a text/xml
 * content type and emits the single converted response.
 */
package com.norrarex.lib.io.webservice;

import com.norrarex.lib.io.model.yoyo.body.BodyAliasServiceRequest;
import com.norrarex.lib.io.model.yoyo.response.AliasServiceResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AliasGatewayApi
{
  @Headers({"Content-Type: text/xml"})
  @POST("/upp/jsp/XML_AliasGateway.jsp")
  public abstract Single<AliasServiceResponse> postAlias(@Body BodyAliasServiceRequest body);
}

/*
 * Serves outlets near a location by chaining the session user into the outlet web service call,
 * parsing HTTP error bodies and unwrapping the outlet list. The service is built lazily once per
 * repository and shared by every later request.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.provider.SessionRepository;
import com.norrarex.lib.io.api.OutletApi;
import com.norrarex.lib.io.webservice.HttpErrors;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class OutletRepository implements OutletApi {

   private final Lazy locationServiceLazy = LazyKt.lazy(LocationServiceProvider.INSTANCE);

   @Override
   public Observable<List<Outlet>> getOutletsByLocation(final double latitude, final double longitude, final Double radius, final Double zoom, final Double precision, final String filter, final Long retailerId) {
      // Runs on each subscription: the current session user's token authorises the request, and
      // the nullable radius, zoom, precision, filter and retailer values are passed through as
      // given.
      Observable request = SessionRepository.INSTANCE.getSessionUser().flatMap(new Function() {
         @Override
         public Object apply(Object o) {
            return this.request((UserIdAndToken) o);
         }

         public final Observable request(UserIdAndToken idAndToken) {
            return OutletRepository.this.getLocationService().fetchOutlets(idAndToken.getUserToken(), "v5", latitude, longitude, radius, zoom, precision, filter, retailerId);
         }
      });
      // No error recovery is attached, so any failure reaches the subscriber.
      Observable outlets = HttpErrors.onHttpErrorParseBody(request).map(OutletsMapper.INSTANCE);
      return outlets;
   }

   private final com.norrarex.lib.io.webservice.OutletApi getLocationService() {
      Lazy lazy = this.locationServiceLazy;
      return (com.norrarex.lib.io.webservice.OutletApi) lazy.getValue();
   }
}

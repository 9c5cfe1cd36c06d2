/*
 * Unwraps a parsed outlet response into its outlet list for OutletRepository's map step; one
 * stateless shared instance serves all requests, and a missing data body surfaces as an error.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.data.DataOutlet;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class OutletsMapper implements Function {

   public final List<Outlet> getOutlets(Response<DataOutlet> it) {
      return it.getData().getOutlets();
   }

   @Override
   public Object apply(Object o) {
      return this.getOutlets((Response) o);
   }

   public static final OutletsMapper INSTANCE = new OutletsMapper();
}

/*
 * Gives the presenter a stream of change signals and a fetch of the order list that can use a
 * cache. The nested DefaultImpls supplies a default value for useCache.
 */
package com.norrarex.norrarex.orders;

import com.norrarex.lib.io.model.yoyo.data.DataOrdersList;

import io.reactivex.Observable;

public interface OrdersRepository {

    Observable<Boolean> observeOrdersChanged();

    Observable<DataOrdersList> getOrders(boolean useCache);
    void dispose();


    public static final class DefaultImpls {

        // Uses useCache = true when bit 0 of mask is set.
        public static Observable getOrders(OrdersRepository repository, boolean useCache, int mask, Object superCall) {
            // Any non-null superCall is rejected with an exception.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrders");
            }
            // Mask 1 forces true whatever useCache is; mask 0 passes useCache on unchanged.
            return repository.getOrders((mask & 1) != 0 ? true : useCache);
        }
    }
}

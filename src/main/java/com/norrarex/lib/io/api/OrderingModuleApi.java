/*
 * One RxJava call emits ModuleOrderType lists, and a nested helper lets callers omit its useCache
 * flag.
 */
package com.norrarex.lib.io.api;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;

import io.reactivex.Observable;

import java.util.List;

public interface OrderingModuleApi {

    Observable<List<ModuleOrderType>> getOrderingModule(boolean useCache);

    // Fills in the default argument for each parameter whose bit is set in mask.
    final class OrderingModuleApiDefaults {

        /**
         * useCache is index 0, so bit 1 governs it: when set the call always receives true,
         * otherwise the caller's value passes through.
         */
        public static Observable getOrderingModule$default(OrderingModuleApi api, boolean useCache, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOrderingModule");
            }
            return api.getOrderingModule((mask & 1) != 0 ? true : useCache);
        }
    }
}

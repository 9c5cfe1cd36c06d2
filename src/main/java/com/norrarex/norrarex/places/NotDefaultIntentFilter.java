/*
 * RxJava predicate that passes every places intent except the Refresh singleton;
 * PlacesIntentTransformer uses the shared INSTANCE to route the non-Refresh intents.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.places.state.PlacesIntent;
import com.norrarex.norrarex.places.state.Refresh;

import io.reactivex.functions.Predicate;

final class NotDefaultIntentFilter<T> implements Predicate {
    public static final NotDefaultIntentFilter INSTANCE = new NotDefaultIntentFilter();

    NotDefaultIntentFilter() {
    }

    public final boolean isNotDefault(PlacesIntent it) {
        // Compares by identity against Refresh.INSTANCE.
        return it != Refresh.INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        // A value that is not a PlacesIntent makes this cast throw.
        return isNotDefault((PlacesIntent) obj);
    }
}

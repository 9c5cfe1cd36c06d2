/*
 * Filters the places intent stream so that Refresh reaches the presenter at most once, while every
 * other intent passes through in order. publish shares a single upstream subscription between two
 * branches. One branch takes the first Refresh and then completes. The other branch drops Refresh
 * through NotDefaultIntentFilter, and merge joins the two branches again.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.places.state.PlacesIntent;
import com.norrarex.norrarex.places.state.Refresh;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

final class PlacesIntentTransformer<Upstream, Downstream> implements ObservableTransformer<PlacesIntent, PlacesIntent> {
    public static final PlacesIntentTransformer<PlacesIntent, PlacesIntent> instance = new PlacesIntentTransformer<>();

    PlacesIntentTransformer() {
    }

    @Override
    public ObservableSource<PlacesIntent> apply(Observable<PlacesIntent> placesIntent) {
        return publishIntents(placesIntent);
    }

    // Lets only the first Refresh intent through, all other intents pass unchanged.
    public final Observable<PlacesIntent> publishIntents(final Observable<PlacesIntent> placesIntent) {
        return placesIntent.publish(new Function<Observable<PlacesIntent>, ObservableSource<PlacesIntent>>() {
            @Override
            public ObservableSource<PlacesIntent> apply(Observable<PlacesIntent> it) {
                // Without publish, each branch would subscribe to the upstream on its own.
                // Example: Refresh, A, Refresh, B comes out as Refresh, A, B.
                return Observable.merge((ObservableSource) it.ofType(Refresh.class).take(1L), (ObservableSource) it.filter((Predicate) NotDefaultIntentFilter.INSTANCE));
            }
        });
    }
}

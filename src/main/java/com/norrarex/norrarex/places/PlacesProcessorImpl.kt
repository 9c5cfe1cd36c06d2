/*
 * Turns Dismiss actions into a stream of places screen states. Each Dismiss opens a new pair of
 * repository streams, chosen by highStreetEnabled, and every time either stream emits, the two
 * lists are merged by combineRetailers and wrapped by buildPartialState. Loading is emitted first,
 * and results arrive on the Android main thread. An error becomes a single PlacesErrorState and
 * ends the stream.
 */
package com.norrarex.norrarex.places

import com.norrarex.lib.io.model.yoyo.RetailerSpace
import com.norrarex.norrarex.places.state.Dismiss
import com.norrarex.norrarex.places.state.Loading
import com.norrarex.norrarex.places.state.PlacesAction
import com.norrarex.norrarex.places.state.PlacesErrorState
import com.norrarex.norrarex.places.state.PlacesState
import com.norrarex.norrarex.places.state.PlacesStateTransformer
import com.norrarex.norrarex.places.state.PlacesSuccessState
import com.norrarex.norrarex.retailer.RetailerSpaceRepository
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class PlacesProcessorImpl(
    private val placesService: RetailerSpaceRepository,
    private val highStreetEnabled: Boolean
) : PlacesStateTransformer {

    /**
     * Because of switchMap, a later Dismiss disposes the previous combineLatest and starts over.
     * Nothing is emitted until both repository streams have produced a list.
     */
    private val actionTransformer = ObservableTransformer<Dismiss, PlacesState> {
        it.subscribeOn(Schedulers.io())
            .switchMap {
                if (highStreetEnabled) {
                    Observable.combineLatest(
                        placesService.featuredRetailerSpaces,
                        placesService.retailerSpaces,
                        BiFunction<List<RetailerSpace>, List<RetailerSpace>, PlacesState> { saved, highStreet ->

                            val combined = combineRetailers(highStreet, saved)

                            // The saved entries keep their order and the rest follow sorted by
                            // lowercase name. For example, saved [X] and high street [zed, X,
                            // Apple] give [X, Apple, zed] with per-entry flags [true, false,
                            // false].
                            combined.buildPartialState(saved)
                        }
                    )
                } else {
                    Observable.combineLatest(
                        placesService.retailerSpacesForMap,
                        placesService.cachedRetailerSpaces,
                        BiFunction<List<RetailerSpace>, List<RetailerSpace>, PlacesState> { saved, retailers ->

                            val combined = combineRetailers(retailers, saved)

                            combined.buildPartialState(saved)
                        }
                    )
                }
            }.onErrorReturn { PlacesErrorState(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .startWith(Loading.INSTANCE)
    }

    override fun transformer() = ObservableTransformer<PlacesAction, PlacesState> {
        // publish shares one upstream subscription, so any action that is not a Dismiss is
        // dropped.
        it.publish {
            it.ofType(Dismiss::class.java).compose(actionTransformer)
        }
    }

    /**
     * Combines two lists of retailer spaces, dropping entries of the first list
     * that are already in the second. The combined list will contain the second
     * list's retailer spaces in their original order, followed by the remaining
     * new retailer spaces, sorted alphabetically.
     */
    private fun combineRetailers(
        new: List<RetailerSpace>,
        original: List<RetailerSpace>
    ) = new.asSequence()
        .filter { new -> original.none { it.retailerId == new.retailerId } }
        .sortedBy { it.name?.lowercase(Locale.getDefault()) }
        .toList()
        .let { newFavourites ->
            emptyList<RetailerSpace>().asSequence() + original + newFavourites
        }.toList()

    /**
     * The list of flags runs parallel to the receiver list, true where the retailerId is also in
     * places. Both type checks need an exact, case-sensitive match.
     */
    private fun List<RetailerSpace>.buildPartialState(
        places: List<RetailerSpace>
    ) = PlacesSuccessState(
        this,
        any { it.type == "Education" },
        any { it.type == "Business & Industry 2" },
        map { retailer -> places.any { it.retailerId == retailer.retailerId } }
    )
}

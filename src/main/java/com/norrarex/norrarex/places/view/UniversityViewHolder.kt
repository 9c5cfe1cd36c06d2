/*
 * Shows a fixed row for changing university, whose PlacesListPresenter is built at construction
 * and returned by getBinder. The presenter calls back through PlacesListView: refreshPlaces makes
 * a tap anywhere on the row call onDismissed, showPlaceList centers the body and sets it to the
 * places_change_university string, and showPlaceMarkers sets the tinted left icon.
 */
package com.norrarex.norrarex.places.view

import android.view.ViewGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.places.SpacesCallback
import com.norrarex.norrarex.places.StoreView
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder

class UniversityViewHolder(parent: ViewGroup, mvpView: SpacesCallback) : ListenerViewHolder<Bindable, SpacesCallback>(R.layout.view_places_univesity, parent, mvpView), PlacesListView {

    /**
     * Built with this row and the shared callback, so one object serves as both binder and click
     * target.
     */
    val presenter: StoreView = PlacesListPresenter(this, mvpView)

    /**
     * The cast is checked on each access and throws ClassCastException unless PlacesListPresenter
     * also implements PlacesPopupView.
     */
    val universityPresenter: PlacesPopupView
        get() = presenter as PlacesPopupView

    override fun getBinder(): Bindable = presenter

    override fun refreshPlaces() {
        // The listener reads universityPresenter at tap time, so the cast runs on every click.
        itemView.setOnClickListener { universityPresenter.onDismissed() }
    }

    override fun showPlaceList() {
        itemView.findViewById<ListItem>(R.id.places_universities_item).apply {
            centerBodyInParent()
            setBodyText(itemView.resources.getString(R.string.places_change_university))
        }
    }

    override fun showPlaceMarkers() {
        itemView.findViewById<ListItem>(R.id.places_universities_item).setLeftIconAndTint(R.drawable.places_university_white_24dp, R.color.alligator_secondary)
    }
}

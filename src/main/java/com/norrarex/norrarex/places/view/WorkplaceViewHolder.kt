/*
 * Shows a fixed row for changing workplace, whose PlacesMapPresenter is built at construction and
 * returned by getBinder. The presenter calls back through PlacesMapView: showMapLoading makes a
 * tap anywhere on the row call onClosed, showMarkers centers the body and sets it to the
 * places_change_workplace string, and hideMarkers sets the tinted left icon.
 */
package com.norrarex.norrarex.places.view

import android.view.ViewGroup
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.places.SpacesCallback
import com.norrarex.norrarex.places.StoreView
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder

class WorkplaceViewHolder(parent: ViewGroup, mvpView: SpacesCallback) : ListenerViewHolder<Bindable, SpacesCallback>(R.layout.view_places_workplace, parent, mvpView), PlacesMapView {

    /**
     * Built with this row and the shared callback, so one object serves as both binder and click
     * target.
     */
    val presenter: StoreView = PlacesMapPresenter(this, mvpView)

    override fun getBinder(): Bindable = presenter

    /**
     * The cast is checked on each access and throws ClassCastException unless PlacesMapPresenter
     * also implements PlacesHeaderView.
     */
    val workplacePresenter: PlacesHeaderView
        get() = presenter as PlacesHeaderView

    override fun showMapLoading() {
        // The listener reads workplacePresenter at tap time, so the cast runs on every click.
        itemView.setOnClickListener { workplacePresenter.onClosed() }
    }

    override fun showMarkers() {
        itemView.findViewById<ListItem>(R.id.places_workplace_item).apply {
            centerBodyInParent()
            setBodyText(itemView.resources.getString(R.string.places_change_workplace))
        }
    }

    override fun hideMarkers() {
        itemView.findViewById<ListItem>(R.id.places_workplace_item).setLeftIconAndTint(R.drawable.places_workplace_white_24dp, R.color.alligator_secondary)
    }
}

/*
 * Renders one store row with a heart toggle for favoriting, with every decision made by the
 * RetailerPresenter built in init. The presenter drives the row through the IPlacesStoreView
 * calls: bindStore and showName fill the ListItem, loadIcons creates both animated hearts, and the
 * show calls choose which heart is drawn and which tap handler is armed. A heart tap plays its
 * animation, disables the heart and reports the change to the presenter. When the animation ends,
 * the opposite handler is armed and the heart is re-enabled. loadIcons must run before the icon
 * and animation calls, since both hearts stay null until then.
 */
package com.norrarex.norrarex.places.view

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norrarex.norrarex.R
import com.norrarex.norrarex.components.ListItem
import com.norrarex.norrarex.places.SpacesCallback
import com.norrarex.norrarex.places.StoreView
import com.norrarex.norrarex.services.AppConfigService
import com.norrarex.norrarex.services.SharedPreferenceService
import com.norrarex.norrarex.viewholder.Bindable
import com.norrarex.norrarex.viewholder.ListenerViewHolder

class PlacesStoreViewHolder(parent: ViewGroup, mvpView: SpacesCallback) : ListenerViewHolder<Bindable, SpacesCallback>(R.layout.view_places_store, parent, mvpView), IPlacesStoreView {

    /**
     * Assigned once in init and also returned by getBinder, so the same object receives both
     * binding and user events.
     */
    val presenter: StoreView

    /**
     * The cast runs on every access and throws ClassCastException unless the presenter built in
     * init also implements RetailerActions.
     */
    val placesPresenter: RetailerActions
        get() = presenter as RetailerActions

    override fun getBinder(): Bindable = presenter

    /**
     * Both hearts stay null until loadIcons runs. Every use goes through a safe call or passes
     * null on to the ListItem.
     */
    var heartbreakIcon: AnimatedVectorDrawableCompat? = null
        private set
    var heartLoveIcon: AnimatedVectorDrawableCompat? = null
        private set

    init {
        val context = itemView.context
        // The preference store and config service are built per row from the row's context and are
        // handed only to the presenter.
        val keyValueStore = SharedPreferenceService(context)
        val appConfigService = AppConfigService()
        presenter = RetailerPresenter(this, mvpView, keyValueStore, appConfigService, context)
    }

    /**
     * Removes the drawn heart and halts any running animation, so the row shows no heart until the
     * presenter calls a show method again.
     */
    override fun reset() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(null)
        heartbreakIcon?.stop()
        heartLoveIcon?.stop()
    }

    /**
     * Shows nothing right away: it only installs the tap handler that plays the unfavorite
     * animation.
     */
    override fun showHeartbreak() {
        animateHeartbreak()
    }

    override fun showHeartLove() {
        animateHeartLove()
    }

    override fun showHeartbreakIcon() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(heartbreakIcon)
    }

    override fun showHeartLoveIcon() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(heartLoveIcon)
    }

    override fun setClickListener() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setOnClickListener { placesPresenter.onOpenRetailer() }
    }

    override fun loadIcons() {
        // create returns null if the drawable cannot be loaded, and that heart then stays null.
        heartbreakIcon = AnimatedVectorDrawableCompat.create(itemView.context, R.drawable.places_heartbreak_56dp)
        heartLoveIcon = AnimatedVectorDrawableCompat.create(itemView.context, R.drawable.places_heartlove_56dp)
    }

    override fun bindStore(logoId: Int?, logoUrl: String?, logoName: String?) {
        itemView.findViewById<ListItem>(R.id.places_store_item)
                .setRetailerLogo(logoUrl, logoName,
                        logoId, R.dimen.shop_image_size_alligator,
                        R.dimen.shop_image_size_alligator)
    }

    override fun showName(name: String) {
        val item = itemView.findViewById<ListItem>(R.id.places_store_item)
        item.centerBodyInParent()
        item.setBodyText(name)
    }

    // Tapping the heart plays the animation, then arms the opposite action once it ends
    private fun animateHeartbreak() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageClickListener {
            itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(heartbreakIcon)
            // Dropping earlier callbacks stops repeated arming from stacking end handlers, each of
            // which would arm the opposite action and re-enable the heart.
            heartbreakIcon?.clearAnimationCallbacks()
            heartbreakIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    showHeartLove()
                    showLoading()
                }
            })
            heartbreakIcon?.start()
            // The heart cannot be tapped again until onAnimationEnd calls showLoading. With a null
            // icon no callback is registered, so it stays disabled.
            itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageEnabled(false)
            placesPresenter.onUnfavorite()
        }
    }

    /**
     * Re-enables the heart's tap target. Both animation end callbacks call it after arming the
     * opposite handler.
     */
    fun showLoading() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageEnabled(true)
    }

    private fun animateHeartLove() {
        itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageClickListener {
            itemView.findViewById<ListItem>(R.id.places_store_item).setRightIconVector(heartLoveIcon)
            heartLoveIcon?.clearAnimationCallbacks()
            heartLoveIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable?) {
                    super.onAnimationEnd(drawable)
                    showHeartbreak()
                    showLoading()
                }
            })
            heartLoveIcon?.start()
            placesPresenter.onFavorite()
            itemView.findViewById<ListItem>(R.id.places_store_item).setRightImageEnabled(false)

        }
    }
}

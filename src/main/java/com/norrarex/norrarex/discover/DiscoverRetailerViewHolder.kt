package com.norrarex.norrarex.discover

import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norrarex.norrarex.R
import com.norrarex.norrarex.services.SharedPreferenceService
import com.norrarex.norrarex.utils.context.getColorCompat
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import kotlinx.android.synthetic.main.view_retailer_discover.view.*

internal class DiscoverRetailerViewHolder(
    parent: ViewGroup,
    mvpView: DiscoverMvpView
) : ListenerViewHolder<DiscoverBinder, DiscoverMvpView>(R.layout.view_retailer_discover, parent, mvpView), DiscoverRetailerView {

    // Built with this holder as its view; the preference service uses the item's context.
    private val binderImpl: DiscoverBinder = RetailerBinder(this, mvpView, SharedPreferenceService(itemView.context))

    override fun getBinder(): DiscoverBinder = binderImpl

    // The cast assumes the binder built above also implements
    // RetailerView; if not, every access throws ClassCastException.
    val discoverPresenter: RetailerView
        get() = binder as RetailerView
    // Null until loadHeartIcons runs. The ?. calls below then skip start, stop and callback setup,
    // so no animation plays.
    private var brokenHeartIcon: AnimatedVectorDrawableCompat? = null
    private var heartIcon: AnimatedVectorDrawableCompat? = null

    override fun stopAnimations() {
        // Clears the right icon before stopping both animations, so neither drawable stays on
        // screen.
        itemView.places_store_item.setRightIconVector(null)
        brokenHeartIcon?.stop()
        heartIcon?.stop()
    }

    // A favourited row's heart offers removal, and an unfavourited row's heart offers restore. The
    // animation-end callbacks call these to flip the row.
    override fun bindFavourited(retailerName: String?) = attachRemoveClick(retailerName)

    override fun bindUnfavourited(retailerName: String?) = attachRestoreClick(retailerName)

    override fun showBrokenHeart() {
        itemView.places_store_item.setRightIconVector(brokenHeartIcon)
    }

    override fun showHeartIcon() {
        itemView.places_store_item.setRightIconVector(heartIcon)

    }

    override fun setItemClickListener() {
        itemView.places_store_item.setOnClickListener {
            discoverPresenter.onRetailerClicked()
        }
    }

    override fun loadHeartIcons() {
        // AnimatedVectorDrawableCompat.create can return null. In that case the field stays null
        // and the heart shows nothing for that state.
        brokenHeartIcon = AnimatedVectorDrawableCompat.create(itemView.context, R.drawable.places_heartbreak_56dp)
        heartIcon = AnimatedVectorDrawableCompat.create(itemView.context, R.drawable.places_heartlove_56dp)

    }

    override fun bindRetailerWithLogo(logoUrl: String?, retailerName: String?) {
        with(itemView.places_store_item) {
            setRetailerLogoSize(3)
            setRetailerLogo(
                    logoUrl,
                    retailerName,
                    context.getColorCompat(R.color.white),
                    R.dimen.shop_image_size,
                    R.dimen.shop_image_size)
        }
    }

    override fun bindRetailerAlt(logoUrl: String?, retailerName: String?) {
        with(itemView.places_store_item) {
            setRetailerLogoSize(0)
            setRetailerLogo(
                    logoUrl,
                    retailerName,
                    context.getColorCompat(R.color.white),
                    R.dimen.shop_image_size_alligator,
                    R.dimen.shop_image_size_alligator)
        }
    }


    override fun hideDivider() {
        itemView.places_store_item.setDividerSize(1)
    }

    override fun showDivider() {
        itemView.places_store_item.setDividerSize(2)
    }

    override fun setName(name: String) {
        with(itemView.places_store_item) {
            centerBodyInParent()
            setBodyText(name)
        }
    }

    private fun attachRemoveClick(retailerName: String?) = itemView.places_store_item.setRightImageClickListener { showRemoveDialog(retailerName) }

    private fun showRemoveDialog(retailerName: String?) {
        // Only the positive button starts the removal. The negative button just dismisses the
        // dialog and leaves the row favourited.
        val builder = AlertDialog.Builder(itemView.context)
        builder.apply {
            setTitle(itemView.context.getString(R.string.discover_favorite_remove_title, retailerName))
            setMessage(R.string.discover_favorite_remove_description)

            setPositiveButton(R.string.discover_favorite_remove_positive_button) { di, _ ->
                di.dismiss()
                animateRemoval(retailerName)
            }

            setNegativeButton(R.string.discover_favorite_remove_negative_button) { di, _ ->
                di.dismiss()
            }
        }.create().show()
    }

    private fun animateRemoval(retailerName: String?) {
        // The same drawable is reused on every removal, so old callbacks are cleared first.
        // Without this, each run would add another onAnimationEnd and rebind the row several
        // times.
        itemView.places_store_item.setRightIconVector(brokenHeartIcon)
        brokenHeartIcon?.clearAnimationCallbacks()
        brokenHeartIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                bindUnfavourited(retailerName)
                setItemEnabled()
            }
        })
        brokenHeartIcon?.start()
        // The heart is turned off while the animation runs, so a second tap cannot start it again.
        // The end callback attaches the restore action and turns the heart back on.
        itemView.places_store_item.setRightImageEnabled(false)
        discoverPresenter.onRemoveClicked()
    }

    // Called from both animation-end callbacks to undo the setRightImageEnabled(false) made when
    // the animation started.
    fun setItemEnabled() {
        itemView.places_store_item.setRightImageEnabled(true)
    }

    private fun attachRestoreClick(retailerName: String?) = itemView.places_store_item.setRightImageClickListener {
        // Works like animateRemoval, but for adding: there is no confirm dialog, and onAddClicked
        // is reported before the heart is turned off.
        itemView.places_store_item.setRightIconVector(heartIcon)
        heartIcon?.clearAnimationCallbacks()
        heartIcon?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                super.onAnimationEnd(drawable)
                bindFavourited(retailerName)
                setItemEnabled()
            }
        })
        heartIcon?.start()
        discoverPresenter.onAddClicked()
        itemView.places_store_item.setRightImageEnabled(false)
    }

}

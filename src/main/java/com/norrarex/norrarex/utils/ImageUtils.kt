/*
 * Loads remote images into ImageView instances with Picasso, turns drawable resources into
 * bitmaps, and applies tints and tiled backgrounds. Most URL loaders go through
 * createPicassoRequest, which turns a blank URL into null. Several of them add scaling query
 * parameters, built from dimension resources or the screen width, so the server returns an image
 * close to the target pixel size. The placeholder choice depends on AppConfig.current(), which the
 * two private properties read each time they are accessed. setBottomSheetEdge reuses
 * drawableToBitmap, while createMarkerIcon draws its own bitmap and wraps it in a Google Maps
 * BitmapDescriptor.
 */
@file:JvmName("ImageUtils")

package com.norrarex.norrarex.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.norrarex.norrarex.R
import com.norrarex.norrarex.app.AppConfig
import com.norrarex.norrarex.utils.context.PicassoUtils
import com.norrarex.norrarex.utils.context.getColorCompat
import image.transformations.circle.crop.CircleTransformation

/**
 * This is evaluated on every read, so the next load picks up a change in AppConfig.current().
 * Either the isNewNCA or the isNCA flag selects the yoyo_nca variant.
 */
private val placeholderResId: Int
    @DrawableRes
    get() = if (AppConfig.current().isNewNCA || AppConfig.current().isNCA) {
        R.drawable.img_placeholder_yoyo_nca
    } else {
        R.drawable.img_placeholder
    }

/**
 * Follows the same rule as placeholderResId but for the huge variant, which loadSecondaryAssetUrl
 * picks only when the width resource is R.dimen.space_huge.
 */
private val hugePlaceholderResId: Int
    @DrawableRes
    get() = if (AppConfig.current().isNewNCA || AppConfig.current().isNCA) {
        R.drawable.img_placeholder_yoyo_nca_huge
    } else {
        R.drawable.img_placeholder_huge
    }

//region Asset URL Helpers

fun ImageView.loadBrandAssetUrl(url: String?, @DimenRes widthDimen: Int, @DimenRes heightDimen: Int) {
    when {
        // A null or empty URL never reaches Picasso; the view gets the placeholder directly.
        url.isNullOrEmpty() -> setImageResource(placeholderResId)

        else -> {
            val widthString = resources.getDimensionPixelSize(widthDimen)
            val heightString = resources.getDimensionPixelSize(heightDimen)
            // Only the width goes into the URL, and resize applies the height on the device. With
            // a width of 300 px the query becomes ?transformation=scale&width=300.
            val urlString = "$url?transformation=scale&width=$widthString"

            // Each PicassoUtils call returns the RequestCreator that the chain continues from.
            // noFade shows the result without a crossfade, and centerCrop fills the exact resized
            // box by trimming the overflowing axis.
            createPicassoRequest(urlString)
                    .run { PicassoUtils.placeholderAfterSdk21(this, placeholderResId) }
                    .run { PicassoUtils.errorAfterSdk21(this, R.drawable.img_placeholder) }
                    .noFade()
                    .resize(widthString, heightString)
                    .centerCrop()
                    .into(this)
        }
    }
}

fun ImageView.loadSecondaryAssetUrlWithHeightAndHexPlaceholder(url: String?, @DimenRes heightDimen: Int, placeholderHexColor: Int) {
    when {
        // An empty URL leaves the image unchanged and only paints the background with the given
        // color int, which is a resolved ARGB value and not a resource id.
        url.isNullOrEmpty() -> setBackgroundColor(placeholderHexColor)

        else -> {
            val heightPixels = resources.getDimensionPixelSize(heightDimen)
            // Here the server gets the height in pixels instead of the width, and extension=JPG is
            // added to the query.
            val urlString = "$url?transformation=scale&height=$heightPixels&extension=JPG"

            // fit() waits until the view is measured and then resizes to its bounds, so no
            // explicit size is passed. This request sets no placeholder.
            createPicassoRequest(urlString)
                    .noFade()
                    .fit()
                    .centerCrop()
                    .into(this)
        }
    }
}

//endregion

//region Image File Conversions

/**
 * Converts icon element to Bitmap.
 *
 * @param iconResource icon in vector format
 * @param iconColor color to be applied to icon/vector drawable
 * @return icon in bitmap format
 */
@SuppressLint("RestrictedApi")
fun drawableToBitmap(context: Context, iconResource: Int, iconColor: Int): Bitmap {
    // AppCompatDrawableManager can inflate vector resources on older platforms, and the
    // restricted-API lint warning is suppressed for this call.
    var drawable = AppCompatDrawableManager.get().getDrawable(context, iconResource)

    // The tint is applied only below API 21; on 21 and above iconColor is ignored here and the
    // drawable keeps its own colors.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        // wrap plus mutate gives a drawable whose tint does not spread to other users of the same
        // cached resource state.
        drawable = DrawableCompat.wrap(drawable).mutate()
        // An iconColor of 0 skips tinting, so this parameter cannot request a fully transparent
        // color.
        if (iconColor != 0) {
            DrawableCompat.setTint(drawable, iconColor)
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
        }
    }

    // The bitmap takes the drawable's intrinsic size. Bitmap.createBitmap throws
    // IllegalArgumentException when that size is not positive, as with drawables that report -1.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds must be set before draw, or the drawable paints into its previous or empty bounds.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

fun createMarkerIcon(context: Context, @DrawableRes markerIcon: Int): BitmapDescriptor {
    // The !! turns a null lookup result into a NullPointerException instead of producing an empty
    // icon.
    val drawable: Drawable = ContextCompat.getDrawable(context, markerIcon)!!
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    // The bitmap is drawn at its intrinsic pixel size, so the map marker uses that size with no
    // further scaling.
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}

//endregion

//region Image Loading Helpers

/**
 * Shortcut for loading an image with Picasso.
 */
fun ImageView.loadImageWithPlaceholder(url: String?, placeholderDrawable: Drawable? = null) {
    // fit with centerCrop fills the view after layout. A null placeholder leaves the request
    // without one.
    createPicassoRequest(url).setPlaceholder(placeholderDrawable)
            .fit()
            .centerCrop()
            .into(this)
}

/**
 * Shortcut for loading an image with Picasso and tinting the loaded image with [colorRes]
 */
fun ImageView.loadImageWithPlaceholderAndTint(url: String?, placeholderDrawable: Drawable?, @ColorRes colorRes: Int, sizeAfterResponsive: Int) {
    // resize uses the same value for both sides, giving a square target of sizeAfterResponsive
    // pixels, and no crop or inside mode is set.
    createPicassoRequest(url).setPlaceholder(placeholderDrawable)
            .resize(sizeAfterResponsive, sizeAfterResponsive)
            .into(this, object : Callback {
                // This runs after Picasso has set the result, so drawable here is the loaded image
                // and the tint recolors it. The color resource is resolved through getColorCompat
                // on each success.
                override fun onSuccess() {
                    drawable.apply {
                        DrawableCompat.setTint(this, context.getColorCompat(colorRes))
                    }
                }

                // Failures are ignored, so the view keeps whatever the request showed last.
                override fun onError(e: Exception?) {}
            })
}

/**
 * Sets Drawable as placeholder when using Picasso.
 */
fun RequestCreator.setPlaceholder(placeholderDrawable: Drawable?): RequestCreator {
    // Only a non-null drawable changes the request; a null one returns the receiver unchanged.
    var returnRequestCreator = this
    placeholderDrawable?.let { returnRequestCreator = placeholder(it) }
    return returnRequestCreator
}

fun createPicassoRequest(url: String?): RequestCreator {
    return with(Picasso.get()) {
        // Each call changes a setting on the shared Picasso singleton, which turns off its debug
        // source indicators for every later load as well.
        setIndicatorsEnabled(false)
        // Picasso throws IllegalArgumentException for an empty or whitespace-only path, but a null
        // path makes no request and only shows the placeholder. That is why blank URLs are turned
        // into null.
        load(url.takeIf { !it.isNullOrBlank() })
    }
}

fun ImageView.loadCircularImageFromUrl(imageUrl: String) {
    // Unlike the other loaders, this one bypasses createPicassoRequest, so imageUrl goes straight
    // to Picasso.load.
    Picasso.get().load(imageUrl)
            .transform(CircleTransformation())
            .into(this)
}

fun ImageView.setVectorDrawable(@DrawableRes drawableResId: Int) {
    // VectorDrawableCompat.create can return null, and in that case the view's image is cleared.
    setImageDrawable(VectorDrawableCompat.create(context.resources, drawableResId, null))
}

fun ImageView.loadSecondaryAssetUrl(
        url: String?,
        @DimenRes widthResId: Int? = null,
        @DimenRes heightResId: Int,
        loadFullScreen: Boolean = false,
        addPlaceholder: Boolean = true
) {
    when {
        url.isNullOrEmpty() -> setImageResource(placeholderResId)

        else -> {
            val widthDimen: Int
            val heightDimen: Int
            val placeholderId: Int

            // Each branch must assign widthDimen, heightDimen and placeholderId exactly once,
            // because they are vals declared without values. The branch's result is the scaled
            // URL.
            val onlyUrlString = when {
                // Full-screen mode takes the width in pixels from the default display metrics, so
                // the server scales to the screen width. For example, 1080 px gives a query ending
                // in width=1080&extension=JPG.
                loadFullScreen -> {
                    val displayMetrics = DisplayMetrics()
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)

                    placeholderId = placeholderResId
                    widthDimen = displayMetrics.widthPixels
                    heightDimen = resources.getDimensionPixelSize(heightResId)
                    buildScaledWidthUrl(url, displayMetrics.widthPixels)
                }

                widthResId != null -> {
                    // This compares resource ids, not pixel sizes. Only R.dimen.space_huge gets
                    // the huge placeholder, even if another dimension resolves to the same number
                    // of pixels.
                    if (widthResId == R.dimen.space_huge) {
                        placeholderId = hugePlaceholderResId
                    } else {
                        placeholderId = placeholderResId
                    }

                    widthDimen = resources.getDimensionPixelSize(widthResId)
                    heightDimen = resources.getDimensionPixelSize(heightResId)
                    buildScaledWidthUrl(url, widthDimen)
                }

                else -> {
                    // Without a width resource the screen width is used, as in full-screen mode,
                    // but the later centerInside step is skipped.
                    val displayMetrics = DisplayMetrics()
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)

                    placeholderId = placeholderResId
                    widthDimen = displayMetrics.widthPixels
                    heightDimen = resources.getDimensionPixelSize(heightResId)
                    buildScaledWidthUrl(url, widthDimen)
                }
            }

            // When addPlaceholder is false, the loading placeholder is left out but the error
            // drawable is kept. apply continues the chain with the same RequestCreator.
            // centerInside is added only for full-screen loads, so the whole image fits inside the
            // resized box.
            createPicassoRequest(onlyUrlString)
                    .apply {
                        if (addPlaceholder) {
                            PicassoUtils.placeholderAfterSdk21(this, placeholderId)
                        }
                    }
                    .noFade()
                    .run { PicassoUtils.errorAfterSdk21(this, R.drawable.img_placeholder) }
                    .resize(widthDimen, heightDimen)
                    .run { if (loadFullScreen) centerInside() else this }
                    .into(this)
        }
    }
}

/** Loads [url] unscaled, with a placeholder while loading, an error drawable on failure and an optional circle crop. */
fun ImageView.loadSecondaryAssetUrl(url: String?, @DrawableRes placeholderRes: Int, @DrawableRes errorRes: Int, circleCrop: Boolean = false) {
    // No resize or crop is set here. When circleCrop is true, a CircleTransformation is added to
    // the request.
    createPicassoRequest(url)
            .run { PicassoUtils.placeholderAfterSdk21(this, placeholderRes) }
            .run { PicassoUtils.errorAfterSdk21(this, errorRes) }
            .run { if (circleCrop) transform(CircleTransformation()) else this }
            .into(this)
}

/**
 * For example, url "a/b" with width 720 gives "a/b?transformation=scale&width=720&extension=JPG".
 */
private fun buildScaledWidthUrl(url: String, width: Int): String = "$url?transformation=scale&width=$width&extension=JPG"

//endregion

fun ImageView.setBottomSheetEdge(@DrawableRes drawableId: Int) {
    // White is passed as the tint, and drawableToBitmap applies it only below API 21.
    val bottomSheetBitmap = drawableToBitmap(context, drawableId, ContextCompat.getColor(context, R.color.white))
    val bottomSheetBackgroundDrawable = BitmapDrawable(context.resources, bottomSheetBitmap)
    // Only the X axis repeats, so the edge graphic tiles across the view's width.
    bottomSheetBackgroundDrawable.tileModeX = Shader.TileMode.REPEAT
    this.background = bottomSheetBackgroundDrawable
}

fun ImageView.setSvgColor(@ColorRes color: Int) {
    // SRC_IN keeps the image's alpha and replaces its colors with the resolved color.
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}

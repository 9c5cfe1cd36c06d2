/*
 * Static extension helpers that drive the two children of a RetailerLogo: a circular image view
 * and an initials label. loadSecondaryLogo turns a hex string into a colour int and then delegates
 * to loadSecondaryLogoWithColour. That method branches on whether the logo path and the name are
 * non-empty, and after each branch exactly one of the two children is visible. Images are fetched
 * with a Picasso request that is resized, optionally cropped to a circle and loaded straight into
 * the image child. Children are looked up by id through findCachedView on each call.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.logo.InitialsLogo;
import com.norrarex.norrarex.components.logo.RetailerLogo;
import com.norrarex.norrarex.ui.views.CircularImageView;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;
import image.transformations.circle.crop.CircleTransformation;

public final class RetailerLogoKt {

    public static final void hideImageLogo(RetailerLogo $this$hideImageLogo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$hideImageLogo, "$this$hideImageLogo");
        // findCachedView resolves the child by id; a null result fails the following assertion.
        CircularImageView retailer_logo_image = (CircularImageView) $this$hideImageLogo.findCachedView(R.id.retailer_logo_image);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(retailer_logo_image, "this.retailer_logo_image");
        ViewExtensionsKt.goneView(retailer_logo_image);
    }

    public static final void showImageLogo(RetailerLogo $this$showImageLogo) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$showImageLogo, "$this$showImageLogo");
        CircularImageView retailer_logo_image = (CircularImageView) $this$showImageLogo.findCachedView(R.id.retailer_logo_image);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(retailer_logo_image, "this.retailer_logo_image");
        ViewExtensionsKt.showView(retailer_logo_image);
    }

    public static final void hideInitials(RetailerLogo $this$hideInitials) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$hideInitials, "$this$hideInitials");
        InitialsLogo retailer_logo_initials = (InitialsLogo) $this$hideInitials.findCachedView(R.id.retailer_logo_initials);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(retailer_logo_initials, "this.retailer_logo_initials");
        ViewExtensionsKt.goneView(retailer_logo_initials);
    }

    public static final void showInitials(RetailerLogo $this$showInitials) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$showInitials, "$this$showInitials");
        InitialsLogo retailer_logo_initials = (InitialsLogo) $this$showInitials.findCachedView(R.id.retailer_logo_initials);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(retailer_logo_initials, "this.retailer_logo_initials");
        ViewExtensionsKt.showView(retailer_logo_initials);
    }

    public static final void loadSecondaryLogo(RetailerLogo $this$loadSecondaryLogo, String logo, String name, String colourHex, int defaultLogo, int backgroundRadius, boolean forceTightWhite) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$loadSecondaryLogo, "$this$loadSecondaryLogo");
        Context context = $this$loadSecondaryLogo.getContext();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // resolveColour always returns an int, so the colour passed on from here is never null;
        // null only reaches setBackgroundColour through direct calls to
        // loadSecondaryLogoWithColour.
        loadSecondaryLogoWithColour($this$loadSecondaryLogo, logo, name, resolveColour(context, colourHex, forceTightWhite), defaultLogo, backgroundRadius);
    }

    public static final void loadSecondaryLogoWithColour(RetailerLogo $this$loadSecondaryLogo, String logo, String name, Integer backgroundColour, int defaultLogo, int backgroundRadius) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$loadSecondaryLogo, "$this$loadSecondaryLogo");
        // A null path and an empty path both count as having no image, and the same goes for the
        // name on the next line.
        boolean hasImage = (logo == null || logo.length() == 0) == false;
        boolean hasName = (name == null || name.length() == 0) == false;

        // Initials are shown only when there is no image path but there is a name; the background
        // colour is not applied in this case.
        if (!hasImage && hasName) {
            hideImageLogo($this$loadSecondaryLogo);
            showInitials($this$loadSecondaryLogo);
            if (name == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            $this$loadSecondaryLogo.setLabel(TextStyleUtils.getInitials(name));
        } else if (hasImage) {
            loadLogoImage($this$loadSecondaryLogo, logo, defaultLogo, backgroundRadius, R.drawable.retailer_logo_placeholder);
            setBackgroundColour($this$loadSecondaryLogo, backgroundColour);
            hideInitials($this$loadSecondaryLogo);
            showImageLogo($this$loadSecondaryLogo);
        } else if (hasName) {
            setBackgroundColour($this$loadSecondaryLogo, backgroundColour);
            hideInitials($this$loadSecondaryLogo);
            showImageLogo($this$loadSecondaryLogo);
        } else {
            // Neither path nor name: the image is cleared and the background is left untouched, so
            // any colour set by an earlier call on the same view remains.
            setImageDrawable2($this$loadSecondaryLogo, null);
            hideInitials($this$loadSecondaryLogo);
            showImageLogo($this$loadSecondaryLogo);
        }
    }

    private static final void setImageDrawable2(RetailerLogo $this$setImageDrawable2, Drawable drawable) {
        CircularImageView retailer_logo_image = (CircularImageView) $this$setImageDrawable2.findCachedView(R.id.retailer_logo_image);
        retailer_logo_image.setImageDrawable(drawable);
    }

    private static final void setBackgroundColour(RetailerLogo $this$setBackgroundColour, Integer num) {
        CircularImageView retailer_logo_image = (CircularImageView) $this$setBackgroundColour.findCachedView(R.id.retailer_logo_image);
        // A null colour falls back to -1, which as an ARGB int is opaque white.
        retailer_logo_image.setBackgroundColor((num != null) ? num : -1);
    }

    private static final void loadLogoImage(RetailerLogo $this$loadLogoImage, String path, int defaultLogo, int backgroundRadius, int placeholder) {
        // noFade() makes the image appear at once instead of fading in from the placeholder.
        com.squareup.picasso.RequestCreator request = ImageUtils.createPicassoRequest(path).noFade();
        ViewGroup group = $this$loadLogoImage;
        // Both arguments are dimension resource ids resolved to pixels: defaultLogo sets the
        // target width and backgroundRadius the height. centerInside scales the image to fit
        // inside that box without cropping, and Picasso only accepts it after resize.
        com.squareup.picasso.RequestCreator resized = request.resize(ViewGroupExtensionsKt.getDimensionPixelSize(group, defaultLogo), ViewGroupExtensionsKt.getDimensionPixelSize(group, backgroundRadius)).placeholder(placeholder).centerInside();
        // The division happens in int before widening, so an odd width loses the half pixel: 45 px
        // gives a radius of 22.
        float cornerRadius = ViewGroupExtensionsKt.getDimensionPixelSize(group, defaultLogo) / 2;
        // A zero width skips the circle crop entirely.
        if (cornerRadius > 0) {
            resized.transform(new CircleTransformation(cornerRadius));
        }
        // Picasso cancels any earlier request that targets the same view, so repeated calls do not
        // race each other.
        resized.into((CircularImageView) $this$loadLogoImage.findCachedView(R.id.retailer_logo_image));
    }

    private static final int resolveColour(Context $this$resolveColour, String hex, boolean forceTightWhite) {
        int color;
        try {
            // When forceTightWhite is set, the hex string is ignored and the app's white colour
            // resource is used.
            if (forceTightWhite) {
                color = ContextExtensionsKt.getColorCompat($this$resolveColour, R.color.white);
            } else {
                // The hex string must come without the leading '#': "FF8800" parses as "#FF8800".
                // A null string becomes "#null", which fails to parse.
                color = Color.parseColor('#' + hex);
            }
            return color;
        } catch (Exception unused) {
            // Any parse failure falls back to opaque black.
            return -16777216;
        }
    }
}

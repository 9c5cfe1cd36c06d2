/*
 * Picasso callback that tints a category logo, once it loads into the row's circular image, with
 * the lite primary colour; load failures are ignored.
 */
package com.norrarex.zendeskportal.help;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.squareup.picasso.Callback;
import com.norrarex.norrarex.ui.views.CircularImageView;
import com.norrarex.zendeskportal.R;

public final class CategoryLogoCallback implements Callback {
    /**
     * The row's root view; the image is looked up from it when the load finishes.
     */
    final View view;

    CategoryLogoCallback(View view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        // Tints the loaded logo.
        DrawableCompat.setTint(((CircularImageView) this.view.findViewById(R.id.help_centre_category_image)).getDrawable(), ContextCompat.getColor(this.view.getContext(), R.color.alligator_primary_lite));
    }

    @Override
    public void onError(Exception exception) {
    }
}

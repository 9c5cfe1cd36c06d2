/*
 * Click handler for the outlet directions button. On each click it builds a geo URI from the
 * stored location and address and opens it through launchMap.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.norrarex.lib.io.model.yoyo.Location;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

final class DirectionsClickListener implements View.OnClickListener {

    final AppCompatButton button;

    final Location location;

    final String address;


    /**
     * Captures the button, location and address at bind time. A later bind installs a new listener
     * rather than changing these fields.
     */
    DirectionsClickListener(AppCompatButton button, Location location, String address) {
        this.button = button;
        this.location = location;
        this.address = address;
    }

    @Override
    public final void onClick(View view) {
        // Example: lat 51.5 and long -0.1 give "geo:51.5,-0.1?q=" followed by the stored address,
        // URI-encoded.
        Uri geoUri = Uri.parse("geo:" + this.location.getLat() + "," + this.location.getLong() + "?q=" + Uri.encode(this.address));

        // The context is read from the button at click time, not stored, so launchMap uses the
        // context the button has when tapped.
        Context context = button.getContext();
        ContextExtensionsKt.launchMap(context, geoUri);
    }

}

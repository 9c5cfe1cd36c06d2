/*
 * Click listener whose onClick does nothing; the shared instance is set on rows that must ignore
 * taps.
 */
package com.norrarex.norrarex.listing;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    NoOpClickListener() {
    }

    @Override
    public final void onClick(View clicked) {
    }
}

/*
 * Opens the modal retailer banner screen for the index the listener was built with. The discounts
 * holder passes a retailer id as that index.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.ui.activities.ModalActivity;

final class AllDiscountsClickListener implements View.OnClickListener {
    final int index;


    AllDiscountsClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View it) {
        // A null options Bundle starts the activity with default options.
        ContextCompat.startActivity(it.getContext(), ModalActivity.Companion.createRetailerBannerIntent(it.getContext(),
                        this.index), (Bundle) null);
    }

}

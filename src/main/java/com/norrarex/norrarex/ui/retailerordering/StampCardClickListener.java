/*
 * Click handler that opens DetailedStampCardAlligatorActivity from the clicked view's context. It
 * passes the stamp card captured at construction as the extra_stamp_card extra.
 */
package com.norrarex.norrarex.ui.retailerordering;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

final class StampCardClickListener implements View.OnClickListener {
    final StampCard stampCard;

    @Override
    public final void onClick(View it) {
        it.getContext().startActivity(new Intent(it.getContext(), DetailedStampCardAlligatorActivity.class).putExtra("extra_stamp_card", stampCard));
    }

    StampCardClickListener(StampCard stampCard) {
        this.stampCard = stampCard;
    }

}

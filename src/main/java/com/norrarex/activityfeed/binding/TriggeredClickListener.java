/*
 * Click handler for a rule-triggered feed item that only logs a "Rule Triggered" analytics event
 * with the payload's retailer id and name.
 */
package com.norrarex.activityfeed.binding;

import android.view.View;

import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.utils.MixpanelUtils;

final class TriggeredClickListener implements View.OnClickListener {
    final TriggeredPayload payload;

    @Override
    public final void onClick(View view) {
        // Nothing beyond tracking happens on click.
        MixpanelUtils.events.trackActivityEvent("Rule Triggered", payload.getRetailerId(), payload.getRetailerName(), null);
    }

    TriggeredClickListener(TriggeredPayload triggeredPayload) {
        this.payload = triggeredPayload;
    }
}

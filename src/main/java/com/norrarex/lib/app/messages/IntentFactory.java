/*
 * Builds Android Intents from notification payloads, with one method for each kind of content:
 * stamp card, user, balance, voucher, points, campaign, referral, payment, session and activity.
 * Each method takes a Context and the payload, and getTargetClass exposes a class for the
 * implementation to supply.
 */
package com.norrarex.lib.app.messages;

import android.content.Context;
import android.content.Intent;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

public interface IntentFactory
{
	Class<?> getTargetClass();

	Intent createIntent(Context context, NotificationPayload payload);

	Intent createStampCardIntent(Context context, NotificationPayload payload);

	Intent createUserIntent(Context context, NotificationPayload payload);

	Intent createBalanceIntent(Context context, NotificationPayload payload);

	Intent createVoucherIntent(Context context, NotificationPayload payload);

	Intent createPointsIntent(Context context, NotificationPayload payload);

	Intent createCampaignIntent(Context context, NotificationPayload payload);

	/**
	 * The one builder that takes a CompetitionEntry instead of a NotificationPayload.
	 */
	Intent createCompetitionIntent(Context context, CompetitionEntry competitionEntry);

	Intent createReferralIntent(Context context, NotificationPayload payload);

	Intent createPaymentIntent(Context context, NotificationPayload payload);

	Intent createSessionIntent(Context context, NotificationPayload payload);

	Intent createActivityIntent(Context context, NotificationPayload payload);
}

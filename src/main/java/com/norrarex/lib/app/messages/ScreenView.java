/*
 * Display callbacks for showing single items, lists, dates, alerts and messages, plus an empty
 * state. Implementations decide how each is rendered.
 */
package com.norrarex.lib.app.messages;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails;

import java.util.Date;
import java.util.List;

public interface ScreenView
{

	void showCompetition(CompetitionEntry competition);

	void showSession(Session session);

	void showUser(User user);

	/**
	 * The user is annotated non-null and the message nullable, so callers may omit the extra
	 * message.
	 */
	void showUser(@NonNull User user, @Nullable String message);

	void showVoucher(Voucher voucher);

	void showVoucherPush(VoucherPushDetails details);

	void showScreen(NotificationPayload payload);

	void showAlert(AlertMode mode, String message);

	/**
	 * Overload taking a duration alongside the text, unlike the single-argument showMessage.
	 */
	void showMessage(int duration, String message);

	void showVoucherPushDetails(VoucherPushDetails details);

	void showTitle(String title);

	void showExpiry(Date expiry);

	void showVouchers(List<Voucher> vouchers);

	void showPoints(List<Points> points);

	void showStampCards(List<StampCard> stampCards);

	void showActivities(List<Activity> activities);

	void showReferredCampaigns(List<ReferredCampaign> referredCampaigns);

	void showDate(Date date);

	void showBalances(List<Balance> balances);

	/**
	 * Called when there is nothing to display.
	 */
	void showEmpty();

	void showMessage(String localString);

	/**
	 * Takes a code string and an Integer field instead of ready text.
	 */
	void showMessageWithCode(String code, Integer field);
}

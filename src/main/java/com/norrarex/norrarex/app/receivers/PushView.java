/*
 * Display callbacks for push content: competition entries, plain messages, numbered notifications,
 * payload targets, and voucher pushes with their message text.
 */
package com.norrarex.norrarex.app.receivers;

import com.norrarex.lib.app.messages.NotificationPayload;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.VoucherPushDetails;

import java.util.ArrayList;

public interface PushView {
   void showCompetitionEntries(ArrayList<CompetitionEntry> entries);

   void showMessage2(String message);

   void showPushNotification(int id, String message);

   void showPushTarget(NotificationPayload payload);

   void showVoucherPush(VoucherPushDetails details, String message);
}

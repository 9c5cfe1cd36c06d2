/*
 * Combines intent creation and screen views with notification building. It also registers the
 * message, push and voucher views that receive incoming content.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.Context;

import com.norrarex.lib.app.messages.IntentFactory;
import com.norrarex.lib.app.messages.ScreenView;

public interface MessageReceiver extends IntentFactory, ScreenView {
   androidx.core.app.NotificationCompat.Builder createNotificationBuilder(Context context);

   void registerMessageView(MessageView messageView);

   void registerPushView(PushView pushView);

   void registerVoucherView(VoucherView voucherView);
}

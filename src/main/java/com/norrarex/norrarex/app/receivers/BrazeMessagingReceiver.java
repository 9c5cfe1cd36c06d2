/*
 * Counts received push broadcasts. After field injection it compares the intent action with the
 * package-scoped push-received action and, on a match, records a loud alert.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norrarex.lib.app.messages.AlertMode;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class BrazeMessagingReceiver extends BroadcastReceiver {
   @Inject
   public AnalyticsTracker analytics;

   public void onReceive(Context context, Intent intent) {
      // Injection must come first; without it analytics stays null and the check below throws.
      AndroidInjection.inject((BroadcastReceiver)this, context);
      String pushReceivedAction;
      if(context != null) {
         pushReceivedAction = context.getPackageName();
      } else {
         pushReceivedAction = null;
      }

      // For the package com.example this yields com.example.intent.APPBOY_PUSH_RECEIVED; any other
      // action, or a null intent, is ignored.
      pushReceivedAction = Intrinsics.stringPlus(pushReceivedAction, ".intent.APPBOY_PUSH_RECEIVED");
      String action;
      if(intent != null) {
         action = intent.getAction();
      } else {
         action = null;
      }

      if(Intrinsics.areEqual(action, pushReceivedAction)) {
         AnalyticsTracker analytics = this.analytics;
         if(analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
         }

         analytics.trackType(AlertMode.LOUD);
      }

   }
}

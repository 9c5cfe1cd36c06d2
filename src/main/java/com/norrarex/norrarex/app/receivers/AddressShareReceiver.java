/*
 * Records which app the user shared an address to. It reads the chosen component from the
 * broadcast, resolves that component's package to an application label and passes the label to the
 * tracking call. A failure along the way ends in a label of Unknown, or in the no-argument
 * tracking call when something throws.
 */
package com.norrarex.norrarex.app.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norrarex.norrarex.utils.MixpanelUtils;

public final class AddressShareReceiver extends BroadcastReceiver {
   // Tracks the label of the app the user picked in the share chooser.
   public void onReceive(Context context, Intent intent) {
      try {
         PackageManager packageManager;
         ApplicationInfo applicationInfo;
         if(context != null && (packageManager = context.getPackageManager()) != null) {
            Bundle extras;
            Object chosenComponent;
            if(intent != null && (extras = intent.getExtras()) != null) {
               chosenComponent = extras.get("android.intent.extra.CHOSEN_COMPONENT");
            } else {
               chosenComponent = null;
            }

            // A missing extra, or one that is not a ComponentName, becomes null rather than
            // failing the cast.
            ComponentName componentName = (ComponentName)(!(chosenComponent instanceof ComponentName) ? null : chosenComponent);
            String packageName;
            if(componentName != null) {
               packageName = componentName.getPackageName();
            } else {
               packageName = null;
            }

            // A null package is looked up under an empty name; if the package manager cannot
            // resolve the name, the thrown exception sends control to the catch block.
            applicationInfo = packageManager.getApplicationInfo(packageName == null ? "" : packageName, 0);
         } else {
            applicationInfo = null;
         }

         CharSequence applicationLabel;
         // Any missing piece, whether the application info, the package manager or the label
         // itself, leaves the label as Unknown.
         if(applicationInfo != null) {
            PackageManager labelPackageManager = context.getPackageManager();
            if(labelPackageManager != null) {
               applicationLabel = labelPackageManager.getApplicationLabel(applicationInfo);
               if(applicationLabel == null) {
                  applicationLabel = "Unknown";
               }
            } else {
               applicationLabel = "Unknown";
            }
         } else {
            applicationLabel = "Unknown";
         }

         // Nothing is tracked without a context.
         if(context != null) {
            MixpanelUtils.events.trackAddressShared(applicationLabel.toString());
         }
      } catch (Exception e) {
         // Any exception is reported as a share to "Unknown", the tracking call's default argument.
         if(context != null) {
            MixpanelUtils.events.trackAddressShared();
         }
      }
   }
}

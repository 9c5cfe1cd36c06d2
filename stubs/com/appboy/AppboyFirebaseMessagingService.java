// Stand-in for the Appboy (Braze) SDK's push handler: handles no message, so every push goes to
// the app's own handler.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService {

    private AppboyFirebaseMessagingService() {
    }

    /** Returns true when the message was taken by the SDK; this stand-in takes none. */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}

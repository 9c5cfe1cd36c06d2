// Stand-in for the Appboy (Braze) SDK's Appboy client: accepts the calls, sends nothing.
package com.appboy;

import android.content.Context;

/** One instance a process; remembers the current user id and the push token it was given. */
public class Appboy {

    private static Appboy instance;

    private String userId;
    private String pushToken;

    private Appboy() {
    }

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) {
            instance = new Appboy();
        }
        return instance;
    }

    public void changeUser(String userId) {
        this.userId = userId;
    }

    public void registerAppboyPushMessages(String registrationId) {
        this.pushToken = registrationId;
    }
}

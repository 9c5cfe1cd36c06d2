// Stand-in for the A/B-testing SDK (com.dortevia.sdk, not served): no experiments server is reached, so a feature
// flag is on only once setFeatureFlag (the experiments dashboard's side) turns it on; experiments count as loaded once
// started, user attributes go nowhere, and a user reset finishes at once.
package com.dortevia.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Dortevia {
    private static final Set<String> enabledFlags = ConcurrentHashMap.newKeySet();

    private Dortevia() {
    }

    public static void startDortevia(Context context, String apiKey, String userId,
                                     DorteviaExperimentsLoadedListener listener) {
        if (listener != null) {
            listener.loaded();
        }
    }

    public static boolean featureFlagEnabled(String name) {
        return enabledFlags.contains(name);
    }

    /** Turns a feature flag on or off, as the experiments dashboard does; the app reads it when experiments load. */
    public static void setFeatureFlag(String name, boolean enabled) {
        if (enabled) {
            enabledFlags.add(name);
        } else {
            enabledFlags.remove(name);
        }
    }

    public static void setUserAttributes(JSONObject attributes) {
    }

    public static void resetAppUser(DorteviaResetUserListener listener) {
        if (listener != null) {
            listener.finishedResettingUser();
        }
    }
}

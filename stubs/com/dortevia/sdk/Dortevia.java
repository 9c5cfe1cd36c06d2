// Stand-in for the A/B-testing SDK (com.dortevia.sdk, not served): no experiments server is reached, so no
// feature flag is on, experiments count as loaded once started, user attributes go nowhere, and a user reset finishes at once.
package com.dortevia.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class Dortevia {
    private Dortevia() {
    }

    public static void startDortevia(Context context, String apiKey, String userId,
                                     DorteviaExperimentsLoadedListener listener) {
        if (listener != null) {
            listener.loaded();
        }
    }

    public static boolean featureFlagEnabled(String name) {
        return false;
    }

    public static void setUserAttributes(JSONObject attributes) {
    }

    public static void resetAppUser(DorteviaResetUserListener listener) {
        if (listener != null) {
            listener.finishedResettingUser();
        }
    }
}

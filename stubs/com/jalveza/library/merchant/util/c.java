// Stand-in for the pay-by-bank-app SDK's app helper (com.jalveza.library.merchant, not served; its callers name
// it so). No bank app can be reached on this machine: none counts as installed, and a payment request is never
// confirmed, so it ends as expired. b(activity) shows the SDK's about popup over the activity.
package com.jalveza.library.merchant.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.jalveza.library.merchant.ui.a_2;
import com.jalveza.library.merchant.ui.about.AboutPopupFragment;

public final class c {
    private c() {
    }

    public static boolean a(Context context) {
        return false;
    }

    public static void b(Activity activity) {
        AboutPopupFragment.newInstance().show(((FragmentActivity) activity).getSupportFragmentManager(), "PBBAPopup");
    }

    public static void a(Activity activity, String aptrId, String brn, a_2 listener, long confirmationTimeoutMillis) {
        listener.d();
    }
}

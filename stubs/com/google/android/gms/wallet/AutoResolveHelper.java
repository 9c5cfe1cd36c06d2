// Stand-in for Google Pay's AutoResolveHelper: there is no payment sheet to show, so a task is
// never turned into a payment result for the activity.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
    }
}

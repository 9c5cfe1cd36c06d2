// Stand-in for the A/B-testing SDK's push receiver (com.dortevia.sdk, not served): only the wakeful-intent completion is called.
package com.dortevia.sdk;

import androidx.legacy.content.WakefulBroadcastReceiver;

public abstract class TLGcmBroadcastReceiver extends WakefulBroadcastReceiver {
}

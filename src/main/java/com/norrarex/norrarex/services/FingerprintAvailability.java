/*
 * Reports whether fingerprint authentication can be used on this device, from the system
 * fingerprint and keyguard services of the context it is given.
 */
package com.norrarex.norrarex.services;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public final class FingerprintAvailability {
    private final Context context;

    @SuppressLint({"NewApi"})
    public final boolean isFingerprintAvailable() {
        // Below API 23 the fingerprint service is not available, so the method returns false
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) this.context.getSystemService("fingerprint");
            KeyguardManager keyguardManager = (KeyguardManager) this.context.getSystemService("keyguard");
            // All four checks must hold; for example, hardware present with fingerprints enrolled
            // but no secure lock screen still gives false, and a missing service gives false
            // before any call on it.
            return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()
                    && keyguardManager != null && keyguardManager.isDeviceSecure();
        }
        return false;
    }

    public FingerprintAvailability(Context context) {
        this.context = context;
    }
}

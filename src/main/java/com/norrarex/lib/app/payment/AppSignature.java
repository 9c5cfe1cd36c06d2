package com.norrarex.lib.app.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.norrarex.lib.SessionManager;

import java.security.SecureRandom;

import okio.ByteString;

/**
 * The signing certificate of the installed app, which request digests are seeded with, and the
 * source of new installation ids.
 */
public final class AppSignature {
    public static final AppSignature INSTANCE = new AppSignature();
    public static final Companion Companion = new Companion();

    private AppSignature() {
    }

    /**
     * The first signing certificate of this app's package, or an empty string of bytes when the
     * package manager reports none.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public ByteString getSignature() {
        Context context = SessionManager.INSTANCE.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures != null && signatures.length > 0) {
                return ByteString.of(signatures[0].toByteArray());
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls through to no signature
        }
        return ByteString.EMPTY;
    }

    public static final class Companion {
        private final SecureRandom random = new SecureRandom();

        private Companion() {
        }

        /**
         * A new random installation id of 32 bytes.
         */
        public ByteString generateId() {
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            return ByteString.of(bytes);
        }
    }
}

package com.norrarex.norrarex.passcode;

import android.content.Context;

import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.lib.io.webservice.signature.ByteEncoder;
import com.norrarex.norrarex.helpers.SharedPreferenceHelper;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passcode Interactor with dependencies for Passcode handling
 */
public final class PasscodeInteractor implements PasscodeStore {

    private final Context context;
    private final SessionStore preferenceManager;
    private final DigestBuilder hashProvider;

    @Inject
    public PasscodeInteractor(Context context, SessionStore preferenceManager, DigestBuilder hashProvider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(preferenceManager, "preferenceManager");
        Intrinsics.checkParameterIsNotNull(hashProvider, "hashProvider");
        this.context = context;
        this.preferenceManager = preferenceManager;
        this.hashProvider = hashProvider;
    }

    /**
     * The count comes from the session store's pin attempts.
     */
    public int getFingerprintAttempts() {
        return preferenceManager.getPinAttempts();
    }

    @Override
    public boolean hasPasscode() {
        CharSequence str = preferenceManager.getPinValue();
        // A null or empty stored value both mean no passcode, so after clearPasscode this is
        // false.
        return str != null && !str.toString().isEmpty();
    }

    /**
     * Returns whether the user may still try to log in with their fingerprint
     * instead of only using the passcode.
     *
     * @return True if fingerprint attempts remain, otherwise False
     */
    @Override
    public boolean hasFingerprintAttemptsLeft() {
        // Three or more recorded attempts end fingerprint use, so 2 gives true and 3 gives false.
        return getFingerprintAttempts() < 3;
    }

    /**
     * Hash the pin then save it to preferences.
     *
     * @param passcode - The pin to be saved
     */
    @Override
    public void savePasscode(String passcode) {
        Intrinsics.checkParameterIsNotNull(passcode, "passcode");
        // Only the hex-encoded digest of the pin is stored, never the pin itself.
        preferenceManager.setPinValue(ByteEncoder.toHex(hashProvider.update(passcode).computeDigest()));
    }

    @Override
    public void setFingerprintAttempts(int attempts) {
        SharedPreferenceHelper.INSTANCE.putInt("fingerprint_attempts", attempts, context);
    }

    @Override
    public void clearPasscode() {
        // Null removes the value, so hasPasscode returns false afterwards.
        preferenceManager.setPinValue(null);
    }
}

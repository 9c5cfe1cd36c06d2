/*
 * Keeps a passcode whose hex digest is stored in a SessionStore and allows at most three failed
 * checks before verification stops accepting input. The store and the DigestBuilder are built
 * lazily from the supplied context on first use, so constructing the manager touches neither.
 * verifyPassCode hashes the input and compares it with the stored value. On a match it unlocks and
 * resets the failure count; otherwise it records a failure and locks. The in-memory locked flag
 * starts true and is read and written under the instance monitor. updateState and clearPassCode
 * push availability to subscribers of state.
 */
package com.norrarex.norrarex.helpers;

import android.content.Context;

import com.norrarex.lib.app.storage.SessionStore;
import com.norrarex.lib.app.session.digest.DigestBuilder;
import com.norrarex.lib.io.webservice.signature.ByteEncoder;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Helper class to manage passcodes
 */
public final class PassCodeManager {
    private final Context context;

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @NotNull
    private final Lazy preferenceManager$delegate;
    @NotNull
    private final Lazy hashProvider$delegate;

    @NotNull
    private final BehaviorSubject<Boolean> stateSubject;

    @NotNull
    private final Observable<Boolean> state;

    public final Observable<Boolean> getState() {
        return state;
    }

    public PassCodeManager(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        // The manager begins locked until a successful verifyPassCode or an explicit unlock.
        locked = true;

        /*
            get PreferenceManager
         */
        final class PreferenceManagerFactory extends Lambda implements Function0 {
            @NotNull
            public final SessionStore createPreferenceManager() {
                return SessionStore.factory.get(getContext());
            }

            @Override
            public Object invoke() {
                return createPreferenceManager();
            }

            PreferenceManagerFactory() {
                super(0);
            }
        }
        preferenceManager$delegate = LazyKt.lazy(
                new PreferenceManagerFactory());

        /*
            get HashProvider
         */
        final class HashProviderFactory extends Lambda implements Function0 {
            @NotNull
            public final DigestBuilder createHashProvider() {
                return new DigestBuilder(getContext());
            }

            @Override
            public Object invoke() {
                return createHashProvider();
            }

            HashProviderFactory() {
                super(0);
            }
        }
        hashProvider$delegate = LazyKt.lazy(
                new HashProviderFactory());

        /*
            Initialise state
         */
        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
        this.stateSubject = subject;
        this.state = (Observable<Boolean>) this.stateSubject;
    }

    public final boolean hasPassCode() {
        // The stored value is the hex digest written elsewhere, or null after clearPassCode.
        Object value = this.getPreferenceManager().getPinValue();
        CharSequence input = (CharSequence) value;
        return !(input == null ||
                input.length() == 0);
    }

    /**
     * Reads the persisted count and writes back count plus one. For example, going from 2 to 3
     * makes hasAttemptsLeft return false.
     */
    private final void incrementFailedAttempts() {
        int attempts = getFailedAttempts();
        ++attempts;
        this.getPreferenceManager().setPinAttempts(attempts);
    }

    public final void updateState() {
        // Emits true only when a passcode is set and fewer than three failures are recorded. With
        // a passcode set but 3 failures it emits false.
        this.stateSubject.onNext((Boolean) (this.hasPassCode() && this.hasAttemptsLeft()));
    }

    public final boolean verifyPassCode(@NotNull String passCode) {
        Intrinsics.checkParameterIsNotNull(passCode, "passCode");
        // Once three failures are recorded, this returns false without hashing, and it leaves the
        // count and the lock flag unchanged.
        if (hasAttemptsLeft()) {
            // The input is hashed and hex-encoded so it can be compared as a string with the
            // stored pin value.
            String result = ByteEncoder.toHex(this.getHashProvider()
                    .update(passCode).computeDigest());
            if (result.equals(this.getPreferenceManager()
                    .getPinValue())) {
                // Bit 0 of the mask is set, so the bridge replaces the false argument with true: a
                // match unlocks and resets the failure count to 0.
                unlock$default(this, /* force = */ false, 1, null);
                return true;
            }
            // A mismatch both counts the failure and locks, even if the manager was unlocked.
            this.incrementFailedAttempts();
            this.lock();
        }
        return false;
    }

    public final boolean hasAttemptsLeft() {
        // Verification is allowed while the failure count is 0, 1 or 2.
        return getFailedAttempts() < 3;
    }

    public final int getFailedAttempts() {
        return this.getPreferenceManager()
                .getPinAttempts();
    }

    public final void clearPassCode() {
        this.getPreferenceManager()
                .setPinValue(null);
        // Emits false directly rather than through updateState, because no passcode remains.
        this.stateSubject.onNext((Boolean) false);
    }

    // Default-argument bridge: bit 0 of the mask means "force" was omitted and defaults to true
    public static void unlock$default(PassCodeManager manager, boolean force, int mask, Object unused) {
        manager.unlock((mask & 1) != 0 ? true : force);
    }

    /**
     * With force true the persisted failure count is also reset to 0; with force false the count
     * is kept.
     */
    public final void unlock(boolean force) {
        synchronized (this) {
            this.locked = false;
        }

        if (force) {
            this.getPreferenceManager()
                    .setPinAttempts(0);
        }
    }

    public final void lock() {
        synchronized (this) {
            this.locked = true;
        }
    }

    /**
     * Guarded by this instance's monitor in lock, unlock and isLocked.
     */
    private boolean locked;

    public final boolean isLocked() {
        boolean isLocked;
        synchronized (this) {
            isLocked = this.locked;
        }

        return isLocked;
    }

    private final SessionStore getPreferenceManager() {
        Lazy lazy = this.preferenceManager$delegate;
        KProperty property = propertyDelegates[0];
        return (SessionStore) lazy.getValue();
    }

    private final DigestBuilder getHashProvider() {
        Lazy lazy = this.hashProvider$delegate;
        KProperty property = propertyDelegates[1];
        return (DigestBuilder) lazy.getValue();
    }

    static final KProperty[] propertyDelegates = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PassCodeManager.class), "preferenceManager", "getPreferenceManager()Lcom/norrarex/lib/app/preferences/SecurePreferenceManager;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PassCodeManager.class), "hashProvider", "getHashProvider()Lcom/norrarex/lib/app/provider/hash/DeviceHashProvider;"))};
}

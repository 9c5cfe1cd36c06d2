package com.norrarex.norrarex.passcode;

/**
 * Interface abstraction for saving passcode information
 */
public interface PasscodeStore {

    /**
     * Reports whether a passcode has been saved and not cleared.
     */
    boolean hasPasscode();

    boolean hasFingerprintAttemptsLeft();

    void savePasscode(String passcode);

    void setFingerprintAttempts(int attempts);

    void clearPasscode();
}

package com.norrarex.norrarex.presentation.mvp;

import android.util.Patterns;

/**
 * Checks that a text has the form of an e-mail address.
 */
public final class EmailValidator {
    public static final EmailValidator INSTANCE = new EmailValidator();

    private EmailValidator() {
    }

    public final boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}

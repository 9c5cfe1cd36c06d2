package com.norrarex.lib.io.model.yoyo

/** The state of a phone number the user has entered. */
enum class PhoneAuthState {
    VERIFIED, NOT_VERIFIED
}

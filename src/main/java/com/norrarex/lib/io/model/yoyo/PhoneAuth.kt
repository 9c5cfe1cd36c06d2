package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.data.Data

/** A phone number the user has entered, whether it is verified, and the SMS sends and code tries left. */
data class PhoneAuth(
    @Expose val phoneNumber: String,
    @Expose val state: PhoneAuthState,
    @Expose val leftSmsCount: Int,
    @Expose val codeEnterAttemptsLeft: Int
) : Data

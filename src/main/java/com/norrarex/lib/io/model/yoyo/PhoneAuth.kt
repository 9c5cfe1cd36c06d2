package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.data.Data

/** A phone number the user has entered, and whether it is verified. */
data class PhoneAuth(
    @Expose val phoneNumber: String,
    @Expose val state: PhoneAuthState
) : Data

/*
 * A Data payload wrapping one ValidatedBasket, marked @Expose for Gson.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose

data class DataValidatedBasket(
        @Expose
        val validatedBasket: ValidatedBasket
) : Data

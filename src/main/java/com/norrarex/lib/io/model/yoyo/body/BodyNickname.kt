/*
 * Request body holding only a nickname string, marked with Gson's @Expose.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.Expose

data class BodyNickname(@Expose val nickname: String)

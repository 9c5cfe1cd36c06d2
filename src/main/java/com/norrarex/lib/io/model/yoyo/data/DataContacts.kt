/*
 * Groups contacts into two lists, Yoyo and non-Yoyo.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.norrarex.lib.io.model.yoyo.Contact

data class DataContacts(
    val yoyoContacts: List<Contact>,
    val nonYoyoContacts: List<Contact>,
)

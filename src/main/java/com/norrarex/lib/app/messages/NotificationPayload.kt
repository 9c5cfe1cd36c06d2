package com.norrarex.lib.app.messages

/**
 * The fields of a push message, as PushMessage reads them from the message data. Every field is
 * null when the message lacks its key.
 */
open class NotificationPayload(
    val type: String? = null,
    val what: String? = null,
    val message: String? = null,
    val source: String? = null,
    val retailerPrimaryColor: String? = null,
    val retailerSecondaryLogo: String? = null,
    val outletName: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val createdAt: String? = null,
    val retailerId: String? = null,
    val voucherId: String? = null,
    val retailerName: String? = null,
    val _success: Boolean? = null,
    val entry: String? = null,
    val link: String? = null,
    val voucherName: String? = null,
    val user_feedback_id: String? = null,
    val season_state: String? = null,
    val feedback_type: String? = null,
    val order_id: String? = null
) {
    // The names the push handler reads these fields under.
    val event: String? get() = what
    val title: String? get() = message
    val text: String? get() = amount
    val quantity: String? get() = amount
    val senderName: String? get() = retailerName
    val competitionEntryJson: String? get() = entry
    val seasonJson: String? get() = season_state
    val transactionType: String? get() = source
    val dateTime: String? get() = createdAt
    val requestId: String? get() = user_feedback_id
    val feedbackMessage: String? get() = message
    val orderStatus: String? get() = order_id
}

/*
 * Turns a push message's JSON object into a NotificationPayload by reading each known key and
 * passing it to the matching constructor parameter. Each key is read as a nullable value, so a
 * missing key may leave its field null; only "what" is changed, being lowercased.
 */
package com.norrarex.lib.app.push

import com.google.gson.JsonObject
import com.norrarex.lib.app.messages.NotificationPayload
import com.norrarex.lib.io.webservice.gson.adapters.getOrNull
import com.norrarex.lib.io.webservice.gson.adapters.getOrNullString

/**
 * Snake_case JSON keys map onto camelCase parameters. The exceptions are user_feedback_id,
 * season_state, feedback_type and order_id, which keep their key names, and "success", which is
 * read as a boolean into _success.
 */
class PushMessage(message: JsonObject): NotificationPayload(
        type = message.getOrNullString("type"),
        what = message.getOrNullString("what")?.toLowerCase(),
        message = message.getOrNullString("message"),
        source = message.getOrNullString("source"),
        retailerPrimaryColor = message.getOrNullString("retailer_primary_color"),
        retailerSecondaryLogo = message.getOrNullString("retailer_secondary_logo"),
        outletName = message.getOrNullString("outlet_name"),
        amount = message.getOrNullString("amount"),
        currency = message.getOrNullString("currency"),
        createdAt = message.getOrNullString("created_at"),
        retailerId = message.getOrNullString("retailer_id"),
        voucherId = message.getOrNullString("voucher_id"),
        retailerName = message.getOrNullString("retailer_name"),
        _success = message.getOrNull("success")?.asBoolean,
        entry = message.getOrNullString("entry"),
        link = message.getOrNullString("link"),
        voucherName = message.getOrNullString("voucher_name"),
        user_feedback_id = message.getOrNullString("user_feedback_id"),
        season_state = message.getOrNullString("season_state"),
        feedback_type = message.getOrNullString("feedback_type"),
        order_id = message.getOrNullString("order_id"))

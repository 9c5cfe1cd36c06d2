/*
 * Turns one activity JSON object into an Activity by reading an optional "id", an "action" string
 * and up to four nested mediator objects ("actor", "entity", "target", "generator"), each with its
 * own "type" and "id". The action and the types of actor, entity and target are combined into an
 * activity kind, and that kind alone decides which payload class reads the nested "payload"
 * object. Missing or JSON-null members leave the matching fields null instead of failing, since
 * parseMediator and parsePayload both return null when their member is absent.
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.ActivityMediator;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;

import java.lang.reflect.Type;

/**
 * Holds no state, so a single instance can serve any number of parses.
 */
public final class ActivityDeserializer implements JsonDeserializer<Activity> {

    @Override
    public Activity deserialize(JsonElement element, Type type,
                                JsonDeserializationContext context)
            throws JsonParseException {
        // A null element gives a null json, and every later lookup checks for that, so the result
        // is an Activity whose id, mediators and payload are all null.
        JsonObject json = element != null ? element.getAsJsonObject() : null;

        JsonElement jsonString = json != null ? json.get("action") : null;
        // A present but JSON-null "action" reads as null, the same as a missing one.
        String actionStr = jsonString != null ? JsonElementKt.asStringOrNull(jsonString) : null;

        ActivityMediator actor = parseMediator("actor", json);
        ActivityMediator entity = parseMediator("entity", json);
        ActivityMediator target = parseMediator("target", json);

        Activity.ActionType action = Activity.ActionType.Companion.from(actionStr);
        // A missing mediator and a mediator whose type resolved to null both become UNKNOWN, so
        // ActivityType.from always receives three non-null mediator types; the mediator objects
        // themselves stay null in the Activity.
        Activity.ActivityMediatorType actorType = actor != null ? actor.getType() : null;
        if (actorType == null)
            actorType = Activity.ActivityMediatorType.UNKNOWN;

        Activity.ActivityMediatorType entityType = entity != null ? entity.getType() : null;
        if (entityType == null)
            entityType = Activity.ActivityMediatorType.UNKNOWN;

        Activity.ActivityMediatorType targetType = target != null ? target.getType() : null;
        if (targetType == null)
            targetType = Activity.ActivityMediatorType.UNKNOWN;

        Activity.ActivityType type1 = Activity.ActivityType.Companion.from(action, actorType, entityType, targetType);

        JsonElement idJson = json != null ? json.get("id") : null;
        Integer id = idJson != null ? JsonElementKt.asIntOrNull(idJson) : null;
        // The generator is parsed after the kind is chosen and plays no part in it, so it never
        // affects which payload class is used.
        ActivityMediator generator = parseMediator("generator", json);

        // The payload is read last because the class that parses it depends on type1.
        Payload payload = parsePayload(type1, json);

        return new Activity(id, actor, action, entity, target, generator, payload);
    }

    /**
     * Returns null when json is null or the member is absent or JSON null; otherwise it builds a
     * mediator from the member's "type" string and integer "id", either of which may be null.
     */
    private ActivityMediator parseMediator(String memberName, JsonObject json) {
        if (json != null) {
            JsonObject mediatorJson = JsonObjectKt.getAsJsonObjectOrNull(json, memberName);
            if (mediatorJson != null) {
                JsonElement typeJson = mediatorJson.get("type");
                Activity.ActivityMediatorType mediatorType = Activity.ActivityMediatorType.Companion.from(typeJson != null ? JsonElementKt.asStringOrNull(typeJson) : null);
                JsonElement idJson = mediatorJson.get("id");
                return new ActivityMediator(mediatorType, idJson != null ? JsonElementKt.asIntOrNull(idJson) : null);
            }
        }
        return null;
    }

    private Payload parsePayload(Activity.ActivityType type, JsonObject json) {
        if (json != null) {
            JsonObject payloadJson = JsonObjectKt.getAsJsonObjectOrNull(json, "payload");
            if (payloadJson != null) {
                // Kinds without a case here fall through to return null, so an activity of any
                // unlisted kind keeps a null payload even when "payload" is present.
                switch (type) {
                    case PURCHASED_BASKET:
                        return PurchasedPayload.Companion.fromJson$norrarex(payloadJson);
                    case EARNED_VOUCHER:
                        return EarnedVoucherPayload.Companion.fromJson$norrarex(payloadJson);
                    case EARNED_PRIZE:
                        return EarnedPrizePayload.Companion.fromJson$norrarex(payloadJson);
                    case QUALIFIED_ENTRY:
                        return QualifiedEntryPayload.Companion.fromJson$norrarex(payloadJson);
                    case TRIGGERED_RULE_LOG:
                        return TriggeredPayload.Companion.fromJson$norrarex(payloadJson);
                    case REVERSED_BASKET:
                        return ReversedPayload.Companion.fromJson$norrarex(payloadJson);
                    // Both referral kinds share one payload class.
                    case COMPLETED_REFERRAL:
                    case REFERRED_USER:
                        return ReferralPayload.Companion.fromJson$norrarex(payloadJson);
                    case SHARED_VOUCHER:
                        return SharedVoucherPayload.Companion.fromJson$norrarex(payloadJson);
                    case TRANSFERRED_RETAILER_LOYALTY_STATS:
                        return RetailerLoyaltyStatsPayload.Companion.fromJson$norrarex(payloadJson);
                }
            }
        }
        return null;
    }
}

/*
 * Rebuilds an AutocompletePrediction from the flat JSON object that
 * AutocompletePredictionSerializer writes. It reads the string members id, secondaryText and
 * primaryText and passes them to the Places builder. Each missing member turns into an empty
 * string, so even {} yields a prediction with a blank id and blank texts.
 */
package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.norrarex.lib.io.webservice.gson.adapters.JsonElementKt;

import java.lang.reflect.Type;

public final class AutocompletePredictionDeserializer
  implements JsonDeserializer<AutocompletePrediction>
{
  @Override
  public AutocompletePrediction deserialize(JsonElement je, Type type, JsonDeserializationContext context)
    throws JsonParseException
  {
    // Input that is not a JSON object makes getAsJsonObject throw, and a member holding an array
    // or object makes getAsJsonPrimitive throw on the cast; an absent member just gives null.
    JsonObject jsonObject = je.getAsJsonObject();
    JsonPrimitive idPrimitive = jsonObject.getAsJsonPrimitive("id");
    String id = JsonElementKt.asStringOrNull(idPrimitive);
    JsonPrimitive secondaryPrimitive = jsonObject.getAsJsonPrimitive("secondaryText");
    String secondaryText = JsonElementKt.asStringOrNull(secondaryPrimitive);
    JsonPrimitive primaryPrimitive = jsonObject.getAsJsonPrimitive("primaryText");
    String primaryText = JsonElementKt.asStringOrNull(primaryPrimitive);
    // Missing values fall back to empty text
    AutocompletePrediction prediction = AutocompletePrediction.builder(id == null ? "" : id)
      .setSecondaryText(secondaryText == null ? "" : secondaryText)
      .setPrimaryText(primaryText == null ? "" : primaryText)
      .build();
    return prediction;
  }
}

/*
 * Writes an AutocompletePrediction as a JSON object with id, secondaryText and primaryText, the
 * shape AutocompletePredictionDeserializer reads back; a null prediction gives an empty object.
 */
package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class AutocompletePredictionSerializer
  implements JsonSerializer<AutocompletePrediction>
{
  @Override
  public JsonElement serialize(AutocompletePrediction prediction, Type type, JsonSerializationContext context)
  {
    JsonObject object = new JsonObject();
    if (prediction != null)
    {
      object.addProperty("id", prediction.getPlaceId());
      // Passing null as the style asks for the text without highlight spans, and toString keeps
      // only the characters.
      object.addProperty("secondaryText", prediction.getSecondaryText(null).toString());
      object.addProperty("primaryText", prediction.getPrimaryText(null).toString());
    }
    return object;
  }
}

package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads the object written by PlaceSerializer. Unlike the autocomplete deserializer, it has no
 * defaults: "id" and "name" must be present. "lat" and "lng" are null or missing (Gson drops
 * null members) when the place has no location, and then no location is set.
 */
public final class PlaceDeserializer
  implements JsonDeserializer<Place>
{
  @Override
  public Place deserialize(JsonElement je, Type type, JsonDeserializationContext context)
    throws JsonParseException
  {
    JsonObject jsonObject = je.getAsJsonObject();
    JsonPrimitive idPrimitive = jsonObject.getAsJsonPrimitive("id");
    String id = idPrimitive.getAsString();
    JsonPrimitive namePrimitive = jsonObject.getAsJsonPrimitive("name");
    String name = namePrimitive.getAsString();
    Place.Builder builder = Place.builder().setName(name).setId(id);
    if (jsonObject.get("lat") instanceof JsonPrimitive && jsonObject.get("lng") instanceof JsonPrimitive) {
      JsonPrimitive latPrimitive = jsonObject.getAsJsonPrimitive("lat");
      // getAsDouble also accepts a numeric string, such as "51.5".
      double lat = latPrimitive.getAsDouble();
      JsonPrimitive lngPrimitive = jsonObject.getAsJsonPrimitive("lng");
      double lng = lngPrimitive.getAsDouble();
      builder.setLatLng(new LatLng(lat, lng));
    }
    Place place = builder.build();
    return place;
  }
}

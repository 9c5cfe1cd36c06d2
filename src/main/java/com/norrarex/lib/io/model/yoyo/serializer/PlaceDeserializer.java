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
 * defaults: "id", "lat", "lng" and "name" must all be present.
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
    JsonPrimitive latPrimitive = jsonObject.getAsJsonPrimitive("lat");
    // getAsDouble also accepts a numeric string, such as "51.5".
    double lat = latPrimitive.getAsDouble();
    JsonPrimitive lngPrimitive = jsonObject.getAsJsonPrimitive("lng");
    double lng = lngPrimitive.getAsDouble();
    JsonPrimitive namePrimitive = jsonObject.getAsJsonPrimitive("name");
    String name = namePrimitive.getAsString();
    Place place = Place.builder().setLatLng(new LatLng(lat, lng)).setName(name).setId(id).build();
    return place;
  }
}

/*
 * Writes a Place as a JSON object with id, lat, lng and name, the shape PlaceDeserializer reads; a
 * null place gives an empty object, and a place at 51.5, -0.12 gets "lat":51.5 and "lng":-0.12.
 */
package com.norrarex.lib.io.model.yoyo.serializer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class PlaceSerializer
  implements JsonSerializer<Place>
{
  @Override
  public JsonElement serialize(Place place, Type type, JsonSerializationContext context)
  {
    JsonObject object = new JsonObject();
    if (place != null)
    {
      object.addProperty("id", place.getId());
      // Coordinates are written as null when the place has no location
      LatLng latLng = place.getLatLng();
      // Double.valueOf boxes the coordinate because addProperty takes a Number, which may be null
      // here.
      object.addProperty("lat", latLng != null ? Double.valueOf(latLng.latitude) : null);
      latLng = place.getLatLng();
      object.addProperty("lng", latLng != null ? Double.valueOf(latLng.longitude) : null);
      object.addProperty("name", place.getName());
    }
    return object;
  }
}

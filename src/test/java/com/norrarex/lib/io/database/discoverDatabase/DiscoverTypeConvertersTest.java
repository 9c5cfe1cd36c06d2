/*
 * Round-trips a Place built with only an id and a name through the converters' string form and
 * back. It checks that the id and name survive and that the location, never set, comes back null
 * instead of being filled in.
 */
package com.norrarex.lib.io.database.discoverDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.libraries.places.api.model.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiscoverTypeConvertersTest {

    @Test
    public void aPlaceWithoutALocationIsReadBackAsStored() {
        DiscoverTypeConverters converters = new DiscoverTypeConverters();
        Place place = Place.builder().setId("p1").setName("Harbour Coffee").build();

        Place read = converters.stringToPlace(converters.placeToString(place));

        assertEquals("p1", read.getId());
        assertEquals("Harbour Coffee", read.getName());
        assertNull(read.getLatLng());
    }
}

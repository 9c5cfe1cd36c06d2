/*
 * Gson adapter for String that reads a JSON null as an empty string, while writing a Java null
 * still emits JSON null, so a null that is written and then read back returns as "".
 */
package com.norrarex.lib.io.webservice.gson.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader reader) throws IOException {
        return readString(reader);
    }

    // a JSON null is read as an empty string
    public String readString(JsonReader reader) throws IOException {
        String result;
        if (reader.peek() == JsonToken.NULL) {
            // The null token must be consumed here, or the reader would still be positioned on it
            // for the next value.
            reader.nextNull();
            result = "";
        } else {
            // nextString also accepts number tokens and returns their text.
            result = reader.nextString();
        }

        return result;
    }

    @Override
    public void write(JsonWriter writer, String string) throws IOException {
        writeString(writer, string);
    }

    public void writeString(JsonWriter writer, String string) throws IOException {
        if (string == null) {
            writer.nullValue();
            return;
        }
        writer.value(string);
    }
}

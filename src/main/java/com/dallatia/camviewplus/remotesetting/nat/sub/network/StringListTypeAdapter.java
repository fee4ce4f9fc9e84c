/*
 * Gson adapter that reads a JSON array as a list of strings, turning numbers and booleans into
 * their text, and writes strings back as a plain array.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a range's list of items as strings, whether the device sends them as strings or as
 * numbers (e.g. an interval list [1, 3, 5] becomes "1", "3", "5").
 */
public class StringListTypeAdapter extends TypeAdapter<List<String>> {

    @Override
    public void write(JsonWriter out, List<String> value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginArray();
        for (String item : value) {
            out.value(item);
        }
        out.endArray();
    }

    @Override
    public List<String> read(JsonReader in) throws IOException {
        // A JSON null in place of the whole list gives null, not an empty list.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        List<String> items = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
            // Null entries are skipped, so [1, null, 2] reads as "1", "2". nextString also accepts
            // number tokens and returns their text; a nested object or array makes it throw
            // IllegalStateException.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else if (in.peek() == JsonToken.BOOLEAN) {
                items.add(String.valueOf(in.nextBoolean()));
            } else {
                items.add(in.nextString());
            }
        }
        in.endArray();
        return items;
    }
}

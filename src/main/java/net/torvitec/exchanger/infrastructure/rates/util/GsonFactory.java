/*
 * Builds Gson instances that write java.time.Instant values as ISO-8601 UTC strings and read them
 * back with the same formatter. The class is a stateless singleton reached through INSTANCE, and
 * each makeGson call returns a newly built Gson.
 */
package net.torvitec.exchanger.infrastructure.rates.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

public final class GsonFactory {

    public static final GsonFactory INSTANCE = new GsonFactory();

    private GsonFactory() {
    }

    public final Gson makeGson() {
        // ISO_INSTANT prints in UTC with a trailing Z, adding fractional seconds only when they
        // are non-zero.
        final DateTimeFormatter formatter = DateTimeFormatter.ISO_INSTANT;

        final JsonSerializer<Instant> serializer = (instant, type, context) -> {
            return new JsonPrimitive(formatter.format(instant));
        };

        final JsonDeserializer<Instant> deserializer = (element, type, context) -> {
            return formatter.parse(element.getAsString(), Instant::from);
        };

        final GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(java.time.Instant.class, serializer);
        builder.registerTypeAdapter(java.time.Instant.class, deserializer);
        return builder.create();
    }
}

/*
 * Turns a JSON response body into a Model through a Gson instance built with default settings, as
 * the ResponseDeserializer for that model type.
 */
package net.torvitec.exchanger.infrastructure.chart.source.yahoo.http.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer;

import org.jetbrains.annotations.NotNull;

public final class Deserializer implements ResponseDeserializer<Model> {
    private final Gson gson = new GsonBuilder().create();

    @NotNull
    @Override
    public Model deserialize(@NotNull String value) {
        // Gson maps JSON properties onto Model's fields by name; the cast only restores the static
        // type already requested through Model.class.
        Object result = gson.fromJson(value, Model.class);

        return (Model) result;
    }
}

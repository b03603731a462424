/*
 * Parses a Coinbase HTTP response body into Model with a default Gson, acting as the
 * ResponseDeserializer for that source.
 */
package net.torvitec.exchanger.infrastructure.chart.source.coinbase.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer;

import org.jetbrains.annotations.NotNull;

public final class Deserializer implements ResponseDeserializer<Model> {

    private final Gson gson;

    public Deserializer() {
        gson = new GsonBuilder().create();
    }

    @NotNull
    @Override
    public Model deserialize(@NotNull String json) {
        if (json == null) throw new NullPointerException();

        Model model = gson.fromJson(json, Model.class);
        // Gson yields null for an empty body, so such input fails here rather than returning a
        // null Model.
        if (model == null) throw new NullPointerException();
        return model;
    }
}

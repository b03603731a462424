/*
 * Parses a JSON response string into a Model with a default Gson; unlike the offline deserializer
 * it takes text directly, with no decryption or inflation.
 */
package net.torvitec.exchanger.infrastructure.chart.source.currencylayer.online.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer;

import org.jetbrains.annotations.NotNull;

final public class Deserializer implements ResponseDeserializer<Model> {
    @NotNull
    private final Gson gson;

    public Deserializer() {
        this.gson = new GsonBuilder().create();
    }

    @Override
    @NotNull
    public Model deserialize(String s) {
        return this.gson.fromJson(s, Model.class);
    }
}

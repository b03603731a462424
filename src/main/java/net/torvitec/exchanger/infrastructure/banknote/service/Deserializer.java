/*
 * Parses a JSON response body into a Model.BanknoteIndex with a default-configured Gson, rejecting
 * both a null body and a null parse result. The byte-array overload adds no logic of its own and
 * hands off to the ResponseDeserializer default method.
 */
package net.torvitec.exchanger.infrastructure.banknote.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.zip.DataFormatException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import net.torvitec.exchanger.infrastructure.http.ResponseDeserializer;

public final class Deserializer implements ResponseDeserializer<Model.BanknoteIndex> {

    private final Gson gson = new GsonBuilder().create();

    @Override
    public Model.BanknoteIndex deserialize(String value) {
        Objects.requireNonNull(value);
        Object response = gson.fromJson(value, Model.BanknoteIndex.class);
        // Gson can return null, for example for an empty body, so this fails fast with a
        // NullPointerException instead of passing null on.
        return Objects.requireNonNull((Model.BanknoteIndex) response);
    }

    @Override
    public Model.BanknoteIndex deserialize(byte[] bytes) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            DataFormatException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return ResponseDeserializer.super.deserialize(bytes);
    }
}

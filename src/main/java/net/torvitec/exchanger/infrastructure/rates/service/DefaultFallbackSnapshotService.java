/*
 * Loads a prices snapshot bundled as a JSON classpath resource and hands it out as the fallback.
 * Gson reads and parses the resource only on the first load() call, through a lazy delegate. Every
 * later call returns that same parsed object.
 */
package net.torvitec.exchanger.infrastructure.rates.service;

import androidx.room.Room;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Charsets;

import net.torvitec.exchanger.domain.model.rate.PricesSnapshot;
import net.torvitec.exchanger.infrastructure.rate.FallbackSnapshotService;
import net.torvitec.exchanger.infrastructure.rates.util.GsonFactory;

import okio.Okio;

public final class DefaultFallbackSnapshotService implements FallbackSnapshotService {
    /**
     * The leading slash makes Class.getResource resolve the path from the classpath root instead
     * of from this class's package.
     */
    private final String location = "/prices_snapshot.json";
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls parse the file only once.
     * If loading throws, nothing is cached and the next call tries again.
     */
    private final Lazy snapshotDelegate = LazyKt.lazy(() -> {
        try {
            return loadSnapshot(this);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    });

    private final PricesSnapshot getSnapshot() {
        return (PricesSnapshot) snapshotDelegate.getValue();
    }

    // Reads the bundled snapshot resource and parses it as JSON.
    private static final PricesSnapshot loadSnapshot(DefaultFallbackSnapshotService receiver) throws IOException {
        Gson gson = GsonFactory.INSTANCE.makeGson();
        URL resource = receiver.getClass().getResource(receiver.location);
        // A missing resource fails here with NullPointerException. The delegate catches only
        // IOException, so this passes through unwrapped.
        Objects.requireNonNull(resource);
        URL it = resource;
        Charset charset = Charsets.UTF_8;
        InputStream inputStream = it.openStream();
        Throwable th = null;
        byte[] bytes;
        try {
            bytes = kotlin.io.ByteStreamsKt.readBytes(inputStream);
        } catch (Throwable e) {
            th = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(inputStream, th);
        }
        String json = new String(bytes, charset);
        return (PricesSnapshot) gson.fromJson(json, PricesSnapshot.class);
    }

    @Override
    public PricesSnapshot load() {
        return getSnapshot();
    }
}

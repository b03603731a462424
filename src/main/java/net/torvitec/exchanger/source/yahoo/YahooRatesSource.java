/*
 * Builds a new rates snapshot by fetching currency quotes as JSON over HTTP, parsing them with
 * Gson into the model objects, and merging them over the prices of the caller's current snapshot.
 * The snapshot method runs the fetch, the parse and the merge in that order. Any exception along
 * the way, including a MalformedRatesException from the merge, reaches the caller wrapped in a
 * RatesException.
 */
package net.torvitec.exchanger.source.yahoo;

import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Sets;
import com.google.common.io.CharStreams;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.torvitec.exchanger.core.Code;
import net.torvitec.exchanger.core.snapshot.Snapshot;
import net.torvitec.exchanger.core.snapshot.SnapshotImpl;
import net.torvitec.exchanger.source.MalformedRatesException;
import net.torvitec.exchanger.source.RatesException;
import net.torvitec.exchanger.source.RatesSource;
import net.torvitec.exchanger.source.yahoo.model.Fields;
import net.torvitec.exchanger.source.yahoo.model.ResourceItem;
import net.torvitec.exchanger.source.yahoo.model.RootObject;

public class YahooRatesSource implements RatesSource {

    private static final String YAHOO_QUOTE_URL = "https://finance.yahoo.com/webservice/v1/symbols/allcurrencies/quote?format=json&view=basic&callback=";
    /**
     * A symbol listed here is skipped before its price is read, so any price for it carried over
     * from the current snapshot is kept unchanged.
     */
    private static final Set<String> EXCLUSIONS = Sets.newHashSet("CUP");

    private final Gson gson = new GsonBuilder().create();

    @Override
    public Snapshot snapshot(Snapshot current) {
        try {
            final URL url = new URL(YAHOO_QUOTE_URL);

            String response = retrieveFrom(url);
            RootObject root = gson.fromJson(response, RootObject.class);
            return toSnapshot(current, root);
        } catch (Exception ex) {
            throw new RatesException(ex);
        }
    }

    /**
     * Reads the whole body as UTF-8 text; a failed connection surfaces as an IOException from
     * getInputStream, and the reader is closed before the stream.
     */
    private String retrieveFrom(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();

        InputStream stream = null;
        InputStreamReader reader = null;

        try {
            stream = connection.getInputStream();
            reader = new InputStreamReader(stream, Charsets.UTF_8);

            return CharStreams.toString(reader);
        }
        finally {
            if (reader != null) reader.close();
            if (stream != null) stream.close();
        }
    }

    /**
     * Prices from the current snapshot keep their order; new codes are appended in response order.
     * Example: current EUR 0.90 with a quote for EUR=X at 0.92 gives EUR 0.92.
     */
    private Snapshot toSnapshot(Snapshot current, RootObject root) {
        // Fresh prices replace the ones carried over from the current snapshot
        final Map<Code, BigDecimal> prices = new LinkedHashMap<Code, BigDecimal>();

        for (Code code : current.getCodes()) {
            BigDecimal price = current.price(code);
            prices.put(code, price);
        }

        for (ResourceItem item : root.getList().getResources()) {
            final Fields fields = item.getResource().getFields();

            // A bad item (null symbol or price, a value Code.from rejects, unparseable number) is
            // dropped alone.
            try {
                // "EUR=X" becomes "EUR".
                String letters = fields.getSymbol().replace("=X", "");

                if (EXCLUSIONS.contains(letters)) continue;

                Code code = Code.from(letters);

                String value = fields.getPrice();
                BigDecimal price = new BigDecimal(value);
                prices.put(code, price);
            } catch (Exception ingore) {}
        }

        SnapshotImpl result = new SnapshotImpl(new Date(), ImmutableMap.copyOf(prices));

        // USD may come from the response or be carried over from the current snapshot.
        if (result.contains(Code.USD)) {
            return result;
        } else {
            throw new MalformedRatesException();
        }
    }
}

/*
 * Stand-in for the outside services the app calls (hosts in ../shared/notes/jobs.md, "External
 * hosts"): openexchangerates api/latest.json, Coinbase v2/exchange-rates, Poloniex markets/price,
 * Binance api/v3/ticker/bookTicker, CNBC quote-html-webservice/quote.htm, Yahoo Finance
 * v7/finance/spark and v8/finance/chart, Coinbase Exchange products/{B}-{Q}/candles, CurrencyLayer
 * api/timeframe, the static host of the offline charts/{weekly|monthly}/{CODE}.dat files, the
 * banknote media host (images/{code}/{code}.json and the images it names) and the time.now and
 * timeapi.io time services. One plain JDK HTTP server on loopback; every answer is computed from
 * the request, the clock and the small table below, in the formats the app's deserializers read.
 *
 * Start: java stubs/server/standin/StandInServer.java [port]   (default port 8790)
 * The app reaches it when the JVM property exchanger.server is http://127.0.0.1:<port>
 * (config/AppConfig.kt). Tests start it in-process: new StandInServer(clock).start(0).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    public static final int DEFAULT_PORT = 8790;

    /** The offline chart files are encrypted with this; it is AppConfig's placeholder secret. */
    public static final String OFFLINE_CHARTS_SECRET = "YOUR_OFFLINE_CHARTS_SECRET";

    /** kind: F fiat, C crypto (quoted against USDT on Poloniex and Binance), M commodity. */
    private record Entry(String code, char kind, double perUsd, String cnbc, String yahoo) {}

    /** Units of each code per US dollar around which the series move. */
    private static final Map<String, Entry> TABLE = new LinkedHashMap<>();

    private static void fiat(String codes, double... perUsd) {
        String[] names = codes.split(" ");
        for (int i = 0; i < names.length; i++) TABLE.put(names[i], new Entry(names[i], 'F', perUsd[i], null, null));
    }

    private static void crypto(String code, double usdPrice) {
        TABLE.put(code, new Entry(code, 'C', 1 / usdPrice, null, null));
    }

    private static void commodity(String code, double usdPrice, String cnbc, String yahoo) {
        TABLE.put(code, new Entry(code, 'M', 1 / usdPrice, cnbc, yahoo));
    }

    static {
        // These rates are not market data, as the real services give. Every code has a fixed table
        // value that perUsd moves along two sine waves, so the same instant always gives the same
        // price.
        fiat("USD EUR GBP JPY CHF CAD AUD NZD CNY HKD SGD SEK NOK DKK PLN CZK HUF RON BGN TRY",
                1, 0.92, 0.79, 151, 0.88, 1.36, 1.52, 1.66, 7.2, 7.82, 1.35, 10.6, 10.8, 6.87, 3.98, 23.2, 360, 4.58, 1.8, 32.2);
        fiat("RUB UAH INR PKR BDT IDR MYR THB PHP VND KRW TWD ILS AED SAR QAR KWD BHD OMR EGP",
                92, 39.5, 83.3, 278, 110, 15900, 4.75, 36.5, 56.5, 25000, 1350, 32.3, 3.7, 3.6725, 3.75, 3.64, 0.307, 0.376, 0.385, 47.5);
        fiat("ZAR NGN KES MAD BRL MXN ARS CLP COP PEN ISK MRU MXV STN VES XDR XAF XOF",
                18.7, 1450, 131, 10, 5.05, 16.9, 870, 940, 3900, 3.7, 139, 39.8, 2.09, 22.6, 36.3, 0.755, 603, 603);
        crypto("BTC", 65000); crypto("ETH", 3200); crypto("LTC", 85); crypto("BCH", 450); crypto("ETC", 27);
        crypto("XRP", 0.52); crypto("DOGE", 0.15); crypto("DASH", 30); crypto("ZEC", 25); crypto("ADA", 0.45);
        crypto("SOL", 150); crypto("DOT", 7); crypto("LINK", 14); crypto("BNB", 580); crypto("TRX", 0.12);
        crypto("XEM", 0.03); crypto("XLM", 0.11); crypto("XMR", 125); crypto("VET", 0.035);
        commodity("XAU", 2350, "@GC.1", "GC=F"); commodity("XAG", 28, "@SI.1", "SI=F");
        commodity("XPT", 950, "@PL.1", "PL=F"); commodity("XPD", 1000, "@PA.1", "PA=F");
        commodity("XCP", 4.5, "@HG.1", "HG=F"); commodity("XCL", 80, "@CL.1", "CL=F");
        commodity("XBZ", 84, "@LCO.1", "BZ=F");
    }

    /** Banknote series: code, issue year, denominations. */
    private static final Map<String, Object[]> BANKNOTES = Map.of(
            "USD", new Object[]{2017, new double[]{1, 2, 5, 10, 20, 50, 100}},
            "EUR", new Object[]{2019, new double[]{5, 10, 20, 50, 100, 200}},
            "GBP", new Object[]{2021, new double[]{5, 10, 20, 50}},
            "JPY", new Object[]{2024, new double[]{1000, 5000, 10000}},
            "CHF", new Object[]{2019, new double[]{10, 20, 50, 100, 200, 1000}},
            "CAD", new Object[]{2018, new double[]{5, 10, 20, 50, 100}},
            "AUD", new Object[]{2020, new double[]{5, 10, 20, 50, 100}});

    private final Clock clock;
    private HttpServer server;

    /** Requests whose path starts with one of these are answered 503, for a failing source. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();

    public StandInServer() {
        this(Clock.systemUTC());
    }

    /** Every time and series point the server gives is read from this clock. */
    public StandInServer(Clock clock) {
        this.clock = clock;
    }

    /** Listens on 127.0.0.1 at port (0: any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in server on http://127.0.0.1:" + port
                + " (run the app with -Dexchanger.server=http://127.0.0.1:" + port + ")");
    }

    // ---- routing ----

    private record Reply(int status, String type, byte[] body) {
        static Reply json(int status, String json) {
            return new Reply(status, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8),
                    query(exchange.getRequestURI().getRawQuery()));
        } catch (Exception e) {
            reply = Reply.json(400, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> result = new HashMap<>();
        if (raw == null) return result;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) result.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    private Reply route(String path, Map<String, String> q) throws Exception {
        for (String prefix : failing) {
            if (path.startsWith(prefix)) return Reply.json(503, "{\"error\":\"Service Unavailable\"}");
        }
        Instant now = clock.instant();
        String[] seg = path.substring(1).split("/");
        if (path.equals("/api/latest.json")) return openExLatest(now, q);
        if (path.equals("/v2/exchange-rates")) return coinbaseRates(now, q);
        if (path.equals("/markets/price")) return poloniexPrices(now);
        if (path.equals("/api/v3/ticker/bookTicker")) return binanceBookTicker(now);
        if (path.equals("/quote-html-webservice/quote.htm")) return cnbcQuote(now, q);
        if (path.equals("/v7/finance/spark")) return yahooSpark(now, q);
        if (path.startsWith("/v8/finance/chart/") && seg.length == 4) return yahooChart(now, seg[3], q);
        if (seg.length == 3 && seg[0].equals("products") && seg[2].equals("candles")) return coinbaseCandles(now, seg[1], q);
        if (path.equals("/api/timeframe")) return currencyLayerTimeframe(now, q);
        if (seg.length == 3 && seg[0].equals("charts") && seg[2].endsWith(".dat")) return offlineChart(now, seg[1], seg[2]);
        if (seg.length == 3 && seg[0].equals("images") && seg[2].equals(seg[1] + ".json")) return banknoteIndex(seg[1]);
        if (seg.length == 3 && seg[0].equals("images")) return banknoteImage(seg[1], seg[2]);
        if (path.startsWith("/developer/api/timezone/")) return timeNow(now, path.substring("/developer/api/timezone/".length()));
        if (path.equals("/api/Time/current/zone")) return timeApi(now, q);
        return Reply.json(404, "{\"error\":\"Not Found\"}");
    }

    // ---- the series ----

    /** Units of code per US dollar at a moment: the table's value moved by two slow waves. */
    public static double perUsd(String code, Instant at) {
        Entry entry = TABLE.get(code);
        if (entry.code().equals("USD")) return 1;
        double phase = (code.hashCode() & 0xffff) / 65536.0 * 2 * Math.PI;
        double amplitude = entry.kind() == 'F' ? 0.03 : 0.1;
        double days = at.getEpochSecond() / 86400.0;
        return entry.perUsd() * (1 + amplitude * Math.sin(2 * Math.PI * days / 97 + phase)
                + amplitude / 4 * Math.sin(2 * Math.PI * days / 3.3 + 2 * phase));
    }

    /** Units of quote per one base. */
    private static double rate(String base, String quote, Instant at) {
        return perUsd(quote, at) / perUsd(base, at);
    }

    private static String num(double value) {
        return new BigDecimal(value).round(new MathContext(10)).stripTrailingZeros().toPlainString();
    }

    private static String str(double value) {
        return "\"" + num(value) + "\"";
    }

    private static Instant endOfDay(LocalDate date, Instant now) {
        Instant end = date.atTime(23, 59, 59).toInstant(ZoneOffset.UTC);
        return end.isAfter(now) ? now : end;
    }

    // ---- rates ----

    private Reply openExLatest(Instant now, Map<String, String> q) {
        // Any non-empty app_id is accepted here, while openexchangerates rejects an app id it does
        // not know.
        if (q.getOrDefault("app_id", "").isEmpty()) {
            return Reply.json(401, "{\"error\":true,\"status\":401,\"message\":\"missing_app_id\"}");
        }
        String base = q.getOrDefault("base", "USD");
        if (!TABLE.containsKey(base)) return Reply.json(400, "{\"error\":true,\"status\":400,\"message\":\"invalid_base\"}");
        StringJoiner rates = new StringJoiner(",", "{", "}");
        TABLE.keySet().forEach(code -> rates.add("\"" + code + "\":" + num(rate(base, code, now))));
        return Reply.json(200, "{\"disclaimer\":\"Stand-in rates\",\"timestamp\":" + now.getEpochSecond()
                + ",\"base\":\"" + base + "\",\"rates\":" + rates + "}");
    }

    private Reply coinbaseRates(Instant now, Map<String, String> q) {
        String currency = q.getOrDefault("currency", "USD");
        if (!TABLE.containsKey(currency)) {
            return Reply.json(400, "{\"errors\":[{\"id\":\"invalid_request\",\"message\":\"Invalid currency\"}]}");
        }
        StringJoiner rates = new StringJoiner(",", "{", "}");
        TABLE.keySet().forEach(code -> rates.add("\"" + code + "\":" + str(rate(currency, code, now))));
        return Reply.json(200, "{\"data\":{\"currency\":\"" + currency + "\",\"rates\":" + rates + "}}");
    }

    private Reply poloniexPrices(Instant now) {
        StringJoiner markets = new StringJoiner(",", "[", "]");
        for (Entry e : TABLE.values()) {
            if (e.kind() != 'C') continue;
            markets.add("{\"symbol\":\"" + e.code() + "_USDT\",\"price\":" + str(1 / perUsd(e.code(), now))
                    + ",\"time\":" + now.toEpochMilli() + ",\"ts\":" + now.toEpochMilli() + "}");
        }
        return Reply.json(200, markets.toString());
    }

    /**
     * Only the table's cryptos are listed, each against USDT, and a symbol parameter is ignored.
     * Binance lists all its markets, and answers a single object when symbol is given.
     */
    private Reply binanceBookTicker(Instant now) {
        StringJoiner tickers = new StringJoiner(",", "[", "]");
        for (Entry e : TABLE.values()) {
            if (e.kind() != 'C') continue;
            double price = 1 / perUsd(e.code(), now);
            tickers.add("{\"symbol\":\"" + e.code() + "USDT\",\"bidPrice\":" + str(price * 0.9995) + ",\"bidQty\":\"100\""
                    + ",\"askPrice\":" + str(price * 1.0005) + ",\"askQty\":\"100\"}");
        }
        return Reply.json(200, tickers.toString());
    }

    private Reply cnbcQuote(Instant now, Map<String, String> q) {
        StringJoiner quotes = new StringJoiner(",", "[", "]");
        for (String symbol : q.getOrDefault("symbols", "").split("\\|")) {
            for (Entry e : TABLE.values()) {
                if (symbol.equals(e.cnbc())) {
                    quotes.add("{\"symbol\":\"" + symbol + "\",\"code\":0,\"last\":" + str(1 / perUsd(e.code(), now))
                            + ",\"currencyCode\":\"USD\"}");
                }
            }
        }
        return Reply.json(200, "{\"QuickQuoteResult\":{\"QuickQuote\":" + quotes + "}}");
    }

    /**
     * A Yahoo symbol as units of quote per one base: {A}{B}=X is B per A, a futures symbol is US
     * dollars per unit. Null when the table has no such symbol.
     */
    private static String[] yahooPair(String symbol) {
        if (symbol.length() == 8 && symbol.endsWith("=X")
                && TABLE.containsKey(symbol.substring(0, 3)) && TABLE.containsKey(symbol.substring(3, 6))) {
            return new String[]{symbol.substring(0, 3), symbol.substring(3, 6)};
        }
        for (Entry e : TABLE.values()) {
            if (symbol.equals(e.yahoo())) return new String[]{e.code(), "USD"};
        }
        return null;
    }

    private Reply yahooSpark(Instant now, Map<String, String> q) {
        StringJoiner results = new StringJoiner(",", "[", "]");
        for (String symbol : q.getOrDefault("symbols", "").split(",")) {
            String[] pair = yahooPair(symbol);
            if (pair == null) continue;
            results.add("{\"symbol\":\"" + symbol + "\",\"response\":[{\"meta\":{\"currency\":\"" + pair[1]
                    + "\",\"symbol\":\"" + symbol + "\",\"regularMarketPrice\":" + num(rate(pair[0], pair[1], now))
                    + ",\"regularMarketTime\":" + now.getEpochSecond() + "}}]}");
        }
        return Reply.json(200, "{\"spark\":{\"result\":" + results + ",\"error\":null}}");
    }

    // ---- charts ----

    /** Yahoo's range and interval words: 2m, 1h, 1d, 5d, 1wk, 1mo, 1y. */
    private static Instant minus(Instant now, String span) {
        int n = Integer.parseInt(span.replaceAll("[a-z]+$", ""));
        String unit = span.replaceAll("^[0-9]+", "");
        ZonedDateTime at = now.atZone(ZoneOffset.UTC);
        return (switch (unit) {
            case "m" -> at.minusMinutes(n);
            case "h" -> at.minusHours(n);
            case "d" -> at.minusDays(n);
            case "wk" -> at.minusWeeks(n);
            case "mo" -> at.minusMonths(n);
            case "y" -> at.minusYears(n);
            default -> throw new IllegalArgumentException(span);
        }).toInstant();
    }

    private Reply yahooChart(Instant now, String symbol, Map<String, String> q) {
        String[] pair = yahooPair(symbol);
        if (pair == null) {
            return Reply.json(404, "{\"chart\":{\"result\":null,\"error\":{\"code\":\"Not Found\","
                    + "\"description\":\"No data found, symbol may be delisted\"}}}");
        }
        String range = q.getOrDefault("range", "1d");
        String interval = q.getOrDefault("interval", "1d");
        long step = Duration.between(minus(now, interval), now).getSeconds();
        long from = minus(now, range).getEpochSecond();
        StringJoiner timestamps = new StringJoiner(",", "[", "]");
        StringJoiner closes = new StringJoiner(",", "[", "]");
        for (long t = (from + step - 1) / step * step; t <= now.getEpochSecond(); t += step) {
            timestamps.add(Long.toString(t));
            closes.add(num(rate(pair[0], pair[1], Instant.ofEpochSecond(t))));
        }
        return Reply.json(200, "{\"chart\":{\"result\":[{\"meta\":{\"currency\":\"" + pair[1] + "\",\"symbol\":\""
                + symbol + "\",\"regularMarketPrice\":" + num(rate(pair[0], pair[1], now)) + ",\"dataGranularity\":\""
                + interval + "\",\"range\":\"" + range + "\"},\"timestamp\":" + timestamps
                + ",\"indicators\":{\"quote\":[{\"close\":" + closes + "}]}}],\"error\":null}}");
    }

    private Reply coinbaseCandles(Instant now, String product, Map<String, String> q) {
        String[] pair = product.split("-");
        if (pair.length != 2 || !TABLE.containsKey(pair[0]) || !TABLE.containsKey(pair[1])) {
            return Reply.json(404, "{\"message\":\"NotFound\"}");
        }
        long granularity = Long.parseLong(q.getOrDefault("granularity", "60"));
        if (!Arrays.asList(60L, 300L, 900L, 3600L, 21600L, 86400L).contains(granularity)) {
            return Reply.json(400, "{\"message\":\"Unsupported granularity\"}");
        }
        long end = q.containsKey("end") ? OffsetDateTime.parse(q.get("end")).toEpochSecond() : now.getEpochSecond();
        long start = q.containsKey("start") ? OffsetDateTime.parse(q.get("start")).toEpochSecond() : end - 300 * granularity;
        end = Math.min(end, now.getEpochSecond());
        if ((end - start) / granularity > 300) {
            return Reply.json(400, "{\"message\":\"granularity too small for the requested time range. "
                    + "Count of aggregations requested exceeds 300\"}");
        }
        List<String> rows = new ArrayList<>();
        for (long t = (start + granularity - 1) / granularity * granularity; t <= end; t += granularity) {
            double open = rate(pair[0], pair[1], Instant.ofEpochSecond(t));
            double close = rate(pair[0], pair[1], Instant.ofEpochSecond(Math.min(t + granularity, now.getEpochSecond())));
            // The volume is always 12.5 here, where Coinbase gives each candle's traded volume.
            rows.add(0, "[" + t + "," + num(Math.min(open, close)) + "," + num(Math.max(open, close)) + ","
                    + num(open) + "," + num(close) + ",12.5]");
        }
        return Reply.json(200, "[" + String.join(",", rows) + "]");
    }

    private Reply currencyLayerTimeframe(Instant now, Map<String, String> q) {
        // Any non-empty access_key is accepted here, while CurrencyLayer rejects a key it does not
        // know.
        if (q.getOrDefault("access_key", "").isEmpty()) {
            return Reply.json(200, "{\"success\":false,\"error\":{\"code\":101,\"type\":\"missing_access_key\","
                    + "\"info\":\"You have not supplied an API Access Key.\"}}");
        }
        String source = q.getOrDefault("source", "USD");
        LocalDate startDate = LocalDate.parse(q.get("start_date"));
        LocalDate endDate = LocalDate.parse(q.get("end_date"));
        if (!TABLE.containsKey(source) || endDate.isBefore(startDate)) {
            return Reply.json(200, "{\"success\":false,\"error\":{\"code\":201,\"type\":\"invalid_source_currency\"}}");
        }
        List<String> currencies = new ArrayList<>();
        for (String code : q.getOrDefault("currencies", String.join(",", TABLE.keySet())).split(",")) {
            if (TABLE.containsKey(code)) currencies.add(code);
        }
        StringJoiner quotes = new StringJoiner(",", "{", "}");
        for (LocalDate day = startDate; !day.isAfter(endDate); day = day.plusDays(1)) {
            Instant at = endOfDay(day, now);
            StringJoiner dayQuotes = new StringJoiner(",", "{", "}");
            for (String code : currencies) dayQuotes.add("\"" + source + code + "\":" + num(rate(source, code, at)));
            quotes.add("\"" + day + "\":" + dayQuotes);
        }
        return Reply.json(200, "{\"success\":true,\"timeframe\":true,\"start_date\":\"" + startDate + "\",\"end_date\":\""
                + endDate + "\",\"source\":\"" + source + "\",\"quotes\":" + quotes + "}");
    }

    /**
     * The OfflineSeries JSON {base: USD, quote, data: {yyyy-MM-dd: quote per USD}}, deflated, then
     * AES/ECB/PKCS5 encrypted with the first 16 bytes of the secret's SHA-1: weekly holds the
     * Fridays of the last ten years, monthly the month ends since 2000, each up to today.
     */
    private Reply offlineChart(Instant now, String frequency, String file) throws Exception {
        String code = file.substring(0, file.length() - ".dat".length());
        if (!TABLE.containsKey(code) || !(frequency.equals("weekly") || frequency.equals("monthly"))) {
            return Reply.json(404, "{\"error\":\"Not Found\"}");
        }
        LocalDate today = now.atZone(ZoneOffset.UTC).toLocalDate();
        StringJoiner data = new StringJoiner(",", "{", "}");
        if (frequency.equals("weekly")) {
            LocalDate day = today.minusYears(10);
            while (day.getDayOfWeek() != DayOfWeek.FRIDAY) day = day.plusDays(1);
            for (; !day.isAfter(today); day = day.plusWeeks(1)) {
                data.add("\"" + day + "\":" + num(perUsd(code, endOfDay(day, now))));
            }
        } else {
            for (LocalDate month = LocalDate.of(2000, 1, 1); !month.isAfter(today); month = month.plusMonths(1)) {
                LocalDate day = month.plusMonths(1).minusDays(1);
                if (day.isAfter(today)) day = today;
                data.add("\"" + day + "\":" + num(perUsd(code, endOfDay(day, now))));
            }
        }
        String json = "{\"base\":\"USD\",\"quote\":\"" + code + "\",\"data\":" + data + "}";

        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated, new Deflater())) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(OFFLINE_CHARTS_SECRET.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(sha1, 16), "AES"));
        return new Reply(200, "application/octet-stream", cipher.doFinal(deflated.toByteArray()));
    }

    // ---- banknotes ----

    private static String denomination(double value) {
        return value % 1 == 0 ? Integer.toString((int) value) : Double.toString(value);
    }

    private static String imageName(String code, double value, String side) {
        return code.toLowerCase(Locale.ROOT) + "_" + denomination(value) + "_" + side + ".png";
    }

    private Reply banknoteIndex(String lowerCode) {
        String code = lowerCode.toUpperCase(Locale.ROOT);
        Object[] series = BANKNOTES.get(code);
        if (series == null || !lowerCode.equals(code.toLowerCase(Locale.ROOT))) return Reply.json(404, "{\"error\":\"Not Found\"}");
        StringJoiner notes = new StringJoiner(",", "[", "]");
        for (double value : (double[]) series[1]) {
            notes.add("{\"qualifier\":\"\",\"denomination\":" + num(value) + ",\"year\":" + series[0]
                    + ",\"obverse\":\"" + imageName(code, value, "obverse") + "\",\"reverse\":\""
                    + imageName(code, value, "reverse") + "\"}");
        }
        return Reply.json(200, "{\"code\":\"" + code + "\",\"banknotes\":" + notes + "}");
    }

    /** A plain placeholder: one solid colour per denomination, lighter for the obverse. */
    private Reply banknoteImage(String code, String file) throws IOException {
        Object[] series = BANKNOTES.get(code);
        if (series != null) {
            double[] values = (double[]) series[1];
            for (int i = 0; i < values.length; i++) {
                for (String side : new String[]{"obverse", "reverse"}) {
                    if (file.equals(imageName(code, values[i], side))) {
                        int rgb = PALETTE[i % PALETTE.length];
                        if (side.equals("reverse")) rgb = (rgb >> 1) & 0x7f7f7f;
                        return new Reply(200, "image/png", png(320, 150, rgb));
                    }
                }
            }
        }
        return Reply.json(404, "{\"error\":\"Not Found\"}");
    }

    private static final int[] PALETTE = {0x9ccc65, 0x4fc3f7, 0xffb74d, 0xe57373, 0xba68c8, 0x4db6ac, 0xfff176};

    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(rows)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) out.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", rows.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- time ----

    /** time.now answers in the World Time API format. */
    private Reply timeNow(Instant now, String zoneName) {
        ZoneId zone;
        try {
            zone = ZoneId.of(zoneName);
        } catch (RuntimeException e) {
            return Reply.json(404, "{\"error\":\"unknown location\"}");
        }
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSxxx");
        ZonedDateTime local = now.atZone(zone);
        // The time comes from this server's clock, which a test can offset, and not from the real
        // time. The answer also leaves out fields the World Time API format carries, such as
        // client_ip, raw_offset, dst_offset and week_number.
        return Reply.json(200, "{\"abbreviation\":\"" + zone.getDisplayName(TextStyle.SHORT, Locale.ROOT)
                + "\",\"datetime\":\"" + format.format(local) + "\",\"day_of_week\":" + local.getDayOfWeek().getValue() % 7
                + ",\"day_of_year\":" + local.getDayOfYear() + ",\"dst\":" + zone.getRules().isDaylightSavings(now)
                + ",\"timezone\":\"" + zone.getId() + "\",\"unixtime\":" + now.getEpochSecond()
                + ",\"utc_datetime\":\"" + format.format(now.atOffset(ZoneOffset.UTC))
                + "\",\"utc_offset\":\"" + local.getOffset().getId().replace("Z", "+00:00") + "\"}");
    }

    /** TimeAPI answers the local time of the zone asked, without an offset. */
    private Reply timeApi(Instant now, Map<String, String> q) {
        ZoneId zone;
        try {
            zone = ZoneId.of(q.getOrDefault("timeZone", ""));
        } catch (RuntimeException e) {
            return Reply.json(400, "\"Invalid Timezone\"");
        }
        ZonedDateTime local = now.atZone(zone);
        // As with time.now, the reported time is this server's clock, not the real current time.
        return Reply.json(200, "{\"year\":" + local.getYear() + ",\"month\":" + local.getMonthValue()
                + ",\"day\":" + local.getDayOfMonth() + ",\"hour\":" + local.getHour() + ",\"minute\":" + local.getMinute()
                + ",\"seconds\":" + local.getSecond() + ",\"milliSeconds\":" + local.getNano() / 1_000_000
                + ",\"dateTime\":\"" + DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS").format(local)
                + "\",\"date\":\"" + DateTimeFormatter.ofPattern("MM/dd/yyyy").format(local)
                + "\",\"time\":\"" + DateTimeFormatter.ofPattern("HH:mm").format(local)
                + "\",\"timeZone\":\"" + zone.getId() + "\",\"dayOfWeek\":\""
                + local.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH)
                + "\",\"dstActive\":" + zone.getRules().isDaylightSavings(now) + "}");
    }
}

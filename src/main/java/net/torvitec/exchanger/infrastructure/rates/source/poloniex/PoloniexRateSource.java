/*
 * Fetches market prices for a set of crypto assets over HTTP and turns them into USD-based prices.
 * fetchPrices retrieves every market in one call. toPrices keeps only entries whose symbol is a
 * key in the index map, parsing each price and passing it through MoreMath.reciprocal. The index
 * map drives both this conversion and supported(), so it alone decides which codes this source
 * reports. The Retrofit client is built lazily on first use, and each fetch logs its outcome and
 * reports it to telemetry before returning or throwing a RatesException.
 */
package net.torvitec.exchanger.infrastructure.rates.source.poloniex;

import static net.torvitec.exchanger.domain.model.code.Code.BCH;
import static net.torvitec.exchanger.domain.model.code.Code.BNB;
import static net.torvitec.exchanger.domain.model.code.Code.BTC;
import static net.torvitec.exchanger.domain.model.code.Code.DASH;
import static net.torvitec.exchanger.domain.model.code.Code.DOGE;
import static net.torvitec.exchanger.domain.model.code.Code.ETC;
import static net.torvitec.exchanger.domain.model.code.Code.ETH;
import static net.torvitec.exchanger.domain.model.code.Code.LTC;
import static net.torvitec.exchanger.domain.model.code.Code.TRX;
import static net.torvitec.exchanger.domain.model.code.Code.XEM;
import static net.torvitec.exchanger.domain.model.code.Code.XLM;
import static net.torvitec.exchanger.domain.model.code.Code.XMR;
import static net.torvitec.exchanger.domain.model.code.Code.XRP;
import static net.torvitec.exchanger.domain.model.code.Code.ZEC;

import java.math.BigDecimal;
import java.time.Clock;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.rate.Price;
import net.torvitec.exchanger.domain.model.rate.RateSourceName;
import net.torvitec.exchanger.domain.model.rate.RateSourcePrices;
import net.torvitec.exchanger.infrastructure.rate.RateSource;
import net.torvitec.exchanger.infrastructure.rates.source.HttpException;
import net.torvitec.exchanger.infrastructure.rates.source.RatesException;
import net.torvitec.exchanger.infrastructure.rates.source.RatesTelemetry;
import net.torvitec.exchanger.infrastructure.system.service.LogService;
import net.torvitec.exchanger.util.math.MoreMath;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public final class PoloniexRateSource implements RateSource {
    private final Clock clock;
    private final LogService logService;
    private final RatesTelemetry ratesTelemetry;

    private final RateSourceName name;
    private final Code base;

    /**
     * Created on the first getApi call, so errors from building Retrofit with the base URL appear
     * inside fetchPrices and are wrapped there.
     */
    private final Lazy<Api> apiDelegate;

    /**
     * Keys are USDT market symbols as the endpoint returns them, and values are the codes toPrices
     * produces; the same values form the set returned by supported().
     */
    private final Lazy<Map<String, Code>> indexDelegate = LazyKt.lazy(() -> MapsKt.mapOf(
            new Pair<>("BCH_USDT", BCH),
            new Pair<>("BNB_USDT", BNB),
            new Pair<>("BTC_USDT", BTC),
            new Pair<>("DASH_USDT", DASH),
            new Pair<>("DASH_USDT", DASH),
            new Pair<>("DOGE_USDT", DOGE),
            new Pair<>("ETC_USDT", ETC),
            new Pair<>("ETH_USDT", ETH),
            new Pair<>("LTC_USDT", LTC),
            new Pair<>("TRX_USDT", TRX),
            new Pair<>("XEM_USDT", XEM),
            new Pair<>("XLM_USDT", XLM),
            new Pair<>("XMR_USDT", XMR),
            new Pair<>("XRP_USDT", XRP),
            new Pair<>("ZEC_USDT", ZEC)));

    private Api getApi() {
        return apiDelegate.getValue();
    }

    private Map<String, Code> getIndex() {
        return indexDelegate.getValue();
    }

    public PoloniexRateSource(@NotNull String baseUrl,
                              @NotNull OkHttpClient client,
                              @NotNull Clock clock,
                              @NotNull LogService logService,
                              @NotNull RatesTelemetry ratesTelemetry) {

        super();

        this.clock = clock;
        this.logService = logService;
        this.ratesTelemetry = ratesTelemetry;

        name = RateSourceName.Poloniex;
        base = Code.USD;

        apiDelegate = LazyKt.lazy(() ->
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(Api.class));
    }

    /**
     * Keeps the response order. Example: an entry "BTC_USDT" with price "50000" becomes a Price
     * for BTC holding MoreMath.reciprocal of 50000. An entry such as "BTC_USDC" has no index entry
     * and is dropped without parsing. A known symbol whose price does not parse is dropped too, so
     * the result may be empty.
     */
    private List<Price> toPrices(List<MarketPrice> marketPrices) {
        return marketPrices.stream().map(marketPrice -> {

            Code code = getIndex().get(marketPrice.getSymbol());

            // The price is only parsed for known symbols
            BigDecimal price = (code == null) ? null : MoreMath.Companion.parseNumber(marketPrice.getPrice());

            // Null marks a skipped entry; the filter below removes these, so no Price is built
            // with a null code or rate.
            return (code == null || price == null) ? null : new Price(code, MoreMath.Companion.reciprocal(price));

        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * One request returns all markets, so filtering happens locally in toPrices; a non-2xx status
     * becomes HttpException and a null body a NullPointerException.
     */
    public RateSourcePrices fetchPrices() {
        try {
            Response<List<MarketPrice>> response = getApi().marketsPrices().execute();
            if (!response.isSuccessful()) throw new HttpException(response.code(), response.message());

            List<MarketPrice> body = response.body();
            if (body == null) throw new NullPointerException();

            List<Price> prices = toPrices(body);
            logService.info("Fetch rates success from " + getName());
            ratesTelemetry.reportSuccess(getName());
            // The timestamp comes from the injected clock at return time, not from the response.
            return new RateSourcePrices(getName(), getBase(), clock.instant(), prices);

        } catch (RatesException e) {
            logService.warn("Fetch rates failure from " + getName(), e);
            ratesTelemetry.reportFailure(getName(), e);
            throw e;

        } catch (Exception e) {
            logService.warn("Fetch rates failure from " + getName(), e);
            ratesTelemetry.reportFailure(getName(), e);
            throw new RatesException(e);
        }
    }

    public Code getBase() {
        return base;
    }

    @NotNull
    @Override
    public RateSourceName getName() {
        return name;
    }

    @NotNull
    @Override
    public Set<Code> supported() {
        // Derived from the index values, so it matches the codes toPrices can produce without a
        // separate list to maintain.
        return CollectionsKt.toSet(getIndex().values());
    }

    public interface Api {
        /**
         * Takes no query parameters; the path is resolved against the base URL given to the
         * constructor.
         */
        @GET("markets/price")
        Call<List<MarketPrice>> marketsPrices();
    }
}

/*
 * Fetches book tickers from Binance through Retrofit and turns the mapped symbols into prices
 * against a USD base. fetchPrices executes the call synchronously and converts each mapped
 * ticker's bid and ask into one inverted price. It then logs, reports success and stamps the
 * result with the clock's instant. Any failure is logged, reported and rethrown as RatesException.
 */
package net.torvitec.exchanger.infrastructure.rates.source.binance;

import java.math.BigDecimal;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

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

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

public final class BinanceRateSource implements RateSource {
    private final Clock clock;
    private final LogService logService;
    private final RatesTelemetry ratesTelemetry;

    private final RateSourceName name;
    private final Code base;
    private final Lazy apiDelegate;
    private final Lazy mappingDelegate;

    public BinanceRateSource(String endpoint, OkHttpClient httpClient, Clock clock,
            LogService logService, RatesTelemetry ratesTelemetry) {
        this.clock = clock;
        this.logService = logService;
        this.ratesTelemetry = ratesTelemetry;
        this.name = RateSourceName.Binance;
        this.base = Code.USD;
        // Retrofit rejects an endpoint that does not end with a slash. This only surfaces on the
        // first getApi call inside fetchPrices, where it becomes a RatesException.
        this.apiDelegate = LazyKt.lazy(() -> {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(endpoint)
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            return retrofit.create(Api.class);
        });
        // Only VETUSDT is mapped, so every other ticker in the response is ignored and supported()
        // holds just VET.
        this.mappingDelegate = LazyKt.lazy(() -> {
            return Collections.singletonMap("VETUSDT", Code.VET);
        });
    }

    private final Api getApi() {
        return (Api) apiDelegate.getValue();
    }

    private final Map<String, Code> getMapping() {
        return (Map<String, Code>) mappingDelegate.getValue();
    }

    /**
     * When both sides parse, they are combined by MoreMath.midpoint. If one side is null, the
     * other is used alone. Null comes back when neither side parses.
     */
    private final BigDecimal toValue(Ticker ticker) {
        MoreMath.Companion companion = MoreMath.Companion;
        BigDecimal bidPriceValue = companion.parseNumber(ticker.getBidPrice());
        MoreMath.Companion companion2 = MoreMath.Companion;
        BigDecimal askPriceValue = companion2.parseNumber(ticker.getAskPrice());
        if (bidPriceValue == null) {
            return askPriceValue;
        } else if (askPriceValue == null) {
            return bidPriceValue;
        } else {
            MoreMath.Companion companion3 = MoreMath.Companion;
            return companion3.midpoint(bidPriceValue, askPriceValue);
        }
    }

    /**
     * The value is inverted by MoreMath.reciprocal before being stored under the mapped code. A
     * ticker with no usable value yields no price.
     */
    private final Price toPrice(Code code, Ticker ticker) {
        BigDecimal baseValue = toValue(ticker);
        if (baseValue == null) {
            return null;
        } else {
            MoreMath.Companion companion = MoreMath.Companion;
            return new Price(code, companion.reciprocal(baseValue));
        }
    }

    private final List<Price> toPrices(List<Ticker> tickers) {
        List<Price> prices = new ArrayList<>();
        for (Ticker ticker : tickers) {
            // Tickers with an unmapped symbol, or with no value, are skipped. The remaining prices
            // keep the response order.
            Code code = getMapping().get(ticker.getSymbol());
            Price price = code != null ? toPrice(code, ticker) : null;
            if (price != null) {
                prices.add(price);
            }
        }
        return prices;
    }

    @Override
    public RateSourcePrices fetchPrices() {
        try {
            Response response = getApi().bookTicker().execute();
            okhttp3.Response http = response.raw();
            // A non-2xx status becomes HttpException, which the generic catch below wraps in
            // RatesException.
            if (!http.isSuccessful()) {
                int code = http.code();
                String message = Objects.requireNonNull(http.message());
                throw new HttpException(code, message);
            }
            List ratesRawList = (List) response.body();
            // A null body is turned into NullPointerException so it follows the same failure path.
            if (ratesRawList == null) {
                throw new NullPointerException();
            }
            List<Price> prices = toPrices(ratesRawList);
            logService.info("Fetch rates success from " + getName());
            ratesTelemetry.reportSuccess(getName());
            return new RateSourcePrices(getName(), getBase(), Objects.requireNonNull(clock.instant()), prices);
        } catch (RatesException rex) {
            logService.warn("Fetch rates failure from " + getName(), rex);
            ratesTelemetry.reportFailure(getName(), rex);
            throw rex;
        } catch (Exception ex) {
            logService.warn("Fetch rates failure from " + getName(), ex);
            ratesTelemetry.reportFailure(getName(), ex);
            throw new RatesException(ex);
        }
    }

    @Override
    public Code getBase() {
        return base;
    }

    @Override
    public RateSourceName getName() {
        return name;
    }

    @Override
    public Set<Code> supported() {
        // Derived from the mapping's values, so adding a symbol there also widens this set.
        return CollectionsKt.toSet(CollectionsKt.filterNotNull(getMapping().values()));
    }

    public interface Api {
        @GET("api/v3/ticker/bookTicker")
        Call<List<Ticker>> bookTicker();
    }
}

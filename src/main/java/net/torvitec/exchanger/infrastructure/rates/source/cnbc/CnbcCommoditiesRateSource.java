/*
 * Fetches commodity quotes over HTTP through a Retrofit interface and turns them into USD-based
 * prices for seven commodity codes. fetchPrices asks the endpoint for every symbol in one query.
 * toPrices then maps each returned quote symbol to a Code through a fixed lookup table, keeping
 * only quotes whose symbol is known and whose last value parses. The Retrofit client is built
 * lazily on first use, so construction does no URL or network work. Each fetch logs its outcome
 * and reports it to telemetry, and any failure leaves as a RatesException.
 */
package net.torvitec.exchanger.infrastructure.rates.source.cnbc;

import static net.torvitec.exchanger.domain.model.code.Code.XAG;
import static net.torvitec.exchanger.domain.model.code.Code.XAU;
import static net.torvitec.exchanger.domain.model.code.Code.XBZ;
import static net.torvitec.exchanger.domain.model.code.Code.XCL;
import static net.torvitec.exchanger.domain.model.code.Code.XCP;
import static net.torvitec.exchanger.domain.model.code.Code.XPD;
import static net.torvitec.exchanger.domain.model.code.Code.XPT;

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
import kotlin.collections.ArraysKt;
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
import retrofit2.http.Query;

public final class CnbcCommoditiesRateSource implements RateSource {
    private final Clock clock;
    private final LogService logService;
    private final RatesTelemetry ratesTelemetry;

    private final RateSourceName name;
    private final Code base;

    /**
     * Built on the first getApi call rather than in the constructor, so an unusable base URL only
     * surfaces when fetchPrices runs, inside its try block, where it is reported and wrapped like
     * any other failure.
     */
    private final Lazy<Api> apiDelegate;

    /**
     * Keys are the quote symbols the endpoint returns, and values are the codes reported for them;
     * toPrices drops any symbol absent here.
     */
    private final Lazy<Map<String, Code>> indexDelegate = LazyKt.lazy(() -> MapsKt.mapOf(
            new Pair<>("@SI.1", Code.XAG),
            new Pair<>("@GC.1", Code.XAU),
            new Pair<>("@LCO.1", Code.XBZ),
            new Pair<>("@HG.1", Code.XCP),
            new Pair<>("@CL.1", Code.XCL),
            new Pair<>("@PL.1", Code.XPT),
            new Pair<>("@PA.1", Code.XPD)));

    /**
     * Holds the same seven symbols as the index keys, joined with '|' for the symbols query
     * parameter; adding a commodity means updating the index, this string and supported()
     * together.
     */
    private final Lazy<String> symbolsDelegate = LazyKt.lazy(() ->
                    "@SI.1|@GC.1|@LCO.1|@CL.1|@HG.1|@PA.1|@PL.1");

    private Api getApi() {
        return apiDelegate.getValue();
    }

    private Map<String, Code> getIndex() {
        return indexDelegate.getValue();
    }

    private String getSymbols() {
        return symbolsDelegate.getValue();
    }

    public CnbcCommoditiesRateSource(@NotNull String baseUrl,
                                     @NotNull OkHttpClient client,
                                     @NotNull Clock clock,
                                     @NotNull LogService logService,
                                     @NotNull RatesTelemetry ratesTelemetry) {

        super();

        this.clock = clock;
        this.logService = logService;
        this.ratesTelemetry = ratesTelemetry;

        name = RateSourceName.CnbcCommodities;
        base = Code.USD;

        apiDelegate = LazyKt.lazy(() ->
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(Api.class));
    }

    private List<Price> toPrices(CommodityData data) {
        return data.getQuickQuoteResult().getQuickQuote().stream().map(quickQuote -> {

            Code code = getIndex().get(quickQuote.getSymbol());
            BigDecimal rate = MoreMath.Companion.parseNumber(quickQuote.getLast());

            return (code == null || rate == null) ? null : new Price(code, MoreMath.Companion.reciprocal(rate));
        }).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Sends one request with output=json and all symbols; a non-2xx status becomes HttpException
     * and a null body a NullPointerException, both handled by the catches below.
     */
    public RateSourcePrices fetchPrices() {
        try {
            Response<CommodityData> response = getApi().quote("json", getSymbols()).execute();
            if (!response.isSuccessful()) throw new HttpException(response.code(), response.message());

            CommodityData body = response.body();
            if (body == null) throw new NullPointerException();

            List<Price> prices = toPrices(body);
            logService.info("Fetch rates success from " + getName());
            ratesTelemetry.reportSuccess(getName());
            // The timestamp is the local clock at the moment of return, not a time taken from the
            // response.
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
        // A fixed list that must be kept in step by hand with the index values.
        return ArraysKt.toSet(new Code[] { XAG, XAU, XBZ, XCL, XCP, XPD, XPT });
    }


    public interface Api {
        @GET("quote-html-webservice/quote.htm")
        Call<CommodityData> quote(@Query("output") String output, @Query("symbols") String symbols);
    }
}

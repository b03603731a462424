/*
 * Fetches exchange rates over HTTP and turns them into RateSourcePrices quoted against a fixed USD
 * base. The Retrofit client and the currency-code table are each built lazily on first use, then
 * shared by every later call. fetchPrices sends one blocking GET with the base code as a query
 * value. It converts the returned rate map through the code table into Price objects and stamps
 * the result with the injected clock. It logs the outcome and reports it to telemetry, and any
 * exception raised along the way leaves the method as a RatesException.
 */
package net.torvitec.exchanger.infrastructure.rates.source.coinbaserates;

import java.math.BigDecimal;
import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;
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

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Apart from the two lazy holders, every field is set once in the constructor and never
 * reassigned, so one instance can serve repeated fetches.
 */
public final class CoinbaseRateSource implements RateSource {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one Api
     * instance.
     */
    private final Lazy apiDelegate;
    private final Clock clock;
    private final LogService logService;
    private final RatesTelemetry ratesTelemetry;
    private final RateSourceName name;
    private final Code base;
    /**
     * Built on the first getMapping call, whether that comes from toPrices or supported.
     */
    private final Lazy mappingDelegate;

    /**
     * Construction only stores its arguments and builds no client. A baseUrl that Retrofit
     * rejects, such as one not ending in a slash, therefore fails on the first fetchPrices, inside
     * its try block, and surfaces as a RatesException.
     */
    public CoinbaseRateSource(String baseUrl, OkHttpClient httpClient, Clock clock, LogService logService, RatesTelemetry ratesTelemetry) {
        this.clock = clock;
        this.logService = logService;
        this.ratesTelemetry = ratesTelemetry;
        this.name = RateSourceName.Coinbase;
        this.base = Code.USD;
        // The lambda keeps baseUrl and httpClient until the first getValue call.
        this.apiDelegate = LazyKt.lazy(() -> apiDelegateLambda(baseUrl, httpClient));
        this.mappingDelegate = LazyKt.lazy(() -> mappingDelegateLambda());
    }

    /**
     * Public static method that forwards its arguments to apiDelegateLambda; the constructor's
     * lazy initializer calls apiDelegateLambda directly.
     */
    public static Api $r8$lambda$ymrNOpCMrhRrHRgI5uCpJoFKlJA(String baseUrl, OkHttpClient httpClient) {
        return apiDelegateLambda(baseUrl, httpClient);
    }

    /**
     * Forwards to mappingDelegateLambda in the same way.
     */
    public static Map $r8$lambda$9cPhWUxxzIpuHdGI4RwAsGlMkHU() {
        return mappingDelegateLambda();
    }

    /**
     * The Gson converter decodes each response body into Model, and the relative path declared in
     * Api is resolved against baseUrl.
     */
    private static final Api apiDelegateLambda(String baseUrl, OkHttpClient httpClient) {
        return (Api) new Retrofit.Builder().baseUrl(baseUrl).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    }

    /**
     * The first call runs apiDelegateLambda; later calls return the same instance.
     */
    private final Api getApi() {
        Object value = this.apiDelegate.getValue();
        return (Api) value;
    }

    private final Map<String, Code> getMapping() {
        return (Map) this.mappingDelegate.getValue();
    }

    // Currency codes used by the Coinbase API, mapped to the app's codes
    private static final Map mappingDelegateLambda() {
        // Lookups are exact, case-sensitive string matches, so "usd" would not match. The table
        // also maps the base USD itself, so a USD entry in a response becomes a Price like any
        // other.
        return MapsKt.mapOf(new Pair("AED", Code.AED), new Pair("AFN", Code.AFN), new Pair("ALL", Code.ALL), new Pair("AMD", Code.AMD), new Pair("ANG", Code.ANG), new Pair("AOA", Code.AOA), new Pair("ARS", Code.ARS), new Pair("AUD", Code.AUD), new Pair("AWG", Code.AWG), new Pair("AZN", Code.AZN), new Pair("BAM", Code.BAM), new Pair("BBD", Code.BBD), new Pair("BDT", Code.BDT), new Pair("BGN", Code.BGN), new Pair("BHD", Code.BHD), new Pair("BIF", Code.BIF), new Pair("BMD", Code.BMD), new Pair("BND", Code.BND), new Pair("BOB", Code.BOB), new Pair("BRL", Code.BRL), new Pair("BSD", Code.BSD), new Pair("BTN", Code.BTN), new Pair("BWP", Code.BWP), new Pair("BYN", Code.BYN), new Pair("BZD", Code.BZD), new Pair("CAD", Code.CAD), new Pair("CDF", Code.CDF), new Pair("CHF", Code.CHF), new Pair("CLP", Code.CLP), new Pair("CNY", Code.CNY), new Pair("COP", Code.COP), new Pair("CRC", Code.CRC), new Pair("CVE", Code.CVE), new Pair("CZK", Code.CZK), new Pair("DJF", Code.DJF), new Pair("DKK", Code.DKK), new Pair("DOP", Code.DOP), new Pair("DZD", Code.DZD), new Pair("EGP", Code.EGP), new Pair("ETB", Code.ETB), new Pair("EUR", Code.EUR), new Pair("FJD", Code.FJD), new Pair("FKP", Code.FKP), new Pair("GBP", Code.GBP), new Pair("GEL", Code.GEL), new Pair("GHS", Code.GHS), new Pair("GIP", Code.GIP), new Pair("GMD", Code.GMD), new Pair("GNF", Code.GNF), new Pair("GTQ", Code.GTQ), new Pair("GYD", Code.GYD), new Pair("HKD", Code.HKD), new Pair("HNL", Code.HNL), new Pair("HRK", Code.HRK), new Pair("HTG", Code.HTG), new Pair("HUF", Code.HUF), new Pair("IDR", Code.IDR), new Pair("ILS", Code.ILS), new Pair("INR", Code.INR), new Pair("IQD", Code.IQD), new Pair("ISK", Code.ISK), new Pair("JMD", Code.JMD), new Pair("JOD", Code.JOD), new Pair("JPY", Code.JPY), new Pair("KES", Code.KES), new Pair("KGS", Code.KGS), new Pair("KHR", Code.KHR), new Pair("KMF", Code.KMF), new Pair("KRW", Code.KRW), new Pair("KWD", Code.KWD), new Pair("KYD", Code.KYD), new Pair("KZT", Code.KZT), new Pair("LAK", Code.LAK), new Pair("LBP", Code.LBP), new Pair("LKR", Code.LKR), new Pair("LRD", Code.LRD), new Pair("LSL", Code.LSL), new Pair("LYD", Code.LYD), new Pair("MAD", Code.MAD), new Pair("MDL", Code.MDL), new Pair("MGA", Code.MGA), new Pair("MKD", Code.MKD), new Pair("MMK", Code.MMK), new Pair("MNT", Code.MNT), new Pair("MOP", Code.MOP), new Pair("MUR", Code.MUR), new Pair("MVR", Code.MVR), new Pair("MWK", Code.MWK), new Pair("MXN", Code.MXN), new Pair("MYR", Code.MYR), new Pair("MZN", Code.MZN), new Pair("NAD", Code.NAD), new Pair("NGN", Code.NGN), new Pair("NIO", Code.NIO), new Pair("NOK", Code.NOK), new Pair("NPR", Code.NPR), new Pair("NZD", Code.NZD), new Pair("OMR", Code.OMR), new Pair("PAB", Code.PAB), new Pair("PEN", Code.PEN), new Pair("PGK", Code.PGK), new Pair("PHP", Code.PHP), new Pair("PKR", Code.PKR), new Pair("PLN", Code.PLN), new Pair("PYG", Code.PYG), new Pair("QAR", Code.QAR), new Pair("RON", Code.RON), new Pair("RSD", Code.RSD), new Pair("RUB", Code.RUB), new Pair("RWF", Code.RWF), new Pair("SAR", Code.SAR), new Pair("SBD", Code.SBD), new Pair("SCR", Code.SCR), new Pair("SEK", Code.SEK), new Pair("SGD", Code.SGD), new Pair("SHP", Code.SHP), new Pair("SRD", Code.SRD), new Pair("SVC", Code.SVC), new Pair("SZL", Code.SZL), new Pair("THB", Code.THB), new Pair("TJS", Code.TJS), new Pair("TMT", Code.TMT), new Pair("TND", Code.TND), new Pair("TOP", Code.TOP), new Pair("TRY", Code.TRY), new Pair("TTD", Code.TTD), new Pair("TWD", Code.TWD), new Pair("TZS", Code.TZS), new Pair("UAH", Code.UAH), new Pair("UGX", Code.UGX), new Pair("USD", Code.USD), new Pair("UYU", Code.UYU), new Pair("UZS", Code.UZS), new Pair("VND", Code.VND), new Pair("VUV", Code.VUV), new Pair("WST", Code.WST), new Pair("XAF", Code.XAF), new Pair("XCD", Code.XCD), new Pair("XOF", Code.XOF), new Pair("XPF", Code.XPF), new Pair("YER", Code.YER), new Pair("ZAR", Code.ZAR), new Pair("ZMW", Code.ZMW), new Pair("ADA", Code.ADA), new Pair("BCH", Code.BCH), new Pair("BTC", Code.BTC), new Pair("DASH", Code.DASH), new Pair("DOGE", Code.DOGE), new Pair("DOT", Code.DOT), new Pair("ETC", Code.ETC), new Pair("ETH", Code.ETH), new Pair("LINK", Code.LINK), new Pair("LTC", Code.LTC), new Pair("SOL", Code.SOL), new Pair("XRP", Code.XRP), new Pair("ZEC", Code.ZEC));
    }

    // Rates with an unknown currency code are skipped
    private final List<Price> toPrices(Model model) {
        // A null data object throws here, and fetchPrices wraps that exception as a
        // RatesException.
        Map<String, String> rates = model.getData().getRates();
        Iterable<Map.Entry<String, String>> entrySet = rates.entrySet();
        ArrayList<Price> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            // For example, rates {"EUR":"0.92","XYZ":"5"} give one Price(EUR, 0.92), and XYZ is
            // dropped because its lookup returns null.
            Code code = (Code) getMapping().get(key);
            // BigDecimal keeps every digit of the string. A non-numeric value throws
            // NumberFormatException, which aborts the whole conversion rather than just that
            // entry.
            Price price = code != null ? new Price(code, new BigDecimal(value)) : null;
            if (price != null) {
                list.add(price);
            }
        }
        // The list follows the rate map's iteration order; an empty rate map yields an empty list,
        // not an error.
        return list;
    }

    @Override // net.torvitec.exchanger.infrastructure.rate.RateSource
    public RateSourcePrices fetchPrices() {
        try {
            // execute() blocks the calling thread, and I/O failures from it fall to the general
            // catch below.
            Response<Model> response = getApi().exchangeRates(getBase().name()).execute();
            okhttp3.Response raw = response.raw();
            // Only a 2xx status counts as success; any other status becomes an HttpException.
            if (raw.isSuccessful()) {
                Model body = response.body();
                if (body != null) {
                    List<Price> prices = toPrices(body);
                    this.logService.info("Fetch rates success from " + getName());
                    this.ratesTelemetry.reportSuccess(getName());
                    // The timestamp is the local time after conversion and logging, not a time
                    // taken from the response.
                    Instant instant = this.clock.instant();
                    return new RateSourcePrices(getName(), getBase(), instant, prices);
                }
                // A 2xx response with no body reaches this throw; the general catch then wraps it
                // as a RatesException.
                throw new NullPointerException();
            }
            String message = raw.message();
            // Carries the status code and reason phrase; the catch clauses below decide whether it
            // is rethrown or wrapped.
            throw new HttpException(raw.code(), message);
        } catch (RatesException e) {
            this.logService.warn("Fetch rates failure from " + getName(), e);
            this.ratesTelemetry.reportFailure(getName(), e);
            throw e;
        } catch (Exception e) {
            this.logService.warn("Fetch rates failure from " + getName(), e);
            this.ratesTelemetry.reportFailure(getName(), e);
            throw new RatesException(e);
        }
    }

    @Override // net.torvitec.exchanger.infrastructure.rate.RateSource
    public Code getBase() {
        return this.base;
    }

    @Override // net.torvitec.exchanger.infrastructure.rate.RateSource
    public RateSourceName getName() {
        return this.name;
    }

    @Override // net.torvitec.exchanger.infrastructure.rate.RateSource
    public Set<Code> supported() {
        // Derived from the mapping's values, so a new table entry also extends the supported set,
        // which includes the base USD.
        return CollectionsKt.toSet(CollectionsKt.filterNotNull(getMapping().values()));
    }

    /**
     * With the fixed base, the call requests v2/exchange-rates?currency=USD relative to baseUrl.
     */
    public interface Api {
        @GET("v2/exchange-rates")
        Call<Model> exchangeRates(@Query("currency") String currency);
    }
}

/*
 * One provider of prices: fetchPrices may return null when it obtains nothing, while getName,
 * getBase and supported give its non-null name, base code and supported codes.
 */
package net.torvitec.exchanger.infrastructure.rate;

import java.util.Set;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.rate.RateSourceName;
import net.torvitec.exchanger.domain.model.rate.RateSourcePrices;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RateSource {
    @Nullable
    RateSourcePrices fetchPrices();

    @NotNull
    RateSourceName getName();

    @NotNull
    Code getBase();

    @NotNull
    Set<Code> supported();
}

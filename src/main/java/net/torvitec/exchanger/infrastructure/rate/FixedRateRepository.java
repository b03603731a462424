/*
 * Read access to fixed rates: findRate returns the rate for one code or null when there is none,
 * and getRates and getCodes list every rate and its code.
 */
package net.torvitec.exchanger.infrastructure.rate;

import java.util.List;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.rate.Rate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FixedRateRepository {
    @Nullable
    Rate findRate(@NotNull Code code);

    @NotNull
    List<Rate> getRates();

    @NotNull
    List<Code> getCodes();
}

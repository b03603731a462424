/*
 * Two conversions on non-null inputs: toFloatingCodes maps a set of codes to a set of codes, and
 * toFixedPrices maps a list of prices to a list of prices.
 */
package net.torvitec.exchanger.infrastructure.rate;

import java.util.List;
import java.util.Set;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.rate.Price;

import org.jetbrains.annotations.NotNull;

public interface FixedPriceService {
  @NotNull
  Set<Code> toFloatingCodes(@NotNull Set<? extends Code> code);

  @NotNull
  List<Price> toFixedPrices(@NotNull List<Price> prices);
}

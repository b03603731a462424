/*
 * Supplies display text for search: a country's name and a code's name and sign, plus the Locale
 * these strings belong to; every result is non-null.
 */
package net.torvitec.exchanger.infrastructure.localization;

import java.util.Locale;

import net.torvitec.exchanger.domain.model.code.Code;
import net.torvitec.exchanger.domain.model.country.Country;

import org.jetbrains.annotations.NotNull;

public interface SearchResources {
    @NotNull
    String getCountryName(@NotNull Country country);

    @NotNull
    String getName(@NotNull Code code);

    @NotNull
    String getSign(@NotNull Code code);

    @NotNull
    Locale locale();
}

/*
 * Contract for one method, loadCountryCode, that yields a Country.
 */
package net.torvitec.exchanger.infrastructure.system.service;

import net.torvitec.exchanger.domain.model.country.Country;

public interface CountryCodeService {
    Country loadCountryCode();
}

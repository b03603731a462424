/*
 * Contract with a single call that produces a Country; implementations choose where it comes from.
 */
package net.torvitec.exchanger.application.service.system

import net.torvitec.exchanger.domain.country.Country

interface CountryCodeService {
    fun loadCountryCode(): Country
}

package net.torvitec.exchanger.domain.entity.country

/** The older versions named the code-to-countries lookup here; it is the one of domain.country. */
typealias CodeCountryUsage = net.torvitec.exchanger.domain.country.CodeCountryUsage

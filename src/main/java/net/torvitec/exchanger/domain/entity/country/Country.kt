package net.torvitec.exchanger.domain.entity.country

/** The older versions named the country enum here; it is the one enum of the app. */
typealias Country = net.torvitec.exchanger.domain.model.country.Country

package net.torvitec.exchanger.application.domain

/** The older versions named the country enum here; it is the one enum of the app. */
typealias CountryCode = net.torvitec.exchanger.domain.model.country.Country

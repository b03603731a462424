package net.torvitec.exchanger.application.domain

/** The older versions named the code enum here; it is the one enum of the app. */
typealias Code = net.torvitec.exchanger.domain.model.code.Code

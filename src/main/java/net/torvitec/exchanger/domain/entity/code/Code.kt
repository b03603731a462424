package net.torvitec.exchanger.domain.entity.code

/** The older versions named the code enum here; it is the one enum of the app. */
typealias Code = net.torvitec.exchanger.domain.model.code.Code
